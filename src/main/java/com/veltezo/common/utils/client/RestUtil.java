/*
 * Sends one HTTP request with an optional UTF-8 JSON body through HttpURLConnection. It returns
 * the response body decoded as UTF-8, and turns I/O errors and status codes of 400 or more into
 * RestException.
 */
package com.veltezo.common.utils.client;

import com.veltezo.operation.platform.base.rest.RestException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * REST调用工具类
 */
public class RestUtil {

    /**
     * 以JSON格式请求接口
     *
     * @param url    接口url
     * @param method 请求方法，如POST
     * @param param  JSON请求体
     * @return 接口返回内容
     * @throws RestException 连接失败或返回错误状态
     */
    public static String execute(String url, String method, String param) throws RestException {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod(method);
            conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            // With a null param no body is written and doOutput stays off, so the request goes out
            // with only the Content-Type header.
            if (param != null) {
                conn.setDoOutput(true);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(param.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = conn.getResponseCode();
            if (status >= 400) {
                throw new RestException(url + " 返回状态 " + status, null);
            }
            try (InputStream in = conn.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            // Connection failures and errors while writing or reading the body all end here, with
            // the original exception kept as the cause.
            throw new RestException(url + " 请求失败", e);
        }
    }
}

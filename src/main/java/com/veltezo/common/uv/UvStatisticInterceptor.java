/*
 * Records one UV row for each request whose handler method carries @UvConfig. The query string is
 * parsed as JSON for uid and nickname, a UvStatistic is built with the annotation's method and
 * description, and the mapper inserts it. Any failure while parsing, building or inserting is
 * logged with the URL, and the request proceeds. The sys and table values are static, so setSys
 * and setTable change them for every instance.
 */
package com.veltezo.common.uv;

import com.veltezo.common.utils.jackjson.JackJsonUtil;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.ModelAndView;

/**
 * Uv统计拦截器
 **/
public class UvStatisticInterceptor implements HandlerInterceptor {

    private Logger LOG = LoggerFactory.getLogger(UvStatisticInterceptor.class);
    private static String sys = "";
    
    private static String table = "uv_statistic";
    
    @Resource
    private UvStatisticMapper uvStatisticMapper;
    
    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        // Assumes the handler is a HandlerMethod; any other handler type fails this cast before
        // the try block.
        HandlerMethod handlerMethod = (HandlerMethod) handler;

        Method method = handlerMethod.getMethod();
        UvConfig uvConfig = method.getAnnotation(UvConfig.class);


        String url = request.getRequestURL().toString();
        //通过UvConfig注解来进行标示
        if (null != uvConfig) {
            // The whole query string is handed to the JSON parser, so it must itself be a JSON
            // object for the user fields to be found.
            String cookieInfo = request.getQueryString();
            try {

                Map<String, Object> cookieMap = JackJsonUtil.toMap(cookieInfo);

                UvStatistic uvStatistic = buildUvStatistic(cookieMap, uvConfig, url);
                
                uvStatisticMapper.insert(uvStatistic);
            } catch (Exception e) {
                LOG.error(url, e);
            }
        }
        // Always true, so UV recording never stops the request.
        return true;
    }



    private UvStatistic buildUvStatistic(Map<String, Object> cookieMap, UvConfig uvConfig, String url) {
        // A new formatter is made on each call because SimpleDateFormat instances are not
        // thread-safe and requests run concurrently.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = sdf.format(new Date());
        if (null != cookieMap && cookieMap.containsKey("uid") && cookieMap.containsKey("nickname")) {
            // A non-numeric uid throws here and is caught in preHandle, so no row is written.
            int uid = Integer.valueOf(cookieMap.get("uid").toString());
            String name = (String) cookieMap.get("nickname");
            return new UvStatistic(uid, name, time, sys, uvConfig.method(), table, uvConfig.description(), url);
        } else {
            return new UvStatistic(0, "系统", time, sys, uvConfig.method(),table, uvConfig.description(), url);
        }
    }




    @Override
    public void postHandle(HttpServletRequest request, HttpServletResponse response, Object handler, ModelAndView modelAndView) throws Exception {

    }

    @Override
    public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) throws Exception {

    }

    public static String getSys() {
        return sys;
    }

    public static void setSys(String sys) {
        UvStatisticInterceptor.sys = sys;
    }


    public static String getTable() {
        return table;
    }

    public static void setTable(String table) {
        UvStatisticInterceptor.table = table;
    }
}

/*
 * Starts a JDK HttpServer on a free loopback port when built, stores each JSON request body in
 * bodies and answers from the scripted replies. Tests hand url() to the code under test, read
 * bodies or params(i) afterwards, and close the server with try-with-resources.
 */
package com.veltezo.common;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 测试用网关替身：127.0.0.1 上的本地 HTTP 服务，记录收到的 JSON 请求体，
 * 第 n 个请求回复 replies[n]（超出时用最后一个），null 回复为 500 状态；回复前等待 pauseMillis 毫秒
 */
public class Gateway implements AutoCloseable {
    public final List<Map<String, Object>> bodies = new CopyOnWriteArrayList<>();
    public volatile long pauseMillis;
    private final HttpServer server;

    @SuppressWarnings("unchecked")
    public Gateway(String... replies) throws IOException {
        // Port 0 lets the system choose a free port, which url() reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            bodies.add(new ObjectMapper().readValue(exchange.getRequestBody(), Map.class));
            // bodies.size() already counts this request, so request 1 gets replies[0]; with
            // replies ok and fail, request 3 and every later one still get fail.
            String reply = replies[Math.min(bodies.size(), replies.length) - 1];
            try {
                Thread.sleep(pauseMillis);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            byte[] out = reply == null ? new byte[0] : reply.getBytes(StandardCharsets.UTF_8);
            // Length -1 sends no body; this covers a null reply (status 500) and an empty reply
            // string alike.
            exchange.sendResponseHeaders(reply == null ? 500 : 200, out.length == 0 ? -1 : out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
    }

    public String url() {
        // The context is bound to /, so the /gateway path here is accepted like any other path.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/gateway";
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> params(int i) {
        return (Map<String, Object>) bodies.get(i).get("params");
    }

    @Override
    public void close() {
        server.stop(0);
    }
}

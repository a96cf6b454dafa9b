/*
 * Wraps one shared Jackson ObjectMapper, set to accept single-quoted strings, for writing objects
 * as JSON and reading JSON into maps. Jackson's checked errors come back as
 * IllegalArgumentException.
 */
package com.veltezo.common.utils.jackjson;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;

import java.util.Map;

/**
 * Jackson JSON工具类
 */
public class JackJsonUtil {
    /**
     * 允许单引号字符串：SmsServiceImpl 解析前把 :null 换成 :''
     */
    private static final ObjectMapper MAPPER = new ObjectMapper().configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true);

    /**
     * 对象转JSON
     */
    public static String toJson(Object obj) {
        return toJson(obj, MAPPER);
    }

    /**
     * 按命名策略把对象转JSON
     */
    public static String toJson(Object obj, PropertyNamingStrategy strategy) {
        // copy() gives a separate mapper with the same settings, so the naming strategy never
        // reaches the shared MAPPER; a new copy is built on every call.
        return toJson(obj, MAPPER.copy().setPropertyNamingStrategy(strategy));
    }

    /**
     * JSON转Map，json为null时返回null
     */
    public static Map<String, Object> toMap(String json) {
        // The anonymous TypeReference subclass keeps the generic type, so Jackson builds a
        // String-keyed map whose nested objects and arrays become maps and lists.
        return read(json, new TypeReference<Map<String, Object>>() {
        });
    }

    /**
     * JSON转Map
     */
    public static Map<Object, Object> toHashMap(String json) {
        return read(json, new TypeReference<Map<Object, Object>>() {
        });
    }

    private static String toJson(Object obj, ObjectMapper mapper) {
        try {
            return mapper.writeValueAsString(obj);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static <T> T read(String json, TypeReference<T> type) {
        if (json == null) {
            return null;
        }
        try {
            return MAPPER.readValue(json, type);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e);
        }
    }
}

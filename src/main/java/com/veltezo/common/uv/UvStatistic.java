/*
 * Immutable record of one counted request: user id and name, time, system tag, method label,
 * description and URL, plus the name of the table the row goes to.
 */
package com.veltezo.common.uv;

/**
 * Uv统计记录，table 为写入的表名
 */
public class UvStatistic {
    private final int uid;
    private final String name;
    private final String time;
    private final String sys;
    private final String method;
    private final String table;
    private final String description;
    private final String url;

    /**
     * Values are stored as given, with no checks; time is an already formatted string, not a
     * timestamp.
     */
    public UvStatistic(int uid, String name, String time, String sys, String method, String table, String description, String url) {
        this.uid = uid;
        this.name = name;
        this.time = time;
        this.sys = sys;
        this.method = method;
        this.table = table;
        this.description = description;
        this.url = url;
    }

    public int getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getSys() {
        return sys;
    }

    public String getMethod() {
        return method;
    }

    public String getTable() {
        return table;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }
}

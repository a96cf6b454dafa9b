/*
 * Inserts one UV row; ${table} is pasted into the SQL text, while the other fields are bound
 * parameters.
 */
package com.veltezo.common.uv;

import org.apache.ibatis.annotations.Insert;

public interface UvStatisticMapper {

    @Insert("insert into ${table}(uid,name,time,sys,method,description,url) values(#{uid},#{name},#{time},#{sys},#{method},#{description},#{url})")
    void insert(UvStatistic uvStatistic);
}

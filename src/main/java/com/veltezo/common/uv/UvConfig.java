package com.veltezo.common.uv;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 
 * 
 * 前端访问到UMS的Uv统计
 * 
 *
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface UvConfig {
    /**
     * 请求方法名称 , 如product/seriesPlan/plan/list
     * 
     * @return
     */
    String method();
    
    /**
     * 请求的描述,如芒果产品计划行程设置
     * 
     * @return
     */
    String description() default "";
    
}

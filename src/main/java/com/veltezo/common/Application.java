/*
 * Starts Spring Boot from main. Because the class is also a WebMvcConfigurer, MVC setup calls
 * addInterceptors, which adds the interceptor with no path patterns, so it applies to every
 * request mapping.
 */
package com.veltezo.common;

import com.veltezo.common.uv.UvStatisticInterceptor;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * 启动类：扫描 com.veltezo.common 的组件与 MyBatis mapper，并注册 Uv 统计拦截器
 */
@SpringBootApplication
@MapperScan({"com.veltezo.common.notify.dao", "com.veltezo.common.uv"})
public class Application implements WebMvcConfigurer {

    public static void main(String[] args) {
        SpringApplication.run(Application.class, args);
    }

    @Bean
    public UvStatisticInterceptor uvStatisticInterceptor() {
        return new UvStatisticInterceptor();
    }

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        // Calling the @Bean method here goes through the configuration proxy, so the singleton
        // bean is registered rather than a second instance.
        registry.addInterceptor(uvStatisticInterceptor());
    }
}

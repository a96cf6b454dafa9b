/*
 * Two identical GET endpoints returning ok; only counted carries @UvConfig, whose method and
 * description the Uv test expects in the stored row.
 */
package com.veltezo.common.uv;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 测试用controller：一个带@UvConfig的方法，一个不带
 */
@RestController
public class UvTestController {

    @UvConfig(method = "uv/counted", description = "计数")
    @GetMapping("/uv/counted")
    public String counted() {
        return "ok";
    }

    @GetMapping("/uv/plain")
    public String plain() {
        return "ok";
    }
}

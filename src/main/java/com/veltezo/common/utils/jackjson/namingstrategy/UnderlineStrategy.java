package com.veltezo.common.utils.jackjson.namingstrategy;

import com.fasterxml.jackson.databind.PropertyNamingStrategies;

/**
 * 属性名转为下划线形式，如 sendTime 写为 send_time
 */
public class UnderlineStrategy extends PropertyNamingStrategies.SnakeCaseStrategy {
}

/*
 * Holds the Spring ApplicationContext in a static field once Spring calls setApplicationContext at
 * startup, so code outside the container can fetch beans; getContext returns null before that.
 */
package com.veltezo.common.utils.client;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

@Component
public class BeanContext implements ApplicationContextAware{
	private static ApplicationContext context = null;

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		BeanContext.context = applicationContext;
	}

	public static ApplicationContext getContext(){
		return BeanContext.context;
	}
}

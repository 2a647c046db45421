/*
 * Reads and writes plain string values in Redis through Spring's StringRedisTemplate. A missing
 * key reads as null, and a set stores the value with no expiry.
 */
package com.cyvedex.redis;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

@Component
public class SimpleRedisTemplate {

	@Autowired
	private StringRedisTemplate template;

	public String getString(String key) {
		return template.opsForValue().get(key);
	}

	public void setString(String key, String value) {
		template.opsForValue().set(key, value);
	}
}

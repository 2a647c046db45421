/*
 * Builds the COS access settings from the Spring Environment's cos.* properties.
 */
package com.cyvedex.util;

import com.cyvedex.domain.CosAccess;

import org.springframework.core.env.Environment;

public class EnvironmentUtil {

	/**
	 * The COS settings, or null when one of them is missing.
	 */
	public static CosAccess createCosAccess(Environment env) {
		CosAccess access = new CosAccess();
		access.setSecretId(env.getProperty("cos.secret-id"));
		access.setSecretKey(env.getProperty("cos.secret-key"));
		access.setRegion(env.getProperty("cos.region"));
		access.setBucket(env.getProperty("cos.bucket"));
		access.setEndpoint(env.getProperty("cos.endpoint"));
		// A property that is absent, empty or only whitespace counts as missing, so any one of the
		// five makes the whole result null rather than a half-filled access.
		if (StringUtil.isBlank(access.getSecretId()) || StringUtil.isBlank(access.getSecretKey())
				|| StringUtil.isBlank(access.getRegion()) || StringUtil.isBlank(access.getBucket())
				|| StringUtil.isBlank(access.getEndpoint())) {
			return null;
		}
		return access;
	}
}

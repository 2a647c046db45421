package com.cyvedex.util;

import com.cyvedex.domain.BaseDomain;
import com.cyvedex.web.util.GuidGenerator;

import java.util.Date;

public class BaseDomainUtil {

	/**
	 * A new id, created now, not deleted.
	 */
	public static void initBaseDomain(BaseDomain domain) {
		domain.setId(GuidGenerator.generate());
		domain.setCreateTime(new Date());
		domain.setIsDeleted(false);
	}
}

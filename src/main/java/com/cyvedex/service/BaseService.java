package com.cyvedex.service;

import com.cyvedex.domain.GenericDomain;
import com.cyvedex.util.StringUtil;
import com.cyvedex.web.session.AuthenticationUser;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * A CrudService that knows the current app and the signed-in admin.
 */
public abstract class BaseService<T> extends CrudService<T> {

	@Autowired
	protected AuthenticationUser authenticationUser;

	public String getAppId() {
		return authenticationUser.getAppId();
	}

	/**
	 * A blank appId takes the current app.
	 */
	@Override
	public int insert(T item) {
		if (item instanceof GenericDomain && StringUtil.isBlank(((GenericDomain) item).getAppId())) {
			((GenericDomain) item).setAppId(getAppId());
		}
		return super.insert(item);
	}
}

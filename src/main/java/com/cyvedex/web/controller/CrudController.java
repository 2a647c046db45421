/*
 * Base for controllers backed by a CrudService. insert returns the same item, now carrying any id
 * the service generated.
 */
package com.cyvedex.web.controller;

import com.cyvedex.service.CrudService;

public abstract class CrudController<T> extends SimpleController {

	public abstract CrudService<T> getService();

	protected T insert(T item) {
		getService().insert(item);
		return item;
	}
}

package com.simple.mybatis;

import com.fasterxml.jackson.annotation.JsonValue;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A page of a query: the criteria and parameter map of the query, with the page number and size
 * that PageHelper reads from it, and the rows and total once the query has run.
 */
public class Page extends JpaCriteria {
	private static final long serialVersionUID = 1L;

	private List<?> list;
	private long total;

	public Page() {
		put("pageNum", 1);
		put("pageSize", 10);
	}

	public void setPageSize(int pageSize) {
		put("pageSize", pageSize);
	}

	/**
	 * false skips the count query, so no total is known.
	 */
	public void setCount(boolean count) {
		put("count", count);
	}

	public void setList(List<?> list) {
		this.list = list;
		if (list instanceof com.github.pagehelper.Page) {
			this.total = ((com.github.pagehelper.Page<?>) list).getTotal();
		}
	}

	@JsonValue
	public Map<String, Object> toJson() {
		Map<String, Object> json = new LinkedHashMap<>();
		json.put("list", list);
		json.put("total", total);
		json.put("pageNum", get("pageNum"));
		json.put("pageSize", get("pageSize"));
		return json;
	}
}

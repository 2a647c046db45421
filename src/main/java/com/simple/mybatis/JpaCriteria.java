package com.simple.mybatis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.StringJoiner;

/**
 * Conditions of a query built by CrudMapper. The criteria is also the parameter map of the query:
 * each value is stored under its own key and reaches the SQL as a parameter.
 */
public class JpaCriteria extends HashMap<String, Object> {
	private static final long serialVersionUID = 1L;

	private final List<String> conditions = new ArrayList<>();
	private int parameterCount;
	private String select;
	private String orderBy;

	public static JpaCriteria builder() {
		return new JpaCriteria();
	}

	public JpaCriteria eq(String field, Object value) {
		return where(field, "=", value);
	}

	public JpaCriteria ge(String field, Object value) {
		return where(field, ">=", value);
	}

	public JpaCriteria lt(String field, Object value) {
		return where(field, "<", value);
	}

	public JpaCriteria in(String field, Object[] values) {
		StringJoiner parameters = new StringJoiner(", ", "(", ")");
		for (Object value : values) {
			parameters.add(parameter(value));
		}
		conditions.add(values.length == 0 ? "1 = 0" : column(field) + " IN " + parameters);
		return this;
	}

	/**
	 * An expression to select instead of the rows, such as SUM(quantity).
	 */
	public JpaCriteria select(String expression) {
		this.select = column(expression);
		return this;
	}

	public JpaCriteria orderBy(String order) {
		this.orderBy = column(order);
		return this;
	}

	public String selectSql() {
		return select;
	}

	public String whereSql() {
		return conditions.isEmpty() ? "" : " WHERE " + String.join(" AND ", conditions);
	}

	public String orderBySql() {
		return orderBy == null ? "" : " ORDER BY " + orderBy;
	}

	/**
	 * The column of a field name: createTime becomes create_time; column names stay as they are.
	 */
	public static String column(String field) {
		return field.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
	}

	private JpaCriteria where(String field, String operator, Object value) {
		conditions.add(column(field) + " " + operator + " " + parameter(value));
		return this;
	}

	private String parameter(Object value) {
		String key = "_criteria" + parameterCount++;
		put(key, value);
		return "#{" + key + "}";
	}
}

/*
 * Generates the SQL text of each CrudMapper method when it is called. Through
 * ProviderMethodResolver, MyBatis maps each mapper method to the static method here with the same
 * name. The domain class comes from the mapper's CrudMapper<T> type argument, and the table name
 * from its @Table. The columns come from its non-static, non-@Transient fields, gathered up the
 * class chain. Field values appear only as #{...} placeholders that MyBatis binds. The query
 * methods append the where and order-by fragments that JpaCriteria produces.
 */
package com.cyvedex.persistence;

import com.simple.mybatis.JpaCriteria;
import com.simple.mybatis.annotation.Id;
import com.simple.mybatis.annotation.Table;
import com.simple.mybatis.annotation.Transient;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

import org.apache.ibatis.builder.annotation.ProviderContext;
import org.apache.ibatis.builder.annotation.ProviderMethodResolver;
import org.apache.ibatis.reflection.MetaObject;
import org.apache.ibatis.reflection.SystemMetaObject;

/**
 * Builds the SQL of CrudMapper for the domain type of each mapper. Columns are the snake_case of the
 * field names; a field redeclared in a subclass hides the parent's. Every value is a parameter.
 */
public class CrudSqlProvider implements ProviderMethodResolver {

	public static String insert(Object item, ProviderContext context) {
		Class<?> type = domainType(context);
		MetaObject meta = SystemMetaObject.forObject(item);
		StringJoiner columns = new StringJoiner(", ");
		StringJoiner values = new StringJoiner(", ");
		for (String field : fields(type).keySet()) {
			// Null fields are skipped. For example, a Praise with only sourceId and memberId set
			// gives INSERT INTO bbs_praise (source_id, member_id) VALUES (#{sourceId},
			// #{memberId}).
			if (meta.getValue(field) != null) {
				columns.add(JpaCriteria.column(field));
				values.add("#{" + field + "}");
			}
		}
		return "INSERT INTO " + table(type) + " (" + columns + ") VALUES (" + values + ")";
	}

	/**
	 * Unlike insert, every column is listed for every row, nulls included, so column defaults do
	 * not apply. Each placeholder indexes into the list, for example #{list[1].sourceId} for the
	 * second item.
	 */
	public static String insertBatch(Map<String, Object> parameters, ProviderContext context) {
		Class<?> type = domainType(context);
		List<?> list = (List<?>) parameters.get("list");
		StringJoiner columns = new StringJoiner(", ");
		StringJoiner rows = new StringJoiner(", ");
		fields(type).keySet().forEach(field -> columns.add(JpaCriteria.column(field)));
		for (int i = 0; i < list.size(); i++) {
			StringJoiner values = new StringJoiner(", ", "(", ")");
			for (String field : fields(type).keySet()) {
				values.add("#{list[" + i + "]." + field + "}");
			}
			rows.add(values.toString());
		}
		return "INSERT INTO " + table(type) + " (" + columns + ") VALUES " + rows;
	}

	public static String selectById(ProviderContext context) {
		Class<?> type = domainType(context);
		return "SELECT * FROM " + table(type) + " WHERE " + JpaCriteria.column(idField(type)) + " = #{id}";
	}

	public static String updateSelective(Object item, ProviderContext context) {
		Class<?> type = domainType(context);
		String id = idField(type);
		MetaObject meta = SystemMetaObject.forObject(item);
		StringJoiner sets = new StringJoiner(", ");
		for (String field : fields(type).keySet()) {
			// The id goes only into WHERE. Null fields are skipped, so this update can never set a
			// column back to NULL.
			if (!field.equals(id) && meta.getValue(field) != null) {
				sets.add(JpaCriteria.column(field) + " = #{" + field + "}");
			}
		}
		return "UPDATE " + table(type) + " SET " + sets + " WHERE " + JpaCriteria.column(id) + " = #{" + id + "}";
	}

	public static String updateDelete(ProviderContext context) {
		Class<?> type = domainType(context);
		// The column name is_deleted is fixed, so every table used with updateDelete needs that
		// column.
		return "UPDATE " + table(type) + " SET is_deleted = TRUE WHERE " + JpaCriteria.column(idField(type)) + " = #{id}";
	}

	public static String selectCount(JpaCriteria criteria, ProviderContext context) {
		return query("COUNT(*)", criteria, context);
	}

	public static String selectList(JpaCriteria criteria, ProviderContext context) {
		return query("*", criteria, context);
	}

	public static String selectOne(JpaCriteria criteria, ProviderContext context) {
		return query("*", criteria, context);
	}

	public static String selectValue(JpaCriteria criteria, ProviderContext context) {
		// The select list is the criteria's own expression, such as MAX(scene_id) or SUM(amount).
		return query(criteria.selectSql(), criteria, context);
	}

	private static String query(String select, JpaCriteria criteria, ProviderContext context) {
		// Only the select list differs between the query methods: COUNT(*), * or a custom
		// expression. The filtering and ordering come from JpaCriteria.
		return "SELECT " + select + " FROM " + table(domainType(context)) + criteria.whereSql() + criteria.orderBySql();
	}

	private static Class<?> domainType(ProviderContext context) {
		// Only the interfaces the mapper declares directly are checked. For SourceDataMapper,
		// CrudMapper<SourceData> yields SourceData. A mapper that reaches CrudMapper only through
		// another interface ends in the exception below.
		for (Type type : context.getMapperType().getGenericInterfaces()) {
			if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == CrudMapper.class) {
				return (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
			}
		}
		throw new IllegalStateException(context.getMapperType() + " does not extend CrudMapper");
	}

	private static String table(Class<?> type) {
		// A domain type without @Table gets null from getAnnotation, and the call to name() then
		// throws NullPointerException.
		return type.getAnnotation(Table.class).name();
	}

	/**
	 * The fields that have a column, by name.
	 */
	private static Map<String, Field> fields(Class<?> type) {
		Map<String, Field> fields = new LinkedHashMap<>();
		// The walk starts at the subclass and uses putIfAbsent, so when a name repeats the
		// subclass's field wins. Columns are ordered from the subclass up to GenericDomain.
		for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				if (!Modifier.isStatic(field.getModifiers())) {
					fields.putIfAbsent(field.getName(), field);
				}
			}
		}
		// Transient fields are removed after the merge, so a @Transient redeclaration also hides
		// the parent's column of that name.
		fields.values().removeIf(field -> field.isAnnotationPresent(Transient.class));
		return fields;
	}

	private static String idField(Class<?> type) {
		// Because the subclass comes first, an @Id field in the subclass wins over
		// GenericDomain's. When no field has @Id, the name id is used.
		return fields(type).values().stream().filter(field -> field.isAnnotationPresent(Id.class))
				.map(Field::getName).findFirst().orElse("id");
	}
}

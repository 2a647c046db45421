/*
 * CRUD statements on source_data, built by CrudSqlProvider from SourceData's annotations; declares
 * no extra queries.
 */
package com.cyvedex.base.persistence;

import com.simple.mybatis.MyBatisJpaMapper;
import com.cyvedex.base.domain.SourceData;
import com.cyvedex.persistence.CrudMapper;

@MyBatisJpaMapper
public interface SourceDataMapper extends CrudMapper<SourceData> {

}

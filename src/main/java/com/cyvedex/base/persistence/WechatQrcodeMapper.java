/*
 * CRUD statements on wechat_qrcode, built by CrudSqlProvider from WechatQrcode's annotations;
 * declares no extra queries.
 */
package com.cyvedex.base.persistence;

import com.simple.mybatis.MyBatisJpaMapper;
import com.cyvedex.base.domain.WechatQrcode;
import com.cyvedex.persistence.CrudMapper;

@MyBatisJpaMapper
public interface WechatQrcodeMapper extends CrudMapper<WechatQrcode> {

}

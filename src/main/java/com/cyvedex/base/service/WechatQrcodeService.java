/*
 * Service over wechat_qrcode through WechatQrcodeMapper. It also answers the highest scene id
 * stored.
 */
package com.cyvedex.base.service;

import com.simple.mybatis.JpaCriteria;
import com.cyvedex.base.domain.WechatQrcode;
import com.cyvedex.base.persistence.WechatQrcodeMapper;
import com.cyvedex.persistence.CrudMapper;
import com.cyvedex.service.BaseService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WechatQrcodeService extends BaseService<WechatQrcode> {

	@Autowired
	private WechatQrcodeMapper wechatQrcodeMapper;

	@Override
	public CrudMapper<WechatQrcode> getMapper() {
		return wechatQrcodeMapper;
	}

	/**
	 * The largest scene id stored, 0 when none.
	 */
	public int maxSceneId() {
		// No criteria is set, so every row counts, deleted ones included. MAX over no rows is SQL
		// NULL, which the next line turns into 0.
		Integer max = select(JpaCriteria.builder().select("MAX(scene_id)"), Integer.class);
		return max == null ? 0 : max;
	}
}

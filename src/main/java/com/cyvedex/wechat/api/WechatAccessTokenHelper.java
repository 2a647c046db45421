/*
 * Fetches WeChat access tokens and caches them per WeChat app id in a ConcurrentHashMap. The
 * secret comes from the WxApp rows stored for that id. WeChat's JSON answer is cached whole, with
 * an added expiresAt in epoch milliseconds.
 */
package com.cyvedex.wechat.api;

import com.alibaba.fastjson.JSONObject;
import com.simple.mybatis.JpaCriteria;
import com.cyvedex.util.Shift;
import com.cyvedex.wx.domain.WxApp;
import com.cyvedex.wx.service.WxAppService;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

/**
 * Access tokens from WeChat's API, kept until they expire.
 */
@Component
public class WechatAccessTokenHelper implements IWechatAccessToken {
	@Autowired
	private WxAppService wxAppService;
	@Value("${wechat.api-base-url}")
	private String apiBaseUrl;

	private final RestTemplate restTemplate = new RestTemplate();
	private final Map<String, JSONObject> tokens = new ConcurrentHashMap<>();

	@Override
	public String getToken(String wxAppId, boolean forceRefresh) {
		JSONObject token = tokens.get(wxAppId);
		// Refetches when forced, when nothing is cached yet, or once expiresAt has passed.
		if (forceRefresh || token == null || token.getLongValue("expiresAt") < System.currentTimeMillis()) {
			// Several apps may share one WeChat app; they share its secret too.
			List<WxApp> wxApps = wxAppService.selectList(JpaCriteria.builder().eq("wxAppId", wxAppId).eq("isDeleted", false));
			// The empty-list case ends as a 400 through RestExceptionAdvice.
			Shift.throwsIfEmpty(wxApps, "未正确配置app");
			// appid and secret are URI template variables, so RestTemplate expands and encodes
			// them. When several rows share the WeChat app, the first row's secret is used.
			token = JSONObject.parseObject(restTemplate.getForObject(
					apiBaseUrl + "/cgi-bin/token?grant_type=client_credential&appid={appid}&secret={secret}",
					String.class, wxAppId, wxApps.get(0).getSecret()));
			// An error answer has no access_token. WeChat's errmsg is then appended to the
			// message, and nothing is cached.
			Shift.throwsIfNull(token.getString("access_token"), "获取微信access_token失败：" + token.getString("errmsg"));
			// expires_in is in seconds: 7200 gives now plus 7200000 ms. A missing expires_in reads
			// as 0, so the token expires at once and the next call fetches again.
			token.put("expiresAt", System.currentTimeMillis() + token.getLongValue("expires_in") * 1000);
			tokens.put(wxAppId, token);
		}
		return token.getString("access_token");
	}
}

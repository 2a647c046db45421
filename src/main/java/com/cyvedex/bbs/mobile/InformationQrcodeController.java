/*
 * Endpoint that makes a WeChat QR code for an information record and stores where the image lives.
 * It checks the cos storage config and the service-type app config, gets an access token, takes
 * the next scene id and requests a ticket. It then downloads the image for that ticket and uploads
 * it to cos under a random name. Last, it saves a WechatQrcode row linking the id, object type,
 * scene id and image URL.
 */
package com.cyvedex.bbs.mobile;

import com.alibaba.fastjson.JSONObject;
import com.cyvedex.base.advice.FileUploadUtil;
import com.cyvedex.base.domain.WechatQrcode;
import com.cyvedex.base.enums.QrCodeTypeEnum;
import com.cyvedex.base.service.WechatQrcodeService;
import com.cyvedex.domain.CosAccess;
import com.cyvedex.service.CrudService;
import com.cyvedex.util.EnvironmentUtil;
import com.cyvedex.util.Shift;
import com.cyvedex.web.controller.CrudController;
import com.cyvedex.web.response.RestResponse;
import com.cyvedex.web.util.GuidGenerator;
import com.cyvedex.wechat.api.IWechatAccessToken;
import com.cyvedex.wechat.api.IWechatQrcode;
import com.cyvedex.wx.domain.WxApp;
import com.cyvedex.wx.enums.WxAppServiceTypeEnum;
import com.cyvedex.wx.service.WxAppService;

import java.io.File;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class InformationQrcodeController extends CrudController<WechatQrcode> {
	@Autowired
	private WechatQrcodeService wechatQrcodeService;
	@Autowired
	private WxAppService wxAppService;
	@Autowired
	private IWechatQrcode wechatQrcodeHelper;
	@Autowired
	private IWechatAccessToken wechatAccessTokenHelper;
	@Autowired
	private Environment env;
	
	@Override
	public CrudService<WechatQrcode> getService() {
		return wechatQrcodeService;
	}

	/**
	 * The lock covers the whole method, including the token fetch, the WeChat calls and the
	 * upload, so a slow network step holds up every other request on this controller.
	 */
	@GetMapping("/api/v1/app/qrcode/get")
    public synchronized RestResponse get(String id){
		// 检查cos信息是否正常
		CosAccess cosAccess = EnvironmentUtil.createCosAccess(env);
		// The storage check runs before any WeChat call, so no ticket is requested when there is
		// nowhere to put the image.
		Shift.throwsIfNull(cosAccess, "cos未正确配置，无法上传图片，请联系维护人员或客服");
		//获取appId
		WxApp wxApp = wxAppService.selectByAppId(this.getAppId(),
				WxAppServiceTypeEnum.SERVICE.value());
		Shift.throwsIfNull(wxApp, "未正确配置app");
		String wechatAppId = wxApp.getWxAppId();
		//生成ticket
		String token = wechatAccessTokenHelper.getToken(wechatAppId, false);
		// The new scene id is one above the largest stored one; requests take turns, so each record
		// gets its own. It is saved with the record so a scanned scene id maps back to this information.
		int sceneId = wechatQrcodeService.maxSceneId();
		sceneId = sceneId + 1;
		// The expiry is 30 * 24 * 3600 = 2,592,000 seconds, which is thirty days; the flag, scene
		// id and token are passed on to the helper.
		String ticketJson = wechatQrcodeHelper.createQrcodeTicket(30 * 24 * 3600, true, sceneId, token);
		//根据ticket生成二维码
		File file = wechatQrcodeHelper.getQrcodeByTicket(JSONObject.parseObject(ticketJson).getString("ticket"));

		//上传到cos
		String qrcodeUrl = FileUploadUtil.upload(file, GuidGenerator.generate() + ".png", "QRCode", cosAccess);
		//保存生成参数
		WechatQrcode wechatQrcode = new WechatQrcode();
		wechatQrcode.setObjId(id);
		// Tags the row as a BBS information code, which, together with the scene id, identifies
		// what the code points to.
		wechatQrcode.setObjType(QrCodeTypeEnum.BBS_INFORMATION.getIndex());
		wechatQrcode.setSceneId(sceneId);
		wechatQrcode.setImgUrl(qrcodeUrl);
		super.insert(wechatQrcode);

		// The client receives the uploaded image URL, the same value saved as imgUrl.
		return RestResponse.success(qrcodeUrl);
    }
}

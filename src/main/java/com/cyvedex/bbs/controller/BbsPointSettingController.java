/*
 * Admin endpoints to read and update the forum point settings of the calling app, each keyed by
 * the app id from SimpleController.
 */
package com.cyvedex.bbs.controller;

import com.cyvedex.bbs.model.request.BbsPointSettingUpdateRequest;
import com.cyvedex.bbs.service.BbsPointSettingService;
import com.cyvedex.web.controller.SimpleController;
import com.cyvedex.web.response.RestResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class BbsPointSettingController extends SimpleController {
    @Autowired private BbsPointSettingService service;

    @GetMapping("/api/admin/v1/bbs-point-setting/get")
    public RestResponse get() {
        String appId = super.getAppId();
        return RestResponse.success(service.selectByAppId(appId));
    }

    @PostMapping("/api/admin/v1/bbs-point-setting/update")
    public RestResponse update(@Validated BbsPointSettingUpdateRequest request) {
        String appId = super.getAppId();
        service.updateByRequest(request, appId);
        return RestResponse.success("修改成功");
    }

}

/*
 * REST endpoints for the admin sensitive-word list: paged listing, Excel import and export, and a
 * check of text against the stored words. The CRUD wiring comes from CrudController through
 * getService, which returns the injected SensitiveWordService. Listing and export share
 * selectSensitiveWordList; export lifts the page size and skips the count so one query returns
 * every matching word.
 */
package com.cyvedex.bbs.controller;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.ImportParams;

import com.simple.mybatis.Page;
import com.cyvedex.base.util.FileUtil;
import com.cyvedex.bbs.domain.SensitiveWord;
import com.cyvedex.bbs.service.SensitiveWordService;
import com.cyvedex.service.CrudService;
import com.cyvedex.util.Shift;
import com.cyvedex.web.controller.CrudController;
import com.cyvedex.web.response.RestResponse;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;
import javax.validation.ValidationException;

import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
public class AdminSensitiveWordController extends CrudController<SensitiveWord> {
    @Autowired private SensitiveWordService sensitiveWordService;

    /**
     * Overrides CrudController's hook with the injected sensitive-word service.
     */
    @Override
    public CrudService<SensitiveWord> getService() {
        return sensitiveWordService;
    }

    @GetMapping("/api/admin/v1/sensitiveWord/page")
    public RestResponse selectPage(HttpServletRequest request) {
        Page page = super.buildPage(request);

        List<SensitiveWord> list = sensitiveWordService.selectSensitiveWordList(page);
        page.setList(list);
        return RestResponse.success(page);
    }

    @PostMapping("/api/admin/v1/sensitiveWord/import")
    public RestResponse importList(@Valid MultipartFile file, HttpServletRequest request) {
        // The upload is parsed with default ImportParams into SensitiveWord rows, and an empty
        // result is rejected before anything is inserted.
        List<SensitiveWord> list = FileUtil.importExcel(file,new ImportParams(), SensitiveWord.class);
        Shift.throwsIfEmpty(list, "数据为空或异常");

        sensitiveWordService.insertList(list);
        return RestResponse.success("导入成功");
    }

    @GetMapping("/api/admin/v1/sensitiveWord/export")
    public void exportList(HttpServletRequest request, HttpServletResponse response) {
        Page page = super.buildPage(request);
        // Integer.MAX_VALUE as page size plus no count query turn the paged select into a full
        // export of the matching words.
        page.setPageSize(Integer.MAX_VALUE);
        page.setCount(false);
        List<SensitiveWord> list = sensitiveWordService.selectSensitiveWordList(page);

        // No title is given, only the sheet name.
        ExportParams exportParams = new ExportParams(null, "敏感词");
        Workbook workbook = ExcelExportUtil.exportExcel(exportParams, SensitiveWord.class, list);

        try{
            response.setCharacterEncoding("UTF-8");
            response.setHeader("content-Type", "application/vnd.ms-excel");

            // The file name is URL-encoded as UTF-8 so its non-ASCII characters can travel in the
            // header.
            response.setHeader("Content-Disposition", "attachment;filename=" + URLEncoder.encode("敏感词库导出.xls", "UTF-8"));
            workbook.write(response.getOutputStream());
        } catch (IOException e){
            throw new ValidationException(e.getMessage());
        }
    }

    @PostMapping("/api/admin/v1/sensitiveWord/test")
    public RestResponse test(String content, HttpServletRequest request) {
        // The reply counts distinct words found; e.g. two hits yield a message with 2 followed by
        // the set's string form.
        Set<String> set = sensitiveWordService.getSensitiveWord(content);
        if(set.size() == 0) {
            return RestResponse.success("该文字没有包含敏感词");
        } else {
            return RestResponse.success("检测到" + set.size() + "个敏感词：" + set);
        }
    }

}

package com.cyvedex.base.util;

import cn.afterturn.easypoi.excel.ExcelImportUtil;
import cn.afterturn.easypoi.excel.entity.ImportParams;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.multipart.MultipartFile;

public class FileUtil {
	private static Logger logger = LoggerFactory.getLogger(FileUtil.class);

	/**
	 * The rows of an Excel file; a file that cannot be read gives an empty list.
	 */
	public static <T> List<T> importExcel(MultipartFile file, ImportParams params, Class<T> type) {
		try {
			return ExcelImportUtil.importExcel(file.getInputStream(), type, params);
		} catch (Exception e) {
			logger.error("import excel failed", e);
			return Collections.emptyList();
		}
	}
}

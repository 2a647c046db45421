/*
 * Drives the admin sensitive-word endpoints over HTTP and checks the sensitive_word table through
 * jdbc. An xlsx upload imports words, the test endpoint scans a text, the page endpoint lists the
 * words and the export endpoint returns an xls file. Every test starts with an empty table and an
 * empty word list in SensitiveWordService, so no word carries over from one test to the next.
 */
package com.cyvedex.bbs.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.cyvedex.BbsTestSupport;
import com.cyvedex.bbs.service.SensitiveWordService;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockMultipartFile;

class AdminSensitiveWordControllerTest extends BbsTestSupport {

	@BeforeEach
	void noWords() {
		jdbc.update("DELETE FROM sensitive_word");
		// SensitiveWordService keeps its words in static fields, which outlive a single test in
		// the same JVM. They are cleared along with the table so that a scan cannot find words
		// deleted above.
		SensitiveWordService.wordList = new ArrayList<>();
		SensitiveWordService.sensitiveWordMap = null;
	}

	private JsonNode importWords(String... words) throws Exception {
		XSSFWorkbook workbook = new XSSFWorkbook();
		Sheet sheet = workbook.createSheet();
		// Row 0 holds the header "敏感词" (sensitive word) and the words start at row 1. The stored
		// sets never contain the header, so the import skips that first row.
		sheet.createRow(0).createCell(0).setCellValue("敏感词");
		for (int i = 0; i < words.length; i++) {
			sheet.createRow(i + 1).createCell(0).setCellValue(words[i]);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		workbook.write(out);
		return call(multipart("/api/admin/v1/sensitiveWord/import").file(new MockMultipartFile("file", "words.xlsx", null, out.toByteArray())), null);
	}

	private Set<String> storedWords() {
		return new HashSet<>(jdbc.queryForList("SELECT word FROM sensitive_word", String.class));
	}

	private String test(String content) throws Exception {
		return call(post("/api/admin/v1/sensitiveWord/test"), null, "content", content).get("data").asText();
	}

	@Test
	void importStoresNewWordsOnceLowercasedAndTheTestFindsThem() throws Exception {
		// "Spam" and "spam" are stored once, as "spam", so the import lowercases words and drops
		// duplicates. The scan then finds the word in "SPAM" and reports 2 words ("检测到2个敏感词").
		assertEquals("导入成功", importWords("Spam", "赌博", "spam").get("data").asText());
		assertEquals(Set.of("spam", "赌博"), storedWords());
		String found = test("这里有SPAM和赌博");
		assertTrue(found.startsWith("检测到2个敏感词") && found.contains("spam") && found.contains("赌博"), found);

		// Importing "赌博" a second time adds only "fraud": a word already stored is skipped, not
		// refused.
		importWords("赌博", "fraud");
		assertEquals(Set.of("spam", "赌博", "fraud"), storedWords());
		assertTrue(test("a fraud").contains("fraud"));
		assertEquals("该文字没有包含敏感词", test("a clean text"));

		// No paging parameters are sent, so the default page must hold all 3 words.
		JsonNode page = call(get("/api/admin/v1/sensitiveWord/page"), null).get("data");
		assertEquals(3, page.get("total").asInt());
		assertEquals(3, page.get("list").size());
	}

	@Test
	void anEmptySheetIsRefused() throws Exception {
		// A header-only sheet is refused with "数据为空或异常" (data empty or faulty) under message, not
		// data, and nothing is stored.
		assertEquals("数据为空或异常", importWords().get("message").asText());
		assertTrue(storedWords().isEmpty());
	}

	@Test
	void exportDownloadsTheStoredWords() throws Exception {
		importWords("spam", "fraud");
		MockHttpServletResponse response = mvc.perform(get("/api/admin/v1/sensitiveWord/export")).andReturn().getResponse();
		// The file name is URL-encoded as UTF-8, and only the end of the header is checked, so the
		// prefix before the name may change.
		assertTrue(response.getHeader("Content-Disposition").endsWith(URLEncoder.encode("敏感词库导出.xls", "UTF-8")));
		// The export uses the binary xls format and is read with HSSFWorkbook, while the import
		// above sends xlsx.
		Sheet sheet = new HSSFWorkbook(new ByteArrayInputStream(response.getContentAsByteArray())).getSheetAt(0);
		List<String> cells = new ArrayList<>();
		for (Row row : sheet) {
			cells.add(row.getCell(0).getStringCellValue());
		}
		// The header comes first, then fraud before spam, although spam was imported first, so
		// this line pins the export's row order.
		assertEquals(List.of("敏感词", "fraud", "spam"), cells);
	}
}

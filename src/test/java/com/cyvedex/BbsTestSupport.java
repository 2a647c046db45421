package com.cyvedex;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.TestConfiguration;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Import;
import org.springframework.core.task.SyncTaskExecutor;
import org.springframework.core.task.TaskExecutor;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * The started service on the database bbs_test, with the Async calls run at once. Each test runs in
 * an app of its own.
 */
@SpringBootTest(properties = "spring.datasource.url=jdbc:mariadb://127.0.0.1:3306/bbs_test?createDatabaseIfNotExist=true")
@AutoConfigureMockMvc
@Import(BbsTestSupport.SynchronousAsync.class)
public abstract class BbsTestSupport {
	@Autowired
	protected MockMvc mvc;
	@Autowired
	protected JdbcTemplate jdbc;

	protected String appId = "app-" + UUID.randomUUID();

	@TestConfiguration
	static class SynchronousAsync {
		@Bean
		TaskExecutor taskExecutor() {
			return new SyncTaskExecutor();
		}
	}

	/**
	 * Calls the service as the app, the admin admin1 and the member (when not null), with the
	 * parameters as name, value pairs; answers the body.
	 */
	protected JsonNode call(MockHttpServletRequestBuilder request, String memberId, String... params) throws Exception {
		request.header("appId", appId).header("username", "admin1");
		if (memberId != null) {
			request.header("memberId", memberId);
		}
		for (int i = 0; i < params.length; i += 2) {
			request.param(params[i], params[i + 1]);
		}
		return new ObjectMapper().readTree(mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
	}

	protected static String newId() {
		return UUID.randomUUID().toString().replace("-", "");
	}
}

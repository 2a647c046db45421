package com.cyvedex.base.service;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * The abilities switched on or off for each app, from the table app_ability.
 */
@Service
public class AppAbilityService {

	@Autowired
	private JdbcTemplate jdbcTemplate;

	/**
	 * The code mapped to whether it is switched on; a code with no row is left out.
	 */
	public Map<String, Boolean> selectAbilityStatus(String appId, String code) {
		Map<String, Boolean> status = new HashMap<>();
		jdbcTemplate.query("SELECT code, is_open FROM app_ability WHERE app_id = ? AND code = ?",
				row -> {
					status.put(row.getString("code"), row.getBoolean("is_open"));
				}, appId, code);
		return status;
	}
}

package com.cyvedex.web.response;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The body of every answer: whether it succeeded, its message and its data.
 */
@Getter
@AllArgsConstructor
public class RestResponse {
	private boolean success;
	private String message;
	private Object data;

	public static RestResponse success(Object data) {
		return new RestResponse(true, null, data);
	}

	public static RestResponse success(Object data, String message) {
		return new RestResponse(true, message, data);
	}
}

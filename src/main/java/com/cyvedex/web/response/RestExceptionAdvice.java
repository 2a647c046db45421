/*
 * Turns refused requests into HTTP 400 responses with success false, the message filled in and no
 * data.
 */
package com.cyvedex.web.response;

import javax.validation.ValidationException;

import org.springframework.http.HttpStatus;
import org.springframework.validation.BindException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * Answers a refused request with its message in the body.
 */
@RestControllerAdvice
public class RestExceptionAdvice {

	/**
	 * Catches the ValidationException that Shift throws, so its message reaches the caller as it
	 * stands.
	 */
	@ExceptionHandler(ValidationException.class)
	@ResponseStatus(HttpStatus.BAD_REQUEST)
	public RestResponse invalid(ValidationException e) {
		return new RestResponse(false, e.getMessage(), null);
	}

	/**
	 * Form binding failures, such as an UnsignedInteger field that fails, report only the default
	 * message of the first error.
	 */
	@ExceptionHandler(BindException.class)
	@ResponseStatus(HttpStatus.BAD_REQUEST)
	public RestResponse invalid(BindException e) {
		return new RestResponse(false, e.getAllErrors().get(0).getDefaultMessage(), null);
	}
}

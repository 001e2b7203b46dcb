/*
 * Base for controllers that reply with JSON text: success wraps a value in a Result and serializes
 * it with the injected ObjectMapper, so the payload sits under data.
 */
package com.melnelor.bdf.framework.core.controller;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melnelor.bdf.base.common.result.Result;

import org.springframework.beans.factory.annotation.Autowired;

public abstract class BaseController {
    @Autowired
    ObjectMapper objectMapper;

    /**
     * The JSON text of a Result that carries the value.
     */
    protected String success(Object data) {
	try {
	    return objectMapper.writeValueAsString(new Result(data));
	} catch (JsonProcessingException e) {
	    // A serialization failure is rethrown unchecked, so callers need not declare Jackson's
	    // checked exception.
	    throw new IllegalStateException(e);
	}
    }
}

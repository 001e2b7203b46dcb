/*
 * Wraps a reply's payload, which appears under the data key once serialized to JSON.
 */
package com.melnelor.bdf.base.common.result;

/**
 * 接口返回结果
 */
public class Result {

    private final Object data;

    public Result(Object data) {
	this.data = data;
    }

    public Object getData() {
	return data;
    }
}

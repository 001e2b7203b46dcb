/*
 * Serializable batch whose only field is its code; the stub batch service builds one for each code
 * and returns them over Dubbo.
 */
package com.melnelor.sz.distribution.api;

import java.io.Serializable;

public class SFBatchBaseInfoDTO implements SFBatchBaseInfo, Serializable {

    private static final long serialVersionUID = 1L;

    private String batchCode;

    @Override
    public String getBatchCode() {
	return batchCode;
    }

    public void setBatchCode(String batchCode) {
	this.batchCode = batchCode;
    }
}

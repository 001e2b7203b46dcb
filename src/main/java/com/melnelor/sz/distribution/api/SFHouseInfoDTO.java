/*
 * Serializable implementation of the house view that stores the house type in a plain field, with
 * no checks.
 */
package com.melnelor.sz.distribution.api;

import java.io.Serializable;

public class SFHouseInfoDTO implements SFHouseInfo, Serializable {

    private static final long serialVersionUID = 1L;

    private String houseType;

    @Override
    public String getHouseType() {
	return houseType;
    }

    @Override
    public void setHouseType(String houseType) {
	this.houseType = houseType;
    }
}

/*
 * View of a house listing, limited to reading and setting its house type.
 */
package com.melnelor.sz.distribution.api;

/**
 * 房源信息
 */
public interface SFHouseInfo {
    String getHouseType();

    void setHouseType(String houseType);
}

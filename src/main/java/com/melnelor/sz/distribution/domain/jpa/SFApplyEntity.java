/*
 * JPA entity mapped to table FPGL_SFAPPLY that records one house-sale application: its batch code,
 * user ID, house type and apply time, plus cancellation details. Callers read it through the
 * SFApply interface. ApplyUtil.isCanceled reads only the cancel flag from it.
 */
package com.melnelor.sz.distribution.domain.jpa;

import com.melnelor.bdf.framework.core.entity.GUIDBaseEntity;
import com.melnelor.sz.distribution.api.SFApply;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 售房申请实体
 */
@Entity
@Table(name = "FPGL_SFAPPLY")
public class SFApplyEntity extends GUIDBaseEntity implements SFApply {

    /**
     * A fixed value keeps serialized instances readable after the class changes.
     */
    private static final long serialVersionUID = 2997951383828324275L;

    /**
     * Batch code, user ID and house type are required columns of up to 100 characters.
     */
    @Column(nullable = false, length = 100)
    private String batchCode;

    @Column(nullable = false, length = 100)
    private String userID;

    @Column(nullable = false, length = 100)
    private String houseType;

    @Column
    private Date applyTime;

    /**
     * Holds a single character: ApplyUtil defines "0" as effective and "1" as canceled.
     */
    @Column(nullable = false, length = 1)
    private String cancelFlag;

    /**
     * Cancel time and reason are nullable, so an effective application can leave both empty; the
     * reason is capped at 200 characters.
     */
    @Column
    private Date cancelTime;

    @Column(length = 200)
    private String cancelReason;

    public String getBatchCode() {
	return batchCode;
    }

    public void setBatchCode(String batchCode) {
	this.batchCode = batchCode;
    }

    public String getUserID() {
	return userID;
    }

    public void setUserID(String userID) {
	this.userID = userID;
    }

    public String getHouseType() {
	return houseType;
    }

    public void setHouseType(String houseType) {
	this.houseType = houseType;
    }

    public Date getApplyTime() {
	return applyTime;
    }

    public void setApplyTime(Date applyTime) {
	this.applyTime = applyTime;
    }

    /**
     * This is the only getter here marked as implementing SFApply, and ApplyUtil relies on it.
     */
    @Override
    public String getCancelFlag() {
	return cancelFlag;
    }

    public void setCancelFlag(String cancelFlag) {
	this.cancelFlag = cancelFlag;
    }

    public Date getCancelTime() {
	return cancelTime;
    }

    public void setCancelTime(Date cancelTime) {
	this.cancelTime = cancelTime;
    }

    public String getCancelReason() {
	return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
	this.cancelReason = cancelReason;
    }

}

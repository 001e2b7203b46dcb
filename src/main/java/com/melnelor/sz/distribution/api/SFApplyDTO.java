/*
 * Serializable carrier for one user's application to a sale batch: who applied, for which batch
 * and house type, and when, plus whether and why it was withdrawn. It holds only plain getters and
 * setters, with no checks or defaults.
 */
package com.melnelor.sz.distribution.api;

import java.io.Serializable;
import java.util.Date;

public class SFApplyDTO implements SFApply, Serializable {

    private static final long serialVersionUID = 1L;

    private String batchCode;

    /**
     * The tests expect this to equal the caller's userID request header.
     */
    private String userID;

    private String houseType;

    private Date applyTime;

    /**
     * The tests see "0" on a live application and "1" once it is cancelled.
     */
    private String cancelFlag;

    /**
     * A cancel sets both this and cancelReason, and the tests find both in its reply.
     */
    private Date cancelTime;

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

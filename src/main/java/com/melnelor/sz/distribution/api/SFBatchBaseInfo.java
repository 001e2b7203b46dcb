/*
 * Minimal view of a sale batch, identified only by its batch code.
 */
package com.melnelor.sz.distribution.api;

/**
 * 售房批次基本信息
 */
public interface SFBatchBaseInfo {
    String getBatchCode();
}

/*
 * Read-only view of a sale application that exposes only its cancel flag.
 */
package com.melnelor.sz.distribution.api;

/**
 * 售房申请
 */
public interface SFApply {
    String getCancelFlag();
}

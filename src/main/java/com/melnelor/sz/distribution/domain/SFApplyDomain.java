/*
 * Domain interface for application records, adding query-by-example and a lookup of all records
 * for one user ID to the generic CRUD inherited from GenericDmn.
 */
package com.melnelor.sz.distribution.domain;

import com.melnelor.bdf.springboot.domain.springdata.GenericDmn;
import com.melnelor.sz.distribution.domain.jpa.SFApplyEntity;

import java.util.List;

import org.springframework.data.domain.Example;

public interface SFApplyDomain extends GenericDmn<SFApplyEntity,Integer> {
    List<SFApplyEntity> query(Example<SFApplyEntity> example);

    /**
     * 获取申请的申请
     * @param licenseId
     * @return
     */
    List<SFApplyEntity> getApplies(String licenseId);
}

/*
 * Spring Data repository for SFApplyEntity, keyed by Integer, with one derived lookup by user.
 */
package com.melnelor.sz.distribution.domain.jpa;

import com.melnelor.bdf.springboot.dao.springdata.GuidCrudRepository;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * 售房申请仓储接口
 */
public interface SFApplyRepo
	extends GuidCrudRepository<SFApplyEntity, Integer>, JpaRepository<SFApplyEntity, Integer> {

    /**
     * Spring Data derives the query from the method name and returns every matching application,
     * canceled ones included.
     */
    List<SFApplyEntity> findByUserID(String id);
}

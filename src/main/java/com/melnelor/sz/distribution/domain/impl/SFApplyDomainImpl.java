/*
 * Binds the application domain to SFApplyRepo. The generic base class performs CRUD through the
 * repository that getRepository returns, and both query methods delegate to that repository
 * directly.
 */
package com.melnelor.sz.distribution.domain.impl;

import com.melnelor.bdf.springboot.dao.springdata.GuidCrudRepository;
import com.melnelor.bdf.springboot.domain.springdata.GenericDmnImpl;
import com.melnelor.sz.distribution.domain.SFApplyDomain;
import com.melnelor.sz.distribution.domain.jpa.SFApplyEntity;
import com.melnelor.sz.distribution.domain.jpa.SFApplyRepo;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Example;
import org.springframework.stereotype.Service;

@Service
public class SFApplyDomainImpl extends GenericDmnImpl<SFApplyEntity,Integer> implements SFApplyDomain {
    @Autowired
    SFApplyRepo sFApplyRepo;

    public String getEntityName() {
        return "售房批次基本信息";
    }

    @Override
    public GuidCrudRepository<SFApplyEntity, Integer> getRepository() {
        return this.sFApplyRepo;
    }

    @Override
    public List<SFApplyEntity> query(Example<SFApplyEntity> example) {
        // Each property the matcher does not ignore, and that is non-null on the probe, must
        // match.
        return sFApplyRepo.findAll(example);
    }

    @Override
    public List<SFApplyEntity> getApplies(String licenseId) {
        // Finds the records whose userID equals the given license ID.
        return sFApplyRepo.findByUserID(licenseId);
    }
}

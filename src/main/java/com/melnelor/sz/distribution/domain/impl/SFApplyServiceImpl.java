/*
 * Implements the subscription rules on application records. apply builds a probe for the batch and
 * user and rejects it if an uncancelled application already exists; only then does it stamp the
 * apply time and effective flag and save. cancel marks every effective application for that batch
 * and user as cancelled. Both methods query by example through SFApplyDomain, using the shared
 * matcher from generalExampleMatcher. Batch and house data come from ApplyAdapter, and results
 * leave as DTOs copied by BeanHelper.
 */
package com.melnelor.sz.distribution.domain.impl;

import com.melnelor.bdf.base.common.exception.BusinessException;
import com.melnelor.sz.distribution.adapter.ApplyAdapter;
import com.melnelor.sz.distribution.api.SFApplyDTO;
import com.melnelor.sz.distribution.api.SFBatchBaseInfo;
import com.melnelor.sz.distribution.api.SFBatchBaseInfoDTO;
import com.melnelor.sz.distribution.api.SFHouseInfo;
import com.melnelor.sz.distribution.domain.SFApplyDomain;
import com.melnelor.sz.distribution.domain.SFApplyService;
import com.melnelor.sz.distribution.domain.jpa.SFApplyEntity;
import com.melnelor.sz.distribution.domain.util.ApplyUtil;
import com.melnelor.sz.tools.helper.BeanHelper;
import com.melnelor.sz.tools.util.CollectionUtils;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Example;
import org.springframework.data.domain.ExampleMatcher;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class SFApplyServiceImpl implements SFApplyService {
    @Autowired
    SFApplyDomain sFApplyDomain;
    @Autowired
    ApplyAdapter applyAdapter;

    /**
     * 申请认购
     *
     * @param batchCode   批次代码
     * @param houseType   房型类型
     * @param licenseID 用户身份证号码
     * @return
     */
    @Override
    public SFApplyDTO apply(String batchCode, String houseType, String licenseID) {
        SFApplyEntity sfApplyEntity = new SFApplyEntity();
        sfApplyEntity.setBatchCode(batchCode);
        sfApplyEntity.setHouseType(houseType);
        sfApplyEntity.setUserID(licenseID);
        sfApplyEntity = apply(sfApplyEntity);
        return BeanHelper.covertBeanType(sfApplyEntity, (SFApplyEntity entity) -> {
            return BeanHelper.copyProperties(entity, SFApplyDTO.class);
        });
    }

    /**
     * Null properties of the probe are ignored, and strings must match exactly. applyTime, guid
     * and id never take part, so a fresh probe matches only on the properties it sets, such as
     * batchCode and userID.
     */
    ExampleMatcher generalExampleMatcher() {
        return ExampleMatcher.matching()
                .withNullHandler(ExampleMatcher.NullHandler.IGNORE)
                .withStringMatcher(ExampleMatcher.StringMatcher.EXACT)
                .withIgnorePaths("applyTime")
                .withIgnorePaths("guid", "id");
    }

    SFApplyEntity apply(SFApplyEntity sfApplyEntity) {
        Assert.notNull(sfApplyEntity, "申购失败，没有获取到申购基本信息。");
        //校验是否重复申购
        ExampleMatcher matcher = generalExampleMatcher();
        //如果存在一个没有被撤销的申购，就不能重新申报
         matcher = matcher.withIgnorePaths("houseType");

        // houseType is excluded and cancelFlag is still null at this point, so the probe matches
        // every record of this user in this batch, of any type and any status.
        Example<SFApplyEntity> example = Example.of(sfApplyEntity, matcher);
        Iterable<SFApplyEntity> iter = sFApplyDomain.query(example);
        if (CollectionUtils.isNotEmpty(iter)) {
            iter.iterator().forEachRemaining(applyEntity -> {
                // Only a match that ApplyUtil does not report as cancelled blocks the request. A
                // user whose earlier application in batch B was cancelled may apply to B again,
                // even for another type. An active application for 三房一厅 still blocks a new request
                // for 两房一厅.
                if (!ApplyUtil.isCanceled(applyEntity)) {
                    throw new BusinessException("您已经申购了该批次房源，不可以重新申报。");
                }
            });
        }
        // These are set after the query, so the new time and flag did not narrow the duplicate
        // search.
        sfApplyEntity.setApplyTime(new Date());
        sfApplyEntity.setCancelFlag(ApplyUtil.SHOUFANG_DISTRIBUTION_APPLY_EFFECTIVE);
        return sFApplyDomain.save(sfApplyEntity);
    }

    /**
     * 撤销申请,批次代码和用户身份证确定唯一的申购、选房信息
     *
     * @param batchCode
     * @param cancelReason
     * @param licenseID
     * @return
     */
    @Override
    public SFApplyDTO cancel(String batchCode, String cancelReason,String licenseID) {
        SFApplyEntity sfApplyEntity = new SFApplyEntity();
        sfApplyEntity.setBatchCode(batchCode);
        sfApplyEntity.setUserID(licenseID);
        sfApplyEntity.setCancelFlag(ApplyUtil.SHOUFANG_DISTRIBUTION_APPLY_EFFECTIVE);
        //匹配方式
        ExampleMatcher matcher = generalExampleMatcher();
        // houseType is null here and is ignored, so every application of this user in this batch
        // that is not yet cancelled matches.
        Example<SFApplyEntity> example = Example.of(sfApplyEntity, matcher);
        Iterable<SFApplyEntity> applies = sFApplyDomain.query(example);
        // A second cancel for the same batch finds no effective record and fails here.
        if (CollectionUtils.isEmpty(applies)) {
            throw new BusinessException("没有查询到可撤销的申购申请。");
        }
        Date now = new Date();
        // All matches share one timestamp and reason. Records already cancelled keep theirs.
        applies.forEach(apply -> {
            apply.setCancelFlag(ApplyUtil.SHOUFANG_DISTRIBUTION_APPLY_CANCELED);
            apply.setCancelTime(now);
            apply.setCancelReason(cancelReason);
        });
        // All changed records are written back in one repository call.
        sFApplyDomain.getRepository().save(applies);
        // When several applications matched, only a copy of the first is returned.
        return BeanHelper.copyProperties(applies.iterator().next(), SFApplyDTO.class);
    }

    /**
     * 获取已经发布的批次信息
     *
     * @return
     */
    @Override
    public List<SFBatchBaseInfo> getPublishedBatches() {
        return applyAdapter.getPublishedBatches();
    }

    /**
     * 根据批次代码获取可以申购的房型
     *
     * @param batchCode 批次代码
     * @return 可申购的房型
     */
    @Override
    public List<String> getHouseTypes(String batchCode) {
        // The lookup object passed to the adapter carries only the batch code.
        SFBatchBaseInfoDTO batch = new SFBatchBaseInfoDTO();
        batch.setBatchCode(batchCode);
        List<SFHouseInfo> houses = applyAdapter.getHousesByBatch(batch);

        // Null houses are skipped, duplicates are removed and names are sorted in String natural
        // order. For example, ten houses drawn from three types give at most three entries.
        return houses.stream().filter(Objects::nonNull)
                .map(SFHouseInfo::getHouseType)
                .distinct()
                .sorted()
                .collect(Collectors.toList());
    }

    @Override
    public List getApplies(String licenseId) {
        List<SFApplyEntity> entities = sFApplyDomain.getApplies(licenseId);
        // Each entity is copied property by property into an SFApplyDTO; the raw List return type
        // hides that element type from callers.
        return BeanHelper.copyProperties(entities, SFApplyDTO.class);
    }
}

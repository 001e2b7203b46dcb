package com.melnelor.sz.distribution.domain;

import com.melnelor.sz.distribution.api.SFApply;
import com.melnelor.sz.distribution.api.SFApplyDTO;
import com.melnelor.sz.distribution.api.SFBatchBaseInfo;

import java.util.List;

/**
 * licenseID is the applicant's ID number. Apply and cancel find records by batch code plus this
 * ID.
 */
public interface SFApplyService {
    /**
     * 申请认购
     *
     * @param batchCode   批次代码
     * @param houseType   房型类型
     * @param licenseID 用户身份证号码
     * @return SFApplyDTO
     */
    SFApplyDTO apply(String batchCode, String houseType, String licenseID);


    /**
     * 撤销申请
     *
     * @param batchCode  批次代码
     * @param cancelReason 撤销原因
     * @param licenseID  用户身份证号码
     */
    SFApplyDTO cancel(String batchCode, String cancelReason, String licenseID);

    /**
     * 获取已经发布的批次信息
     *
     * @return
     */
    List<SFBatchBaseInfo> getPublishedBatches();

    /**
     * 根据批次代码获取可以申购的房型
     *
     * @param batchCode 批次代码
     * @return 可申购的房型
     */
    List<String> getHouseTypes(String batchCode);

    /**
     * 根据申请社区获取申请信息
     *
     * @param licenseId
     * @return List<SFApplyDTO>
     */
    List<SFApply> getApplies(String licenseId);
}

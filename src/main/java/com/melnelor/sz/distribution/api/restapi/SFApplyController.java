/*
 * Exposes the subscription workflow over HTTP under /allocation/apply: applying for a batch,
 * cancelling, listing published batches, listing a batch's house types and listing the current
 * user's applications. Every handler delegates to SFApplyService and passes the result to the
 * inherited success to build the response string. The user is never a request parameter: apply,
 * cancel and getApplies resolve the user ID from the request through UserHelper.
 */
package com.melnelor.sz.distribution.api.restapi;

import com.melnelor.bdf.base.common.result.Result;
import com.melnelor.bdf.framework.core.controller.BaseController;
import com.melnelor.sz.distribution.api.SFBatchBaseInfoDTO;
import com.melnelor.sz.distribution.domain.SFApplyService;
import com.melnelor.sz.tools.helper.UserHelper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.servlet.http.HttpServletRequest;
import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * The class-level javax Transactional annotation marks every handler below as transactional.
 */
@RestController
@Api(tags = "售房批次基本信息接口")
@Transactional
@RequestMapping("/allocation/apply")
public class SFApplyController extends BaseController {
    @Autowired
    SFApplyService sFApplyService;

    /**
     * 申请认购
     *
     * @param request
     * @param batchCode 批次代码
     * @param houseType 房型类型
     * @return
     */
    @ApiOperation(value = "申请认购",response = Result.class)
    @PostMapping("apply")
    public String apply(HttpServletRequest request,
                        @ApiParam("批次代码") @RequestParam String batchCode,
                        @ApiParam("房型类型") @RequestParam String houseType) {
        String licenseID = UserHelper.getCurrentUserID(request);
        // If the user already has an uncancelled application in this batch, the service throws
        // BusinessException, and it propagates out of this handler.
        return success(sFApplyService.apply(batchCode, houseType, licenseID));
    }

    /**
     * 撤销申请认购
     * @param request
     * @param batchCode 批次代码
     * @param cancelReason 撤销原因
     * @return
     */
    @ApiOperation(value = "撤销申请认购", response = Result.class)
    @PostMapping("cancel")
    public String cancel(HttpServletRequest request,
                         @ApiParam("批次代码") @RequestParam String batchCode,
                         @ApiParam("撤销原因") @RequestBody String cancelReason) {
        // cancelReason is read from the raw request body, while batchCode comes from the request
        // parameters.
        String licenseID = UserHelper.getCurrentUserID(request);
        // Cancels every effective application of this user in the batch, and fails with
        // BusinessException when there is none.
        return success(sFApplyService.cancel(batchCode,cancelReason, licenseID));
    }

    /**
     * 获取已经发布的批次信息
     *
     * @return
     */
    @GetMapping("getBatches")
    @ApiOperation(value = "获取已经发布的批次信息", response = SFBatchBaseInfoDTO.class)
    public String getBatches() {
        return success(sFApplyService.getPublishedBatches());
    }

    /**
     * 根据批次代码获取可以申购的房型
     *
     * @param batchCode 批次代码
     * @return 可申购的房型
     */
    @GetMapping("/getHouseTypes")
    @ApiOperation(" 根据批次代码获取可申购的房型")
    public String getHouseTypes(@ApiParam("批次代码") @RequestParam String batchCode) {
        // Returns the batch's house type names without duplicates and in sorted order.
        return success(sFApplyService.getHouseTypes(batchCode));
    }

    /**
     * 获取认购申请信息
     * @param request
     * @return List<SFApplyDTO>
     */
    @GetMapping("/getApplies")
    @ApiOperation("获取认购申请信息")
    public String getApplies(HttpServletRequest request
                ) {
        String licenseID = UserHelper.getCurrentUserID(request);
        // Returns the user's application records, looked up by userID and copied to DTOs.
        return success(sFApplyService.getApplies(licenseID));
    }

}

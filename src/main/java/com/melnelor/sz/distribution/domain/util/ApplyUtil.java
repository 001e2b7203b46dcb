/*
 * Defines the two cancel-flag values and decides from them whether an application is canceled.
 */
package com.melnelor.sz.distribution.domain.util;

import com.melnelor.sz.distribution.api.SFApply;

import org.apache.commons.lang3.StringUtils;
import org.springframework.util.Assert;

/**
 * 售房申请帮助工具
 */
public class ApplyUtil {

    /**
     * 有效
     */
    public static final String SHOUFANG_DISTRIBUTION_APPLY_EFFECTIVE = "0";

    /**
     * 已取消
     */
    public static final String SHOUFANG_DISTRIBUTION_APPLY_CANCELED = "1";

    /**
     * 是否取消
     */
    public static Boolean isCanceled(SFApply apply) {
	// A null application throws IllegalArgumentException with this message.
	Assert.notNull(apply, "无法获取到申购信息。");
	// The comparison is null-safe: only a flag of "1" returns true, while null, "0" or anything
	// else returns false.
	if (StringUtils.equals(SHOUFANG_DISTRIBUTION_APPLY_CANCELED, apply.getCancelFlag())) {
	    return true;
	}
	return false;
    }
}

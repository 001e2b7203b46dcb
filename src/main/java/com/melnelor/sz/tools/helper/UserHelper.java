/*
 * Reads the caller's identity from the userID request header and refuses the request with a
 * BusinessException when that header gives nothing.
 */
package com.melnelor.sz.tools.helper;

import com.melnelor.bdf.base.common.exception.BusinessException;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;

/**
 * 当前登录用户：登录前端把用户的身份证号码放在请求头 userID 里
 */
public class UserHelper {

    public static final String USER_ID_HEADER = "userID";

    public static String getCurrentUserID(HttpServletRequest request) {
	String userID = request.getHeader(USER_ID_HEADER);
	// isBlank treats a missing, empty or whitespace-only header alike, so a header holding only
	// spaces is refused too.
	if (StringUtils.isBlank(userID)) {
	    throw new BusinessException("没有获取到当前登录用户。");
	}
	return userID;
    }
}

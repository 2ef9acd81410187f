/*
 * Fetches a user's detail record by user id.
 */
package com.we.biz.user.service;

import com.we.biz.user.dto.UserDetailDto;

public interface IUserDetailService {

    UserDetailDto getUserDetailDto(long userId);
}

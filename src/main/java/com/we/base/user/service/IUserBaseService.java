/*
 * Looks up a user by its long id.
 */
package com.we.base.user.service;

import com.we.base.user.dto.UserDto;

public interface IUserBaseService {

    UserDto get(long id);
}

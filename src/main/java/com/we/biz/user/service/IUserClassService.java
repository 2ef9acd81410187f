/*
 * Lists user-class links for an id, with the mode passed as an int such as
 * RelationModeEnum.intKey().
 */
package com.we.biz.user.service;

import com.we.biz.user.dto.UserClassDto;

import java.util.List;

public interface IUserClassService {

    List<UserClassDto> list(long id, int mode);
}

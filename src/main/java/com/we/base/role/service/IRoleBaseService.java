/*
 * Looks up a role by an int id, the same type that IUserRoleService returns.
 */
package com.we.base.role.service;

import com.we.base.role.dto.RoleDto;

public interface IRoleBaseService {

    RoleDto get(int id);
}

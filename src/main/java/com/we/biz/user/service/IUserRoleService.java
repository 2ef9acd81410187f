/*
 * Finds a user's int role id, which serves as the key for IRoleBaseService.get.
 */
package com.we.biz.user.service;

public interface IUserRoleService {

    int findUserRoleByUserId(long userId);
}

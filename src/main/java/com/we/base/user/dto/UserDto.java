/*
 * User data that carries only the avatar.
 */
package com.we.base.user.dto;

import lombok.Data;

@Data
public class UserDto {
    private String avatar;
}

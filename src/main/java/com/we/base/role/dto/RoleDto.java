/*
 * Role data that carries only the role's name.
 */
package com.we.base.role.dto;

import lombok.Data;

@Data
public class RoleDto {
    private String name;
}

/*
 * User details that carry only the full name.
 */
package com.we.biz.user.dto;

import lombok.Data;

@Data
public class UserDetailDto {
    private String fullName;
}

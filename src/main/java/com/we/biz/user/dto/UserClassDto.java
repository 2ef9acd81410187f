/*
 * Links one user id to one class id.
 */
package com.we.biz.user.dto;

import lombok.Data;

@Data
public class UserClassDto {
    private long userId;
    private long classId;
}

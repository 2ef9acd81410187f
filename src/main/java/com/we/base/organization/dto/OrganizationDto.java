/*
 * Organization data that carries only the organization's name.
 */
package com.we.base.organization.dto;

import lombok.Data;

@Data
public class OrganizationDto {
    private String name;
}

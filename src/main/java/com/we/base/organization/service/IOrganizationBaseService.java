/*
 * Looks up an organization by its long id.
 */
package com.we.base.organization.service;

import com.we.base.organization.dto.OrganizationDto;

public interface IOrganizationBaseService {

    OrganizationDto get(long id);
}

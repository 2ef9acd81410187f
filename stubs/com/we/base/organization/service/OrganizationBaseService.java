// Stand-in for the organization server, in memory.
package com.we.base.organization.service;

import com.we.base.organization.dto.OrganizationDto;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.stereotype.Service;

@Service
public class OrganizationBaseService implements IOrganizationBaseService {

    public final Map<Long, OrganizationDto> organizations = new ConcurrentHashMap<>();

    @Override
    public OrganizationDto get(long id) {
        return organizations.get(id);
    }
}

// Stand-in for the role server, in memory.
package com.we.base.role.service;

import com.we.base.role.dto.RoleDto;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.stereotype.Service;

@Service
public class RoleBaseService implements IRoleBaseService {

    public final Map<Integer, RoleDto> roles = new ConcurrentHashMap<>();

    @Override
    public RoleDto get(int id) {
        return roles.get(id);
    }
}

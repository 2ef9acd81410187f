// Stand-in for the user biz server, in memory.
package com.we.biz.user.service;

import com.we.base.common.enums.RelationModeEnum;
import com.we.biz.user.dto.UserClassDto;
import com.we.biz.user.dto.UserDetailDto;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

@Service
public class UserService implements IUserClassService, IUserRoleService, IUserDetailService {

    public final List<UserClassDto> userClasses = new CopyOnWriteArrayList<>();
    public final Map<Long, Integer> userRoles = new ConcurrentHashMap<>();
    public final Map<Long, UserDetailDto> userDetails = new ConcurrentHashMap<>();

    @Override
    public List<UserClassDto> list(long id, int mode) {
        return userClasses.stream().filter(r -> (mode == RelationModeEnum.REVERSE.intKey() ? r.getClassId() : r.getUserId()) == id)
                .collect(Collectors.toList());
    }

    @Override
    public int findUserRoleByUserId(long userId) {
        return userRoles.getOrDefault(userId, 0);
    }

    @Override
    public UserDetailDto getUserDetailDto(long userId) {
        return userDetails.get(userId);
    }
}

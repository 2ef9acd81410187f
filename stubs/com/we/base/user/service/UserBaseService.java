// Stand-in for the user server, in memory.
package com.we.base.user.service;

import com.we.base.user.dto.UserDto;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.stereotype.Service;

@Service
public class UserBaseService implements IUserBaseService {

    public final Map<Long, UserDto> users = new ConcurrentHashMap<>();

    @Override
    public UserDto get(long id) {
        return users.get(id);
    }
}

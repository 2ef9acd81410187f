/*
 * Publishes messages to the task topic after filling in any missing sender name and role. Each
 * send clears the per-thread name and role caches, then sets the name and then the role. It wraps
 * the DTO in an envelope with a generated id, the message type, the current time and the fixed
 * origin name, and hands it to the message sender. Batch sending loops over single sends, so
 * cached lookups never carry from one message to the next.
 */
package com.we.biz.message.service;

import com.we.base.common.enums.TopicTypeEnum;
import com.we.base.message.dto.MessageDto;
import com.we.base.message.dto.WisdomMessageDto;
import com.we.base.message.enums.MessageTypeEnum;
import com.we.base.message.service.IMessageSender;
import com.we.biz.user.service.IUserDetailService;
import com.we.biz.user.service.IUserRoleService;
import com.we.core.common.util.DateTimeUtil;
import com.we.core.common.util.Util;
import com.we.core.db.idgen.IIdGen;

import java.util.HashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 消息发送Service
 */
@Service
public class MessageSendService implements IMessageSendService {

    @Autowired
    private IMessageSender messageSender;

    @Autowired
    private IIdGen idGen;

    @Autowired
    private IUserRoleService userRoleService;

    @Autowired
    private IUserDetailService userDetailService;

    /** 来源服务名称 */
    public static final String ORIGIN_SERVICE = "wisdom";

    @Override
    public void batchSendMessage(List<WisdomMessageDto> messageDtos){
        for(WisdomMessageDto wisdomMessageDto : messageDtos){
            this.sendMessage(wisdomMessageDto);
        }
    }

    @Override
    public void sendMessage(WisdomMessageDto wisdomMessageDto){
        // Clearing first makes both setters below start from an empty map on this thread and keeps
        // maps from piling up on reused threads.
        roleLocal.remove();
        nameLocal.remove();
        setSenderName(wisdomMessageDto);
        setSenderRole(wisdomMessageDto);
        // Envelope fields: a fresh id from the id generator, the payload's message type, the
        // current time, the origin name, and the payload itself.
        MessageDto<WisdomMessageDto> messageDto = new MessageDto<WisdomMessageDto>(idGen.getId(),
                wisdomMessageDto.getMessageType(), DateTimeUtil.nowDateTime().getTime(),
                ORIGIN_SERVICE, wisdomMessageDto);
        send(messageDto);
    }

    /** This is a per-thread cache from sender id to role id, cleared before each message. */
    public static ThreadLocal<HashMap<Long, Integer>> roleLocal = new ThreadLocal<HashMap<Long, Integer>>();

    /**
     * Submit-conclusion messages and messages that already carry a non-zero role id are left
     * untouched; the message type must be non-null for the check.
     */
    private void setSenderRole(WisdomMessageDto wisdomMessageDto) {
        long sendId = wisdomMessageDto.getSendId();
        String type = wisdomMessageDto.getMessageType();
        //获取用户角色为0，获取角色ID
        if(!type.equals(MessageTypeEnum.SUBMIT_CONCLUSION.key()) && wisdomMessageDto.getSenderRoleId() == 0L){

            HashMap<Long, Integer> roleMap = roleLocal.get();
            if(Util.isEmpty(roleMap)){
                roleMap = new HashMap<>();
            }
            // A missing entry reads as 0, so a cached role of 0 also triggers a fresh lookup.
            int userRole = roleMap.get(sendId)==null?0:roleMap.get(sendId);
            if(userRole == 0){
                userRole = userRoleService.findUserRoleByUserId(sendId);
                // The map is stored on the thread only after a lookup, since a map created just
                // above is not yet attached.
                roleMap.put(sendId, userRole);
                roleLocal.set(roleMap);
            }

            // The role set here can still be 0 when the user-role lookup returns 0.
            wisdomMessageDto.setSenderRoleId(userRole);
        }
    }

    /**
     * Per-thread cache from sender id to full name, cleared in sendMessage just like the role
     * cache.
     */
    public static ThreadLocal<HashMap<Long, String>> nameLocal = new ThreadLocal<HashMap<Long, String>>();

    private void setSenderName(WisdomMessageDto wisdomMessageDto) {
        long sendId = wisdomMessageDto.getSendId();
        //发送者姓名为空时，获取用户姓名
        if(Util.isEmpty(wisdomMessageDto.getSenderName())){
            HashMap<Long, String> nameMap = nameLocal.get();
            if(Util.isEmpty(nameMap)){
                nameMap = new HashMap<>();
            }
            // Both an absent and an empty cached name fall through to the user-detail lookup.
            String fullName = nameMap.get(sendId)==null?"":nameMap.get(sendId);
            if(Util.isEmpty(fullName)){
                fullName = userDetailService.getUserDetailDto(sendId).getFullName();
                nameMap.put(sendId, fullName);
                nameLocal.set(nameMap);
            }

            wisdomMessageDto.setSenderName(fullName);
        }
    }

    @Override
    public void send(MessageDto<WisdomMessageDto> messageDto) {
        // Every message goes to the same task topic, whatever its message type.
        messageSender.send(TopicTypeEnum.WISDOM_TASK_TOPIC.value(), messageDto);
    }
}

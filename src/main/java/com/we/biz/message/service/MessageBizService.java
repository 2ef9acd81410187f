/*
 * Handles message listing, read marking and deletion, mostly by handing calls straight to the base
 * message service. The scoped listing can narrow senders to the users linked to a class. It then
 * fetches a page from the base service and swaps the page's list for enriched copies. These copies
 * carry the sender's avatar, role name and organization name and are sorted newest first.
 * Enrichment makes per-item lookups to the user, user-role, role and organization services from a
 * parallel stream.
 */
package com.we.biz.message.service;

import com.we.base.common.enums.RelationModeEnum;
import com.we.base.message.dto.MessageBaseDto;
import com.we.base.message.param.MessageListParam;
import com.we.base.message.param.MessageUpdateParam;
import com.we.base.message.service.IMessageBaseService;
import com.we.base.organization.dto.OrganizationDto;
import com.we.base.organization.service.IOrganizationBaseService;
import com.we.base.role.dto.RoleDto;
import com.we.base.role.service.IRoleBaseService;
import com.we.base.user.dto.UserDto;
import com.we.base.user.service.IUserBaseService;
import com.we.biz.message.dto.MessageBizDto;
import com.we.biz.user.dto.UserClassDto;
import com.we.biz.user.service.IUserClassService;
import com.we.biz.user.service.IUserRoleService;
import com.we.core.common.util.Util;
import com.we.core.db.page.Page;
import com.we.core.db.util.BeanTransferUtil;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MessageBizService implements IMessageBizService {

    @Autowired
    private IMessageBaseService messageBaseService;

    @Autowired
    private IUserClassService userClassService;


    @Autowired
    private IOrganizationBaseService organizationBaseService;

    @Autowired
    private IRoleBaseService roleBaseService;

    @Autowired
    private IUserBaseService userBaseService;

    @Autowired
    private IUserRoleService userRoleService;

    @Override
    public Object list(MessageListParam listParam, Page page){
        // Plain pass-through; unlike list4scope, the results are returned without sender
        // enrichment or re-sorting.
        return messageBaseService.list(listParam, page);
    }

    @Override
    public Object list4MicroLessionProduct(MessageListParam listParam, Page page){
        return messageBaseService.list4MicroLessionProduct(listParam, page);
    }

    @Override
    public Object list4scope(MessageListParam listParam,Page page){

        // A class id of 0 means no class filter, and any other value limits senders to that
        // class's users.
        long classId = listParam.getClassId();

        if(classId != 0L){

            // If the reverse-mode relation lookup finds no users, the method returns null rather
            // than an empty page, so callers must handle null.
            List<UserClassDto> list = userClassService.list(classId,RelationModeEnum.REVERSE.intKey());

            if(Util.isEmpty(list)){
                return null;
            }

            List<Long> sendIds = list.stream().map(p -> p.getUserId()
            ).collect(Collectors.toList());

            // Mutates the caller's param object so the base query filters on these sender ids.
            listParam.setSendIds(sendIds);

        }

        Page messageBaseDtoPage = messageBaseService.list4scope(listParam, page);

        List<MessageBaseDto> list = messageBaseDtoPage.getList();

        List<MessageBizDto> messageBizDtos = getMessageBizDtos(list);

        // The same Page object is reused, and its list now holds MessageBizDto items instead of
        // the base DTOs.
        messageBaseDtoPage.setList(messageBizDtos);

        return messageBaseDtoPage;
    }


    /**
     *  补充发送者头像、角色名称和学校名称
     */

    private List<MessageBizDto> getMessageBizDtos(List<MessageBaseDto> list){
        // Converts the base DTOs into MessageBizDto so the extra display fields can be set on
        // them.
        List<MessageBizDto> messageBizDtos = BeanTransferUtil.toList(list, MessageBizDto.class);

        // Each element is enriched independently, but the user, role and organization services are
        // called concurrently from several threads.
        messageBizDtos.parallelStream().forEach(p -> {

            UserDto userDto = userBaseService.get(p.getSendId());

            if(!Util.isEmpty(userDto)){
                p.setAvatar(userDto.getAvatar());
            }

            int roleId = userRoleService.findUserRoleByUserId(p.getSendId());

            // A role id of 0 is treated as no role, so the role name is left unset.
            if(roleId != 0){
                RoleDto roleDto = roleBaseService.get(roleId);
                p.setRoleName(roleDto.getName());
            }

            OrganizationDto organizationDto= organizationBaseService.get(p.getOrganizationId());

            if(!Util.isEmpty(organizationDto)){
                p.setSchoolName(organizationDto.getName());
            }

        });

        /**
         *   按照创建时间降序排序
         */
        messageBizDtos.sort(Comparator.comparing(MessageBaseDto::getCreateTime).reversed());

        // Ordering is descending by creation time within this page only, not across pages.
        return messageBizDtos;

    }

    @Override
    public Object update(long messageId) {
        // The update carries only the message id and the read state.
        MessageUpdateParam updateParam = new MessageUpdateParam();
        updateParam.setId(messageId);
        updateParam.setReadState(2);//标记为已读
        return messageBaseService.updateOne(updateParam);
    }

    @Override
    public void updateAll(long userId){
        messageBaseService.updateAll(userId);
    }

    @Override
    public Object delete(long messageId) {
        return messageBaseService.delete(messageId);
    }
}

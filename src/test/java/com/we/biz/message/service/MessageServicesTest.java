/*
 * Drives the message services through a Spring context scanned from com.we and checks their
 * results against the in-memory collections exposed by the MessageBaseService, UserService,
 * UserBaseService, RoleBaseService, OrganizationBaseService and MessageSender beans. Each test
 * fills those collections first, then calls the services and reads the returned pages or the
 * collections back. The three tests cover paging and class scoping, read marking with deletion and
 * withdrawal, and sending onto the wisdom task topic.
 */
package com.we.biz.message.service;

import com.we.base.common.enums.TopicTypeEnum;
import com.we.base.message.dto.*;
import com.we.base.message.param.*;
import com.we.base.message.service.*;
import com.we.base.organization.dto.OrganizationDto;
import com.we.base.organization.service.OrganizationBaseService;
import com.we.base.role.dto.RoleDto;
import com.we.base.role.service.RoleBaseService;
import com.we.base.user.dto.UserDto;
import com.we.base.user.service.UserBaseService;
import com.we.biz.user.dto.*;
import com.we.biz.user.service.UserService;
import com.we.core.db.page.Page;

import java.util.*;

import org.junit.*;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import static java.util.Arrays.asList;
import static com.we.base.message.enums.MessageTypeEnum.SUBMIT_CONCLUSION;
import static org.junit.Assert.*;

public class MessageServicesTest {

    /**
     * JUnit 4 creates a new test instance for every test method, so each test gets its own context
     * and starts with empty collections.
     */
    private AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext("com.we");
    /**
     * This is the bean's own list, so messages added here are exactly what the services read and
     * what their updates and deletes change.
     */
    private List<MessageBaseDto> messages = context.getBean(MessageBaseService.class).messages;
    private UserService users = context.getBean(UserService.class);
    private IMessageBizService biz = context.getBean(IMessageBizService.class);

    /**
     * Adds messages 1 through count with sendId and organizationId equal to id, receiveId equal to
     * id % 2 and createTime of id milliseconds, and links each user id to class id / 3 + 7. For a
     * count of 4, that gives receivers 1, 0, 1, 0 and classes 7, 7, 8, 8.
     */
    private void addMessages(int count) {
        for (long id = 1; id <= count; id++) {
            MessageBaseDto message = new MessageBaseDto();
            message.setId(id);
            message.setSendId(id);
            message.setReceiveId(id % 2);
            message.setOrganizationId(id);
            message.setCreateTime(new Date(id));
            messages.add(message);
            UserClassDto relation = new UserClassDto();
            relation.setUserId(id);
            relation.setClassId(id / 3 + 7);
            users.userClasses.add(relation);
        }
    }

    @Test
    public void listsPagesAndClassScope() {
        addMessages(3);
        Page page = new Page();
        page.setPageNo(2);
        page.setPageSize(2);
        MessageListParam all = new MessageListParam();
        // Page 2 with size 2 over three messages skips the first two and keeps only the third,
        // which is subList(2, 3).
        assertEquals(messages.subList(2, 3), ((Page) biz.list(all, page)).getList());
        assertEquals(messages.subList(2, 3), ((Page) biz.list4MicroLessionProduct(all, page)).getList());
        UserDto user = new UserDto();
        user.setAvatar("a.png");
        context.getBean(UserBaseService.class).users.put(1L, user);
        users.userRoles.put(1L, 5);
        RoleDto role = new RoleDto();
        role.setName("teacher");
        context.getBean(RoleBaseService.class).roles.put(5, role);
        OrganizationDto school = new OrganizationDto();
        school.setName("No.1");
        context.getBean(OrganizationBaseService.class).organizations.put(1L, school);
        MessageListParam param = new MessageListParam();
        param.setClassId(7);
        // Class 7 holds users 1 and 2, and only sender 1 has an avatar, role 5 and organization 1.
        // The test therefore expects one entry that is all nulls, listed first, and one that shows
        // a.png, teacher and No.1.
        assertEquals("[MessageBizDto(avatar=null, roleName=null, schoolName=null), MessageBizDto(avatar=a.png, "
                + "roleName=teacher, schoolName=No.1)]", ((Page) biz.list4scope(param, new Page())).getList().toString());
        // A classId left at its default of 0 is expected to return all three messages.
        assertEquals(3, ((Page) biz.list4scope(all, new Page())).getList().size());
        param.setClassId(9);
        // No user is linked to class 9, and the call is expected to return null rather than a
        // page.
        assertNull(biz.list4scope(param, new Page()));
    }

    @Test
    public void marksReadDeletesAndWithdraws() {
        addMessages(4);
        // updateAll(1) is expected to mark messages 1 and 3, whose receiveId is 1, and update(2)
        // to mark message 2, each with read state 2, while message 4 stays at 0.
        biz.updateAll(1);
        biz.update(2);
        assertEquals(asList(2, 2, 2, 0), asList(messages.stream().map(MessageBaseDto::getReadState).toArray()));
        biz.delete(2);
        MessageDeleteParam param = new MessageDeleteParam();
        param.setId(3);
        IMessageCancelService cancel = context.getBean(IMessageCancelService.class);
        // Message 3 has sendId 3 but this param keeps sendId 0, so the message is expected to
        // survive. The next call matches id 4 with sendId 4 and removes it, so with message 2
        // already deleted, ids 1 and 3 remain.
        cancel.deleteMessage(param);
        param.setId(4);
        param.setSendId(4);
        cancel.deleteMessage(param);
        assertEquals(asList(1L, 3L), asList(messages.stream().map(MessageBaseDto::getId).toArray()));
    }

    @Test
    public void sendsWithSenderNameAndRoleInOrder() {
        // Sender 101 gets the full name Wang and role 3, while sender 102 gets role 3 but no
        // detail record.
        UserDetailDto detail = new UserDetailDto();
        detail.setFullName("Wang");
        users.userDetails.put(101L, detail);
        users.userRoles.put(101L, 3);
        users.userRoles.put(102L, 3);
        WisdomMessageDto task = new WisdomMessageDto(), conclusion = new WisdomMessageDto();
        task.setSendId(101);
        task.setMessageType("TASK");
        conclusion.setSendId(102);
        conclusion.setMessageType(SUBMIT_CONCLUSION.key());
        conclusion.setSenderName("Li");
        IMessageSendService sender = context.getBean(IMessageSendService.class);
        sender.sendMessage(task);
        // The payload's role is reset to 0 and user 101's role is changed to 4 before the batch;
        // the final check expects 4, so the role is looked up again when the batch is sent.
        task.setSenderRoleId(0);
        users.userRoles.put(101L, 4);
        sender.batchSendMessage(asList(conclusion, task));
        // A ready-made envelope with its own id, type, time and origin, which is expected to
        // appear as the fourth topic entry, equal to itself.
        MessageDto<WisdomMessageDto> envelope = new MessageDto<>(9, "T", 1, "x", task);
        sender.send(envelope);
        List<MessageDto<?>> topic = context.getBean(MessageSender.class).topics.get(TopicTypeEnum.WISDOM_TASK_TOPIC.value());
        MessageDto<?> first = topic.get(0);
        // The first envelope's time must lie within 1000 ms of now, and the id of the second send
        // must be greater than the first.
        assertEquals(System.currentTimeMillis(), first.getTime(), 1000);
        assertTrue(topic.get(1).getId() > first.getId());
        // The expected values show that type is copied from messageType, origin is wisdom, and
        // data is the payload itself. The sends are queued in the order task, conclusion, task,
        // envelope. The task takes sender name Wang from the user detail and role 4. The
        // conclusion keeps Li and role 0, even though user 102 has role 3.
        assertEquals(asList("TASK", "wisdom", task, conclusion, task, envelope, "Wang", 4L, "Li", 0L),
                asList(first.getType(), first.getOrigin(), first.getData(), topic.get(1).getData(), topic.get(2).getData(), topic.get(3),
                        task.getSenderName(), task.getSenderRoleId(), conclusion.getSenderName(), conclusion.getSenderRoleId()));
    }
}

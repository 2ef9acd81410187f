// Example: starts the services in Spring over the stand-ins and calls them.
package com.we.biz.message;

import com.we.base.message.dto.WisdomMessageDto;
import com.we.base.message.param.MessageListParam;
import com.we.base.message.service.MessageSender;
import com.we.biz.message.service.IMessageBizService;
import com.we.biz.message.service.IMessageSendService;
import com.we.core.db.page.Page;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class MessageExample {

    public static void main(String[] args) {
        AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext("com.we");
        WisdomMessageDto message = new WisdomMessageDto();
        message.setSendId(1);
        message.setMessageType("TASK");
        message.setSenderName("Wang");
        context.getBean(IMessageSendService.class).sendMessage(message);
        System.out.println(context.getBean(MessageSender.class).topics);
        System.out.println(context.getBean(IMessageBizService.class).list(new MessageListParam(), new Page()));
    }
}

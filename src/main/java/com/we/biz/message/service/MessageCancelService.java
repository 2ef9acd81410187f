/*
 * Withdraws messages by passing the delete parameters straight to the base message service, adding
 * no checks or changes of its own.
 */
package com.we.biz.message.service;

import com.we.base.message.param.MessageDeleteParam;
import com.we.base.message.service.IMessageBaseService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 消息撤回Service
 */
@Service
public class MessageCancelService implements IMessageCancelService {

    @Autowired
    private IMessageBaseService messageBaseService;

    @Override
    public void deleteMessage(MessageDeleteParam deleteParam){
        messageBaseService.deleteMessage(deleteParam);
    }

}

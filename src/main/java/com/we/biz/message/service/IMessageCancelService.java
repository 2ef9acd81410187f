/*
 * Withdraws a message identified by the id and sender id in a MessageDeleteParam.
 */
package com.we.biz.message.service;

import com.we.base.message.param.MessageDeleteParam;

public interface IMessageCancelService {

    void deleteMessage(MessageDeleteParam deleteParam);
}

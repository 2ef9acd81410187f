/*
 * Operations on stored messages: three paged list variants that take a MessageListParam and a Page
 * and return a Page, read-state updates for one message or for all of a user's messages, and
 * deletion either by id alone or by id together with sender id.
 */
package com.we.base.message.service;

import com.we.base.message.param.MessageDeleteParam;
import com.we.base.message.param.MessageListParam;
import com.we.base.message.param.MessageUpdateParam;
import com.we.core.db.page.Page;

public interface IMessageBaseService {

    Page list(MessageListParam listParam, Page page);

    Page list4MicroLessionProduct(MessageListParam listParam, Page page);

    Page list4scope(MessageListParam listParam, Page page);

    int updateOne(MessageUpdateParam updateParam);

    void updateAll(long userId);

    boolean delete(long messageId);

    void deleteMessage(MessageDeleteParam deleteParam);
}

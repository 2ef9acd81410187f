/*
 * Business-level message operations that return Object. The list variants take the same
 * MessageListParam and Page as IMessageBaseService, while update and delete take only a message id
 * and updateAll takes a user id.
 */
package com.we.biz.message.service;

import com.we.base.message.param.MessageListParam;
import com.we.core.db.page.Page;

public interface IMessageBizService {

    Object list(MessageListParam listParam, Page page);

    Object list4MicroLessionProduct(MessageListParam listParam, Page page);

    Object list4scope(MessageListParam listParam, Page page);

    Object update(long messageId);

    void updateAll(long userId);

    Object delete(long messageId);
}

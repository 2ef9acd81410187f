// Stand-in for the base message server, in memory.
package com.we.base.message.service;

import com.we.base.message.dto.MessageBaseDto;
import com.we.base.message.param.MessageDeleteParam;
import com.we.base.message.param.MessageListParam;
import com.we.base.message.param.MessageUpdateParam;
import com.we.core.db.page.Page;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

@Service
public class MessageBaseService implements IMessageBaseService {

    public final List<MessageBaseDto> messages = new CopyOnWriteArrayList<>();

    @Override
    public Page list(MessageListParam listParam, Page page) {
        List<Long> sendIds = listParam.getSendIds();
        page.setList(messages.stream().filter(m -> sendIds == null || sendIds.isEmpty() || sendIds.contains(m.getSendId()))
                .skip((long) (page.getPageNo() - 1) * page.getPageSize()).limit(page.getPageSize())
                .collect(Collectors.toList()));
        return page;
    }

    @Override
    public Page list4MicroLessionProduct(MessageListParam listParam, Page page) {
        return list(listParam, page);
    }

    @Override
    public Page list4scope(MessageListParam listParam, Page page) {
        return list(listParam, page);
    }

    @Override
    public int updateOne(MessageUpdateParam updateParam) {
        List<MessageBaseDto> found = messages.stream().filter(m -> m.getId() == updateParam.getId()).collect(Collectors.toList());
        found.forEach(m -> m.setReadState(updateParam.getReadState()));
        return found.size();
    }

    @Override
    public void updateAll(long userId) {
        messages.stream().filter(m -> m.getReceiveId() == userId).forEach(m -> m.setReadState(2));
    }

    @Override
    public boolean delete(long messageId) {
        return messages.removeIf(m -> m.getId() == messageId);
    }

    @Override
    public void deleteMessage(MessageDeleteParam deleteParam) {
        messages.removeIf(m -> m.getId() == deleteParam.getId() && m.getSendId() == deleteParam.getSendId());
    }
}

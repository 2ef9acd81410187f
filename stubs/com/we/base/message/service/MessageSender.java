// Stand-in for the message queue, in memory.
package com.we.base.message.service;

import com.we.base.message.dto.MessageDto;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.springframework.stereotype.Service;

@Service
public class MessageSender implements IMessageSender {

    public final Map<String, List<MessageDto<?>>> topics = new ConcurrentHashMap<>();

    @Override
    public void send(String topic, MessageDto<?> messageDto) {
        topics.computeIfAbsent(topic, t -> new CopyOnWriteArrayList<>()).add(messageDto);
    }
}

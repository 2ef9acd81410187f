/*
 * Sends WisdomMessageDto payloads one at a time or as a batch, or forwards an envelope that has
 * already been built around such a payload.
 */
package com.we.biz.message.service;

import com.we.base.message.dto.MessageDto;
import com.we.base.message.dto.WisdomMessageDto;

import java.util.List;

public interface IMessageSendService {

    void batchSendMessage(List<WisdomMessageDto> messageDtos);

    void sendMessage(WisdomMessageDto wisdomMessageDto);

    void send(MessageDto<WisdomMessageDto> messageDto);
}

/*
 * A message payload naming the sender id, message type, sender role id and sender name.
 */
package com.we.base.message.dto;

import lombok.Data;

@Data
public class WisdomMessageDto {
    private long sendId;
    private String messageType;
    private long senderRoleId;
    private String senderName;
}

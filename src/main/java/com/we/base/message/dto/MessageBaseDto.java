/*
 * A stored message record with sender, receiver, organization, read state and creation time;
 * Lombok @Data generates its accessors, equals, hashCode and toString.
 */
package com.we.base.message.dto;

import lombok.Data;

import java.util.Date;

@Data
public class MessageBaseDto {
    private long id;
    private long sendId;
    private long receiveId;
    private long organizationId;
    private int readState;
    private Date createTime;
}

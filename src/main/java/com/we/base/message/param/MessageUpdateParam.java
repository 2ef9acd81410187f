/*
 * An update request that sets the read state of the message with the given id.
 */
package com.we.base.message.param;

import lombok.Data;

@Data
public class MessageUpdateParam {
    private long id;
    private int readState;
}

/*
 * A delete request that identifies a message by its id together with its sender id.
 */
package com.we.base.message.param;

import lombok.Data;

@Data
public class MessageDeleteParam {
    private long id;
    private long sendId;
}

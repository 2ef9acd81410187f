/*
 * A list filter holding a class id and a list of sender ids.
 */
package com.we.base.message.param;

import lombok.Data;

import java.util.List;

@Data
public class MessageListParam {
    private long classId;
    private List<Long> sendIds;
}

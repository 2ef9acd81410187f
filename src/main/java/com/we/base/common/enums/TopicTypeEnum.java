/*
 * Topic names whose value() is the constant's own name, used as the topic key string.
 */
package com.we.base.common.enums;

public enum TopicTypeEnum {
    WISDOM_TASK_TOPIC;

    public String value() {
        return name();
    }
}

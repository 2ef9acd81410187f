/*
 * Message types whose key() is the constant's own name, so a payload's messageType compares
 * against that exact string.
 */
package com.we.base.message.enums;

public enum MessageTypeEnum {
    SUBMIT_CONCLUSION;

    public String key() {
        return name();
    }
}

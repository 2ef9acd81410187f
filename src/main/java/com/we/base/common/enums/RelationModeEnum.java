/*
 * Relation modes whose integer key is the ordinal, so REVERSE gives 0.
 */
package com.we.base.common.enums;

public enum RelationModeEnum {
    REVERSE;

    public int intKey() {
        return ordinal();
    }
}

/*
 * Returns a new Date holding the current moment on each call.
 */
package com.we.core.common.util;

import java.util.Date;

public class DateTimeUtil {

    public static Date nowDateTime() {
        return new Date();
    }
}

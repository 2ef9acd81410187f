/*
 * An emptiness check that delegates to Spring's ObjectUtils.isEmpty, which treats null, empty
 * strings, arrays, collections, maps and empty Optionals as empty.
 */
package com.we.core.common.util;

import org.springframework.util.ObjectUtils;

public class Util {

    public static boolean isEmpty(Object obj) {
        return ObjectUtils.isEmpty(obj);
    }
}

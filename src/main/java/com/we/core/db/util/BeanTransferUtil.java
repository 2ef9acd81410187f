/*
 * Converts each element of a list into a new instance of the target class by copying matching bean
 * properties with Spring BeanUtils. The target class needs a no-argument constructor that
 * BeanUtils can call, and properties present on only one side are left untouched.
 */
package com.we.core.db.util;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;

public class BeanTransferUtil {

    public static <T> List<T> toList(List<?> list, Class<T> clazz) {
        return list.stream().map(source -> {
            T target = BeanUtils.instantiateClass(clazz);
            BeanUtils.copyProperties(source, target);
            return target;
        }).collect(Collectors.toList());
    }
}

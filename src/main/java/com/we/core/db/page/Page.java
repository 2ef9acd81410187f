/*
 * A page request and result in one object: pageNo and pageSize default to 1 and 10, and list holds
 * the items returned for that page.
 */
package com.we.core.db.page;

import lombok.Data;

import java.util.List;

@Data
public class Page<T> {
    private int pageNo = 1;
    private int pageSize = 10;
    private List<T> list;
}

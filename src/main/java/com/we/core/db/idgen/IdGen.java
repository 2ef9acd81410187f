/*
 * A Spring component that issues ids from an atomic in-memory counter, so concurrent callers never
 * get the same value; each instance starts at 1 and rises by one per call.
 */
package com.we.core.db.idgen;

import java.util.concurrent.atomic.AtomicLong;

import org.springframework.stereotype.Component;

@Component
public class IdGen implements IIdGen {

    private final AtomicLong lastId = new AtomicLong();

    @Override
    public long getId() {
        return lastId.incrementAndGet();
    }
}

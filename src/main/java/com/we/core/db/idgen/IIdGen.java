/*
 * Supplies long ids for new records.
 */
package com.we.core.db.idgen;

public interface IIdGen {

    long getId();
}

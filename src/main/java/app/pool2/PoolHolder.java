/*
 * Groups a Pool built with 12, a GlobalLayoutListener given that same pool, and an empty list.
 */
package app.pool2;

import app.base.GlobalLayoutListener;

import java.util.ArrayList;

import pool.Pool;

public final class PoolHolder {
    public final Pool cache = new Pool(12);
    public final GlobalLayoutListener wrapper;
    public final ArrayList items;

    public PoolHolder() {
        this.wrapper = new GlobalLayoutListener(this.cache);
        this.items = new ArrayList<>();
    }
}

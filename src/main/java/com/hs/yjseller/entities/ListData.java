/*
 * Holds one slice of a list together with a total count and an index. The raw List lets any
 * element type through, so callers cast each element themselves; both counts default to 0.
 */
package com.hs.yjseller.entities;

import java.util.List;

public class ListData extends BaseEntities {
    private List list;
    private int total_count;
    private int index;

    public List getList() {
        return list;
    }

    public int getTotal_count() {
        return total_count;
    }

    public int getIndex() {
        return index;
    }
}

/*
 * Carries a read-only attention count and a boolean attention flag, neither of which has a setter.
 */
package com.hs.yjseller.entities;

public class AttentionInfo extends BaseEntities {
    private int attentionCount;
    private boolean attention;

    public int getAttentionCount() {
        return attentionCount;
    }

    public boolean isAttention() {
        return attention;
    }
}

package com.hs.yjseller.holders;

/**
 * Process-wide holder of the finance screens' state, shared by the fortune activity and its bill
 * fragments.
 */
public class FinanceHolder {
    private static FinanceHolder holder;

    private FinanceHolder() {
    }

    public static FinanceHolder getHolder() {
        if (holder == null) {
            holder = new FinanceHolder();
        }
        return holder;
    }
}

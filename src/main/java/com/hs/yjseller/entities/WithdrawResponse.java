/*
 * Read-only list of WithdrawalsCFG entries, null until it is filled elsewhere.
 */
package com.hs.yjseller.entities;

import java.util.List;

public class WithdrawResponse extends BaseEntities {
    private List<WithdrawalsCFG> list;

    public List<WithdrawalsCFG> getList() {
        return list;
    }
}

package com.hs.yjseller.entities;

import java.util.List;

public class WithdrawResponse extends BaseEntities {
    private List<?> list;

    public List<?> getList() {
        return list;
    }
}

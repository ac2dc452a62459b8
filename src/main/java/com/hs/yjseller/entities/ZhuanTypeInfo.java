/*
 * Read-only holder of one EarnResultResponse stored under xinshouzhuan.
 */
package com.hs.yjseller.entities;

public class ZhuanTypeInfo extends BaseEntities {
    private EarnResultResponse xinshouzhuan;

    public EarnResultResponse getXinshouzhuan() {
        return xinshouzhuan;
    }
}

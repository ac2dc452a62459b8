/*
 * Response envelope whose data field holds the BillConfig filter options.
 */
package com.hs.yjseller.entities;

import java.io.Serializable;

public class BillConfigResponse implements Serializable{

    private BillConfig data;

    public BillConfig getData() {
        return data;
    }

    public void setData(BillConfig data) {
        this.data = data;
    }
}

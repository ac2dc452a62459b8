/*
 * Carries one code string, set through its only setter.
 */
package com.hs.yjseller.entities.Model;

import com.hs.yjseller.entities.BaseEntities;

public class GetAdInfo extends BaseEntities {
    private String code;

    public void setCode(String code) {
        this.code = code;
    }
}

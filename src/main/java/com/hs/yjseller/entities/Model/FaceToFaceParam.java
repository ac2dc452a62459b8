/*
 * Write-only set of five strings: X and Y locations, an input number and two user ids. The
 * coordinates are kept as strings, so the setters accept text rather than numbers, and any field
 * left unset stays null.
 */
package com.hs.yjseller.entities.Model;

import com.hs.yjseller.entities.BaseEntities;

public class FaceToFaceParam extends BaseEntities {
    private String locationX;
    private String locationY;
    private String inputNumber;
    private String f2fUserId;
    private String imucUid;

    public void setLocationX(String locationX) {
        this.locationX = locationX;
    }

    public void setLocationY(String locationY) {
        this.locationY = locationY;
    }

    public void setInputNumber(String inputNumber) {
        this.inputNumber = inputNumber;
    }

    public void setF2fUserId(String f2fUserId) {
        this.f2fUserId = f2fUserId;
    }

    public void setImucUid(String imucUid) {
        this.imucUid = imucUid;
    }
}

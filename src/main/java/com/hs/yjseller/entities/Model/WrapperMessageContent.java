/*
 * Wraps a list of NewMessageContent records in datalist, which the getter returns as the stored
 * list itself.
 */
package com.hs.yjseller.entities.Model;

import java.util.ArrayList;
import com.hs.yjseller.entities.BaseEntities;
import java.util.List;

public class WrapperMessageContent extends BaseEntities {
    private ArrayList<NewMessageContent> datalist;

    public ArrayList<NewMessageContent> getDatalist() {
        return datalist;
    }
}

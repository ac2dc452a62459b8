package com.wellatra.library.groups.uikit.model.motion.segue.component;

import com.wellatra.library.groups.uikit.base.BaseObject;
import java.util.ArrayList;

public class Cat extends BaseObject {
    private ArrayList<String> ids;
    private String firstName;

    public ArrayList<String> getIds() {
        return ids;
    }

    public String getFirstName() {
        return firstName;
    }
}

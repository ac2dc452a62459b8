/*
 * Serializable base that renders any subclass, by its runtime type, to JSON with Gson; toString
 * returns the same text.
 */
package com.wellatra.library.net.bean.model.base;

import com.google.gson.GsonBuilder;

import java.io.Serializable;

public class BaseObject implements Serializable {
    public String toJson() {

        // Keeps <, > and & unescaped in the output, and Gson leaves null fields out.
        return new GsonBuilder().disableHtmlEscaping().create().toJson(this);
    }

    @Override
    public String toString() {
        return toJson();
    }
}

/*
 * Gson TypeToken subclass capturing List<String>; its getType() gives ProsperShelvesClickListener
 * the response type for take-down requests.
 */
package com.hs.yjseller.adapters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken4 extends TypeToken<List<String>> {
    final ProsperShelvesClickListener handler;

    StringListTypeToken4(ProsperShelvesClickListener handler) {
        this.handler = handler;
    }
}

/*
 * Gson TypeToken subclass whose getType yields List<String>; the toggle listener uses it to parse
 * a take-down reply.
 */
package com.hs.yjseller.adapters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken5 extends TypeToken<List<String>> {
    final ShelvesToggleClickListener listener;

    StringListTypeToken5(ShelvesToggleClickListener listener) {
        this.listener = listener;
    }
}

/*
 * Gson TypeToken subclass that captures List<String> as a runtime Type and keeps a
 * ShelvesToggleListener reference.
 */
package com.hs.yjseller.adapters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ShopStringListTypeToken extends TypeToken<List<String>> {
    final ShelvesToggleListener handler;

    ShopStringListTypeToken(ShelvesToggleListener handler) {
        this.handler = handler;
    }
}

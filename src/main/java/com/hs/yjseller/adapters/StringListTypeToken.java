/*
 * Gson type token for List<String>; subclassing keeps the generic type readable at runtime, and
 * the listener is only stored.
 */
package com.hs.yjseller.adapters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken extends TypeToken<List<String>> {
	final ShelvesClickListener shelvesListener;

	StringListTypeToken(ShelvesClickListener shelvesListener) {
		this.shelvesListener = shelvesListener;
	}
}

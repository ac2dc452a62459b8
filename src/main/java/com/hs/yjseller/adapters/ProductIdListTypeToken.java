/*
 * Captures the generic type List<String> at runtime through Gson's TypeToken; it is passed as the
 * extra response type of CloudDownShelvesHandler.
 */
package com.hs.yjseller.adapters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ProductIdListTypeToken extends TypeToken<List<String>>{
    final CloudProductClickListener parent;
    ProductIdListTypeToken(CloudProductClickListener listener){
        super();
        parent = listener;
    }
}

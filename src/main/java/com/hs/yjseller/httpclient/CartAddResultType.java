package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.CartSelectedSku;

import java.util.List;

/**
 * Records List<CartSelectedSku> so elements deserialize as CartSelectedSku.
 */
final class CartAddResultType extends TypeToken<List<CartSelectedSku>> {
    
}

/*
 * Gson TypeToken subclass that captures List<ShopCategory>, a List rather than an ArrayList, so
 * that generic element type reaches Gson.
 */
package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.ShopCategory;

import java.util.List;

final class ShopCategoryListToken extends TypeToken<List<ShopCategory>> {

}

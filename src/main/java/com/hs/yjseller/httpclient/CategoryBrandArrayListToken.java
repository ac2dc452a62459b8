/*
 * Captures ArrayList<CategoryBrand> so Gson can turn a JSON array into CategoryBrand elements.
 */
package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.Model.marketing.CategoryBrand;

import java.util.ArrayList;

final class CategoryBrandArrayListToken extends TypeToken<ArrayList<CategoryBrand>> {
   
}

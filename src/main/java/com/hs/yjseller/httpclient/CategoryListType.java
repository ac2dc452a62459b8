package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.Category;
import com.hs.yjseller.entities.ResponseObj;

/**
 * Captures ResponseObj<Category> so the nested payload becomes Category.
 */
final class CategoryListType extends TypeToken<ResponseObj<Category>> {
   
}

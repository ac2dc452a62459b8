package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.Category;
import com.hs.yjseller.entities.ResponseObj;

/**
 * Same ResponseObj<Category> Type as CategoryListType produces.
 */
final class CategoryListNoSuperType extends TypeToken<ResponseObj<Category>> {
   
}

/*
 * Category list, add, delete and sort calls, all through the V2 POST path with a Category object
 * as the body and false as the handler's last constructor flag.
 */
package com.hs.yjseller.httpclient;

import android.content.Context;

import com.hs.yjseller.entities.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类
 * 
 */
public class CategoryRestUsage extends BaseV2RestUsage {
	private static final String CATEGORY_LIST_RELATIVE_URL = "/category/lists";
	private static final String CATEGORY_ADD_RELATIVE_URL = "/category/add";
	private static final String CATEGORY_DEL_RELATIVE_URL = "/category/del";
	private static final String CATEGORY_SORT_RELATIVE_URL = "/category/sort";

	public static void categoryLists(int requestId, String tag, Context context) {
		Category category = new Category();
		executeRequest(context, CATEGORY_LIST_RELATIVE_URL, category,
				new GsonHttpResponseHandler(requestId, tag,
						new CategoryListType().getType(), false));
	}

	/**
	 * Same request as categoryLists, parsed through a different type token, with the handler set
	 * not to call the super UI refresh.
	 */
	public static void categoryListsNoCallSuper(int requestId, String tag,
			Context context) {
		Category category = new Category();
		executeRequest(context, CATEGORY_LIST_RELATIVE_URL, category,
				new GsonHttpResponseHandler(requestId, tag,
						new CategoryListNoSuperType().getType(), false)
						.setIsCallSuperRefreshUI(false));
	}

	public static void categoryAdd(int requestId, String tag, Context context,
			String name) {
		// Only the name is set; other Category fields stay null and are left out by Gson.
		Category category = new Category();
		category.setName(name);
		executeRequest(context, CATEGORY_ADD_RELATIVE_URL, category,
				new GsonHttpResponseHandler<String>(requestId, tag,
						String.class, false));
	}

	public static void categoryDel(int requestId, String tag, Context context,
			String id) {
		// Only the id is set; the reply is parsed into a Category.
		Category category = new Category();
		category.setId(id);
		executeRequest(context, CATEGORY_DEL_RELATIVE_URL, category,
				new GsonHttpResponseHandler<Category>(requestId, tag,
						Category.class, false));
	}

	public static void categorySort(int requestId, String tag, Context context,
			List<Category> categories) {
		// Each category is cut down to id and sort, so only those two go per item, wrapped in one
		// Category under data. The cast holds because the list is made as an ArrayList, and an
		// empty input sends an empty list.
		Category category = new Category();
		List<Category> categoryStrings = new ArrayList<Category>();
		for (Category Category : categories) {
			categoryStrings.add(new Category(Category.getId(), Category
					.getSort()));
		}
		category.setData((ArrayList<Category>) categoryStrings);
		executeRequest(context, CATEGORY_SORT_RELATIVE_URL, category,
				new GsonHttpResponseHandler<String>(requestId, tag,
						String.class, false));
	}
}

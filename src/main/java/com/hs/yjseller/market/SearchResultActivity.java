/*
 * Three static launchers pack their extras under fixed keys, and onCreate reads them back to add
 * one SearchResultFragment to the container. A category, when present, takes precedence over the
 * keyword. When no search type is given, the goods search type is used.
 */
package com.hs.yjseller.market;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.Category;
import com.hs.yjseller.entities.SearchType;

/** Hosts SearchResultFragment for a keyword and search type, or for a market category. */
public class SearchResultActivity extends BaseActivity {
    private static final String KEY_WORD_KEY = "keyWord";
    private static final String SEARCH_TYPE_KEY = "searchType";
    private static final String CATEGORY_KEY = "category";

    public static void startActivity(Context context, String keyWord, SearchType searchType) {
        context.startActivity(new Intent(context, SearchResultActivity.class)
                .putExtra(KEY_WORD_KEY, keyWord).putExtra(SEARCH_TYPE_KEY, searchType));
    }

    public static void startActivity(Context context, Category category) {
        context.startActivity(new Intent(context, SearchResultActivity.class).putExtra(CATEGORY_KEY, category));
    }

    /**
     * Opens for a result under requestCode, with the search type fixed to SELECT_GOODS_SEARCHTYPE
     * rather than chosen by the caller.
     */
    public static void startActivitySelectGoods(Activity activity, String keyWord, int requestCode) {
        activity.startActivityForResult(new Intent(activity, SearchResultActivity.class)
                .putExtra(KEY_WORD_KEY, keyWord).putExtra(SEARCH_TYPE_KEY, com.hs.yjseller.utils.VKConstants.SELECT_GOODS_SEARCHTYPE), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        // Only on a fresh start: after a restore, the fragment manager brings the fragment back,
        // and adding it again would stack a second one.
        if (savedInstanceState == null) {
            String keyWord = getIntent().getStringExtra(KEY_WORD_KEY);
            SearchType searchType = (SearchType) getIntent().getSerializableExtra(SEARCH_TYPE_KEY);
            Category category = (Category) getIntent().getSerializableExtra(CATEGORY_KEY);
            // When no search type is passed, as with the category launcher, the type falls back to
            // the goods search type's number.
            int type = searchType != null ? searchType.getType() : com.hs.yjseller.utils.VKConstants.GOODSSEARCHTYPE.getType();
            // With a category, the keyword is dropped and the fragment gets the category's two
            // ids; otherwise only the keyword is passed. Both branches use SWITCH_TYPE_NONE_INT.
            SearchResultFragment fragment = category != null
                    ? SearchResultFragment.newInstance(null, null, null, category.getCat_id(), category.getCategory_id(), type, SearchResultFragment.SWITCH_TYPE_NONE_INT)
                    : SearchResultFragment.newInstance(keyWord, null, null, null, null, type, SearchResultFragment.SWITCH_TYPE_NONE_INT);
            getSupportFragmentManager().beginTransaction().add(R.id.search_result_container, fragment).commit();
        }
    }

    /**
     * Only makes the top layout visible; nothing in this class hides it again.
     */
    public void showTopLayout() {
        findViewById(R.id.search_result_top).setVisibility(android.view.View.VISIBLE);
    }
}

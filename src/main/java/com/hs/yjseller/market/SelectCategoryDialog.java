/*
 * A category picker shown as an activity. Callers pass the categories already checked and may also
 * pass the full list taken from an earlier response. Without that list, onCreate sends a request
 * and refreshUI shows the reply when it arrives. showCategoryList always puts UN_CLASS_CATEGORY
 * ahead of the loaded categories. Pressing OK returns the values of the adapter's selected map
 * with UN_CLASS_CATEGORY taken out.
 */
package com.hs.yjseller.market;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.SelectCategoryAdapter;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.Category;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.httpclient.CategoryRestUsage;

import java.util.ArrayList;
import java.util.List;

/**
 * Category picker of a product: the shop's categories with "未分类" first; "确定" returns the checked
 * ones as "selectedCategoryList" (empty when only "未分类" is checked).
 */
public class SelectCategoryDialog extends BaseActivity {
    /**
     * A single shared instance is put at the head of every list; at OK it is taken out with
     * List.remove, which matches entries by equals.
     */
    public static final Category UN_CLASS_CATEGORY = new Category("NOT_CLASS_APP_ID", "未分类");
    private static final int CATEGORY_LIST_TASK_ID = 1001;
    private static final String SELECTED_CATEGORY_LIST_KEY = "selectedCategoryList";
    private static final String CATEGORY_LIST_KEY = "categoryList";
    private SelectCategoryAdapter selectCategoryAdapter;

    public static void startActivityForResult(Activity activity, int requestCode, ArrayList<Category> selectedCategoryList) {
        activity.startActivityForResult(new Intent(activity, SelectCategoryDialog.class)
                .putExtra(SELECTED_CATEGORY_LIST_KEY, selectedCategoryList), requestCode);
    }

    public static void startActivityForResult(Activity activity, int requestCode, ResponseObj obj, ArrayList<Category> selectedCategoryList) {
        // The response's list is copied into an ArrayList so it can travel in the intent as a
        // Serializable extra.
        activity.startActivityForResult(new Intent(activity, SelectCategoryDialog.class)
                .putExtra(SELECTED_CATEGORY_LIST_KEY, selectedCategoryList)
                .putExtra(CATEGORY_LIST_KEY, new ArrayList<Category>(obj.getDatalist())), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_category);
        // The unchecked cast relies on callers storing a List<Category> under this key.
        selectCategoryAdapter = new SelectCategoryAdapter(this, (List<Category>) getIntent().getSerializableExtra(SELECTED_CATEGORY_LIST_KEY));
        ((ListView) findViewById(R.id.select_category_list)).setAdapter(selectCategoryAdapter);
        findViewById(R.id.select_category_ok).setOnClickListener(this);
        List<Category> categoryList = (List<Category>) getIntent().getSerializableExtra(CATEGORY_LIST_KEY);
        // When the caller supplied the list, no request is sent and no progress dialog appears.
        if (categoryList != null) {
            showCategoryList(categoryList);
        } else {
            showProgressDialog();
            CategoryRestUsage.categoryLists(CATEGORY_LIST_TASK_ID, getIdentification(), this);
        }
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        if (taskId == CATEGORY_LIST_TASK_ID) {
            dismissProgressDialog();
            // A failed reply, or one without a list, still shows a list holding only "未分类", so the
            // picker is never blank.
            ResponseObj obj = msg.getIsSuccess() ? (ResponseObj) msg.getObj() : null;
            showCategoryList(obj != null && obj.getDatalist() != null ? obj.getDatalist() : new ArrayList<Category>());
        }
    }

    private void showCategoryList(List<Category> categoryList) {
        // Clearing first makes each call replace the whole list, so a repeated call does not add
        // entries twice.
        selectCategoryAdapter.getDataList().clear();
        selectCategoryAdapter.getDataList().add(UN_CLASS_CATEGORY);
        selectCategoryAdapter.getDataList().addAll(categoryList);
        selectCategoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.select_category_ok) {
            // The map's values are copied into a new ArrayList, which can be changed and put into
            // the result intent.
            ArrayList<Category> selectedCategoryList = new ArrayList<Category>(selectCategoryAdapter.getSelectedCategoryMap().values());
            // Example: if "未分类" and A are checked, the result is [A]; if only "未分类" is checked,
            // the result is an empty list.
            selectedCategoryList.remove(UN_CLASS_CATEGORY);
            setResult(RESULT_OK, new Intent().putExtra(SELECTED_CATEGORY_LIST_KEY, selectedCategoryList));
            finish();
        }
    }
}

/*
 * Group list screen built with AndroidAnnotations. The generated GroupListActivity_ injects the
 * type extra and the views, then calls initUI. initUI sets the title by type, builds the
 * group-count footer, configures the pull-to-refresh list and starts the search task. refreshUI
 * expects the task result as a list holding a count string at index 0 and the groups at index 1.
 * It fills the adapter from that list and toggles between the list and the empty layout. Callers
 * should start it through startActivity or startActivityForResult, which target the generated
 * subclass.
 */
package com.hs.yjseller.easemob;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.GroupListAdapter;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.easemob.group.task.SearchGroupListTask;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.MoreDropDownView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.Mode;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import java.util.List;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * No layout is given here; the generated subclass sets activity_group_list itself.
 */
@EActivity
public class GroupListActivity extends BaseActivity {

    private final int SEARCH_GROUP_LIST_TASK_ID = 1001;
    public static final int TYPE_CHOOSE = 1;
    public static final int TYPE_MY_GROUP = 2;
    public static final int TYPE_CHOOSE_FORWARD = 3;

    public static final String EXTRA_CHAT_GROUP_KEY = "chatGroup";

    /**
     * Filled from the "type" extra by the generated subclass; if the extra is absent it stays 0,
     * which matches no title case.
     */
    @Extra
    int type;
    /**
     * Must equal the key GroupListActivity_ reads as TYPE_EXTRA.
     */
    private static final String EXTRA_TYPE = "type";
    @ViewById
    PullToRefreshListView groupListView;
    @ViewById
    LinearLayout groupLayout;
    @ViewById
    TextView titleTxtView;
    @ViewById
    MoreDropDownView moreDropDownView;
    private TextView groupCountTxt;
    GroupListAdapter groupListAdapter;
    private View groupListFooter;

    private SearchGroupListTask searchGroupListTask;

    @Override
    public void initUI() {
        initTitleBar();
        initListFooterView();
        initListView();
        requestAllGroupList();
    }

    @Override
    public void refreshUI(int taskTag, MSG msg) {
        super.refreshUI(taskTag, msg);
        switch (taskTag) {
            case SEARCH_GROUP_LIST_TASK_ID:
                if (msg.getIsSuccess()) {
                    List<Object> obj = (List<Object>) msg.getObj();
                    // The count is shown in the footer with a fixed suffix; an empty count leaves
                    // the footer text as it was.
                    String count = (String) obj.get(0);
                    if (!Util.isEmpty(count)) {
                        groupCountTxt.setText(count + "\u4e2a\u7fa4\u804a");
                    }
                    List list = (List) obj.get(1);
                    if (list != null && list.size() > 0) {
                        // Only a pull-down refresh replaces the data; other refreshes append to
                        // what is already shown. An empty or null result list changes nothing.
                        if (groupListView.isPullDownToRefresh())
                            groupListAdapter.getDataList().clear();
                        groupListAdapter.getDataList().addAll(list);
                        groupListAdapter.notifyDataSetChanged();
                    }
                }
                // Called on failure too, so the refresh indicator always stops.
                groupListView.onRefreshComplete();
                switchEmptyView();
                break;
        }
        dismissProgressDialog();
    }

    private void switchEmptyView() {
        // The footer is not part of the adapter, so this counts only groups.
        if (groupListAdapter.getCount() != 0) {
            groupListView.setVisibility(View.VISIBLE);
            groupLayout.setVisibility(View.GONE);
        } else {
            groupListView.setVisibility(View.GONE);
            groupLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        // Choose and forward share one title; any other type keeps the layout's title.
        switch (type) {
            case TYPE_CHOOSE:
            case TYPE_CHOOSE_FORWARD:
                titleTxtView.setText("\u9009\u62e9\u4e00\u4e2a\u7fa4");
                break;
            case TYPE_MY_GROUP:
                titleTxtView.setText("\u7fa4\u804a");
                break;
        }
        moreDropDownView.setVisibility(View.INVISIBLE);
    }

    private void initListFooterView() {
        // Inflated with no parent; it is attached as a list footer in initListView.
        groupListFooter = getLayoutInflater().inflate(R.layout.group_list_footer_layout, null);
        groupCountTxt = (TextView) groupListFooter.findViewById(R.id.groupCountTxt);
    }

    /**
     * 初始化列表
     */
    private void initListView() {
        groupListAdapter = new GroupListAdapter(this);
        // Transparent selector, divider and cache colour hint.
        groupListView.getRefreshableView().setSelector(new ColorDrawable(0));
        groupListView.getRefreshableView().setDivider(new ColorDrawable(0));
        groupListView.getRefreshableView().setCacheColorHint(0);
        // Added before setAdapter, the order older ListView versions require for footers.
        groupListView.getRefreshableView().addFooterView(groupListFooter);
        // Only pulling from the end triggers a refresh, so the gesture is a pull-up at the bottom.
        groupListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        groupListView.setAdapter(groupListAdapter);
        groupListView.setOnRefreshListener(new GroupListRefreshListener(this));
        groupListView.setOnItemClickListener(new GroupItemClickListener(this));
    }

    final void requestAllGroupList() {
        // The same task object is reused for every request.
        if (searchGroupListTask == null)
            searchGroupListTask = new SearchGroupListTask(SEARCH_GROUP_LIST_TASK_ID);
        execuTask(searchGroupListTask);
    }

    public static void startActivity(Context context, int type) {
        // Starts the generated subclass, because that class injects views and extras; starting
        // GroupListActivity directly would skip initUI.
        GroupListActivity_.intent(context).extra(EXTRA_TYPE, type).start();
    }

    public static void startActivityForResult(Context context, int requestCode, int type) {
        GroupListActivity_.intent(context).extra(EXTRA_TYPE, type).startForResult(requestCode);
    }
}

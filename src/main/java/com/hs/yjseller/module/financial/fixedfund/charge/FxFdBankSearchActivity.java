/*
 * Searches bank branches by a typed keyword, limited to the bank code, province and city passed in
 * the launch intent. Each edit reaches SearchTextWatcher, which cancels the pending
 * SearchSimilarRunnable and posts it again 300 ms later. The runnable calls requestSearchMessage,
 * which clears the adapter and sends the openBankList request tagged with
 * BANK_LIST_SEARCH_TASK_ID; refreshUI receives that id, fills the adapter and updates the empty
 * view. currentModel gates searching: while it is UNKNOWN, text changes send nothing. The back
 * arrow, the cancel text and the hardware back key all lead to isearch_dismiss.
 */
package com.hs.yjseller.module.financial.fixedfund.charge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.httpclient.FxFdRestUsage;
import com.hs.yjseller.module.financial.fixedfund.FxFdBaseActivity;
import com.hs.yjseller.module.financial.fixedfund.charge.adapter.FxFdBankAdapter;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.ClearEditTextView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.Mode;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;
import com.wellatra.library.net.bean.model.GetOpenBankList;

import java.util.List;

/**
 * 输入开户行关键词查询银行卡列表
 */
public class FxFdBankSearchActivity extends FxFdBaseActivity implements View.OnClickListener {

    /**
     * Puts the three filter values into the intent under the keys initData reads. When context is
     * not an Activity, nothing is started, because startActivityForResult exists only on Activity.
     */
    public static void startActivityForResult(Context context, String bankCode, String city, String province, int requestCode) {
        Intent intent = new Intent(context, FxFdBankSearchActivity.class);
        intent.putExtra("bankCode", bankCode);
        intent.putExtra("city", city);
        intent.putExtra("province", province);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Tags the branch search request so refreshUI can tell its response apart from others routed
     * through the base class.
     */
    private final int BANK_LIST_SEARCH_TASK_ID = 1002;

    RelativeLayout topLayout;// 顶部布局（输入框所在布局）
    ClearEditTextView searchEdit;// 查询关键词输入框
    ImageView isearch_back;// 返回键
    private TextView isearch_dismiss;// 取消按钮
    RelativeLayout empty_layout;// 空View
    ImageView empty_img;// 空View图片
    TextView empty_txt;
    PullToRefreshListView listView;

    private String firstPageStr;
    /**
     * Keyword of the most recent search, shown highlighted in the no-results message.
     */
    private String currentSimilarStr;
    /**
     * Search mode. Only BANK_LIST makes requestSearchMessage send a request, and UNKNOWN also
     * stops SearchTextWatcher from scheduling one.
     */
    SearchModel currentModel;

    LinearLayout message_search_detial_list_layout;
    TextView message_search_detial_list_layout_title;
    PullToRefreshListView detial_list_view;

    FxFdBankAdapter bankListAdapter;

    private View search_footerview_layout;
    private TextView search_footerview_name;
    private TextView search_footerview_content;
    /**
     * Filter values read from the launch intent and sent with every branch search.
     */
    String bankCode;
    String city;
    String province;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_search);
        // Views must be looked up after setContentView and before initData, which uses searchEdit
        // and the list views.
        initContentView();
        initData();
    }

    private void initContentView() {
        topLayout = (RelativeLayout) findViewById(R.id.iseller_isearch_topLayout);
        searchEdit = (ClearEditTextView) findViewById(R.id.et_search);
        empty_layout = (RelativeLayout) findViewById(R.id.emptyView);
        empty_img = (ImageView) findViewById(R.id.empty_img);
        empty_txt = (TextView) findViewById(R.id.empty_txt);
        isearch_dismiss = (TextView) findViewById(R.id.tv_cancel);
        listView = (PullToRefreshListView) findViewById(R.id.pulllist);

        isearch_back = (ImageView) findViewById(R.id.isearch_back);

        message_search_detial_list_layout = (LinearLayout) findViewById(R.id.message_search_detial_list_layout);
        message_search_detial_list_layout_title = (TextView) findViewById(R.id.message_search_detial_list_layout_title);
        detial_list_view = (PullToRefreshListView) findViewById(R.id.message_search_detial_list_view);

        isearch_back.setOnClickListener(this);
        isearch_dismiss.setOnClickListener(this);
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        }
        bankCode = intent.getStringExtra("bankCode");
        city = intent.getStringExtra("city");
        province = intent.getStringExtra("province");
        // Each missing extra shows a toast naming it and calls finish. finish does not return from
        // this method, so the remaining checks and setup still run.
        if (Util.isEmpty(bankCode)) {
            ToastUtil.showCenter(this, "bankCode为空");
            finish();
        }
        if (Util.isEmpty(city)) {
            ToastUtil.showCenter(this, "city为空");
            finish();
        }
        if (Util.isEmpty(province)) {
            ToastUtil.showCenter(this, "province为空");
            finish();
        }
        // The mode is set before the watcher is attached, so the first edit already schedules a
        // search.
        currentModel = SearchModel.BANK_LIST;

        searchEdit.addTextChangedListener(mTextWatcher);

        searchEdit.requestFocus();
        // Focus is requested now, and ShowSoftInputTask shows the keyboard 500 ms later.
        searchEdit.postDelayed(new ShowSoftInputTask(this), 500);

        initEmptyView();
        initSearchResultsListView();
    }

    @Override
    public void refreshUI(int titleId, MSG msg) {
        super.refreshUI(titleId, msg);
        switch (titleId) {
            case BANK_LIST_SEARCH_TASK_ID:
                // Results replace the list, so the list holds only the latest response.
                if (msg.getIsSuccess()) {
                    List resultsList = (List) msg.getObj();
                    if (resultsList != null) {
                        bankListAdapter.getDataList().clear();
                        bankListAdapter.getDataList().addAll(resultsList);
                        bankListAdapter.notifyDataSetChanged();
                    }
                }
                // Runs after failures and null lists too, so the empty view matches whatever the
                // adapter holds; requestBankInfo has already cleared it.
                switchEmptyView();
                break;
            default:
                break;
        }
    }

    private void initSearchResultsListView() {
        bankListAdapter = new FxFdBankAdapter(this);
        listView.getRefreshableView().setAdapter(bankListAdapter);
        listView.getRefreshableView().setDivider(new ColorDrawable(Color.TRANSPARENT));
        listView.getRefreshableView().setCacheColorHint(0);
        // Pull-to-refresh is disabled; results come only from keyword searches.
        listView.setMode(Mode.DISABLED);
        listView.setVisibility(View.VISIBLE);
        listView.setOnItemClickListener(new BankItemClickListener(this));
        // Both scroll listeners hide the keyboard on every scroll state change.
        listView.setOnScrollListener(new SearchListScrollListener(this));

        // The detail list gets styling and a scroll listener here but no adapter.
        detial_list_view.getRefreshableView().setDivider(new ColorDrawable(Color.TRANSPARENT));
        detial_list_view.getRefreshableView().setCacheColorHint(0);
        detial_list_view.setMode(Mode.DISABLED);
        detial_list_view.setOnScrollListener(new DetailListScrollListener(this));
    }

    private void showFooterView() {
        search_footerview_name.setText(Html.fromHtml("<font color='#000000'>搜一搜</font><font color='#fd6847'>" + currentSimilarStr + "</font>"));
        search_footerview_content.setText(Html.fromHtml("<font color='#a1a1a1'>找</font><font color='#fd6847'>" + currentSimilarStr + "</font><font color='#a1a1a1'>的萌主添加好友</font>"));
        search_footerview_layout.setVisibility(View.VISIBLE);
    }

    private void initEmptyView() {
        empty_layout.setVisibility(View.VISIBLE);
        empty_txt.setText("");
    }

    private void switchEmptyView() {
        // Both modes build the same message, and the second branch also allows a null adapter.
        // Example: keyword abc with zero results gives 没有找到 “abc” 相关结果 with abc in the highlight
        // color, while a blank keyword gives empty text.
        if (currentModel == SearchModel.BANK_LIST) {
            if (bankListAdapter.getCount() == 0) {
                String txtStr = "";
                if (currentSimilarStr != null && !currentSimilarStr.trim().isEmpty()) {
                    txtStr = "没有找到 “" + "<font color='#F95538'>" + currentSimilarStr + "</font>" + "”" + " 相关结果";
                }
                // The empty view is sized to the results list's current height so that it covers
                // the list area.
                empty_layout.getLayoutParams().height = listView.getHeight();
                empty_txt.setText(Html.fromHtml(txtStr));
                empty_layout.setVisibility(View.VISIBLE);
            } else {
                empty_layout.setVisibility(View.INVISIBLE);
            }
        } else {
            if (bankListAdapter != null && bankListAdapter.getCount() == 0) {
                String txtStr = "";
                if (currentSimilarStr != null && !currentSimilarStr.trim().isEmpty()) {
                    txtStr = "没有找到 “" + "<font color='#F95538'>" + currentSimilarStr + "</font>" + "”" + " 相关结果";
                }
                empty_layout.getLayoutParams().height = listView.getHeight();
                empty_txt.setText(Html.fromHtml(txtStr));
                empty_layout.setVisibility(View.VISIBLE);
            } else {
                empty_layout.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * The show and hide animation listeners set this true at start and false at end; while it is
     * true, new slide animations are refused.
     */
    boolean isAniming;
    /**
     * Slide duration in milliseconds.
     */
    private long ANIM_DURATION = 400;

    private void showMenuAnim(final View menuView) {
        if (isAniming) {
            return;
        }
        // Slides the view in from the right: translationX goes from the view's measured width to
        // 0.
        ObjectAnimator menuAnim = ObjectAnimator.ofFloat(menuView, "translationX", new float[]{menuView.getMeasuredWidth(), 0.0F});
        menuAnim.setDuration(ANIM_DURATION);
        com.nineoldandroids.animation.AnimatorSet animSet = new com.nineoldandroids.animation.AnimatorSet();
        animSet.playTogether(new com.nineoldandroids.animation.Animator[]{menuAnim});
        animSet.addListener(new ShowMenuAnimListener(this, menuView));
        animSet.start();
    }

    private void hiddenMenuAnim(final View menuView) {
        // Skips when a slide is running or the view is already INVISIBLE, which is the state
        // HideMenuAnimListener leaves it in.
        if (isAniming || menuView.getVisibility() == View.INVISIBLE) {
            return;
        }
        // Moves the view from 0 to its measured width, off to the right.
        ObjectAnimator menuAnim = ObjectAnimator.ofFloat(menuView, "translationX", new float[]{0.0F, menuView.getMeasuredWidth()});
        menuAnim.setDuration(ANIM_DURATION);
        com.nineoldandroids.animation.AnimatorSet animSet = new com.nineoldandroids.animation.AnimatorSet();
        animSet.playTogether(new com.nineoldandroids.animation.Animator[]{menuAnim});
        animSet.addListener(new HideMenuAnimListener(this, menuView));
        animSet.start();
    }

    /**
     * Closes the detail layout if it is showing; otherwise closes the screen with a fade.
     */
    private void isearch_dismiss() {
        if (message_search_detial_list_layout.isShown()) {
            if (empty_layout.isShown()) {
                empty_layout.setVisibility(View.GONE);
            }
            // setText runs SearchTextWatcher at once, so UNKNOWN keeps it from scheduling a search
            // for the restored text; BANK_LIST is set again afterwards.
            currentModel = SearchModel.UNKNOWN;
            searchEdit.setText(firstPageStr);
            isearch_back.setVisibility(View.GONE);
            // Places the cursor at the end of the restored text.
            searchEdit.setSelection(searchEdit.getText().length());
            hiddenMenuAnim(message_search_detial_list_layout);
            currentModel = SearchModel.BANK_LIST;
        } else {
            finish();
            // Called right after finish so the screen closes with the fade animations instead of
            // the default transition.
            overridePendingTransition(R.anim.ps_alpha_in, R.anim.ps_alpha_out);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_cancel:
                isearch_dismiss();
                break;
            case R.id.isearch_back:
                isearch_dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so only isearch_dismiss decides whether the screen
        // closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isearch_dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A single shared instance, so SearchTextWatcher can cancel the pending post with
     * removeCallbacks before posting again.
     */
    SearchSimilarRunnable searchSimilarRunnable = new SearchSimilarRunnable(this);

    /**
     * Created with the activity itself; initData attaches it to searchEdit.
     */
    TextWatcher mTextWatcher = new SearchTextWatcher(this);

    final void requestSearchMessage(String keyword) {
        // Only BANK_LIST sends a request; in UNKNOWN nothing is sent.
        switch (currentModel) {
            case BANK_LIST:
                requestBankInfo(bankCode, province, city, keyword);
                break;

        }
        // Recorded in every mode, for the no-results message that switchEmptyView builds.
        currentSimilarStr = keyword;
    }

    /**
     * Old results are cleared and the adapter is notified; it is refreshed again when the response
     * arrives. An empty keyword sends nothing, which leaves the list empty.
     */
    private void requestBankInfo(String bankCode, String province, String city, String keyword) {
        bankListAdapter.getDataList().clear();
        bankListAdapter.notifyDataSetChanged();
        if (!Util.isEmpty(keyword)) {
            GetOpenBankList param = new GetOpenBankList();
            param.setBankCode(bankCode);
            param.setCity(city);
            param.setProvince(province);
            param.setOpenBankName(keyword);
            // The response comes back to refreshUI under BANK_LIST_SEARCH_TASK_ID.
            FxFdRestUsage.openBankList(this, BANK_LIST_SEARCH_TASK_ID, getIdentification(), param);
        }
    }

}

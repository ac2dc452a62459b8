/*
 * Shows the details of one share task. onCreate reads a task id from the launching intent, binds
 * the views, inflates a header into the ListView, sets the adapter and sends the detail request.
 * The reply arrives in refreshUI under REQUEST_SHARE_TASK_ID. It fills the list with order income
 * rows and fills the header's top and center blocks. It also decides whether the continue-share
 * button and the empty view are visible. Taps on the title block or on a list row open the row's
 * segue target through WebViewNativeMethodController.
 */
package com.hs.yjseller.module.earn.sharedprofit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.ShareTaskDetialAdapter;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.HermesServiceRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.view.DataEmptyView;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.net.bean.model.Vo.Hermes.SigninDetalVo;
import com.wellatra.library.net.bean.req.GetShareTaskDetails;

import java.util.HashMap;
import java.util.Map;

public class ShareTaskDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * 分享任务详情请求码
     */
    private static final int REQUEST_SHARE_TASK_ID = 0x3e9;
    /**
     * Intent extra key written by startActivity(Context, int) and read back in initVariable.
     */
    private static final String EXTRA_KEY_TASKID = "taskId";
    ListView listView;
    Button shareContinueOfLV;
    TextView topLeft, topRight, topTitle;
    private ShareTaskDetialAdapter shareTaskDetialAdapter;
    private LinearLayout headLayout;
    private LinearLayout titleLayout, linearLayout;
    private TextView titleText, timeInfo, clickNum, orderNum, income, time, title, state, taskIncome;
    private TextView orderIncomeView;
    private ImageView titileIcon, icon;
    private LinearLayout taskDetailLinLay;
    private DataEmptyView dataEmptyView;
    /**
     * Replaced with new params for each text view or spacer that addDateToTopView builds.
     */
    private LinearLayout.LayoutParams lps1, lps2;
    private SigninDetalVo signinDetalVo;
    /**
     * Stays 0 when the activity is opened without the extra, as startActivity(Context) and
     * startActivityForResult do, so the request then carries task id 0.
     */
    int taskId = 0;
    private int taskStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_task_detail_layout);
        // The order matters: taskId must be set before initUI sends the request, and listView must
        // be bound before initHeaderView inflates into it.
        initVariable();
        findViewById();
        initUI();
    }

    private void initVariable() {
        Intent intent = getIntent();
        taskId = intent.getIntExtra(EXTRA_KEY_TASKID, 0);
    }

    private void findViewById() {
        listView = (ListView) findViewById(R.id.listView);
        shareContinueOfLV = (Button) findViewById(R.id.new_share_btn);
        topLeft = (TextView) findViewById(R.id.app_top_left);
        topRight = (TextView) findViewById(R.id.app_top_btn);
        topTitle = (TextView) findViewById(R.id.app_top_title);
    }


    @Override
    public void initUI() {
        super.initUI();
        // initHeaderView must run before initView, because initView finds the header children
        // through headLayout. initListView runs last because it sends the request whose reply
        // writes to all of these views.
        initHeaderView();
        initView();
        initTab();
        initListView();
    }

    private void initHeaderView() {
        // Inflated against listView with attachToRoot false, so list layout params are created
        // without attaching it. addHeaderView then adds it before initListView sets the adapter.
        headLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.share_task_detail_content_header, listView, false);
        taskDetailLinLay = (LinearLayout) headLayout.findViewById(R.id.task_detail_linLay);
        dataEmptyView = (DataEmptyView) headLayout.findViewById(R.id.share_task_dataempty_view);
        dataEmptyView.setEmptyBtnVisible(View.GONE);
        dataEmptyView.setIconAndTxt(R.drawable.task_detail_img, "您还没有订单哦!");
        // Stays hidden until switchEmptyView decides, after the first reply, whether there are
        // order rows.
        dataEmptyView.setVisibility(View.GONE);
        listView.addHeaderView(headLayout);
    }

    private void initTab() {
        topLeft.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.segue_back_btn), null, null, null);
        topTitle.setText("任务详情");
        topLeft.setOnClickListener(this);
    }

    private void initView() {
        titleLayout = (LinearLayout) findViewById(R.id.share_name);
        titleLayout.setOnClickListener(this);
        linearLayout = (LinearLayout) headLayout.findViewById(R.id.share_type_detail);
        titileIcon = (ImageView) headLayout.findViewById(R.id.share_icon);
        titleText = (TextView) headLayout.findViewById(R.id.share_name_tv);
        clickNum = (TextView) headLayout.findViewById(R.id.click_num);//点击人数
        orderNum = (TextView) headLayout.findViewById(R.id.order_num);//推广订单
        taskIncome = (TextView) headLayout.findViewById(R.id.task_income);//任务分成收益
        timeInfo = (TextView) headLayout.findViewById(R.id.share_info);
        orderIncomeView = (TextView) headLayout.findViewById(R.id.order_income);
        icon = (ImageView) headLayout.findViewById(R.id.task_detail_order_state_icon);
        title = (TextView) headLayout.findViewById(R.id.task_detail_order_state_title);
        time = (TextView) headLayout.findViewById(R.id.task_detail_order_state_time);
        income = (TextView) headLayout.findViewById(R.id.task_detail_order_state_income);
        state = (TextView) headLayout.findViewById(R.id.task_detail_order_state);
        // This is the same button already bound in findViewById; here only the click listener is
        // added.
        shareContinueOfLV = (Button) findViewById(R.id.new_share_btn);
        shareContinueOfLV.setOnClickListener(this);
    }

    private void initListView() {
        shareTaskDetialAdapter = new ShareTaskDetialAdapter(this);
        listView.setAdapter(shareTaskDetialAdapter);
        listView.setOnItemClickListener(this);
        requestTask();
    }

    private void requestTask() {
        GetShareTaskDetails getShareTaskDetails = new GetShareTaskDetails();
        // The request carries the current user's wid, the current shop id and taskId. The result
        // comes back through refreshUI with REQUEST_SHARE_TASK_ID.
        getShareTaskDetails.setWid(GlobalHolder.getHolder().getUser().wid);
        getShareTaskDetails.setShopId(VkerApplication.getInstance().getShop().getShop_id());
        getShareTaskDetails.setTaskId(taskId);
        HermesServiceRestUsage.getShareTaskDetails(this, REQUEST_SHARE_TASK_ID, getIdentification(), getShareTaskDetails);
    }


    @Override
    public void refreshUI(int action, MSG msg) {
        super.refreshUI(action, msg);
        switch (action) {
            case REQUEST_SHARE_TASK_ID:
                if (msg.getIsSuccess()) {
                    signinDetalVo = (SigninDetalVo) msg.getObj();
                    if (signinDetalVo != null) {
                        // The list is cleared before adding, so a repeated reply replaces the rows
                        // instead of appending to them.
                        shareTaskDetialAdapter.getDataList().clear();
                        if (signinDetalVo.getOrderIncomeList() != null) {
                            shareTaskDetialAdapter.getDataList().addAll(signinDetalVo.getOrderIncomeList());
                            shareTaskDetialAdapter.notifyDataSetChanged();
                        }
                        if (signinDetalVo.getSigninInfo() != null) {
                            addDateToTopView();
                            Map<String, String> map = new HashMap<String, String>();
                            map.put("title", signinDetalVo.getSigninInfo().getTitle());
                            map.put("task_id", String.valueOf(taskId));
                            // The page-view statistic is sent only when sign-in info is present,
                            // tagged with the task title and id.
                            IStatistics.getInstance(this).pageStatistic("taskinfo", "pv", "view", map);
                        }
                        if (signinDetalVo.getTaskIncome() != null) {
                            addDataToCenterView();
                        }
                        // Can only make the continue-share button visible; switchEmptyView, which
                        // runs next, may hide it again.
                        switchButtomView();
                    }
                }
                // Runs on failure and on a null body too, so a failed request shows the empty
                // view.
                switchEmptyView();
                break;
        }
    }

    private void switchEmptyView() {
        // With zero order rows, the empty view fills the list space left below the task block. For
        // example, a 1200px list and a 500px block give the empty view a height of 700px. When
        // rows exist, the continue-share button is hidden, so it stays visible only when the list
        // is empty and taskStatus is 1.
        if (shareTaskDetialAdapter == null || shareTaskDetialAdapter.getCount() == 0) {
            orderIncomeView.setVisibility(View.GONE);
            int height = listView.getHeight() - taskDetailLinLay.getMeasuredHeight();
            ViewGroup.LayoutParams lp = dataEmptyView.getLayoutParams();
            lp.height = height;
            dataEmptyView.setLayoutParams(lp);
            dataEmptyView.setVisibility(View.VISIBLE);
        } else {
            dataEmptyView.setVisibility(View.GONE);
            orderIncomeView.setVisibility(View.VISIBLE);
            shareContinueOfLV.setVisibility(View.GONE);
        }
    }

    private void addDataToCenterView() {
        // Fills the center block from taskIncome. extInfo index 0 goes to the time text and index
        // 1 to the state text, so the list must have at least two entries.
        ImageLoaderUtil.display(this, signinDetalVo.getTaskIncome().getTitleIconUrl(), icon);
        title.setText(Html.fromHtml(signinDetalVo.getTaskIncome().getTitle()));
        time.setText(Html.fromHtml(signinDetalVo.getTaskIncome().getExtInfo().get(0)));
        income.setText(Html.fromHtml(signinDetalVo.getTaskIncome().getSubtitle()));
        state.setText(Html.fromHtml(signinDetalVo.getTaskIncome().getExtInfo().get(1)));
    }

    /**
     * Rebuilds the top row of extInfo texts. With more than three entries, each text wraps its
     * content, and zero-width weight-1 spacers between them share the free width evenly. For
     * example, four texts get three spacers. With three or fewer entries, the first and last texts
     * get weight 1 and are aligned left and right, while any middle text wraps. For example, two
     * entries split the row into a left half and a right half.
     */
    private void addDateToTopView() {
        ImageLoaderUtil.display(this, signinDetalVo.getSigninInfo().getTitleIconUrl(), titileIcon);
        titleText.setText(Html.fromHtml(signinDetalVo.getSigninInfo().getTitle()));
        timeInfo.setText(Html.fromHtml(signinDetalVo.getSigninInfo().getDescript()));
        int infoListSize = signinDetalVo.getSigninInfo().getExtInfo().size();
        // The old children are removed first so a second reply does not duplicate the row.
        linearLayout.removeAllViews();
        for (int i = 0; i < infoListSize; i++) {
            TextView textView = new TextView(this);
            textView.setText(Html.fromHtml(signinDetalVo.getSigninInfo().getExtInfo().get(i)));
            // The choice between the two layouts depends on the list size, not on the index, so
            // every text in one pass uses the same scheme.
            if (infoListSize > 3) {
                lps1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                textView.setLayoutParams(lps1);
                linearLayout.addView(textView);
                // No spacer is added after the last text, so n texts get n-1 spacers.
                if (i != infoListSize - 1) {
                    View view = new View(this);
                    lps2 = new LinearLayout.LayoutParams(0, 1, 1);
                    view.setLayoutParams(lps2);
                    linearLayout.addView(view);
                }
            } else {
                // A single entry takes this branch only, so it fills the row left-aligned.
                if (i == 0) {
                    lps1 = new LinearLayout.LayoutParams(0,
                            LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                    textView.setGravity(Gravity.LEFT);
                } else if (i == infoListSize - 1) {
                    lps1 = new LinearLayout.LayoutParams(0,
                            LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                    textView.setGravity(Gravity.RIGHT);
                } else {
                    lps1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                }
                textView.setLayoutParams(lps1);
                linearLayout.addView(textView);
            }

        }
    }

    private void switchButtomView() {
        // Only status 1 makes the button visible; other values leave its current visibility
        // unchanged.
        if (signinDetalVo.getTaskStatus() == 1) {
            shareContinueOfLV.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.app_top_left:
                finish();
                break;
            case R.id.share_name:
                // A tap that comes before the reply has arrived is ignored.
                if (signinDetalVo == null) {
                    break;
                }
                // Navigation happens only when the sign-in info carries a segue; otherwise the tap
                // does nothing.
                boolean isGone = signinDetalVo.getSigninInfo().getSegue() == null ? false : true;
                WebViewNativeMethodController controller = new WebViewNativeMethodController(this, null);
                if (isGone) {
                    controller.segueAppSpecifiedPages(signinDetalVo.getSigninInfo().getSegue());
                }
                break;
            case R.id.new_share_btn:
                // Opens the share dialog for this task with the task title, but only once sign-in
                // info has been received.
                if (signinDetalVo.getSigninInfo() != null) {
                    SharedProfitDialog.startActivity(this, taskId, signinDetalVo.getSigninInfo().getTitle());
                }
                break;
        }
    }

    /**
     * 分享任务详情界面
     *
     * @param context
     * @param taskId
     */
    public static void startActivity(Context context, int taskId) {
        // The task id written here is read by initVariable when the activity is created.
        Intent intent = new Intent(context, ShareTaskDetailActivity.class);
        intent.putExtra(EXTRA_KEY_TASKID, taskId);
        context.startActivity(intent);
    }

    /**
     * 分享任务详情界面
     *
     * @param context
     */
    public static void startActivity(Context context) {
        // No task id is passed, so the detail request is sent with taskId 0.
        Intent intent = new Intent(context, ShareTaskDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * 分享任务详情界面
     *
     * @param context
     * @param requestCode
     */
    public static void startActivityForResult(Context context, int requestCode) {
        // The context is cast to Activity, so callers must pass an Activity; the result comes back
        // under requestCode.
        Intent intent = new Intent(context, ShareTaskDetailActivity.class);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // ListView positions count the header, so the header count is subtracted to get the
        // adapter index. For example, position 3 with one header gives item 2. The bounds check
        // then skips taps on the header itself.
        final int listpos = position - listView.getHeaderViewsCount();
        if (listpos >= 0 && listpos < shareTaskDetialAdapter.getCount()) {
            PictureInfo pictureInfo = shareTaskDetialAdapter.getItem(listpos);
            // As with the title block, a row opens a page only when its PictureInfo has a segue.
            boolean isGone = pictureInfo.getSegue() == null ? false : true;
            WebViewNativeMethodController controller = new WebViewNativeMethodController(this, null);
            if (isGone) {
                controller.segueAppSpecifiedPages(pictureInfo.getSegue());
            }
        }
    }
}

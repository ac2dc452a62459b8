/*
 * Shows the signed-in user's shared-profit tasks in a pull-to-refresh list that can be filtered by
 * one of six task statuses. Each load goes through requestTask, which sends a paged query tagged
 * VIEW_TASK_LIST_INDEX; refreshUI handles that action by updating the help icon and either
 * replacing or extending the adapter's rows. A drop-down panel under the title picks the status:
 * its six rows call refreshStatus, which clears the list, marks the chosen row, retitles the page
 * and queries again. The panel's open/closed state is read from popuplayout's visibility by the
 * title toggle and by the back key, and both paths close it through dismissPopupLayout.
 */
package com.hs.yjseller.module.earn.sharedprofit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.ShareTaskListAdapter;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.HermesServiceRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenu;
import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenuListView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshSwipeMenuListView;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.wellatra.library.net.bean.model.Business.Hermes.SigninInfo;
import com.wellatra.library.net.bean.model.Vo.Hermes.SignRecordsVo;
import com.wellatra.library.net.bean.req.GetUserSigninTaskRecords;

/**
 * 分享赚列表
 */
public class ShareTaskListActivity extends BaseActivity implements AdapterView.OnItemClickListener, SwipeMenuListView.OnMenuItemClickListener  {

    private static final String TAG = ShareTaskListActivity.class.getSimpleName();
    /**
     * Wraps the swipe-menu list; its refresh mode decides in refreshUI whether new rows replace or
     * extend the current ones.
     */
    PullToRefreshSwipeMenuListView pullToRefreshListView;
    private ShareTaskListAdapter myAdapter;
    /**
     * Last successful response, kept so help() can later open its help action.
     */
    private SignRecordsVo signRecordsVo;
    /**
     * Action code passed with each task-list request and matched in refreshUI to recognise the
     * reply.
     */
    public final static int VIEW_TASK_LIST_INDEX = 1001;


    private GetUserSigninTaskRecords getUserSigninTaskRecords;
    private SigninInfo siginInfo;
    /**
     * Status codes sent as the request's taskStatus; popup rows 1 to 6 map in order to values 0 to
     * 5.
     */
    public static final int ALL_SHARE_TASK_LIST = 0;
    public static final int RUNNING_SHARE_TASK_LIST = 1;
    public static final int FINISHED_SHARE_TASK_LIST = 2;
    public static final int UN_FINSHED_SHARE_TASK_LIST = 3;
    public static final int RUNNING_JIESUAN_SHARE_TASK_LIST = 4;
    public static final int OUT_OF_DATE_SHARE_TASK_LIST = 5;
    /**
     * Drop-down status panel; its VISIBLE state is what switchClick and dispatchKeyEvent test to
     * decide whether it is open.
     */
    LinearLayout popuplayout;
    /**
     * Dimmed backdrop behind the panel; tapping it closes the panel.
     */
    LinearLayout popuplayout_grey;
    /**
     * Status code of the filter last chosen in refreshStatus.
     */
    int taskStatusIndex;
    TextView title;
    ImageView help;
    ImageView popupArrow;
    private ImageView back;
    private RelativeLayout taskflow_relative_layout1;
    private RelativeLayout taskflow_relative_layout2;
    private RelativeLayout taskflow_relative_layout3;
    private RelativeLayout taskflow_relative_layout4;
    private RelativeLayout taskflow_relative_layout5;
    private RelativeLayout taskflow_relative_layout6;
    /**
     * Check marks beside the six panel rows; refreshStatus keeps exactly one of them visible for a
     * known status.
     */
    ImageView arrow1;
    ImageView arrow2;
    ImageView arrow3;
    ImageView arrow4;
    ImageView arrow5;
    ImageView arrow6;
    /**
     * Labels of the six panel rows, recoloured so the selected row is darker than the rest.
     */
    TextView taskflow_popuplayout_text1;
    TextView taskflow_popuplayout_text2;
    TextView taskflow_popuplayout_text3;
    TextView taskflow_popuplayout_text4;
    TextView taskflow_popuplayout_text5;
    TextView taskflow_popuplayout_text6;


    /**
     * Records a page-view statistic, binds the views and click handlers, then starts the first
     * load for all tasks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_task_list);
        IStatistics.getInstance(this).pageStatistic("sharelist", "pv", "view");
        findViewById();
        initUI();

    }

    /**
     * Looks up every view this screen uses and routes the clicks of the help icon, title, arrow,
     * backdrop, back button and six panel rows to onClick; it must run before initUI, which
     * touches these fields.
     */
    private void findViewById() {
        pullToRefreshListView = (PullToRefreshSwipeMenuListView) findViewById(R.id.pull_to_refresh_listview);
        popuplayout_grey = (LinearLayout) findViewById(R.id.popuplayout_grey);
        popuplayout = (LinearLayout) findViewById(R.id.rollview_popuplayout);
        title = (TextView) findViewById(R.id.kilo_title_view);
        help = (ImageView) findViewById(R.id.kilo_help);
        popupArrow = (ImageView) findViewById(R.id.kilo_popup_arrow);
        back = (ImageView) findViewById(R.id.kilo_back);

        arrow1 = (ImageView) findViewById(R.id.popup_item1_select_icon);
        arrow2 = (ImageView) findViewById(R.id.popup_item2_select_icon);
        arrow3 = (ImageView) findViewById(R.id.popup_item3_select_icon);
        arrow4 = (ImageView) findViewById(R.id.popup_item4_select_icon);
        arrow5 = (ImageView) findViewById(R.id.popup_item5_select_icon);
        arrow6 = (ImageView) findViewById(R.id.popup_item6_select_icon);
        taskflow_popuplayout_text1 = (TextView) findViewById(R.id.popup_item1_text);
        taskflow_popuplayout_text2 = (TextView) findViewById(R.id.popup_item2_text);
        taskflow_popuplayout_text3 = (TextView) findViewById(R.id.popup_item3_text);
        taskflow_popuplayout_text4 = (TextView) findViewById(R.id.popup_item4_text);
        taskflow_popuplayout_text5 = (TextView) findViewById(R.id.popup_item5_text);
        taskflow_popuplayout_text6 = (TextView) findViewById(R.id.popup_item6_text);
        taskflow_relative_layout1 = (RelativeLayout) findViewById(R.id.popup_item1_layout);
        taskflow_relative_layout2 = (RelativeLayout) findViewById(R.id.popup_item2_layout);
        taskflow_relative_layout3 = (RelativeLayout) findViewById(R.id.popup_item3_layout);
        taskflow_relative_layout4 = (RelativeLayout) findViewById(R.id.popup_item4_layout);
        taskflow_relative_layout5 = (RelativeLayout) findViewById(R.id.popup_item5_layout);
        taskflow_relative_layout6 = (RelativeLayout) findViewById(R.id.popup_item6_layout);
        help.setOnClickListener(this);
        title.setOnClickListener(this);
        popupArrow.setOnClickListener(this);
        popuplayout_grey.setOnClickListener(this);
        back.setOnClickListener(this);
        taskflow_relative_layout1.setOnClickListener(this);
        taskflow_relative_layout2.setOnClickListener(this);
        taskflow_relative_layout3.setOnClickListener(this);
        taskflow_relative_layout4.setOnClickListener(this);
        taskflow_relative_layout5.setOnClickListener(this);
        taskflow_relative_layout6.setOnClickListener(this);
    }

    /**
     * Sends the first request with the "all tasks" status and builds the list and its adapter,
     * which refreshUI writes the results into.
     */
    @Override
    public void initUI() {
        requestTask(ALL_SHARE_TASK_LIST);
        initListView();
    }

    /**
     * Handles asynchronous results; only VIEW_TASK_LIST_INDEX is processed here, and the progress
     * dialog is dismissed for every action.
     */
    @Override
    public void refreshUI(int action, MSG msg) {
        super.refreshUI(action, msg);
        switch (action) {
            case VIEW_TASK_LIST_INDEX:
                // On failure the rows stay as they were, but the refresh indicator below is still
                // stopped.
                if(msg.getIsSuccess()){
                    signRecordsVo = (SignRecordsVo)msg.getObj();
                    if(signRecordsVo!=null){
                        // The help icon is replaced only when the response carries a non-empty
                        // icon URL; otherwise the layout's default image stays.
                        if(signRecordsVo.getHelpAction()!=null && signRecordsVo.getHelpAction().getIconUrl()!=null && !signRecordsVo.getHelpAction().getIconUrl().isEmpty()) {
                            ImageLoaderUtil.display(this, signRecordsVo.getHelpAction().getIconUrl(), help);
                        }
                        if(signRecordsVo.getSigninTaskInfos()!=null){
                            // A pull-down replaces the list, while a pull-up appends the new page,
                            // e.g. 10 shown rows plus a 10-row page give 20.
                            if(pullToRefreshListView.isPullDownToRefresh()){
                                myAdapter.getDataList().clear();
                            }
                            myAdapter.getDataList().addAll(signRecordsVo.getSigninTaskInfos());
                            myAdapter.notifyDataSetChanged();
                        }
                    }
                }
                // Ends the refresh spinner whether or not the request succeeded, so the list can
                // be pulled again.
                pullToRefreshListView.onRefreshComplete();
                break;
        }
        dismissProgressDialog();
    }

    /**
     * Builds a fresh query for the current user and shop using the current pageNum and a fixed
     * page size of 10, filtered by taskStatus; the reply arrives under VIEW_TASK_LIST_INDEX for
     * refreshUI.
     */
    final void requestTask(int taskStatus) {
        getUserSigninTaskRecords = new GetUserSigninTaskRecords();
        getUserSigninTaskRecords.setWid(GlobalHolder.getHolder().getUser().wid);
        getUserSigninTaskRecords.setShopId(VkerApplication.getInstance().getShop().getShop_id());
        getUserSigninTaskRecords.setPageNum(pageNum);
        getUserSigninTaskRecords.setPageSize(10);
        getUserSigninTaskRecords.setTaskStatus(taskStatus);
        HermesServiceRestUsage.getUserSigninTaskRecords(this, VIEW_TASK_LIST_INDEX, getIdentification(), getUserSigninTaskRecords);
    }

    /**
     * Marks the first panel row as selected, creates the adapter, attaches the empty view and
     * listeners, and allows both pull directions so the list can be refreshed from the top and
     * loaded further from the bottom.
     */
    private void initListView(){
        arrow1.setVisibility(View.VISIBLE);
        myAdapter = new ShareTaskListAdapter(this);
        initEmptyView();
        pullToRefreshListView.getRefreshableView().setOnMenuItemClickListener(this);
        pullToRefreshListView.getRefreshableView().setOnItemClickListener(this);
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshListView.getRefreshableView().setAdapter(myAdapter);
        // Refresh gestures are delegated to ShareTaskRefreshListener, which receives this
        // activity.
        pullToRefreshListView.setOnRefreshListener(new ShareTaskRefreshListener(this));
    }

    /**
     * Opens the detail page for the tapped task; rows without a task entry do nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click position is reduced by one before the adapter lookup, so list position 3 reads
        // adapter item 2.
        siginInfo = myAdapter.getItem(position-1);
        if(siginInfo!=null){
            ShareTaskDetailActivity.startActivity(this,siginInfo.getTaskId());
        }
    }
    /**
     * Swipe-menu item clicks are ignored and returning false leaves the menu's default behaviour
     * in place.
     */
    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        return false;
    }

    /**
     * Opens the help page named by the last response's segue; before any successful load, or when
     * the response has no segue, the tap does nothing.
     */
    private void help(){
        if(signRecordsVo!=null && signRecordsVo.getHelpAction()!=null && signRecordsVo.getHelpAction().getSegue() !=null){
            WebViewNativeMethodController controller = new WebViewNativeMethodController(this, null);
            controller.segueAppSpecifiedPages(signRecordsVo.getHelpAction().getSegue());
        }
    }

    /**
     * Toggles the status panel: a visible panel is closed, any other state opens it.
     */
    private void switchClick() {
        if (popuplayout.getVisibility() == View.VISIBLE) {
            dismissPopupLayout();
        } else {
            showPopupListView();
        }
    }

    private void dismissGrey() {
        dismissPopupLayout();
    }

    private void closeActivity() {
        finish();
    }

    private void popup1Click() {
        refreshStatus(ALL_SHARE_TASK_LIST);
    }

    private void popup2Click() {
        refreshStatus(RUNNING_SHARE_TASK_LIST);
    }

    private void popup3Click() {
        refreshStatus(FINISHED_SHARE_TASK_LIST);
    }

    private void popup4Click() {
        refreshStatus(UN_FINSHED_SHARE_TASK_LIST);
    }

    private void popup5Click() {
        refreshStatus(RUNNING_JIESUAN_SHARE_TASK_LIST);
    }

    private void popup6Click() {
        refreshStatus(OUT_OF_DATE_SHARE_TASK_LIST);
    }


    /**
     * Dispatches every click registered in findViewById; title and arrow share the same toggle,
     * and the six panel rows each select one status.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.kilo_help:help();break;
            case R.id.kilo_back:closeActivity();break;
            case R.id.popuplayout_grey:dismissGrey();break;
            case R.id.kilo_title_view:
            case R.id.kilo_popup_arrow:
                switchClick();break;
            case R.id.popup_item1_layout:popup1Click();break;
            case R.id.popup_item2_layout:popup2Click();break;
            case R.id.popup_item3_layout:popup3Click();break;
            case R.id.popup_item4_layout:popup4Click();break;
            case R.id.popup_item5_layout:popup5Click();break;
            case R.id.popup_item6_layout:popup6Click();break;
        }
    }

    /**
     * 跳到分享赚列表页
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ShareTaskListActivity.class);
        context.startActivity(intent);
    }


    /**
     * Switches the list to the given status: clears the shown rows first so tasks of the old
     * status are not visible while the new page loads, then updates the panel and title, remembers
     * the status, requests it and closes the panel.
     */
    private void refreshStatus(int requestRecordType){
        if(myAdapter!=null){
            myAdapter.getDataList().clear();
            myAdapter.notifyDataSetChanged();
        }
        // Each case repeats the same pattern: show its own check mark, colour its label c_444444
        // and the other five c_7d7d7d, set the page title, hide the other five marks and request
        // that status.
        switch (requestRecordType){
            case ALL_SHARE_TASK_LIST:
                arrow1.setVisibility(View.VISIBLE);
                taskflow_popuplayout_text1.setTextColor(getResources().getColor(R.color.c_444444));
                taskflow_popuplayout_text2.setTextColor(getResources().getColor(R.color.c_7d7d7d));
                taskflow_popuplayout_text3.setTextColor(getResources().getColor(R.color.c_7d7d7d));
                taskflow_popuplayout_text4.setTextColor(getResources().getColor(R.color.c_7d7d7d));
                taskflow_popuplayout_text5.setTextColor(getResources().getColor(R.color.c_7d7d7d));
                taskflow_popuplayout_text6.setTextColor(getResources().getColor(R.color.c_7d7d7d));
                // The titles read in order: all tasks, in progress, settled, unfinished, settling
                // and expired.
                title.setText("全部任务");
                arrow2.setVisibility(View.INVISIBLE);
                arrow3.setVisibility(View.INVISIBLE);
                arrow4.setVisibility(View.INVISIBLE);
                arrow5.setVisibility(View.INVISIBLE);
                arrow6.setVisibility(View.INVISIBLE);
                taskStatusIndex = ALL_SHARE_TASK_LIST;
                requestTask(taskStatusIndex);
                break;
            case RUNNING_SHARE_TASK_LIST:
                arrow2.setVisibility(View.VISIBLE);
                taskflow_popuplayout_text2.setTextColor(getResources().getColor(R.color.c_444444));
                taskflow_popuplayout_text1.setTextColor(getResources().getColor(R.color.c_7d7d7d));
                taskflow_popuplayout_text3.setTextColor(getResources().getColor(R.color.c_7d7d7d));
                taskflow_popuplayout_text4.setTextColor(getResources().getColor(R.color.c_7d7d7d));
                taskflow_popuplayout_text5.setTextColor(getResources().getColor(R.color.c_7d7d7d));
                taskflow_popuplayout_text6.setTextColor(getResources().getColor(R.color.c_7d7d7d));
                title.setText("进行中");
                arrow1.setVisibility(View.INVISIBLE);
                arrow3.setVisibility(View.INVISIBLE);
                arrow4.setVisibility(View.INVISIBLE);
                arrow5.setVisibility(View.INVISIBLE);
                arrow6.setVisibility(View.INVISIBLE);
                taskStatusIndex = RUNNING_SHARE_TASK_LIST;
                requestTask(taskStatusIndex);
                break;
            case FINISHED_SHARE_TASK_LIST:
                arrow3.setVisibility(View.VISIBLE);
                taskflow_popuplayout_text3.setTextColor(getResources().getColor(R.color.c_444444));
                taskflow_popuplayout_text1.setTextColor(getResources().getColor(R.color.c_7d7d7d));
                taskflow_popuplayout_text2.setTextColor(getResources().getColor(R.color.c_7d7d7d));
                taskflow_popuplayout_text4.setTextColor(getResources().getColor(R.color.c_7d7d7d));
                taskflow_popuplayout_text5.setTextColor(getResources().getColor(R.color.c_7d7d7d));
                taskflow_popuplayout_text6.setTextColor(getResources().getColor(R.color.c_7d7d7d));
                title.setText("已结算");
                arrow1.setVisibility(View.INVISIBLE);
                arrow2.setVisibility(View.INVISIBLE);
                arrow4.setVisibility(View.INVISIBLE);
                arrow5.setVisibility(View.INVISIBLE);
                arrow6.setVisibility(View.INVISIBLE);
                taskStatusIndex = FINISHED_SHARE_TASK_LIST;
                requestTask(taskStatusIndex);
                break;
            case UN_FINSHED_SHARE_TASK_LIST:
                arrow4.setVisibility(View.VISIBLE);
                taskflow_popuplayout_text4.setTextColor(getResources().getColor(R.color.c_444444));
                taskflow_popuplayout_text2.setTextColor(getResources().getColor(R.color.c_7d7d7d));
                taskflow_popuplayout_text3.setTextColor(getResources().getColor(R.color.c_7d7d7d));
                taskflow_popuplayout_text1.setTextColor(getResources().getColor(R.color.c_7d7d7d));
                taskflow_popuplayout_text5.setTextColor(getResources().getColor(R.color.c_7d7d7d));
                taskflow_popuplayout_text6.setTextColor(getResources().getColor(R.color.c_7d7d7d));
                title.setText("未完成");
                arrow1.setVisibility(View.INVISIBLE);
                arrow2.setVisibility(View.INVISIBLE);
                arrow3.setVisibility(View.INVISIBLE);
                arrow5.setVisibility(View.INVISIBLE);
                arrow6.setVisibility(View.INVISIBLE);
                taskStatusIndex = UN_FINSHED_SHARE_TASK_LIST;
                requestTask(taskStatusIndex);
                ;break;
            case RUNNING_JIESUAN_SHARE_TASK_LIST:
                arrow5.setVisibility(View.VISIBLE);
                taskflow_popuplayout_text5.setTextColor(getResources().getColor(R.color.c_444444));
                taskflow_popuplayout_text2.setTextColor(getResources().getColor(R.color.c_7d7d7d));
                taskflow_popuplayout_text6.setTextColor(getResources().getColor(R.color.c_7d7d7d));
                taskflow_popuplayout_text3.setTextColor(getResources().getColor(R.color.c_7d7d7d));
                taskflow_popuplayout_text4.setTextColor(getResources().getColor(R.color.c_7d7d7d));
                taskflow_popuplayout_text1.setTextColor(getResources().getColor(R.color.c_7d7d7d));
                title.setText("结算中");
                arrow1.setVisibility(View.INVISIBLE);
                arrow2.setVisibility(View.INVISIBLE);
                arrow3.setVisibility(View.INVISIBLE);
                arrow4.setVisibility(View.INVISIBLE);
                arrow6.setVisibility(View.INVISIBLE);
                taskStatusIndex = RUNNING_JIESUAN_SHARE_TASK_LIST;
                requestTask(taskStatusIndex);
                ;break;
            case OUT_OF_DATE_SHARE_TASK_LIST:
                arrow6.setVisibility(View.VISIBLE);
                taskflow_popuplayout_text6.setTextColor(getResources().getColor(R.color.c_444444));
                taskflow_popuplayout_text5.setTextColor(getResources().getColor(R.color.c_7d7d7d));
                taskflow_popuplayout_text2.setTextColor(getResources().getColor(R.color.c_7d7d7d));
                taskflow_popuplayout_text3.setTextColor(getResources().getColor(R.color.c_7d7d7d));
                taskflow_popuplayout_text4.setTextColor(getResources().getColor(R.color.c_7d7d7d));
                taskflow_popuplayout_text1.setTextColor(getResources().getColor(R.color.c_7d7d7d));
                title.setText("已失效");
                arrow1.setVisibility(View.INVISIBLE);
                arrow2.setVisibility(View.INVISIBLE);
                arrow3.setVisibility(View.INVISIBLE);
                arrow4.setVisibility(View.INVISIBLE);
                arrow5.setVisibility(View.INVISIBLE);
                taskStatusIndex = OUT_OF_DATE_SHARE_TASK_LIST;
                requestTask(taskStatusIndex);
                ;break;
            // An unknown code only shows the first check mark; no request is made and the title is
            // unchanged, though the list has already been cleared and the panel still closes.
            default:
                arrow1.setVisibility(View.VISIBLE);break;
        }
        dismissPopupLayout();
    }

    /**
     * Builds the placeholder shown when the list has no rows: an empty-task icon, a message and a
     * tappable second line whose click is handled by ShareProClickListener.
     */
    private void initEmptyView() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View emptyView = inflater.inflate(R.layout.view_empty, null);
        ImageView icon = (ImageView) emptyView.findViewById(R.id.icon);
        icon.setBackgroundResource(R.mipmap.ic_task_empty);
        TextView text = (TextView) emptyView.findViewById(R.id.text);
        TextView text1 = (TextView) emptyView.findViewById(R.id.text1);
        text.setText("掌柜，暂无任务哦");
        text1.setText("做任务赚收入");
        text1.setOnClickListener(new ShareProClickListener(this));
        pullToRefreshListView.setEmptyView(emptyView);
    }

    /**
     * Opens the panel in 300 ms by sliding it down from one panel height above its place to its
     * place, fading the backdrop in and turning the title arrow from 0 to 180 degrees, all
     * together. This method changes no visibility itself; PopupShowListener receives the animation
     * events.
     */
    private  void showPopupListView() {
        AnimatorSet set = new AnimatorSet();
        // The start offset uses the measured height, so a 600 px tall panel starts at translationY
        // -600 and ends at 0.
        ObjectAnimator a1 = ObjectAnimator.ofFloat(popuplayout, "translationY", -popuplayout.getMeasuredHeight(), 0);
        ObjectAnimator a2 = ObjectAnimator.ofFloat(popuplayout_grey, "alpha", 0.0f, 1.0f);
        ObjectAnimator rotation = ObjectAnimator.ofFloat(popupArrow, "rotation", 0.0f, 180.0f);
        set.playTogether(a1, a2, rotation);
        set.setDuration(300);
        set.addListener(new PopupShowListener(this));
        set.start();
    }

    /**
     * Closes the panel with the reverse motion in 300 ms: slides it up by its measured height,
     * fades the backdrop out and turns the arrow back to 0; PopupHideListener receives the
     * animation events.
     */
    private void dismissPopupLayout(){
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator a1 = ObjectAnimator.ofFloat(popuplayout, "translationY", 0, -popuplayout.getMeasuredHeight());
        ObjectAnimator a2 = ObjectAnimator.ofFloat(popuplayout_grey, "alpha", 1.0f, 0.0f);
        // Starting at -180 degrees looks the same as the 180 degrees left by the opening
        // animation, so the arrow turns on without a jump.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(popupArrow, "rotation", -180.0f, 0.0f);
        set.playTogether(a1, a2, rotation);
        set.setDuration(300);
        set.addListener(new PopupHideListener(this));
        set.start();
    }

    /**
     * While the panel is visible, a back-key press closes it and is consumed instead of leaving
     * the screen; in every other case the event passes to the default handling.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if(event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK && popuplayout.getVisibility() == View.VISIBLE){
            dismissPopupLayout();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}

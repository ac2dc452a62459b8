/*
 * Lists fixed-fund reward records filtered by an entry chosen from a drop-down list under the
 * title bar. onCreate picks the default pid from the base class's segue when it exists, else from
 * the intent extra, then binds views and installs both adapters. The first request fetches the
 * selectable entries; refreshUI picks the index whose pid equals the default, and UIChangeSelected
 * sets the title and requests the records for that entry's pid. The drop-down opens and closes by
 * animation, with popuplayout's current visibility choosing the direction.
 */
package com.hs.yjseller.module.financial.fixedfund.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.FxFdRestUsage;
import com.hs.yjseller.module.financial.fixedfund.FxFdBaseActivity;
import com.hs.yjseller.module.financial.fixedfund.adapter.FxFdRewardListAdapter;
import com.hs.yjseller.module.financial.fixedfund.adapter.FxFdRewardListPWAdapter;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.MoreDropDownView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;
import com.wellatra.library.net.bean.model.GetRewardList;
import com.wellatra.library.net.bean.model.GetRewardState;
import com.wellatra.library.net.bean.model.PictureInfo.FxFdPictureInfo;
import com.wellatra.library.net.bean.model.Vo.FixedFund.FxFdRewardList;

import java.util.ArrayList;
import java.util.List;

public class FxFdRewardListActivity extends FxFdBaseActivity implements View.OnClickListener {

    /**
     * Request ids that refreshUI switches on: the first for the selectable entries, the second for
     * the records.
     */
    public static final int REQ_REWARD_STATE = 1002;

    public static final int REQ_REWARD_LIST = 1003;

    /**
     * Extra key for the default pid; only the two-argument startActivity sets it.
     */
    private static final String GET_DEFAULT_PID = "getDefaultPid";

    TextView titleTxtView = null;
    private ImageView arrowImgView = null;
    private TextView tv_total_reward = null;
    private RelativeLayout layout_data = null;
    private RelativeLayout layout_empty = null;
    private PullToRefreshListView list_item = null;
    LinearLayout popuplayout_grey = null;
    ListView popuplayout = null;
    FxFdRewardListPWAdapter pwAdapter = null;
    List<FxFdPictureInfo> PWData = null;
    /**
     * Index into PWData of the selected entry; it stays 0 when no entry matches defPid, so the
     * first entry is then used.
     */
    int currPWIndex = 0;
    private String defPid = "0"; // 默认选中的pid
    private List<FxFdPictureInfo> listData = null;
    private FxFdRewardListAdapter mAdapter = null;

    public static void startActivity(Context context, String pid) {
        Intent it = new Intent(context, FxFdRewardListActivity.class);
        it.putExtra(GET_DEFAULT_PID, pid);
        context.startActivity(it);
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, FxFdRewardListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fxfd_rewardlist);

        // A non-null segue takes precedence: the intent extra is then ignored even if the segue's
        // pid is empty, and defPid stays "0".
        if (segue == null) { // 传递过来的参数
            if (!Util.isEmpty(getIntent().getStringExtra(GET_DEFAULT_PID))) {
                defPid = getIntent().getStringExtra(GET_DEFAULT_PID);
            }
        } else {
            if (!Util.isEmpty(segue.getPid()))
                defPid = segue.getPid();
        }

        // UI must run before initData, which sets adapters on the views UI looks up.
        UI();
        initData();
    }

    private void UI() {
        MoreDropDownView moreView = (MoreDropDownView) findViewById(R.id.topbar_menu_more);
        moreView.setVisibility(View.GONE);
        titleTxtView = (TextView) findViewById(R.id.titleTxtView);
        arrowImgView = (ImageView) findViewById(R.id.common_toplayout_arrow);
        // Both the arrow and the title send clicks to onClick, where they toggle the drop-down.
        arrowImgView.setImageResource(R.drawable.icon_downarrow_fx);
        arrowImgView.setVisibility(View.VISIBLE);
        arrowImgView.setOnClickListener(this);
        titleTxtView.setOnClickListener(this);
        list_item = (PullToRefreshListView) findViewById(R.id.list_item);
        tv_total_reward = (TextView) findViewById(R.id.tv_fx_reward_list_tatal_reward);
        layout_empty = (RelativeLayout) findViewById(R.id.layout_reward_no_data);
        layout_data = ((RelativeLayout) findViewById(R.id.layout_reward_data));
        popuplayout_grey = (LinearLayout) findViewById(R.id.fx_pop_div_layout);
        popuplayout = (ListView) findViewById(R.id.fx_pop_listview);
    }

    private void initData() {

        // 初始化popwindow列表
        pwAdapter = new FxFdRewardListPWAdapter(this);
        popuplayout.setAdapter(pwAdapter);
        pwAdapter.setiChangeSelected(new PopupSelectionListener(this));
        // list
        mAdapter = new FxFdRewardListAdapter(FxFdRewardListActivity.this);
        list_item.setAdapter(mAdapter);

        // Only the entry list is fetched here; the record request waits for its reply, since the
        // pid to filter by comes from it.
        getRewardState();

    }

    /**
     * Slides popuplayout down from one measured height above its place, fades the grey backdrop in
     * and turns the arrow from 0 to 180 degrees, together over 300 ms; with a measured height of 0
     * the list does not move.
     */
    private void showPopupListView() {
        com.nineoldandroids.animation.AnimatorSet animatorSet = new com.nineoldandroids.animation.AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(popuplayout, "translationY",
                        new float[]{-popuplayout.getMeasuredHeight(), 0}),
                ObjectAnimator.ofFloat(popuplayout_grey, "alpha", new float[]{0, 1}),
                ObjectAnimator.ofFloat(arrowImgView, "rotation", new float[]{0, 180}));
        animatorSet.setDuration(300L);
        animatorSet.addListener(new PopupShowAnimListener(this));
        animatorSet.start();

    }

    /**
     * Reverses showPopupListView. The arrow runs from -180 to 0 instead of 180 to 0; both angles
     * look alike, so there is no jump, and it keeps turning the same way it turned when opening.
     */
    final void dismissPopupLayout() {
        com.nineoldandroids.animation.AnimatorSet animatorSet = new com.nineoldandroids.animation.AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(popuplayout, "translationY",
                        new float[]{0, -popuplayout.getMeasuredHeight()}),
                ObjectAnimator.ofFloat(popuplayout_grey, "alpha", new float[]{1, 0}),
                ObjectAnimator.ofFloat(arrowImgView, "rotation", new float[]{-180, 0}));
        animatorSet.setDuration(300L);
        animatorSet.addListener(new PopupDismissAnimListener(this));
        animatorSet.start();
    }

    /**
     * 获取pop
     */
    private void getRewardState() {
        // No progress dialog is shown for this request, though refreshUI still calls
        // dismissProgressDialog after its reply.
        GetRewardState getRewardState = new GetRewardState();
        FxFdRestUsage.getRewardState(this, REQ_REWARD_STATE,
                getIdentification(), getRewardState);
    }

    /**
     * 获取战报列表
     */
    private void getRewardList() {
        showProgressDialog();
        GetRewardList param = new GetRewardList();
        param.setWid(GlobalHolder.getHolder().getUser().wid);
        // The pid is set only when currPWIndex lies inside PWData; otherwise the request goes out
        // with no pid.
        if (PWData != null && PWData.size() > 0 && PWData.size() > currPWIndex) {
            param.setPid(PWData.get(currPWIndex).getPid());
        }
        FxFdRestUsage.getRewardList(this, REQ_REWARD_LIST, getIdentification(),
                param);
    }

    /**
     * Package-visible; sets the title under the same bounds check as getRewardList, then always
     * requests the records, so each call reloads the list.
     */
    final void UIChangeSelected() {
        if (PWData != null && PWData.size() > 0 && PWData.size() > currPWIndex) {
            titleTxtView.setText(PWData.get(currPWIndex).getTitle());
        }
        getRewardList();
    }

    /**
     * Only successful replies are acted on; a failure changes nothing on screen, but the progress
     * dialog is dismissed either way.
     */
    @Override
    public void refreshUI(int id, MSG messageObj) {
        super.refreshUI(id, messageObj);
        if (messageObj.getIsSuccess()) {
            switch (id) {
                case REQ_REWARD_STATE:
                    if (messageObj.getObj() != null) {
                        @SuppressWarnings("unchecked")
                        List<FxFdPictureInfo> list = (ArrayList<FxFdPictureInfo>) messageObj
                                .getObj();
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                // Example: pids 5, 7, 9 with defPid 7 give currPWIndex 1 and set
                                // that entry's descript to "1"; the loop stops at the first match.
                                if (list.get(i).getPid().equals(defPid)) {
                                    currPWIndex = i;
                                    list.get(i).setDescript("1");
                                    break;
                                }
                            }
                            // PWData is replaced only by a non-empty list, so an empty reply
                            // leaves the drop-down untouched and sends no record request.
                            PWData = list;
                            pwAdapter.setListAndNotifyDataSetChanged(PWData);
                            UIChangeSelected();
                        }
                    }
                    break;
                case REQ_REWARD_LIST:
                    if (messageObj.getObj() != null) {
                        FxFdRewardList rep = (FxFdRewardList) messageObj.getObj();
                        if (rep != null) { // 更新总交易
                            if (!Util.isEmpty(rep.getTotalReward())) {
                                // The total arrives as HTML markup rendered by Html.fromHtml; an
                                // empty total keeps the previous text.
                                tv_total_reward.setText(Html.fromHtml(rep
                                        .getTotalReward()));
                            }
                            if (rep.getRewardList() != null && rep.getRewardList().size() > 0) {
                                layout_empty.setVisibility(View.GONE);
                                layout_data.setVisibility(View.VISIBLE);
                                listData = rep.getRewardList();
                                mAdapter.setListAndNotifyDataSetChanged(listData);
                            } else {
                                // An empty record list only swaps the layouts; the adapter keeps
                                // its previous rows, hidden behind the empty view.
                                layout_empty.setVisibility(View.VISIBLE);
                                layout_data.setVisibility(View.GONE);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        dismissProgressDialog();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // No break here: a tap on the arrow falls through into the next case and toggles the
            // drop-down the same way.
            case R.id.common_toplayout_arrow: {
            }
            case 2131624296: { // 显示或隐藏popuplayout
                // Visible means open, so the tap closes it; any other visibility opens it.
                if (popuplayout.getVisibility() == View.VISIBLE) {
                    dismissPopupLayout();
                } else {
                    showPopupListView();
                }
                break;
            }
            default:
                break;
        }
    }

}

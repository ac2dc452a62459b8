/*
 * Screen listing the user's rewards, with an invite button. onCreate shows a progress dialog, sets
 * up the list and its adapter, requests rewards for the user's wid, and routes the invite button's
 * clicks to this activity's onClick. refreshUI appends the returned rows to the adapter and copies
 * the response's share entries into shareMap. Tapping the invite button logs a statistic and then
 * shares using that map.
 */
package com.hs.yjseller.module.financial.fixedfund.profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.FxFdRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.module.financial.fixedfund.FxFdBaseActivity;
import com.hs.yjseller.module.financial.fixedfund.profile.adapter.FxFdMyRewardAdapter;
import com.hs.yjseller.utils.ShareUtil;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.groups.uikit.model.motion.share.WebViewShare;
import com.wellatra.library.net.bean.model.GetMyRewards;
import com.wellatra.library.net.bean.model.Vo.FixedFund.MyRewardVo;

import java.util.HashMap;
import java.util.List;

public class FxFdMyRewardActivity extends FxFdBaseActivity {
    
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, FxFdMyRewardActivity.class);
        context.startActivity(intent);
    }

    /**
     * 获取我的奖励界面
     */
    private final int REQ_ID_MY_REWARD_PAGE_DETAIL = 0x3ea;

    ListView listView;

    TextView inviteBtn;

    RelativeLayout bottomReLay;

    private FxFdMyRewardAdapter mAdapter;

    /**
     * Holds share entries from every response, keyed as the response supplies them; it starts
     * empty and is never reassigned, so it is never null.
     */
    private HashMap<String, WebViewShare> shareMap = new HashMap<String, WebViewShare>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fxfd_reward_mine_activity);

        listView = (ListView) findViewById(R.id.listView);
        bottomReLay = (RelativeLayout) findViewById(R.id.bottomReLay);
        inviteBtn = (TextView) findViewById(R.id.tv_invite_btn);

        // Shown before initListView sends the request; refreshUI dismisses it for that request
        // whether or not it succeeded.
        showProgressDialog();
        initListView();
        inviteBtn.setOnClickListener(this);
    }

    private void initListView() {
        // Selector, cache hint and divider all use transparent colour 0, so rows show no press
        // highlight and no visible separator.
        listView.setSelector(new ColorDrawable(0x00));
        listView.setCacheColorHint(0x00);
        listView.setDivider(new ColorDrawable(0x00));

        mAdapter = new FxFdMyRewardAdapter(this);
        listView.setAdapter(mAdapter);

        requestMyRewordPageInfo();
    }

    private void requestMyRewordPageInfo() {
        GetMyRewards param = new GetMyRewards();
        String wid = GlobalHolder.getHolder().getUser().wid;
        param.setWid(wid);
        FxFdRestUsage.myRewards(this, REQ_ID_MY_REWARD_PAGE_DETAIL, getIdentification(), param);
    }

    @Override
    public void refreshUI(int requestId, MSG msg) {
        super.refreshUI(requestId, msg);
        switch (requestId) {
        case REQ_ID_MY_REWARD_PAGE_DETAIL:
            if (msg.getIsSuccess()) {
                MyRewardVo myRewardVo = (MyRewardVo) msg.getObj();
                if (myRewardVo != null) {
                    List<PictureInfo> picList = myRewardVo.getData();
                    if (picList != null) {
                        // Rows are appended rather than replaced; the request is only sent from
                        // onCreate.
                        mAdapter.getDataList().addAll(picList);
                        mAdapter.notifyDataSetChanged();
                        // Posting queues the runnable on the UI thread so it runs after refreshUI
                        // returns rather than immediately.
                        listView.post(new InviteBarShowRunnable(this));
                    }

                    // Share entries are copied even when picList is null.
                    HashMap<String, WebViewShare> map = myRewardVo.getShare();
                    if (map != null) {
                        shareMap.putAll(map);
                    }
                }
            }
            dismissProgressDialog();
            break;
        default:
            break;
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
        case R.id.tv_invite_btn:
            // Logs a share tap under the current page name before sharing.
            IStatistics.getInstance(this).pageStatistic(VkerApplication.getInstance().getPageName(), "share", "tap");
            if (shareMap != null) {
                // directShare receives the whole accumulated map, which is empty if no response
                // carried share entries.
                ShareUtil.directShare(this, shareMap);
            }
            break;
        }
    }
}

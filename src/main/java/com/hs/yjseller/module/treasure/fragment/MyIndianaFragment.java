/*
 * Shows the user's own area of the treasure module: avatar, name and three action rows, filled
 * from one user-data request keyed by the user's wid. The reply returns through refreshUI under
 * HOME_CENTER_CODE, and fillData maps the reply's action items onto the rows by position. Taps on
 * the two record rows open their screens, the back button returns the host activity to its first
 * tab, and the help row follows the action stored in its tag. Page-name and page-view statistics
 * are recorded when the activity is created and each time the fragment is shown.
 */
package com.hs.yjseller.module.treasure.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.home.AbsHomeFragment;
import com.hs.yjseller.httpclient.IndianPageRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.module.treasure.IndianaActivity;
import com.hs.yjseller.module.treasure.MyIndRecordActivity;
import com.hs.yjseller.module.treasure.WinHistoryActivity;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.view.MoreDropDownView;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.hs.yjseller.webview.View.MdAppWebView;
import com.wellatra.library.groups.uikit.model.motion.action.Action;
import com.wellatra.library.net.bean.model.ActionItem;
import com.wellatra.library.net.bean.model.GetMyDuoBaoRequest;
import com.wellatra.library.net.bean.model.MyDuoBaoResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyIndianaFragment extends AbsHomeFragment implements View.OnClickListener {
    private CircleImageView iv_circle_user;
    private TextView tv_rob_record, tv_get_record, tv_help_center, tv_user_name;
    private TextView common_toplayout_left, common_toplayout_title;
    private MoreDropDownView moreDropDownView;
    /**
     * Sent with the user-data request and matched in refreshUI.
     */
    public final int HOME_CENTER_CODE = 1118;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The cast requires the host activity to be an IndianaActivity.
            case R.id.common_toplayout_left:
                ((IndianaActivity) getActivity()).goToFirstTabPage();
                break;
            case R.id.tv_rob_record:
                MyIndRecordActivity.startActivity(getActivity());
                break;
            case R.id.tv_get_record:
                WinHistoryActivity.startActivity(getActivity());
                break;
            case R.id.tv_help_center:
                // The tag holds the Action set by fillData; until a reply with a third action item
                // has arrived it is null and the tap does nothing.
                if (v.getTag() != null) {
                    Action action = (Action) v.getTag();
                    if (action.getSegue() != null) {
                        WebViewNativeMethodController controller = new WebViewNativeMethodController(getActivity(), new MdAppWebView(getActivity()));
                        controller.segueAppSpecifiedPages(action.getSegue());
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The help row's tag doubles as a loaded marker: it is set only when the reply has at
        // least three action items, so each resume before that fetches again.
        if (tv_help_center.getTag() == null)
            getData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        VkerApplication.getInstance().setPageName("MyIndianaActivity");
        IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "pv", "view");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.my_indiana_layout, container, false);
        initView(v);
        getData();
        return v;
    }

    private void initView(View v) {
        iv_circle_user = (CircleImageView) v.findViewById(R.id.iv_circle_user);
        tv_user_name = (TextView) v.findViewById(R.id.tv_user_name);
        tv_rob_record = (TextView) v.findViewById(R.id.tv_rob_record);
        tv_get_record = (TextView) v.findViewById(R.id.tv_get_record);
        tv_help_center = (TextView) v.findViewById(R.id.tv_help_center);
        common_toplayout_title = (TextView) v.findViewById(R.id.common_toplayout_title);
        common_toplayout_left = (TextView) v.findViewById(R.id.common_toplayout_left);
        moreDropDownView = (MoreDropDownView) v.findViewById(R.id.iv_more);
        common_toplayout_title.setText(getString(R.string.my_indiana_text));
        Drawable topLeftBackGrray = getResources().getDrawable(R.drawable.goods_btn_back_normal_ico);
        common_toplayout_left.setCompoundDrawablesWithIntrinsicBounds(topLeftBackGrray, null, null, null);
        common_toplayout_left.setPadding(20, 0, 0, 0);
        moreDropDownView.setVisibility(View.VISIBLE);
        tv_rob_record.setOnClickListener(this);
        tv_get_record.setOnClickListener(this);
        common_toplayout_left.setOnClickListener(this);
        tv_help_center.setOnClickListener(this);
    }

    private void getData() {
        // The progress dialog is closed in refreshUI when the reply for HOME_CENTER_CODE arrives.
        showProgressDialog(getString(R.string.titanic_msg));
        GetMyDuoBaoRequest request = new GetMyDuoBaoRequest();
        // The wid is held as a string; Long.parseLong throws if it is null or not a decimal
        // number, so a user must be present with a numeric wid.
        request.setwId(Long.parseLong(globalHolder.getUser().wid));
        IndianPageRestUsage.getUserData(getActivity(), HOME_CENTER_CODE, getIdentification(), request);
    }

    @Override
    public void refreshUI(int what, MSG msg) {
        switch (what) {
            case HOME_CENTER_CODE:
                dismissProgressDialog();
                // Only a MyDuoBaoResponse is shown; any other reply just closes the dialog and
                // leaves the old content.
                if (msg.getObj() != null && msg.getObj() instanceof MyDuoBaoResponse)
                    fillData((MyDuoBaoResponse) msg.getObj());
                break;
        }
    }

    /**
     * Action items are mapped by position: the first sets the purchase-record text, the second the
     * win-record text, and the third the help row's text and its click action; items after the
     * third are ignored. With only two items, the help row keeps its old text and has no action.
     */
    private void fillData(MyDuoBaoResponse obj) {
        ImageLoaderUtil.display(getActivity(), obj.getUserInfo().getTitleIconUrl(), iv_circle_user);
        tv_user_name.setText(obj.getUserInfo().getTitle());
        List<ActionItem> list = obj.getActionItemList();
        if (list != null && list.size() > 0) {
            ActionItem actionItem = null;
            for (int i = 0; i < list.size(); i++) {
                actionItem = list.get(i);
                switch (i) {
                    case 0:
                        tv_rob_record.setText(actionItem.getText());
                        break;
                    case 1:
                        tv_get_record.setText(actionItem.getText());
                        break;
                    case 2:
                        tv_help_center.setTag(actionItem.getAction());
                        tv_help_center.setText(actionItem.getText());
                        break;
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            VkerApplication.getInstance().setPageName("MyIndianaActivity");
            IStatistics.getInstance(getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "pv", "view");
        }
    }

    /** Tab tapped again: back to the top of the page. */
    public void toTop() {
        if (getView() != null) {
            getView().scrollTo(0, 0);
        }
    }
}

/*
 * Shows the user's treasure record screen. It fetches the list of action items for the wid, then
 * builds one menu entry per item, each a GetDBRecordRequest whose find type is the entry's
 * position. The first entry's fragment is shown at once, and tapping an entry replaces the body
 * with a TreasureRecordStatusFragment for that request. The top-left button follows the inherited
 * segue when there is one, otherwise it closes the screen.
 */
package com.hs.yjseller.module.treasure;

import android.content.Context;
import android.view.View;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.httpclient.IndianPageRestUsage;
import com.hs.yjseller.module.treasure.fragment.TreasureRecordStatusFragment;
import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.view.MoreDropDownView;
import com.hs.yjseller.view.UIComponent.MenuView;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.net.bean.model.ActionItem;
import com.wellatra.library.net.bean.model.GetDBRecordRequest;
import com.wellatra.library.net.bean.model.GetDBRecordResponse;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class MyIndRecordActivity extends BaseActivity {

    @ViewById
    MoreDropDownView moreDropDownView;
    @ViewById
    MenuView menuView;


    public static void startActivity(Context context) {
        MyIndRecordActivity_.intent(context).start();
    }

    @Click
    void leftBt() {
        finish();
    }

    @Override
    public void initUI() {
        super.initUI();

        topTitle.setText(getString(R.string.my_ind_record_activity_top_title));
        topLeft.setVisibility(View.VISIBLE);

        moreDropDownView.setVisibility(View.VISIBLE);
        topLeft.setVisibility(View.VISIBLE);
        topLeft.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.single_chat_suppler_detail_info_activity_top_left), null, null, null);
        topLeft.setPadding(20, 0, 0, 0);

        // Replaces any earlier click handler on the back button in the top bar. A present segue is
        // followed instead of finishing.
        topLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (segue != null) {
                    WebViewNativeMethodController controller = new WebViewNativeMethodController(MyIndRecordActivity.this, null);
                    controller.segueAppSpecifiedPages(segue.getSegue());
                } else {
                    finish();
                }
            }
        });
        menuView.setOnItemClickListener(new MenuView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Each menu entry carries the prepared request as its client data. The cast relies
                // on setDataToItem having received GetDBRecordRequest objects.
                switchFragment((GetDBRecordRequest) menuView.getClientDatasAt(position));
            }
        });
        getData();
    }

    private void getData() {
        GetDBRecordRequest request = new GetDBRecordRequest();
        request.setwId(Long.parseLong(user.wid));
        // The literal 202 is the request id that refreshUI matches below, so both must change
        // together. The wid must parse as a long.
        IndianPageRestUsage.robTreasureRecord(this, 202, getIdentification(), request);
    }


    @Override
    public void refreshUI(int what, MSG gsonMsg) {
        switch (what) {
            case 202:
                if (gsonMsg.getIsSuccess()) {
                    GetDBRecordResponse response = (GetDBRecordResponse) (gsonMsg.getObj());
                    List<ActionItem> actionItemList = response.getActionItemList();


                    // With no action items the menu stays empty and no fragment is shown.
                    if (actionItemList != null && actionItemList.size() > 0) {
                        // one menu entry per action item, each with its own find type
                        List<GetDBRecordRequest> menuList = new ArrayList<GetDBRecordRequest>();
                        for (int i = 0; i < actionItemList.size(); i++) {
                            GetDBRecordRequest request = new GetDBRecordRequest();
                            request.setwId(Long.parseLong(user.wid));
                            request.setTitle(actionItemList.get(i).getText());
                            // The find type is the item's position. For example, three items give
                            // types 0, 1 and 2, titled with each item's text.
                            request.setFindType(i);
                            menuList.add(request);
                        }
                        // Passes the entry count and 40 dp converted to pixels for the menu
                        // layout.
                        menuView.setDataToItem(menuList, actionItemList.size(), DensityUtil.dp2px(this, 40));
                        // Shows the first entry right away so the body is never empty after a
                        // successful load.
                        switchFragment(menuList.get(0));
                    }
                } else {
                    ToastUtil.showCenterForServer(this, gsonMsg);
                }
                break;
        }
    }


    final void switchFragment(GetDBRecordRequest request) {

        // Each switch builds a new fragment and replaces whatever is in layout_body.
        replaceFragment(R.id.layout_body, TreasureRecordStatusFragment.newInstance(request), false, false);
    }
}

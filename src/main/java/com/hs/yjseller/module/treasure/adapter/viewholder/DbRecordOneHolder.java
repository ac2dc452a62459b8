/*
 * Binds one record row the same way for every type, then uses the type to decide whether to fill a
 * bar of action buttons below it. The holder itself listens to those buttons. A button tagged with
 * a whole GoodsInfo starts a share from that item's stored share data, and a button tagged with a
 * segue opens its page. The row carries the entry's segue as its tag for a separate click listener
 * built from this holder.
 */
package com.hs.yjseller.module.treasure.adapter.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hs.yjseller.R;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.ShareUtil;
import com.hs.yjseller.webview.Controller.WebViewNativeHelperController;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;
import com.wellatra.library.net.bean.model.GetDBRecord;
import com.wellatra.library.net.bean.model.Vo.treasure.GoodsInfo;

import java.util.List;

public class DbRecordOneHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    Context context;

    public DbRecordOneHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    public void initView(GetDBRecord bean, int type) {
        // A record without a picture entry gets a null tag.
        itemView.setTag(bean.getPictureInfo() != null ? bean.getPictureInfo().getSegue() : null);
        itemView.setOnClickListener(new DbRecordOneClickListener(this));
        TextView tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        TextView tv_periods = (TextView) itemView.findViewById(R.id.tv_periods);
        TextView tv_winner_person = (TextView) itemView.findViewById(R.id.tv_winner_person);
        TextView tv_static_time = (TextView) itemView.findViewById(R.id.tv_static_time);
        // tv_static_people refers to the view with id tv_publish_time.
        TextView tv_static_people = (TextView) itemView.findViewById(R.id.tv_publish_time);
        View line = itemView.findViewById(R.id.line);
        LinearLayout ll_share = (LinearLayout) itemView.findViewById(R.id.ll_share);
        ImageView iv_product_pic = (ImageView) itemView.findViewById(R.id.iv_product_pic);
        ImageView iv_label_pic = (ImageView) itemView.findViewById(R.id.iv_label_pic);

        PictureInfo pictureInfo = bean.getPictureInfo();
        if (pictureInfo != null) {
            tv_name.setText(pictureInfo.getTitle());
            ImageLoaderUtil.display(context, pictureInfo.getPictureUrl(), iv_product_pic);
            ImageLoaderUtil.display(context, pictureInfo.getTitleIconUrl(), iv_label_pic);
            List<String> extInfo = pictureInfo.getExtInfo();
            if (null != extInfo) {
                // Entry 0 fills tv_periods, 1 tv_winner_person, 2 tv_static_time and 3
                // tv_static_people. A null list is skipped and entries past index 3 are ignored.
                for (int j = 0; j < extInfo.size(); j++) {
                    String htmlStr;
                    switch (j) {
                        case 0:
                            htmlStr = extInfo.get(0);
                            tv_periods.setText(Html.fromHtml(htmlStr));
                            break;
                        case 1:
                            htmlStr = extInfo.get(1);
                            tv_winner_person.setText(Html.fromHtml(htmlStr));
                            break;
                        case 2:
                            htmlStr = extInfo.get(2);
                            tv_static_time.setText(Html.fromHtml(htmlStr));
                            break;
                        case 3:
                            htmlStr = extInfo.get(3);
                            tv_static_people.setText(Html.fromHtml(htmlStr));
                            break;

                    }
                }
            }
        }


        // Type 4 shows the action buttons and type 2 hides them, as does type 4 with no actions. Any
        // other type leaves the line and button bar as the last bind set them.
        switch (type) {
            case 4:
                if (bean.getActionList() != null && bean.getActionList().size() > 0) {
                    line.setVisibility(View.VISIBLE);
                    ll_share.setVisibility(View.VISIBLE);
                    List<GoodsInfo> actionList = bean.getActionList();
                    // Old buttons are removed first, so a recycled row does not pile up buttons
                    // from earlier binds.
                    ll_share.removeAllViews();
                    for (int k = 0; k < actionList.size(); k++) {
                        GoodsInfo goodsInfo = actionList.get(k);
                        // Null actions are skipped, but k still counts them, so the last-slot
                        // styling below applies only if the final slot is non-null.
                        if (goodsInfo != null) {
                            // Each button is freshly inflated. Inside the loop this local itemView
                            // hides the holder's row view.
                            View itemView = View.inflate(context, R.layout.item_share_player, null);
                            TextView tv_share = (TextView) itemView.findViewById(R.id.tv_share);
                            String index = goodsInfo.getIndex();
                            String title = goodsInfo.getTitle();
                            // Every button uses this holder's onClick, which branches on the tag
                            // set just below.
                            tv_share.setOnClickListener(this);
                            tv_share.setText(title);
                            // index "6" is the share action: keep the whole item to read its share map on click
                            if ("6".equals(index)) {
                                tv_share.setTag(goodsInfo);
                            } else {
                                tv_share.setTag(goodsInfo.getSegue());
                            }
                            // Only the final action gets the fixed text colour and background;
                            // with three actions that is k == 2.
                            if (k == (actionList.size() - 1)) {
                                tv_share.setTextColor(Color.parseColor("#fb6947"));
                                tv_share.setBackgroundResource(R.drawable.treasure_red_share_btn);
                            }
                            ll_share.addView(itemView);
                        }
                    }
                } else {
                    line.setVisibility(View.GONE);
                    ll_share.setVisibility(View.GONE);
                }
                break;
            case 2:
                line.setVisibility(View.GONE);
                ll_share.setVisibility(View.GONE);
                break;

        }
    }

    @Override
    public void onClick(View view) {

        Object obj = view.getTag();
        if (obj != null && obj instanceof GoodsInfo) {
            GoodsInfo info = (GoodsInfo) obj;

            try {
                // A null anywhere before get raises an exception that the catch only prints, and
                // nothing is shared.
                Object webViewShareMap = info.getSegue().getSegue().getLinkInfo().get("webViewShareMap");
                // The map is stored as JSON in the shared controller first, because directShare is
                // given what the controller returns.
                WebViewNativeHelperController.INSTANCE.setShareMap(new Gson().toJson(webViewShareMap));
                ShareUtil.directShare(context, WebViewNativeHelperController.INSTANCE.getShareMap());
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (obj != null && obj instanceof GlobalPageSegue) {
            GlobalPageSegue segue = (GlobalPageSegue) obj;
            WebViewNativeMethodController webViewNativeMethodController = new WebViewNativeMethodController(context, null);
            webViewNativeMethodController.segueAppSpecifiedPages(segue);
        }
    }
}

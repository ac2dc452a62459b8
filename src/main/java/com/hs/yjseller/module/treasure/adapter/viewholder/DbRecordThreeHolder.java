/*
 * Binds one treasure-record row: it builds a row of action buttons from the record's action list,
 * then fills the product picture, title and up to five positional fields from the picture's ext
 * info. Each action button is tagged with its GoodsInfo and handled by this holder's own onClick.
 * That method shares directly for index "5" and hands the view to the constructor's listener for
 * index "3". onClick also opens the page for a view whose tag is a GlobalPageSegue. The whole row
 * is tagged with the picture's segue and given a PictureClickListener built on this holder.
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
import com.hs.yjseller.view.NumberProgressBar;
import com.hs.yjseller.webview.Controller.WebViewNativeHelperController;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;
import com.wellatra.library.net.bean.model.GetDBRecord;
import com.wellatra.library.net.bean.model.Vo.treasure.GoodsInfo;

import java.util.List;

/**
 * Views are looked up on every bind rather than cached, so initView must be called each time the
 * holder is bound.
 */
public class DbRecordThreeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    Context context;
    /**
     * Supplied by the adapter; it receives the clicked action view only when that action's index
     * is "3".
     */
    private final View.OnClickListener onClickListener;

    public DbRecordThreeHolder(View itemView,Context context,View.OnClickListener listener) {
        super(itemView);
        this.context=context;
        this.onClickListener=listener;
        }
    /**
     * Reads winRecode without a null check, so a null record throws here; with no picture info,
     * only the action row is refreshed.
     */
    public void initView(GetDBRecord winRecode){
        ImageView iv_product_pic, iv_label_pic;
        TextView tv_periods, tv_name, tv_feibi, tv_price;
        TextView tv_mark;
        NumberProgressBar progressBar;

        iv_product_pic = (ImageView) itemView.findViewById(R.id.iv_product_pic);
        iv_label_pic = (ImageView) itemView.findViewById(R.id.iv_label_pic);
        tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        tv_periods = (TextView) itemView.findViewById(R.id.tv_record_periods);
        progressBar = (NumberProgressBar) itemView.findViewById(R.id.progressBar);
        tv_feibi = (TextView) itemView.findViewById(R.id.tv_feibi);
        tv_price = (TextView) itemView.findViewById(R.id.tv_price);
        tv_mark = (TextView) itemView.findViewById(R.id.tv_mark);
        LinearLayout action_layout = (LinearLayout) itemView.findViewById(R.id.action_layout);
        View type_view= itemView.findViewById(R.id.type_view);

        // A null or empty action list hides the action row; type_view is made visible in both
        // branches.
        if(winRecode.getActionList() != null && winRecode.getActionList().size() > 0) {
            action_layout.setVisibility(View.VISIBLE);
            type_view.setVisibility(View.VISIBLE);
            List<GoodsInfo> actionList = winRecode.getActionList();
            // Clears earlier buttons first so that rebinding a recycled holder does not stack this
            // record's buttons onto the previous ones.
            action_layout.removeAllViews();
            for (int i = 0; i < actionList.size(); i++) {
                GoodsInfo actionData=actionList.get(i);
                // Null entries are skipped, but i still counts them; with three entries and a null
                // last one, no button gets the highlight below.
                if(actionData!=null){
                    View view = View.inflate(context, R.layout.item_indiana_type, null);
                    TextView tv_action=(TextView)view.findViewById(R.id.tv_action);
                    String title=actionData.getTitle();
                    // The holder handles the click itself; the tag set just below is how onClick
                    // learns which action was tapped.
                    tv_action.setOnClickListener(this);
                    tv_action.setText(title);
                    tv_action.setTag(actionData);
                    // Only the last list position gets red text and the red rounded outline;
                    // earlier buttons keep the layout's default style.
                    if (i==actionList.size()-1){
                        tv_action.setTextColor(Color.parseColor("#fb6947"));
                        tv_action.setBackgroundResource(R.drawable.line_round_red);
                    }
                    action_layout.addView(view);
                }
            }
        }else {
            action_layout.setVisibility(View.GONE);
            type_view.setVisibility(View.VISIBLE);
        }

        View rl_tag = itemView.findViewById(R.id.rl_tag);
        PictureInfo pictureInfo = winRecode.getPictureInfo();
        if (pictureInfo != null) {
            tv_name.setText(pictureInfo.getTitle());
            ImageLoaderUtil.display(context, pictureInfo.getPictureUrl(), iv_product_pic);
            ImageLoaderUtil.display(context,pictureInfo.getTitleIconUrl(), iv_label_pic);
            // Ext info is positional: 0 periods, 1 progress, 2 feibi, 3 price, 4 mark, and entries
            // past 4 are ignored. Nothing is cleared first, so views past a shorter list's end
            // keep their earlier content.
            List<String> attrList = pictureInfo.getExtInfo();
            if (null != attrList) {
                for (int i = 0; i < attrList.size(); i++) {
                    switch (i) {
                        case 0:
                            tv_periods.setText((Html.fromHtml( attrList.get(0) )));
                            break;
                        case 1:
                            progressBar.setProgress(attrList.get(1));
                            break;
                        case 2:
                            tv_feibi.setText((Html.fromHtml(attrList.get(2))));
                            break;
                        case 3:
                            tv_price.setText((Html.fromHtml( attrList.get(3) )));
                            break;
                        case 4:
                            tv_mark.setText(Html.fromHtml(attrList.get(4)));
                            break;
                        default:
                            break;
                    }
                }
            }
            // The row's tag carries the picture's segue for the click listener created next.
            itemView.setTag(pictureInfo.getSegue());
            itemView.setOnClickListener(new PictureClickListener(this));

        }
        }

    @Override
    public void onClick(View v) {
        // Dispatch depends only on the tag's type; a view with no tag or any other tag does
        // nothing.
        Object o=v.getTag();
        if(o!=null && o instanceof GoodsInfo){
            GoodsInfo actionInfo= (GoodsInfo) o;
            try {
                // The index is compared as a string, and "5".equals avoids a null-index exception;
                // indexes other than "5" and "3" do nothing.
                if("5".equals(actionInfo.getIndex())){
                    // Reads the "webViewShareMap" entry from the segue's link info, stores it as
                    // JSON in the shared controller, and then shares what the controller returns.
                    // A null anywhere in this chain throws and lands in the catch below.
                    Object share_map=actionInfo.getSegue().getSegue().getLinkInfo().get("webViewShareMap");
                    WebViewNativeHelperController.INSTANCE.setShareMap(new Gson().toJson(share_map));
                    ShareUtil.directShare(context, WebViewNativeHelperController.INSTANCE.getShareMap());
                } else if("3".equals(actionInfo.getIndex())){
                    onClickListener.onClick(v);
                }
            } catch (Exception e) {
                // The catch covers both the share path and the forwarded listener call, so their
                // failures are only printed.
                e.printStackTrace();
            }
        }else if(o!=null && o instanceof GlobalPageSegue){
            // Row taps land here through the GlobalPageSegue tag; the controller is built with the
            // context and a null second argument.
            WebViewNativeMethodController nativeController = new WebViewNativeMethodController(context, null);
            nativeController.segueAppSpecifiedPages((GlobalPageSegue)o);
        }
    }
}

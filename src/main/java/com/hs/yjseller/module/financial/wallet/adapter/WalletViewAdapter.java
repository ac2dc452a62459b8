/*
 * Binds each FinanceInfo in the inherited list to one recycled item view that shows an icon, a
 * title and an HTML-rendered subtitle. getView inflates a new row and caches its child views in a
 * ViewHolder, or reuses the holder of a recycled row. setData then fills the views for the current
 * position and attaches a fresh click listener. That listener looks the item up again when tapped
 * and, if the item carries a segue, hands it to WebViewNativeMethodController to open the target
 * page.
 */
package com.hs.yjseller.module.financial.wallet.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseAdapter;
import com.hs.yjseller.entities.resp.FinanceResp.FinanceInfo;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;

public class WalletViewAdapter extends BaseAdapter<FinanceInfo> {


    public WalletViewAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // children are looked up once; recycled rows reuse the holder stored as the view's tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.financial_iteam_view, null);

            holder.layout_father = (RelativeLayout) convertView
                    .findViewById(R.id.layout_father);
            holder.iv_pic = (ImageView) convertView.findViewById(R.id.iv_pic);
            holder.tv_title_name = (TextView) convertView
                    .findViewById(R.id.tv_title_name);
            holder.tv_value = (TextView) convertView
                    .findViewById(R.id.tv_value);
            holder.line_right = convertView.findViewById(R.id.line_right);
            holder.iv_jbh_tip = (ImageView) convertView.findViewById(R.id.iv_jbh_tip);
            holder.line_bottom = convertView
                    .findViewById(R.id.bottom_line);
            // Padding is applied only when the row is created; recycled rows keep it because the
            // same TextView comes back.
            holder.tv_value.setPadding(0, 2, 15, 0);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        setData(holder, position);
        return convertView;
    }

    private ViewHolder setData(ViewHolder holder, int position) {
        // Odd positions hide the right divider and even positions show it, so position 3 hides it
        // and position 2 shows it. Both branches set visibility explicitly because a recycled row
        // keeps whatever the previous row left.
        if (position % 2 != 0) {
            holder.line_right.setVisibility(View.GONE);
        } else {
            holder.line_right.setVisibility(View.VISIBLE);
        }
        // Only positions 2 and 3 lose the bottom divider; every other position shows it.
        if (position == 2 || position == 3) {
            holder.line_bottom.setVisibility(View.GONE);
        } else {
            holder.line_bottom.setVisibility(View.VISIBLE);
        }

        FinanceInfo data = list.get(position);
        // Each field is cleared when its value is empty, so a recycled row does not keep the
        // previous item's icon, title or subtitle.
        if (!Util.isEmpty(data.getIconUrl()))
            ImageLoaderUtil.display(context, data.getIconUrl(), holder.iv_pic);
        else
            holder.iv_pic.setImageDrawable(null);
        if (!Util.isEmpty(data.getTitle()))
            holder.tv_title_name.setText(data.getTitle());
        else
            holder.tv_title_name.setText("");
        if (!Util.isEmpty(data.getSubtitle()))
            holder.tv_value.setText(Html.fromHtml(data.getSubtitle()));
        else
            holder.tv_value.setText("");
        // A new listener per bind captures the current position, so a tap on a recycled row refers
        // to the item it now shows, not the one it was created for.
        WalletItemClickListener listener = new WalletItemClickListener();
        listener.setPosition(position);
        listener.setHolder(holder);
        holder.layout_father.setOnClickListener(listener);

        return holder;
    }

    public class ViewHolder {
        public RelativeLayout layout_father = null;
        public ImageView iv_pic = null;
        public TextView tv_title_name = null;
        public TextView tv_value = null;
        public View line_right = null;
        public ImageView iv_jbh_tip = null;
        public View line_bottom = null;
    }

    class WalletItemClickListener implements View.OnClickListener {
        private int position;
        private ViewHolder holder;

        public void setPosition(int position) {
            this.position = position;
        }
        public void setHolder(ViewHolder

                                      holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // The item is read from the list at tap time by the captured position; items without a
            // segue ignore the tap.
            FinanceInfo data = list.get(position);
            if(data.getSegue() != null) {
                WebViewNativeMethodController controller = new WebViewNativeMethodController(context, null);
                controller.segueAppSpecifiedPages(data.getSegue());
            }
        }
    }
}

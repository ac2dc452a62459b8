/*
 * Binds a list of shop customers to rows that show an avatar, name, phone, order count and total
 * paid, and sends taps on three contact icons back to a listener. getView reuses a holder kept in
 * the row's tag, tags each contact icon with the row position and registers the adapter itself as
 * their click handler. onClick reads that tag and forwards it to whatever listener was set through
 * setItemClickListener or the public field. Avatars load with display options that
 * getDisplayImageOptions builds lazily and caches per adapter.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.ShopUserObject;
import com.hs.yjseller.utils.BitmapPreProcessor;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;

import de.hdodenhof.circleimageview.CircleImageView;

public class CustomerManagerAdapter extends CustomBaseAdapter<ShopUserObject> implements View.OnClickListener {

    /**
     * Built lazily by getDisplayImageOptions and reused for every row's avatar; null until the
     * first row is bound.
     */
    private com.nostra13.universalimageloader.core.DisplayImageOptions displayImageOptions;
    /**
     * The Activity also handed to the superclass constructor, kept with its own type for the
     * string resource lookups in getView.
     */
    private Activity activity;
    /**
     * Receiver of the contact taps; while it is null, onClick drops every tap. Public, and also
     * reachable through the getter and setter.
     */
    public CustomerManagerAdapter$ShopUserItemClickListener itemClickListener;

    public CustomerManagerAdapter(Activity context) {
        super(context);
        this.activity = context;
    }

    @Override
    public View getView(final int position, View itemView, ViewGroup parentVG) {
        CustomerManagerViewHolder viewHolder;
        if (itemView == null) {
            viewHolder = new CustomerManagerViewHolder(this);
            // Runs only for new rows; recycled rows already carry their holder in the tag, so the
            // view lookups are not repeated.
            itemView = inflater.inflate(R.layout.adapter_customer_manager, null);
            viewHolder.avatarView = (CircleImageView) itemView.findViewById(R.id.customer_avatar);
            viewHolder.nameText = (TextView) itemView.findViewById(R.id.customer_name);
            viewHolder.phoneText = (TextView) itemView.findViewById(R.id.customer_phone);
            viewHolder.timeText = (TextView) itemView.findViewById(R.id.customer_time);
            viewHolder.infoText = (TextView) itemView.findViewById(R.id.customer_info);
            itemView.setTag(viewHolder);
        } else {
            viewHolder = (CustomerManagerViewHolder) itemView.getTag();
        }
        ShopUserObject customerItem = dataList.get(position);
        // The three contact views are looked up on every bind rather than kept in the holder, and
        // their tag is rewritten each time, so a recycled row reports its new position: a view
        // first bound at 2 and reused for 9 sends 9.
        for (int clickId : new int[]{R.id.customer_wp_icon, R.id.customer_im, R.id.customer_msg}) {
            View clickView = itemView.findViewById(clickId);
            // Views missing from the inflated layout are skipped instead of failing.
            if (clickView != null) {
                clickView.setOnClickListener(this);
                clickView.setTag(position);
            }
        }

        // Both branches wrap the text in the same dark font tag; an empty nick name shows a fixed
        // placeholder text instead.
        if (!Util.isEmpty(customerItem.getNick_name())) {
            String prefixString = "<font color='#3A3A3A'>";
            String suffixString = "</font>";
            String customerString = prefixString + customerItem.getNick_name() + suffixString;
            viewHolder.nameText.setText(Html.fromHtml(customerString));
        } else {
            String prefixString = "<font color='#3A3A3A'>";
            String suffixString = "</font>";
            String customerString = prefixString + "暂无" + suffixString;
            viewHolder.nameText.setText(Html.fromHtml(customerString));
        }

        if (!Util.isEmpty(customerItem.getMobile())) {
            String prefixString = "<font color='#3A3A3A'>";
            String suffixString = "</font>";
            String customerString = prefixString + customerItem.getMobile() + suffixString;
            viewHolder.phoneText.setText(Html.fromHtml(customerString));
        } else {
            // Cleared explicitly so a recycled row does not keep the previous customer's number.
            viewHolder.phoneText.setText("");
        }

        // A grey label followed by the order quantity in red; Html.fromHtml turns the font tags
        // into colored spans.
        String timeHtml = "<font color='#7a7a7a'>" + activity.getString(R.string.order_num) + "</font>"
                + "  <font color='#F95538'>" + customerItem.getOrder_total_quantity() + "</font> ";
        viewHolder.timeText.setText(Html.fromHtml(timeHtml));

        // Same pattern for the total amount, with the currency string resource placed directly
        // before the number.
        String infoHtml = "<font color='#7a7a7a'>" + activity.getResources().getString(R.string.customer_manager_total_payment) + "</font>"
                + "  <font color='#F95538'>" + activity.getResources().getString(R.string.rmb_icon)+customerItem.getOrder_total_amount() + "</font>";
        viewHolder.infoText.setText(Html.fromHtml(infoHtml));

        // Loads the head image into the circular avatar using the shared options, whose sizing
        // comes from the avatar's declared layout width and height.
        ImageLoaderUtil.displayImage(this.context, customerItem.getHead_img(), viewHolder.avatarView, getDisplayImageOptions(viewHolder.avatarView.getLayoutParams().width, viewHolder.avatarView.getLayoutParams().height));

        return itemView;
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id. The tag set in getView is unboxed to the row position, so each
        // clickable view must have gone through getView first.
        switch (view.getId()) {
            case R.id.customer_wp_icon://wchat
                if (itemClickListener != null) {
                    itemClickListener.copyWeChat_id((Integer) view.getTag());
                }
                break;
            case R.id.customer_im://mobile
                if (itemClickListener != null) {
                    itemClickListener.callMobile((Integer) view.getTag());
                }
                break;
            case R.id.customer_msg://msg
                if (itemClickListener != null) {
                    itemClickListener.sendMsg((Integer) view.getTag());
                }
                break;

            default:
                break;
        }
    }

    public CustomerManagerAdapter$ShopUserItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    /**
     * Replaces any earlier listener; passing null turns the contact taps off.
     */
    public void setItemClickListener(CustomerManagerAdapter$ShopUserItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    
    
    @Override
    protected com.nostra13.universalimageloader.core.DisplayImageOptions getDisplayImageOptions(int imageViewWidth, int imageViewHeight) {
	    // The options are built once and reused. They are rebuilt only when none exist or getPreProcessor()
	    // returns null. The sizes from the first build stick, so later calls with other sizes get
	    // the cached options.
	    if (displayImageOptions == null || displayImageOptions.getPreProcessor() == null) {
			// Fades images in over 200 ms when they come from the network or disk, caches them in
			// memory and on disk, and shows the default avatar while loading or when the URL is
			// empty.
			displayImageOptions = new Builder()
					.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(200, true, true, false))
					.cacheInMemory(true)
					.cacheOnDisk(true)
					.showImageOnLoading(R.drawable.handsome_default_avatar_icon)
					.showImageForEmptyUri(R.drawable.handsome_default_avatar_icon)
					.preProcessor(new BitmapPreProcessor(imageViewWidth, imageViewHeight))
					.build();
		}
		return displayImageOptions;
    }
}

/*
 * Lists shops as candidate masters. Each row shows an avatar, the nickname and shop key with the
 * current keyword highlighted, an auth line, a personal signature, the monthly sales and partner
 * counts, and a request button. The button is disabled and relabelled when the shop is the current
 * user's master shop, as given by VkerApplication. Taps on it go to a MasterRequestClickListener
 * that reads the row position from the button's tag. The two dialog methods are package-private,
 * and showAlert's button uses MasterDialogClickListener.
 */
package com.hs.yjseller.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseAdapter;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.utils.Util;

import java.util.Locale;

public class MasterAdapter extends BaseAdapter<Shop> {

	public MasterAdapter(Context context) {
		super(context);
	}

	/**
	 * Null or empty turns highlighting off; it affects rows bound after it is set.
	 */
	private String mKeyword = null;

	public void setKeyword(String keyword) {
		mKeyword = keyword;
	}

	/**
	 * Its fields are filled once, when a row is inflated, then reused through the view's tag.
	 */
	public static class ViewHolder {
		final MasterAdapter adapter;
		public ImageView iv_user_icon;// 用户头像
		public TextView tv_user_nickname;// 用户昵称
		public TextView tv_user_id;
		public TextView tv_auth;// 认证信息
		public TextView tv_month_sales_and_partner;// 月销量和合作商数量
		public TextView tv_add_master;// 拜师按钮
		public TextView tv_item_desc;// 用户的个性签名

		public ViewHolder(MasterAdapter adapter) {
			this.adapter = adapter;
			iv_user_icon = null;
			tv_user_nickname = null;
			tv_user_id = null;
			tv_auth = null;
			tv_month_sales_and_partner = null;
			tv_add_master = null;
			tv_item_desc = null;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.master_list_item, null);
			holder = new ViewHolder(this);
			holder.iv_user_icon = (ImageView) convertView
					.findViewById(R.id.iv_user_icon);
			holder.tv_user_nickname = (TextView) convertView
					.findViewById(R.id.tv_user_nickname);
			holder.tv_user_id = (TextView) convertView
					.findViewById(R.id.tv_user_id);
			holder.tv_auth = (TextView) convertView.findViewById(R.id.tv_auth);
			holder.tv_month_sales_and_partner = (TextView) convertView
					.findViewById(R.id.tv_month_sales_and_partner);
			holder.tv_add_master = (TextView) convertView
					.findViewById(R.id.tv_add_master);
			holder.tv_item_desc = (TextView) convertView
					.findViewById(R.id.tv_item_desc);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Each helper rewrites its views on every bind, so recycled rows carry nothing over.
		Shop shop = getItem(position);
		
		setAvatar(holder, shop,position);
		setUserNameAndId(holder,shop);
		setDesc(holder,shop);
		setSalesAndPartner(holder,shop);
		setBtnClick(holder, position);
		setMaster(holder,shop);
		
		return convertView;
	}

	private void setMaster(ViewHolder holder, Shop shop) {
		// The button is disabled only when the shop id is non-empty and equals the current user's
		// master shop id.
		if (!TextUtils.isEmpty(shop.getShop_id()) && shop.getShop_id().equals(VkerApplication.getInstance().getShop().getMaster_shop_id())) {
			holder.tv_add_master.setText(context.getString(R.string.request_existMaster));
			holder.tv_add_master.setEnabled(false);
		} else {
			holder.tv_add_master.setText(context.getString(R.string.request_master));
			holder.tv_add_master.setEnabled(true);
		}
	}

	private void setAvatar(ViewHolder holder, Shop shop,int position) {
		// Before loading, the image view is tagged with the position and avatar URL as a
		// two-element array.
		holder.iv_user_icon.setTag(new Object[] {
				position, shop.getAvatar()
		});
		if (!Util.isEmpty(shop.getAvatar())) {
			ImageLoader.getInstance().displayImage(shop.getAvatar(),
					holder.iv_user_icon,
					getBaseDisplayImageOptions().build(),
					new ImageLoadListener(this));
		} else {
			holder.iv_user_icon.setImageResource(R.drawable.ic_avataaar);
		}
	}
	
	/**
	 * Splits at the first match, found case-insensitively, and rebuilds the text as three font
	 * spans. For content "ShopAbc" and keyword "abc", index is 4, giving "Shop" in fontColor,
	 * "abc" in #fd6847 and "" in fontColor. The middle part uses the keyword's own casing.
	 */
	private Spanned keywordProc(String content, String fontColor) {
		Spanned nickHtml = Html.fromHtml("<font color='" + fontColor + "'>"
				+ content + "</font>");
		if (!Util.isEmpty(mKeyword) && content != null) {
			int index = content.toLowerCase().indexOf(mKeyword.toLowerCase());
			if (index >= 0) {
				String preNickname = content.substring(0, index);
				String midNickname = mKeyword;
				String lastNickname = content.substring(index
						+ mKeyword.length(), content.length());
				nickHtml = Html
						.fromHtml("<font color='"+fontColor+"'>"
								+ preNickname
								+ "</font><font color='#fd6847'>"
								+ midNickname
								+ "</font><font color='"+fontColor+"'>"
								+ lastNickname
								+ "</font>");
			}
		}
		return nickHtml;
	}

	private void setUserNameAndId(ViewHolder holder,Shop shop) {
		holder.tv_user_nickname.setText(keywordProc(shop.getNickname(),"#000000"));
		if (!Util.isEmpty(shop.getShop_key())) {
			holder.tv_user_id.setVisibility(View.VISIBLE);
			holder.tv_user_id.setText(keywordProc(shop.getShop_key(),"#929292"));
		}else {
			holder.tv_user_id.setVisibility(View.GONE);
		}
		// The auth line appears only when shop_auth is exactly "1".
		if (!Util.isEmpty(shop.getShop_auth()) && shop.getShop_auth().equals("1")) {
			holder.tv_auth.setText(shop.getAuth_desc());
			holder.tv_auth.setVisibility(View.VISIBLE);
		}else {
			holder.tv_auth.setVisibility(View.GONE);
		}
	}

	private void setDesc(ViewHolder holder, Shop shop) {
		if (!Util.isEmpty(shop.getPersonal_desc())) {
			holder.tv_item_desc.setVisibility(View.VISIBLE);
			holder.tv_item_desc.setText(shop.getPersonal_desc());
		}else {
			holder.tv_item_desc.setVisibility(View.GONE);
		}
	}

	private void setSalesAndPartner(ViewHolder holder, Shop shop) {
		// The format string takes the sale count first and the partner count second.
		holder.tv_month_sales_and_partner.setText(String.format(
				Locale.getDefault(), context.getResources()
						.getString(R.string.month_sales_and_partner_count),
				shop.getSale_num(), shop.getPartner_num()));
	}
	
	/**
	 * A new listener is attached on every bind; the tag gives it the current position.
	 */
	private void setBtnClick(ViewHolder holder,int position) {
		holder.tv_add_master.setTag(position);
		holder.tv_add_master.setOnClickListener(new MasterRequestClickListener(this));
	}
	
	final void showNoRequestMasterDialog() {
		new AlertDialog.Builder(context)
				.setTitle(R.string.request_master_fail)
				.setMessage("你已经有师傅了哦~")
				.setPositiveButton("知道了",
						null).create().show();
	}
	
	final void showAlert() {
		new AlertDialog.Builder(context)
		.setTitle(R.string.request_master_fail)
		.setMessage("不能拜自己为师")
		.setPositiveButton("知道了",
				new MasterDialogClickListener(this)).create().show();
	}
}

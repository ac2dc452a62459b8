/*
 * Builds the rows of a popular-person list. getView inflates or recycles a row, then setGoodsView
 * lays out three goods slots and wraps the shop's labels into lines. After that, setData fills the
 * avatar, name, title, verification mark, partner count, introduction and add-friend state. Taps
 * go to PopularPersonItemClickListener objects that carry an action type and the row position.
 * Screen_Width and Label_Width are measured on the first setGoodsView call and then shared by
 * every later row. isLastPage decides whether the final row shows the footer.
 */
package com.hs.yjseller.module.earn.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseAdapter;
import com.hs.yjseller.database.operation.ContactsOperation;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.UIComponent.VerticalGoodsInfoView;

import java.util.List;

public class PopularPersonAdapter extends BaseAdapter<MaterialInfo> {

	/**
	 * Reset to 3 on every setGoodsView call, so every row always has exactly three goods slots.
	 */
	private int goods_cnt = 0; // 每行商品的数量

	private static final int REQ_FRIEND_APPLY = 1001;

	/**
	 * Set through setPageName. It is package-private, so other classes in this package can read
	 * it.
	 */
	String pageName = null;

	/**
	 * 0 means not yet measured. The first setGoodsView call stores the display width in pixels
	 * here.
	 */
	private double Screen_Width = 0; // 屏幕宽度
	/**
	 * A pixel threshold. Screens narrower than this get 14.5 price text in the goods views, and
	 * wider ones get 16.0.
	 */
	private int Standard_Screen_Width = 1440; // 1440标准宽度
	/**
	 * The widest a label line may grow before the next label wraps: the screen width less two 20dp
	 * margins and 17dp.
	 */
	private int Label_Width = 0; // 标签区域宽度

	/**
	 * When true, only the last row shows layout_full_bottom.
	 */
	private boolean isLastPage = false;

	/**
	 * Looks up the relation to each shop, which decides the add-friend state in setData.
	 */
	private ContactsOperation instance = null;

	public PopularPersonAdapter(Context context) {
		super(context);
		instance = new ContactsOperation();
	}

	public void setIsLastPage(boolean isLastPage) {
		this.isLastPage = isLastPage;
	}

	public void setPageName(String pageName) {
		this.pageName = pageName;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final MaterialInfo materialInfo = getItem(position);
		PopularPersonAdapter$ViewHolder holder = null;
		if (convertView == null) {
			holder = new PopularPersonAdapter$ViewHolder(PopularPersonAdapter.this);
			// A null item or a negative showStyle both give style 0, so the check below always
			// passes and a row is inflated even without data.
			int style = materialInfo != null ? Math.max(materialInfo.getShowStyle(), 0) : 0;
			if (style >= 0) {
				convertView = inflater.inflate(R.layout.item_popular_person, null);
				// Every style uses the same layout, so every style fills the holder's view fields.
				switch (style) {
				case 1:
				default:
					holder.img_popular_person = (ImageView) convertView.findViewById(R.id.img_popular_person);
					holder.tv_person_name = (TextView) convertView.findViewById(R.id.tv_person_name);
					holder.tv_person_title = (TextView) convertView.findViewById(R.id.tv_person_title);
					holder.tv_partner_cnt = (TextView) convertView.findViewById(R.id.tv_partner_cnt);
					holder.iv_label_is_v = (ImageView) convertView.findViewById(R.id.iv_label_is_v);
					holder.layout_add_friend = (RelativeLayout) convertView.findViewById(R.id.layout_add_friend);
					holder.tv_add_friend = (TextView) convertView.findViewById(R.id.tv_add_friend);
					holder.tv_self_introduce = (TextView) convertView.findViewById(R.id.tv_self_introduce);
					holder.layout_father_label = (LinearLayout) convertView.findViewById(R.id.layout_father_label);
					holder.layout_label_1 = (LinearLayout) convertView.findViewById(R.id.layout_label_1);
					holder.layout_shop_goods_h = (LinearLayout) convertView.findViewById(R.id.layout_shop_goods_h);
					holder.img_enter_shop = (ImageView) convertView.findViewById(R.id.img_enter_shop);
					holder.layout_full_bottom = (RelativeLayout) convertView.findViewById(R.id.layout_full_bottom);
					break;
				}
			}
			convertView.setTag(holder);
		} else {
			holder = (PopularPersonAdapter$ViewHolder) convertView.getTag();
		}

		if (materialInfo != null) {
			// setGoodsView runs first because it replaces holder.layout_label_1. setData then
			// works with the holder it returns.
			holder = setGoodsView(holder, materialInfo, position); // 处理商品列表显示
			setData(holder, position, materialInfo);
		}

		// Example: with isLastPage true and 20 items, only position 19 shows the footer. When
		// isLastPage is false, every row hides it.
		if (isLastPage && position == list.size() - 1) {
			holder.layout_full_bottom.setVisibility(View.VISIBLE);
		} else {
			holder.layout_full_bottom.setVisibility(View.GONE);
		}

		return convertView;
	}

	/**
	 * 填充数据
	 */
	private void setData(PopularPersonAdapter$ViewHolder holder, int position, MaterialInfo materialInfo) {
		// 设置头像
		if (!Util.isEmpty(materialInfo.getShopInfo().getAvatar())) {
			// Expects getShopInfo() to return a value, because it is used without a check. The
			// avatar click is wired only when there is an avatar URL. Otherwise both the image and
			// the listener are cleared, so a recycled row does not keep the previous shop's
			// picture or click target.
			ImageLoaderUtil.displayImage(context, materialInfo.getShopInfo().getAvatar(), holder.img_popular_person);
			PopularPersonItemClickListener listener = new PopularPersonItemClickListener(this);
			listener.setActionType(holder.img_popular_person.getId());
			listener.setPosition(position);
			holder.img_popular_person.setOnClickListener(listener);
		} else {
			holder.img_popular_person.setImageDrawable(null);
			holder.img_popular_person.setOnClickListener(null);
		}
		holder.tv_person_name.setText(materialInfo.getShopInfo().getNickname());
		holder.tv_person_title.setText(materialInfo.getShopInfo().getAuth_desc());
		// Only "1" and "0" change the mark. Any other value leaves whatever visibility the
		// recycled row had before.
		if ("1".equals(materialInfo.getShopInfo().getShop_auth())) {
			holder.iv_label_is_v.setVisibility(View.VISIBLE);
		} else if ("0".equals(materialInfo.getShopInfo().getShop_auth())) {
			holder.iv_label_is_v.setVisibility(View.GONE);
		}
		holder.tv_partner_cnt.setText(String.valueOf(materialInfo.getShopInfo().getPartner_num()));
		// An empty introduction hides the view instead of showing blank space.
		if (Util.isEmpty(materialInfo.getShopInfo().getPersonal_desc())) {
			holder.tv_self_introduce.setVisibility(View.GONE);
		} else {
			holder.tv_self_introduce.setVisibility(View.VISIBLE);
			holder.tv_self_introduce.setText(materialInfo.getShopInfo().getPersonal_desc());
		}

		if (instance != null) {
			int result = instance.getRelationTypeByShopId(materialInfo.getShopInfo().getShop_id());
			// The own-shop check comes first, so your own shop shows "我" whatever relation type
			// was found. It needs a logged-in user with a non-null shop_id.
			if (GlobalHolder.getHolder().getUser() != null && GlobalHolder.getHolder().getUser().shop_id != null && GlobalHolder.getHolder().getUser().shop_id.equals(materialInfo.getShopInfo().getShop_id())) { // 本人
				holder.tv_add_friend.setText("我");
				holder.layout_add_friend.setClickable(false);
				holder.tv_add_friend.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			} else if (result != -11 && result != -2) {
				// 除 -11、-2 外的关系类型均显示为已添加好友
				holder.tv_add_friend.setText("已添加好友");
				holder.layout_add_friend.setClickable(false);
				holder.tv_add_friend.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			} else {
				// Only this branch makes the add-friend area clickable and gives it a listener
				// holding this row's position and the layout id as action type.
				holder.tv_add_friend.setText("加好友");
				holder.tv_add_friend.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.drawable.icon_add_friend_dark_coffee), null, null);
				PopularPersonItemClickListener listener = new PopularPersonItemClickListener(this);
				listener.setActionType(holder.layout_add_friend.getId());
				listener.setPosition(position);
				holder.layout_add_friend.setClickable(true);
				holder.layout_add_friend.setOnClickListener(listener);
			}
		} else {
			// Without a contacts operation, the row falls back to the added-friend look with
			// clicks turned off.
			holder.tv_add_friend.setText("已添加好友");
			holder.layout_add_friend.setClickable(false);
			holder.tv_add_friend.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		}
		// The enter-shop listener is replaced on every bind, so it always carries the current
		// position.
		PopularPersonItemClickListener listener = new PopularPersonItemClickListener(this);
		listener.setActionType(holder.img_enter_shop.getId());
		listener.setPosition(position);
		holder.img_enter_shop.setOnClickListener(listener);
	}

	/***
	 ** 填充商品信息
	 */
	private PopularPersonAdapter$ViewHolder setGoodsView(final PopularPersonAdapter$ViewHolder holder, final MaterialInfo materialInfo, final int position) {
		// Runs once per adapter. Example: on a 1080px screen where 20dp becomes 60px and 17dp
		// becomes 51px, Label_Width = 1080 - 120 - 51 = 909. This 17dp equals the label icon width
		// and the indent of wrapped label lines, and differs from the 10dp slot margin below.
		if (Screen_Width == 0) {
			Screen_Width = context.getResources().getDisplayMetrics().widthPixels;
			int goodsBigImageLeftMargin = Util.dpToPx(context.getResources(), 20);
			int goodsSmallImageRightMargin = Util.dpToPx(context.getResources(), 17);
			Label_Width = (int) Screen_Width - goodsBigImageLeftMargin * 2 - goodsSmallImageRightMargin;
		}

		final List<MarketProduct> listGoods = materialInfo.getGoodsList();
		goods_cnt = 3;
		final int goodsBigImageLeftMargin = Util.dpToPx(context.getResources(), 20);
		final int goodsSmallImageRightMargin = Util.dpToPx(context.getResources(), 10);
		final int goodsShopInfoRightMargin = Util.dpToPx(context.getResources(), 54);

		// Width of the goods strip: the screen width less the 54dp enter-shop button and two 20dp
		// margins. Example: 1080 - 162 - 120 = 798 when 54dp becomes 162px, so each slot asks for
		// 266px. Weight 1 then shares out any space that is left.
		int layoutShopGoodsHWidth = (int) Screen_Width - goodsShopInfoRightMargin - goodsBigImageLeftMargin * 2;

		final LinearLayout layout_shop_goods_h = holder.layout_shop_goods_h;

		// Pins the enter-shop image to the right, exactly as wide as the 54dp taken from the strip
		// above.
		RelativeLayout.LayoutParams imgParam = new RelativeLayout.LayoutParams(goodsShopInfoRightMargin, RelativeLayout.LayoutParams.MATCH_PARENT);
		imgParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		holder.img_enter_shop.setLayoutParams(imgParam);

		layout_shop_goods_h.setLayoutParams(new RelativeLayout.LayoutParams(layoutShopGoodsHWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
		// The slots are rebuilt on every bind because a recycled row still holds the previous
		// item's goods views.
		layout_shop_goods_h.removeAllViewsInLayout();
		for (int i = 0; i < goods_cnt; i++) {
			// getGoodsList() must not be null. Slots past the product count get a gray
			// placeholder. For example, one product gives one goods view and two placeholders.
			// With more than three products, only the first three appear.
			if (listGoods.size() < goods_cnt && (i + 1) > listGoods.size()) {
				ImageView iv_none = new ImageView(context);
				iv_none.setBackgroundColor(context.getResources().getColor(R.color.color_gray_eac2ac));
				LinearLayout.LayoutParams none_p = new LinearLayout.LayoutParams(layoutShopGoodsHWidth / goods_cnt, RelativeLayout.LayoutParams.MATCH_PARENT);
				none_p.setMargins(0, 0, goodsSmallImageRightMargin, 0);
				none_p.weight = 1;
				iv_none.setLayoutParams(none_p);
				layout_shop_goods_h.addView(iv_none);
			} else {
				final MarketProduct product = listGoods.get(i);
				VerticalGoodsInfoView view = new VerticalGoodsInfoView(context);
				LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(layoutShopGoodsHWidth / goods_cnt, RelativeLayout.LayoutParams.MATCH_PARENT);
				p.setMargins(0, 0, goodsSmallImageRightMargin, 0);
				p.weight = 1;
				view.setLayoutParams(p);
				view.setGoodsImageRatioByWidth(layoutShopGoodsHWidth / goods_cnt, 1f);
				view.setSellInfoVisible(false);
				// Hides the commission label before the data is filled. The size-specific calls
				// below restyle it but keep it hidden.
				view.setLabelCommissionAttr(-1f, null, View.GONE);
				view.setInfoMargin(0, 0, 0, Util.dpToPx(context.getResources(), 2));
				view.setMoneyMargin(0, 0, 0, 0);
				view.setGoodsInfo(product); // 数据填充
				view.setLayoutsLines(2).needShowSeperate(false);
				view.setGoodsName(product.getTitle());
				view.setCommission(product.getSale_price());
				// Action type 3 together with the goods index tells the listener which product in
				// which row was tapped.
				PopularPersonItemClickListener listener = new PopularPersonItemClickListener(this);
				listener.setGoodsPosition(i);
				listener.setPosition(position);
				listener.setActionType(3);
				view.setOnClickListener(listener);

				// The 14.5 or 16.0 price text size depends on Screen_Width.
				if (Screen_Width < Standard_Screen_Width) {
					view.setLabelCommissionAttr(14.5f, "#fd6847", View.GONE);
					view.setMoneyViewAttr(14.5f, "#fd6847", 14.5f, "#fd6847", 14.5f, "#fd6847");
				} else {
					view.setLabelCommissionAttr(16.0f, "#fd6847", View.GONE);
					view.setMoneyViewAttr(16.0f, "#fd6847", 16.0f, "#fd6847", 16.0f, "#fd6847");
				}

				layout_shop_goods_h.addView(view);// 加入展示
			}
		}
		
		// Labels are rebuilt only when the item has some. With none, the container is left empty.
		holder.layout_father_label.removeAllViews();
		// The first line starts with the label icon inside a new layout_label_1.
		if (materialInfo != null && materialInfo.getExtInfo() != null && materialInfo.getExtInfo().size() > 0) {
			List<String> list_labels = materialInfo.getExtInfo();
			holder.layout_father_label.removeAllViewsInLayout();
			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			param.setMargins(0, 0, 0, 0);
			param.gravity = Gravity.LEFT;
			holder.layout_label_1 = new LinearLayout(context);
			holder.layout_label_1.setLayoutParams(param);

			ImageView imgIcon = new ImageView(context);
			LinearLayout.LayoutParams imgLabelParams = new LinearLayout.LayoutParams(Util.dpToPx(context.getResources(), 17), LinearLayout.LayoutParams.WRAP_CONTENT);
			imgIcon.setLayoutParams(imgLabelParams);
			imgLabelParams.gravity = Gravity.LEFT;
			imgIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_popular_labels));

			holder.layout_label_1.addView(imgIcon);
			holder.layout_father_label.addView(holder.layout_label_1);

			// The current overflow line. It stays null while labels still fit on the first line
			// next to the icon.
			LinearLayout ll_temp = null;

			for (int i = 0; i < list_labels.size(); i++) {
				TextView tv_label = new TextView(context);
				LinearLayout.LayoutParams params_label = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				params_label.setMargins(Util.dpToPx(context.getResources(), 10), 0, 0, 0);
				tv_label.setLayoutParams(params_label);
				tv_label.setText(list_labels.get(i));
				tv_label.setTextColor(context.getResources().getColor(R.color.color_orange_ef6452));
				tv_label.setTextSize(16.0f);

				// Each label is added and then measured. If the line reaches Label_Width, the
				// label moves to a new line indented by 17dp. Lines after the first are attached
				// to layout_father_label only when they overflow or when the last label has been
				// placed. Example: for labels A, B, C where C overflows, A and B stay by the icon,
				// and C starts a new line that is attached because C is last.
				if (ll_temp == null) { // 第一行等于空
					holder.layout_label_1.addView(tv_label);
					holder.layout_label_1.measure(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					// A single label wider than Label_Width still gets its own new line, because
					// the new line is never measured again before the next label.
					if (holder.layout_label_1.getMeasuredWidth() >= Label_Width) {
						holder.layout_label_1.removeView(tv_label);

						// 新加一行
						LinearLayout.LayoutParams newParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						newParam.setMargins(Util.dpToPx(context.getResources(), 17), 0, 0, 0);
						newParam.gravity = Gravity.LEFT;
						ll_temp = new LinearLayout(context);
						ll_temp.setLayoutParams(newParam);
						ll_temp.addView(tv_label);
						// A new line that holds the last label has to be attached here, because no
						// later pass of the loop will attach it.
						if (i == list_labels.size() - 1) {
							holder.layout_father_label.addView(ll_temp);
						}
					}
				} else {
					ll_temp.addView(tv_label);
					ll_temp.measure(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					// The full line is attached as it is, without the label that overflowed it.
					// That label then opens a fresh line.
					if (ll_temp.getMeasuredWidth() >= Label_Width) {
						ll_temp.removeView(tv_label);
						holder.layout_father_label.addView(ll_temp);

						// 新加一行
						LinearLayout.LayoutParams newParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						newParam.setMargins(Util.dpToPx(context.getResources(), 17), 0, 0, 0);
						newParam.gravity = Gravity.LEFT;
						ll_temp = new LinearLayout(context);
						ll_temp.setLayoutParams(newParam);
						ll_temp.addView(tv_label);
						if (i == list_labels.size() - 1) {
							holder.layout_father_label.addView(ll_temp);
						}

					} else if (i == list_labels.size() - 1) {
						holder.layout_father_label.addView(ll_temp);

					}
				}
			}
		}
		return holder;
	}
}

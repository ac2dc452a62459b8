/*
 * Search result list for a ListView with three row kinds held in one Object list: a PictureInfo
 * result row, a List of MarketProduct shown as a grid of goods, and a header PictureInfo
 * recognised by a marker title. getItemViewType classifies each item; getView inflates a layout
 * and tags a holder the first time and recovers the holder through getTag on reuse, then binds by
 * the same type. appendHeaderData replaces the first header it finds and puts the new one at index
 * 0. dataList, inflater and context are inherited from SearchResultAdapter.
 */
package com.hs.yjseller.module.treasure.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.module.search.adapter.SearchResultAdapter;
import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.NumberProgressBar;
import com.hs.yjseller.view.UIComponent.VerticalGoodsInfoView;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

import java.util.List;

/**
 * 独立版的搜索列表Adapter
 *
 */
public class IndSearchResultAdapter extends SearchResultAdapter<Object> {

	/**
	 * Stored by the chained setKeyWord.
	 */
	String keyWord;

	public IndSearchResultAdapter(Activity context) {
		super(context);
	}

	public IndSearchResultAdapter(Fragment fragment) {
		super(fragment);
	}

	/**
	 * Returns 1 for any List item, 2 for a PictureInfo whose title equals HEADER_CODE, and 0 for
	 * everything else, including null and ordinary PictureInfo items; values must stay within 0..2
	 * to match getViewTypeCount.
	 */
	@Override
	public int getItemViewType(int i) {
		Object mItem = getItem(i);
		if (mItem != null && mItem instanceof List) {
			return 1;
		} else if (mItem != null && mItem instanceof PictureInfo && HEADER_CODE.equals(((PictureInfo) mItem).getTitle())) {
			return 2;
		}
		return 0;
	}

	/**
	 * Marker title that turns a PictureInfo into the header row, whose description carries the
	 * header text; as an instance field it is set before any method runs.
	 */
	private final String HEADER_CODE = "!@#$appSearchCode";

	/**
	 * 在列表首位插入搜索头部说明，已有的头部先移除
	 *
	 * @param result 头部说明文字
	 */
	public void appendHeaderData(String result) {
		Object mItem;
		// The cached length holds only because the loop breaks right after the removal, so only
		// the first header found is removed.
		for (int i = 0, len = dataList.size(); i < len; i++) {
			mItem = dataList.get(i);
			if (mItem == null || !(mItem instanceof PictureInfo)) {
				continue;
			}
			if (HEADER_CODE.equals(((PictureInfo) mItem).getTitle())) {
				dataList.remove(i);
				break;
			}
		}
		PictureInfo pictureInfo = new PictureInfo();
		pictureInfo.setTitle(HEADER_CODE);
		pictureInfo.setDescript(result);
		// The new header is always placed at index 0, and notifyDataSetChanged redraws the list.
		dataList.add(0, pictureInfo);
		notifyDataSetChanged();
	}

	/**
	 * 判断第一个数据是不是头部
	 */
	public boolean isHeaderByFirstData() {
		Object mItem;
		// Only index 0 is checked, so a header at any other position gives false.
		if (getCount() >= 1) {
			mItem = getItem(0);
			if (mItem != null && mItem instanceof PictureInfo) {
				return HEADER_CODE.equals(((PictureInfo) mItem).getTitle());
			}

		}
		return false;
	}

	@Override
	public int getViewTypeCount() {
		// Matches the three values 0, 1 and 2 returned by getItemViewType.
		return 3;
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		IndSearchResultViewHolder indSearchResultViewHolder;
		Object mItem;
		PictureClickListener pictureClickListener = null;
		// First use of a row: each type tags the view with its holder, and type 0 also stores its
		// click listener under the icon view's id so the reuse branch can fetch it back.
		if (view == null) {
			indSearchResultViewHolder = new IndSearchResultViewHolder();
			switch (getItemViewType(i)) {
				case 0:
					pictureClickListener = new PictureClickListener(this);
					view = inflater.inflate(R.layout.item_listview_indsearch_pictrue, viewGroup, false);
					indSearchResultViewHolder.icon = (ImageView) view
							.findViewById(R.id.title_icon);
					indSearchResultViewHolder.progressBar = (NumberProgressBar) view.findViewById(R.id.item_listview_store_picture_npb_progress);
					indSearchResultViewHolder.titleText = (TextView) view
							.findViewById(R.id.title_text);
					indSearchResultViewHolder.extraText1 = (TextView) view
							.findViewById(R.id.extra_text1);
					indSearchResultViewHolder.extraText0 = (TextView) view
							.findViewById(R.id.extra_text0);
					indSearchResultViewHolder.extraText2 = (TextView) view
							.findViewById(R.id.extra_text2);
					indSearchResultViewHolder.extraText3 = (TextView) view
							.findViewById(R.id.extra_text3);

					view.setTag(indSearchResultViewHolder);
					view.setTag(indSearchResultViewHolder.icon.getId(), pictureClickListener);
					view.setOnClickListener(pictureClickListener);
					break;
				case 1:
					view = inflater.inflate(R.layout.layout_searchresult_item2, viewGroup, false);
					indSearchResultViewHolder.sectionTitle = (TextView) view.findViewById(R.id.search_result_item2_tv_title);
					indSearchResultViewHolder.goodsContainer = (LinearLayout) view.findViewById(R.id.search_result_item2_ll_container);
					indSearchResultViewHolder.moreLayout = (LinearLayout) view.findViewById(R.id.search_result_item2_ll_more);

					view.setTag(indSearchResultViewHolder);
					// Type 1 rows take no row-level click; taps are handled by the child goods
					// views and the more layout.
					view.setOnClickListener(null);
					break;
				case 2:
					view = inflater.inflate(R.layout.item_listview_appsearch_code, viewGroup, false);
					indSearchResultViewHolder.descText = (TextView) view
							.findViewById(R.id.search_result_tv_explain);
					view.setTag(indSearchResultViewHolder);
					break;
				default:
					break;
			}
		} else {
			// The listener is recovered only when the holder has an icon, which only type 0
			// holders set; ListView reuses a view only for the same type.
			indSearchResultViewHolder = (IndSearchResultViewHolder) view.getTag();
			if (indSearchResultViewHolder != null && indSearchResultViewHolder.icon != null) {
				pictureClickListener = (PictureClickListener) view.getTag(indSearchResultViewHolder.icon.getId());
			}
		}
		mItem = dataList.get(i);
		switch (getItemViewType(i)) {
			case 0:
				// Points the reused listener at the current index i before binding.
				pictureClickListener.setPosition(i);
				setPictureInfo(indSearchResultViewHolder, (PictureInfo) mItem);
				break;
			case 1:
				addGoodsInfo(indSearchResultViewHolder, (List<MarketProduct>) mItem, i);
				break;
			case 2:
				if (indSearchResultViewHolder != null && indSearchResultViewHolder.descText != null && mItem != null && mItem instanceof PictureInfo) {
					PictureInfo pictureInfo = (PictureInfo) mItem;
					// Descriptions are parsed as HTML; an empty one shows blank text instead of
					// being parsed.
					indSearchResultViewHolder.descText.setText(Util.isEmpty(pictureInfo.getDescript()) ? "" : Html.fromHtml(pictureInfo.getDescript()));
				}
				break;
		}

		return view;
	}

	public IndSearchResultAdapter setKeyWord(String keyWord) {
		this.keyWord = keyWord;
		return this;
	}

	/**
	 * Binds title and icon, then the ext info list by index: entries 0 to 3 go to extraText0 to
	 * extraText3 as HTML, entry 4 goes to the progress bar, and later entries are ignored. With a
	 * null list, the extra fields keep whatever text a reused row already had.
	 */
	private void setPictureInfo(IndSearchResultViewHolder indSearchResultViewHolder, PictureInfo pictureInfo) {
		indSearchResultViewHolder.titleText.setText(pictureInfo.getTitle());
		ImageLoaderUtil.displayImage(context,pictureInfo.getTitleIconUrl(),indSearchResultViewHolder.icon);
		List<String> extralist = pictureInfo.getExtInfo();

		if (extralist != null) {
			TextView textView;
			String text;
			for (int j = 0; j < extralist.size(); j++) {
				text = extralist.get(j);
				// Empty entries become "" before Html.fromHtml.
				text = Util.isEmpty(text)?"":text;
				switch (j) {
					case 0:
						textView = indSearchResultViewHolder.extraText0;

						textView.setText(Html.fromHtml(text));
						break;
					case 1:
						textView = indSearchResultViewHolder.extraText1;
						textView.setText(Html.fromHtml(text));
						break;
					case 2:
						textView = indSearchResultViewHolder.extraText2;
						textView.setText(Html.fromHtml(text));
						break;
					case 3:
						textView = indSearchResultViewHolder.extraText3;

						textView.setText(Html.fromHtml(text));
						break;
					case 4:
						// Progress errors are printed and swallowed so the rest of the row still
						// renders.
						try {
							indSearchResultViewHolder.progressBar.setProgress(text);
						} catch (Exception e) {
							e.printStackTrace();
						}
						break;
				}
			}
		}

	}

	/**
	 * 显示商品信息列表
	 */
	private void addGoodsInfo(IndSearchResultViewHolder holder, List<MarketProduct> dataList, int position) {
		// The container is rebuilt on every bind: old children are removed and the more layout is
		// hidden until the last-item check below.
		holder.goodsContainer.removeAllViews();
		holder.moreLayout.setVisibility(View.GONE);
		// The section title is shown only when the item just before this block is a PictureInfo,
		// such as a result row or the header.
		Object mItem = getItem(position - 1);
		if (mItem != null && mItem instanceof PictureInfo) {
			holder.sectionTitle.setVisibility(View.VISIBLE);
		} else {
			holder.sectionTitle.setVisibility(View.GONE);
		}

		// A null or empty product list leaves the container empty.
		if (dataList == null || dataList.size() == 0) {
			return;
		}

		int mSize = dataList.size();

		VerticalGoodsInfoView verticalGoodsInfoView;
		for (int index = 0; index < mSize; index++) {
			MarketProduct product = dataList.get(index);
			verticalGoodsInfoView = new VerticalGoodsInfoView(context);
			// Passes half the screen width, e.g. 540 for a 1080-pixel screen, with 1 as the second
			// argument.
			verticalGoodsInfoView.setGoodsImageRatioByWidth(Util.getScreenWidth(context) / 2, 1);
			verticalGoodsInfoView.setGoodsNameMaxLines(2).setLayoutsLines(2).needShowCommissionLayout(true);
			verticalGoodsInfoView.setGoodsInfo(product);

			// Zero width with weight 1 makes the children share the row width equally.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
			// Even indexes get 2.5dp right padding and odd ones 2.5dp left, so each neighbouring
			// pair has a 5dp gap between them.
			if (index % 2 == 0) {
				verticalGoodsInfoView.setPadding(0, 0, DensityUtil.dp2px(context, 2.5f), 0);
			} else {
				verticalGoodsInfoView.setPadding(DensityUtil.dp2px(context, 2.5f), 0, 0, 0);
			}
			holder.goodsContainer.addView(verticalGoodsInfoView, layoutParams);
			// Each goods view carries its MarketProduct as its tag and gets its own
			// GoodsItemClickListener bound to this adapter.
			verticalGoodsInfoView.setTag(product);
			verticalGoodsInfoView.setOnClickListener(new GoodsItemClickListener(this));
		}

		// The more layout appears only when this goods block is the last item in the list.
		if (position == getCount() - 1) {
			holder.moreLayout.setVisibility(View.VISIBLE);
			holder.moreLayout.setOnClickListener(new MoreGoodsClickListener(this));
		}
	}
}

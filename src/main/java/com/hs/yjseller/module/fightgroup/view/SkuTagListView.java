/*
 * Lays out SKU option groups in a flow layout. Each map key gets a title, one TagView per
 * FilterTag and a separator line. Tags in one group act like radio buttons: a click copies the
 * view's checked state into its FilterTag and unchecks the group's other tags. When the data comes
 * from SKUs, updateTagViews then recomputes which tags can still be chosen from the checked tags
 * and per-SKU stock. The click listener is called last. getSelectedMap returns the same map whose
 * FilterTag objects carry these flags.
 */
package com.hs.yjseller.module.fightgroup.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.FilterTag;
import com.hs.yjseller.module.fightgroup.entity.GoodsSkuInfo;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.tagView.FlowLayout;
import com.hs.yjseller.view.tagView.TagView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Tags / SkuListView #
 * 
 */
public class SkuTagListView extends FlowLayout implements View.OnClickListener {

	private Context context;
	/**
	 * When true, tags get extra right padding and a close icon as they are created, so it must be
	 * set before addTags.
	 */
	private boolean mIsDeleteMode;
	private Map<String, List<FilterTag>> tagsMap;
	private int mTagViewBackgroundResId;
	private int mTagViewTextColorResId;
	OnTagCheckedChangedListener mOnTagCheckedChangedListener;
	private OnTagClickListener mOnTagClickListener;
	/**
	 * Every TagView created since the list was last cleared, in creation order; click exclusivity
	 * and availability updates walk this list.
	 */
	private List<TagView> tagViewList=new ArrayList<TagView>();

	public SkuTagListView(Context context) {
		super(context);
		init(context);
	}

	public SkuTagListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	/**
	 * SKUs from the last data-driven addTags; each holds a colon-separated list of tag ids and a
	 * stock count.
	 */
	private List<GoodsSkuInfo> skuList=null;
	/**
	 * updateTagViews changes tag availability only when this is true.
	 */
	private boolean isDataFormSkuNameList=true;
	/**
	 * Ids found in at least one SKU with positive stock; a tag outside it stays disabled even when
	 * nothing is checked.
	 */
	private ArrayList<String> allHasStockKeyList=new ArrayList<String>();

	private void init(Context context) {
		this.context = context;
		setBackgroundColor(context.getResources().getColor(
				R.color.info_topic_bg_color));
	}

	@Override
	public void onClick(View v) {
		if (v instanceof TagView) {
			// The view's tag must be a FilterTag, as addTagView sets it.
			FilterTag tag=(FilterTag) v.getTag();
			tag.setChecked(((TagView) v).isChecked());
			//同类选中时，互斥
			for(TagView t:tagViewList){
				FilterTag tag2=(FilterTag) t.getTag();
				// The group is decided by parent name; tags with the clicked tag's id are skipped,
				// so duplicates keep their state.
				if(tag.getParentName().equals(tag2.getParentName()) && !tag2.getId().equals(tag.getId())){
					tag2.setChecked(false);
					t.setChecked(false);
				}
			}
			// Availability is recomputed before the listener runs, so the listener sees the
			// updated enable states.
			updateTagViews();
			if (mOnTagClickListener != null) {
				mOnTagClickListener.onTagClick((TagView) v,
						(FilterTag) v.getTag());
			}
		}
	}

	private void updateTagViews() {
		// Needs a non-empty map and SKU-driven data; otherwise enable states stay as they are.
		if (!Util.isEmpty(tagsMap) && isDataFormSkuNameList) {
			ArrayList<String> checkedSkuKey = new ArrayList<String>();
			ArrayList<String> checkedSkuKeyName = new ArrayList<String>();
			// checkedSkuKeyName and checkedSkuKey stay index-aligned: position j holds the group
			// name and the id of the same checked tag.
			for (TagView t : tagViewList) {
				FilterTag tag = (FilterTag) t.getTag();
				if (tag.isChecked()) {
					checkedSkuKeyName.add(tag.getParentName());
					checkedSkuKey.add(tag.getId());
				}
			}
			
			L.v("123", "allHasStockKeyList" + allHasStockKeyList.toString()); 
			L.v("123", "checkedSkuKey" + checkedSkuKey.toString());

			ArrayList<String> noStockkeyList = new ArrayList<String>();
			ArrayList<String> hasStockkeyList = new ArrayList<String>();
			boolean isContains=false;
			// Pass 1 sorts the ids of each SKU that holds all checked ids by stock. Example: SKUs
			// c1:s1 (stock 0), c1:s2 (5) and c2:s1 (3) with c1 checked put c1 and s1 into noStock,
			// and c1 and s2 into hasStock.
			for (GoodsSkuInfo item : skuList) {
				int numi = item.getSkuNum();
				String[] skuKeyVlaue = item.getSkuKeyList().split(":");
				ArrayList<String> temp = new ArrayList<String>(Arrays.asList(skuKeyVlaue));
				if (checkedSkuKey.size() > 0 &&temp.containsAll(checkedSkuKey)) {
					if(numi==0){
						noStockkeyList.addAll(temp);
						isContains=true;
					}else{
						hasStockkeyList.addAll(temp);
						isContains=true;
					}
				}
			}
			
			// When no SKU holds the checked set, the checked ids themselves are marked out of
			// stock; with nothing checked this adds nothing.
			if(!isContains){
				noStockkeyList.addAll(checkedSkuKey);
			}

			// 遍历选中的同类节点,填充同类的key
			for (int j=0;j<checkedSkuKeyName.size();j++) {
				String k = checkedSkuKeyName.get(j);
				// 填充同类的key值
				ArrayList<FilterTag> tempClickList = (ArrayList<FilterTag>) tagsMap.get(k);
				
				for(int index=0;index<tempClickList.size();index++){
					FilterTag t = tempClickList.get(index);
					// A fresh copy for each candidate, so the checked list itself stays unchanged.
					ArrayList<String> tempList = (ArrayList<String>) checkedSkuKey.clone();
					// 用同类的其它key替换当前选中项，判断组合后是否仍有库存
					tempList.remove(j);
					tempList.add(j, t.getId());
					boolean temp=true;
					for(GoodsSkuInfo goodsSkuInfoItem:skuList){
						int numi = goodsSkuInfoItem.getSkuNum();
						String[] skuKeyVlaue = goodsSkuInfoItem.getSkuKeyList().split(":");
						ArrayList<String> temptag = new ArrayList<String>(Arrays.asList(skuKeyVlaue));
						if(temptag.containsAll(tempList)&&numi!=0){
							temp=false;
							break;
						}
					}
					if(temp){
						noStockkeyList.add(t.getId());
						continue;
					}
				}
			}

			L.v("123", "noStockkeyList" + noStockkeyList.toString());
			L.v("123", "hasStockkeyList" + hasStockkeyList.toString());
			
			// Any id seen in an in-stock matching SKU leaves noStock, duplicates included, because
			// m steps back after each removal; in the example noStock becomes just s1.
			for(int n=0;n<hasStockkeyList.size();n++){
				String tempk=hasStockkeyList.get(n);
				for(int m=0;m<noStockkeyList.size();m++){
					if(tempk.equals(noStockkeyList.get(m))){
						noStockkeyList.remove(m);
						m--;
					}
				}
			}
			
			L.v("123", "noStockkeyList" + noStockkeyList.toString());
			
			// Out-of-stock ids are disabled, ids in any in-stock SKU are enabled, and the rest are
			// disabled. In the example s1 is disabled while c1, c2 and s2 stay enabled.
			for (TagView t : tagViewList) {
				FilterTag tag = (FilterTag) t.getTag();
				if(noStockkeyList.contains(tag.getId())){
					t.setCheckEnable(false);
				}else if(allHasStockKeyList.contains(tag.getId())){
					t.setCheckEnable(true);
				}else{
					t.setCheckEnable(false);
				}
			}
			
		}

	}

	public void addTags(Map<String, List<FilterTag>> tagsMap, List<GoodsSkuInfo> skuList, boolean isDataFormSkuNameList) {
		// An empty map returns before anything is cleared, leaving the previous views in place.
		if(Util.isEmpty(tagsMap))
			return;
		this.removeAllViews();
		this.tagsMap=tagsMap;
		this.skuList=skuList;
		this.isDataFormSkuNameList=isDataFormSkuNameList;
		if(isDataFormSkuNameList){
			// Rebuilt from SKUs with stock above zero, so skuList must be non-null here.
			allHasStockKeyList.clear();
			for(GoodsSkuInfo item:skuList){
				if(item.getSkuNum()>0){
					String[] arr=item.getSkuKeyList().split(":");
					ArrayList<String> temp=new ArrayList<String>(Arrays.asList(arr));
					allHasStockKeyList.addAll(temp);
				}
			}
		}
		if (tagsMap != null && tagsMap.size() > 0) {
			tagViewList.clear();
			List<FilterTag> tagsList;
			Iterator<String> it=tagsMap.keySet().iterator();
			String type;
			// Groups appear in the map's iteration order.
			while(it.hasNext()){
				type=it.next();
				addTitleView(type);
				tagsList= tagsMap.get(type);
				addTagView(tagsList);
				addLineView(R.color.sku_tag_line);
			}
			// Run once here so tags unavailable before any click start out disabled.
			updateTagViews();	
		}
	}
	
	/**
	 * Builds views without SKU data: existing children are not removed, skuList and the data flag
	 * keep their earlier values, and availability is not recomputed.
	 */
	public void addTags(Map<String, List<FilterTag>> tagsMap) {
		if (tagsMap != null) {
			this.tagsMap=tagsMap;
			tagViewList.clear();
			List<FilterTag> tagsList;
			Iterator<String> it=tagsMap.keySet().iterator();
			String type;
			while(it.hasNext()){
				type=it.next();
				addTitleView(type);
				tagsList= tagsMap.get(type);
				addTagView(tagsList);
				addLineView(R.color.sku_tag_line);
			}	
		}
	}


	/**
	 * type标题项
	 *
	 * @param title
	 *            标题
	 *
	 */
	public void addTitleView(String title) {
		// Non-clickable title text for one option group, added at full width.
		TextView tv = new TextView(context);
		tv.setText(title);
		tv.setClickable(false);
		tv.setTextSize(15);
		tv.setPadding(0, 0, 0, 10);
		tv.setTextColor(context.getResources().getColor(R.color.text_color));
		addView(tv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
		
	}

	/**
	 * 
	 * 添加间隔行
	 */
	public void addLineView(int colorResId) {
		ImageView line = new ImageView(context);
		line.setClickable(false);
		line.setPadding(0, 12, 0, 12);
		line.setImageDrawable(new ColorDrawable(context.getResources().getColor(colorResId)));
		// The separator is a full-width image 25 px tall, filled with the given colour.
		addView(line, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 25));
	
	}


	/**
	 * sku具体项
	 * 
	 * @param tags
	 */
	@SuppressWarnings("deprecation")
	private void addTagView(List<FilterTag> tags) {
		int rightPadding=0;
		for (FilterTag tag : tags) {
			// Each tag is inflated from R.layout.tag, whose root must be a TagView.
			TagView tv = (TagView) View.inflate(getContext(),R.layout.tag, null);
			tv.setText(tag.getTitle());
			tv.setTag(tag);
			// Black text is applied only when no text colour resource has been set.
			if (mTagViewTextColorResId <= 0) {
				tv.setTextColor(getResources().getColor(R.color.black_2));// ~.黑色
			}
			if (mTagViewBackgroundResId <= 0) {
				// The default background is stored in the field, so later tags and groups reuse
				// it.
				mTagViewBackgroundResId = R.drawable.tag_bg2;
			}
			tv.setBackgroundResource(mTagViewBackgroundResId);
			if (mIsDeleteMode) {
				rightPadding=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getContext().getResources().getDisplayMetrics());
				tv.setPadding(tv.getPaddingLeft(),tv.getPaddingTop(), rightPadding,tv.getPaddingBottom());
				tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.close_icon,0);
			}
			// A tag's own resources win: its background replaces the shared one, and its drawables
			// replace the delete-mode close icon.
			if (tag.getBackgroundResId() > 0) {
				tv.setBackgroundResource(tag.getBackgroundResId());
			}
			if (tag.getLeftDrawableResId() > 0 || tag.getRightDrawableResId() > 0) {
				tv.setCompoundDrawablesWithIntrinsicBounds(tag.getLeftDrawableResId(), 0,	tag.getRightDrawableResId(), 0);
			}
			// The initial checked state comes from the FilterTag, so rebuilding from the same map
			// restores selections.
			tv.setChecked(tag.isChecked());
			tv.setOnClickListener(this);
			tv.setOnCheckedChangeListener(new TagCheckedChangeListener(this));
			tagViewList.add(tv);
			addView(tv);
		}
	}
	
	/**
	 * 返回filterMapList
	 * 
	 * @return
	 */
	public Map<String, List<FilterTag>> getSelectedMap() {
		// Returns the live map held by this view, not a copy, or a new empty map before any
		// addTags.
		return tagsMap!=null?tagsMap:new HashMap<String, List<FilterTag>>();
	}

	public View getViewByTag(FilterTag tag) {
		return findViewWithTag(tag);
	}

	public void removeTag(FilterTag tag) {
		// Removes the tag from every group list, then removes the child view whose tag matches it.
		for (List<FilterTag> list : tagsMap.values()) {
			list.remove(tag);
		}
		removeView(getViewByTag(tag));
	}

	public void setDeleteMode(boolean isDeleteMode) {
		mIsDeleteMode = isDeleteMode;
	}

	public void setTagViewBackgroundRes(int tagViewBackgroundResId) {
		this.mTagViewBackgroundResId = tagViewBackgroundResId;
	}

	public void setTagViewTextColorRes(int tagViewTextColorResId) {
		this.mTagViewTextColorResId = tagViewTextColorResId;
	}

	public void setOnTagCheckedChangedListener(
			OnTagCheckedChangedListener onCheckedChangeListener) {
		this.mOnTagCheckedChangedListener = onCheckedChangeListener;
	}

	public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
		this.mOnTagClickListener = onTagClickListener;
	}

	public interface OnTagCheckedChangedListener {
		void onTagCheckedChanged(TagView checkedTagView);
	}

	public interface OnTagClickListener {
		void onTagClick(TagView tagView, FilterTag tag);
	}
}

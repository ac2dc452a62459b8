/*
 * Shows categories as a checkable list and keeps the chosen ones in a map keyed by category id.
 * init seeds the map from the caller's list, or with the dialog's unclassified category when that
 * list is null or empty. Each row has a listener that receives the position and check icon on
 * every bind. addSelectCategoryAndSwitchView toggles entries and treats the NOT_CLASS_APP_ID entry
 * as exclusive. It refills the map with the unclassified category whenever the map empties, so the
 * map is never left empty after a toggle. getView also caps the name width so the count text
 * beside it keeps its room.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.Category;
import com.hs.yjseller.market.SelectCategoryDialog;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.ViewUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCategoryAdapter extends CustomBaseAdapter<Category> {
	private Drawable checkedDrawable,noCheckedDrawable;
	/**
	 * Decides every row's check icon; rows are checked by key presence, not by object identity.
	 */
	private Map<String, Category> selectedCategoryMap = new HashMap<String, Category>();
	
	public SelectCategoryAdapter(Activity activity,List<Category> selectList) {
		super(activity);
		init(selectList);
	}
	
	private void init(List<Category> selectList){
		selectedCategoryMap.clear();
		if(selectList==null || selectList.size()==0){
			selectedCategoryMap.put(SelectCategoryDialog.UN_CLASS_CATEGORY.getId(),SelectCategoryDialog.UN_CLASS_CATEGORY);
		}else{
			for(Category c:selectList){
				// Entries without an id take their category_id, so map keys match later lookups by
				// getId. This changes the caller's objects in place.
				if(Util.isEmpty(c.getId())){
					c.setId(c.getCategory_id());
				}
				selectedCategoryMap.put(c.getId(),c);
			}
		}
		
		checkedDrawable = context.getResources().getDrawable(R.drawable.icon_select_category_selected);
		noCheckedDrawable = context.getResources().getDrawable(R.drawable.icon_select_category_noselect);
	}
	
	/**
	 * Returns the live map rather than a copy, so changes a caller makes alter the check states
	 * shown here.
	 */
	public Map<String, Category> getSelectedCategoryMap() {
		return selectedCategoryMap;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SelectCategoryViewHolder viewHolder;
		SelectCategoryClickListener speLis ;
		if (null == convertView) {
			viewHolder = new SelectCategoryViewHolder(this);
			speLis = new SelectCategoryClickListener(this);
			convertView = inflater.inflate(R.layout.item_shopping_select_category, null);
			
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.text_category_name);
			viewHolder.subtitleText = (TextView) convertView.findViewById(R.id.text_subtitle);
			viewHolder.checkIcon = (ImageView) convertView.findViewById(R.id.checkicon);
			viewHolder.dividerView = convertView.findViewById(R.id.dividerview);
			
			convertView.setOnClickListener(speLis);
			convertView.setTag(viewHolder);
			convertView.setTag(viewHolder.checkIcon.getId(), speLis);
		} else {
			viewHolder = (SelectCategoryViewHolder) convertView.getTag();
			speLis = (SelectCategoryClickListener) convertView.getTag(viewHolder.checkIcon.getId());
		}
		// The reused listener is rebound to the current position and this row's icon on each bind,
		// so a recycled row acts on its new item.
		speLis.setSelection(position, viewHolder.checkIcon);
		
		Category category = dataList.get(position);
		
		viewHolder.nameText.setText(category.getName());
		// An empty count is shown as "0" inside the brackets.
		viewHolder.subtitleText.setText("("+(Util.isEmpty(category.getCount()) ? "0" : category.getCount())+"件商品)");
		switchCheckImgState(category, viewHolder.checkIcon);
		
		// Measures the row only while the icon has no measured width yet, so the width math below
		// works with real sizes.
		if (viewHolder.checkIcon.getMeasuredWidth()<=0) {
			ViewUtils.measureView(convertView);
		}
		
		// Width left for the name after the check icon, the margins and the count text
		int dividerLeftMargin = ((RelativeLayout.LayoutParams)viewHolder.dividerView.getLayoutParams()).leftMargin;
		int checkIconRightMargin = ((RelativeLayout.LayoutParams)viewHolder.checkIcon.getLayoutParams()).rightMargin;
		int checkIconLeftMargin = ((RelativeLayout.LayoutParams)viewHolder.checkIcon.getLayoutParams()).leftMargin;
		int subTitleLeftMargin = ((LinearLayout.LayoutParams)viewHolder.subtitleText.getLayoutParams()).leftMargin;
		// For example, a parent of 1080, icon 60, divider margin 30, icon margins 20 and 20, and
		// subtitle margin 10 plus text 150 give 1080-60-30-20-20-160 = 790.
		int maxWidth = (parent.getMeasuredWidth() - viewHolder.checkIcon.getMeasuredWidth() 
				- dividerLeftMargin 
				- checkIconRightMargin 
				- checkIconLeftMargin
				- (subTitleLeftMargin + (int)viewHolder.subtitleText.getPaint().measureText(viewHolder.subtitleText.getText().toString())));
		float nameWidth = viewHolder.nameText.getPaint().measureText(viewHolder.nameText.getText().toString());
		// A name 900 wide against a limit of 790 is capped at 790. Names that fit get WRAP_CONTENT
		// back, which a recycled row needs if it carries an earlier cap.
		if(nameWidth>=maxWidth){
			viewHolder.nameText.getLayoutParams().width = maxWidth;
		}else{
			viewHolder.nameText.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
		}
		
		return convertView;
	}
	
	private void switchCheckImgState(Category category,ImageView imgView){
		// A category shows as checked when its id is a key in the map.
		boolean isContains =  selectedCategoryMap.get(category.getId())!=null;
		imgView.setImageDrawable(isContains ? checkedDrawable : noCheckedDrawable);
	}
	
	/**
	 * Passing no image view makes the toggle redraw the whole list through notifyDataSetChanged.
	 */
	public void addSelectCategory(Category category){
		addSelectCategoryAndSwitchView(category, null);
	}
	
	final void addSelectCategoryAndSwitchView(Category category,ImageView imgView){
		// Selecting NOT_CLASS_APP_ID replaces every other choice and returns at once, leaving that
		// single entry.
		if("NOT_CLASS_APP_ID".equals(category.getId())){
			selectedCategoryMap.clear();
			selectedCategoryMap.put(category.getId(),category);
			notifyDataSetChanged();
			return;
		}
		
		// Choosing any other category first drops NOT_CLASS_APP_ID; for example,
		// {NOT_CLASS_APP_ID} followed by a tap on B leaves {B}.
		if(selectedCategoryMap.containsKey("NOT_CLASS_APP_ID")){
			selectedCategoryMap.clear();
			notifyDataSetChanged();
		}
		
		// A second tap on the same id removes it, so each call flips that category's state.
		if(selectedCategoryMap.containsKey(category.getId())){
			selectedCategoryMap.remove(category.getId());
		}else{
			selectedCategoryMap.put(category.getId(),category);
		}
		
		// With an icon given, only that icon is redrawn instead of the whole list.
		if(imgView!=null){
			switchCheckImgState(category, imgView);
		}else{
			notifyDataSetChanged();
		}
		
		// Unchecking the last choice, for example {A} after a tap on A, empties the map; the
		// unclassified category is then put back and the list redrawn.
		if(selectedCategoryMap.size()==0){
			selectedCategoryMap.put(SelectCategoryDialog.UN_CLASS_CATEGORY.getId(),SelectCategoryDialog.UN_CLASS_CATEGORY);
			notifyDataSetChanged();
		}
	}
	
	

}

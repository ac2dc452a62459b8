/*
 * Lists number strings with a checkbox on each row and masks each number for display. Two check
 * records are kept. checkedNumList holds the checked strings and drives the checkbox image in
 * getView. mChecked holds a 0 or 1 state per position, which getCheckedItems, getCheckedCount and
 * the all-equal test read. clearAllChecked and setAllChecked update both records and redraw. The
 * hosting context must implement CouponInactivedNumberOnCheckboxClickListener for
 * notifyCheckboxStatusChange to work.
 */
package com.hs.yjseller.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseAdapter;
import com.hs.yjseller.utils.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CouponInactivedNumberAdapter extends BaseAdapter<String> {

	public CouponInactivedNumberAdapter(Context context) {
		super(context);
	}
	 /**
	  * Holds the checked numbers by value, so a string that appears twice shows as checked on
	  * every row holding it.
	  */
	 List<String> checkedNumList = new ArrayList<String>();
     /**
      * Per-position check state, 1 for checked and 0 for unchecked, sized to the item count by
      * setList.
      */
     private int[] mChecked = null;
	 /**
	  * Index 0 is the unchecked image and index 1 the checked one.
	  */
	 private final int[] iCheckResId = {R.drawable.select_voucher_checkbox_normal, R.drawable.select_voucher_checkbox_selected};
 	
	 public List<String> getCheckedNumList(){
		 return checkedNumList;
	 }
	 
	 public void clearAllChecked(){
		 checkedNumList.clear();
	     setCheck(-1,false);
	     notifyDataSetChanged();
	 }
	 
	 /**
	  * Copies every current item into checkedNumList, sets each position to 1, then redraws.
	  */
	 public void setAllChecked() {
			checkedNumList.clear();
			checkedNumList.addAll(list);
			setCheck(-1, true);
			notifyDataSetChanged();
		}
	 
	 /**
	  * Sends the hosting context whether all positions share one state, together with flag. The
	  * cast throws ClassCastException if the context does not implement the listener interface.
	  */
	 final void notifyCheckboxStatusChange(boolean flag){
			((CouponInactivedNumberOnCheckboxClickListener)context).statusChange(getCheckboxAllStatus(),flag);
		}
	 
	@Override
	public void setList(List<String> list) {
		super.setList(list);
		// The state array is created when it is null or empty. Later calls keep the existing
		// states and resize the array to the new item count.
		if(mChecked == null || mChecked.length == 0){
		    mChecked = new int[getCount()];
		    setCheck(-1,false);
		}else if(mChecked.length != getCount()){
		    // Arrays.copyOf keeps the existing states and pads new positions with 0, or drops
		    // trailing ones; for example, states [1,0,1] for 5 items become [1,0,1,0,0].
		    mChecked = Arrays.copyOf(mChecked, getCount());
		}
	}
	
	/**
	 * Position -1 sets every position to the given state; any other position must lie in
	 * 0..count-1. Nothing happens before setList has created the array.
	 */
	public void setCheck(int position,boolean isChecked) {
        if(mChecked != null){
        	int chk = isChecked? 1:0;
            if(position == -1){
                for (int i = 0; i < getCount(); i++) {
                    mChecked[i] = chk;
                }
            }else{
                mChecked[position] = chk;
            }
        }
    }
    
    /**
     * Out-of-range positions and a missing array read as unchecked.
     */
    private int getCheck(int position){
        if(mChecked != null){
            if(position >= 0 && position < mChecked.length){
                return mChecked[position];
            }
        }
        return 0;
    }
    
    /**
     * True when every position holds the same state, whether all checked or all unchecked, and
     * also for zero or one item; for example, [1,1,0] gives false.
     */
    private boolean getCheckboxAllStatus(){
    	boolean allSame = true;
    	if(mChecked != null){
    	    for(int i=0;i<mChecked.length-1;i++){
    	    	if(mChecked[i] != mChecked[i+1]){
    	    		allSame = false;
    	    		continue;
    	    	}
    	    }
    	}
    	return allSame;
    }
    
    /**
     * Collects the indices whose state is 1, in ascending order.
     */
    public  ArrayList<Integer> getCheckedItems(){
        ArrayList<Integer> checked = new ArrayList<Integer>();
        for (int i=0; i<mChecked.length; i++) {
			if (mChecked[i] == 1) {
				checked.add(i);
			}
		}
        return checked;
    }
    
    public int getCheckedCount()
    {
        // The result always equals the size of getCheckedItems().
        int count = 0;
        ArrayList<Integer> checked = getCheckedItems();
        // every entry is the index of one checked item
        for(int i : checked) {
            ++count;
        }
        return count;
    }
    
    
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String item = getItem(position);
        CouponInactivedNumberViewHolder viewholder ;
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.item_coupon_other_list, null);
			viewholder = new CouponInactivedNumberViewHolder(CouponInactivedNumberAdapter.this);
			viewholder.top_line = convertView.findViewById(R.id.top_line);
			viewholder.coupon_item_click = (RelativeLayout) convertView.findViewById(R.id.coupon_item_click);
			viewholder.adp_iv_other_checkbox = (ImageView) convertView.findViewById(R.id.adp_iv_other_checkbox);
			viewholder.adp_tv_other_number =(TextView) convertView.findViewById(R.id.adp_tv_other_number);
			convertView.setTag(viewholder);
		}else{
			viewholder = (CouponInactivedNumberViewHolder) convertView.getTag();
		}
		// The divider above the row is hidden only for the first row.
		if (position == 0){
			viewholder.top_line.setVisibility(View.GONE);
		}else{
			viewholder.top_line.setVisibility(View.VISIBLE);
		}
		viewholder.adp_tv_other_number.setText(hidePhoneNumber(item));

		viewholder.coupon_item_click.setTag(position);
        // The checkbox image follows checkedNumList, not mChecked.
        int picRes = checkedNumList.contains(item)?iCheckResId[1]:iCheckResId[0];
		viewholder.adp_iv_other_checkbox.setImageResource(picRes);
        // A new listener on each bind ties the click to this row's holder and number.
        viewholder.coupon_item_click.setOnClickListener(new CouponNumberClickListener(CouponInactivedNumberAdapter.this, viewholder,item));
		return convertView;
	}
    /**
     * Keeps all but the last 8 characters, replaces the next 4 with "****" and keeps the last 4;
     * for example, "12345678901" becomes "123****8901". A value that TextUtils.isEmpty reports
     * empty, or one shorter than 11 characters, gives an empty string.
     */
    public static String hidePhoneNumber(String phone) {
        String result;
         if(!TextUtils.isEmpty(phone) && phone.length() >= 11) {
             String start = phone.substring(0, phone.length() - 8);
             String end = phone.substring(phone.length() - 4);
             result = start + "****" + end;
         }else{
             result = "";
         }
         return result;
     }
	
}

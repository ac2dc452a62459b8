/*
 * Lists MobileInfo entries as rows of one layout whose views are shown or hidden per entry.
 * isDefault "0" shows the number with an action label, and "1" shows the number with an icon.
 * isClear "1" overrides both and shows only the clear-all text. Click listeners are built from the
 * adapter and the row's entry. iPhoneNumber holds the callback registered through
 * setPhoneNumberListener. removeInfo and cleanInfo change dataList and refresh the list.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.MobileInfo;

import java.util.ArrayList;

public class PhoneNumberAdapter extends CustomBaseAdapter<MobileInfo> {
	PhoneNumberAdapter$IPhoneNumber iPhoneNumber;
	public PhoneNumberAdapter(Activity activity) {
		super(activity);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PhoneNumberHolder holder;

        if (convertView == null) {
            holder = new PhoneNumberHolder(this);
            convertView = inflater.inflate(R.layout.phone_number_item, null);
            holder.textPhone = (TextView) convertView.findViewById(R.id.phone_number_item_phone);
            holder.textAction = (TextView) convertView.findViewById(R.id.phone_number_item_action);
            holder.imgIcon = (ImageView) convertView.findViewById(R.id.phone_number_item_img);
            holder.textName = (TextView) convertView.findViewById(R.id.phone_number_item_clean_all);
            convertView.setTag(holder);
        } else {
            holder = (PhoneNumberHolder) convertView.getTag();
        }
        MobileInfo mobileInfo = dataList.get(position);
        // Listeners are rebuilt on every bind, so a recycled row never keeps the previous entry's
        // listeners. This runs before the null check, so a null entry is passed into them.
        initClick(holder,mobileInfo);
		if (mobileInfo !=null){
			// When isDefault is neither "0" nor "1", this block changes no visibility, and the row
			// keeps what the recycled view last showed.
			if (mobileInfo.getIsDefault()!=null && "0".equals(mobileInfo.getIsDefault())){
				holder.textPhone.setVisibility(View.VISIBLE);
				// The number is split 3, 4, then the rest, so "12345678901" becomes "123 4567
				// 8901". A null or shorter number leaves the previous text in place.
				if (mobileInfo.getMobile()!=null && mobileInfo.getMobile().length()>=10)
				 holder.textPhone.setText(mobileInfo.getMobile().substring(0,3)+" "+mobileInfo.getMobile().substring(3,7)+" "+mobileInfo.getMobile().substring(7));
				holder.textAction.setVisibility(View.VISIBLE);
				holder.imgIcon.setVisibility(View.GONE);
				holder.textName.setVisibility(View.GONE);
			}else if (mobileInfo.getIsDefault()!=null && "1".equals(mobileInfo.getIsDefault())){
				holder.textPhone.setVisibility(View.VISIBLE);
				if (mobileInfo.getMobile()!=null && mobileInfo.getMobile().length()>=10)
				 holder.textPhone.setText(mobileInfo.getMobile().substring(0,3)+" "+mobileInfo.getMobile().substring(3,7)+" "+mobileInfo.getMobile().substring(7));
				holder.textAction.setVisibility(View.GONE);
				holder.imgIcon.setVisibility(View.VISIBLE);
				holder.textName.setVisibility(View.GONE);
			}
			// This check runs after the default check, so a clear-all entry hides the number,
			// action and icon whatever its isDefault is.
			if (mobileInfo.getIsClear()!=null && "1".equals(mobileInfo.getIsClear())){
				holder.textPhone.setVisibility(View.GONE);
				holder.textAction.setVisibility(View.GONE);
				holder.imgIcon.setVisibility(View.GONE);
				holder.textName.setVisibility(View.VISIBLE);
			}
			
		}
		return convertView;
	}

	private void initClick(PhoneNumberHolder holder,MobileInfo mobileInfo){
		holder.imgIcon.setOnClickListener(new SingleNumberCleanListener(this,mobileInfo));
		holder.textPhone.setOnClickListener(new PhoneNumberChangeListener(this,mobileInfo));
		holder.textName.setOnClickListener(new CleanAllNumberListener(this));
	}

	public void setPhoneNumberListener(PhoneNumberAdapter$IPhoneNumber iPhoneNumber){
		this.iPhoneNumber = iPhoneNumber;
	}

	/**
	 * List.remove drops the first element equal to mobileInfo. Nothing happens when dataList is
	 * null.
	 */
	public void removeInfo(MobileInfo mobileInfo){
		if (dataList!=null){
			dataList.remove(mobileInfo);
			notifyDataSetChanged();
		}

	}

	/**
	 * The old list object is emptied before the reference is replaced. If infoArrayList is that
	 * same object, the result is an empty list. When dataList is null, the new list is ignored.
	 */
	public void cleanInfo(ArrayList<MobileInfo> infoArrayList){
		if (dataList!=null){
			dataList.clear();
			dataList = infoArrayList;
			notifyDataSetChanged();
		}

	}

}

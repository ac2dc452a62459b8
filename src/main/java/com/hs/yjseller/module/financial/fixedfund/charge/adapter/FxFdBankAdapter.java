/*
 * Lists banks for selection. Each inflated row gets one BankSelectClickListener, which is attached
 * once and kept as a tag on the row's item layout. On every bind, including recycled rows, the
 * listener is fetched back and given the current item's code and title, so a tap returns the bank
 * now shown.
 */
package com.hs.yjseller.module.financial.fixedfund.charge.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.wellatra.library.net.bean.model.Vo.FixedFund.BankInfoVo;

public class FxFdBankAdapter extends CustomBaseAdapter<BankInfoVo>{
	
	public FxFdBankAdapter(Activity context){
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BankItemViewHolder holder = null;
		BankSelectClickListener listener = null;
		if (convertView == null) {
			holder = new BankItemViewHolder(FxFdBankAdapter.this);
			listener = new BankSelectClickListener(FxFdBankAdapter.this);
			convertView = LayoutInflater.from(context).inflate(R.layout.fxfd_bank_item, null);
			holder.itemLayout = (RelativeLayout)convertView.findViewById(R.id.layout_for_item);
			holder.titleText = (TextView)convertView.findViewById(R.id.text_bank_name);
			holder.logoImage = (ImageView)convertView.findViewById(R.id.img_bank_logo);
			holder.itemLayout.setOnClickListener(listener);
			convertView.setTag(holder);
			// Keying the tag by the view's own id lets the recycle branch find the listener
			// without a second holder field.
			holder.itemLayout.setTag(holder.itemLayout.getId(), listener);
		} else {
			holder = (BankItemViewHolder)convertView.getTag();
			listener = (BankSelectClickListener) holder.itemLayout.getTag(holder.itemLayout.getId());
		}
		
		BankInfoVo item = dataList.get(position);
		
		// For a null item, the recycled row keeps the text and listener values from its previous
		// binding.
		if (item != null) {
			listener.setBankCode(item.getLinkcd());
			listener.setBankName(item.getTitle());
			holder.titleText.setText(item.getTitle());
		}
		
		return convertView;
	}
}

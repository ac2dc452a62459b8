/*
 * Binds a list of receiving addresses. Each row shows the receiver, the phone, the joined address,
 * a default badge, an address-type icon and optional ID details. The host supplies the data, the
 * selection mode and the selected position, and each bind attaches a new click listener that
 * carries the row's address and position.
 */
package com.hs.yjseller.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.AddressInfo;

import java.util.List;

/**
 * Rows of the receiving addresses. View type 0 is the default address (its swipe menu only deletes), 1 any other.
 * With the selected view on, the row at selectedPosition shows the check mark.
 */
public class AddressListAdapter extends BaseAdapter {

	public interface LayoutClickListener {
		void chooseLayoutClick(AddressInfo info, int position);
	}

	private Context context;
	private List<AddressInfo> data;
	private boolean hasSelectedView;
	/**
	 * -1 means no row is selected, so no check mark shows.
	 */
	private int selectedPosition = -1;
	LayoutClickListener layoutClick;

	public AddressListAdapter(Context context) {
		this.context = context;
	}

	public List<AddressInfo> getData() {
		return data;
	}

	public void setData(List<AddressInfo> data) {
		this.data = data;
	}

	public void setHasSelectedView(boolean hasSelectedView) {
		this.hasSelectedView = hasSelectedView;
	}

	public int getSelectedPositioin() {
		return selectedPosition;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	public void setLayoutClickListener(LayoutClickListener layoutClick) {
		this.layoutClick = layoutClick;
	}

	@Override
	public int getCount() {
		// A null list gives an empty adapter rather than an error.
		return data != null ? data.size() : 0;
	}

	@Override
	public AddressInfo getItem(int position) {
		return data != null ? data.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Agrees with getViewTypeCount: is_default "1" gives type 0, and anything else, null
		// included, gives 1.
		return "1".equals(getItem(position).getIs_default()) ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AddressListViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.address_list_item, parent, false);
			holder = new AddressListViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (AddressListViewHolder) convertView.getTag();
		}
		AddressInfo info = getItem(position);
		holder.nameText.setText(info.getReceiver());
		holder.phoneText.setText(info.getMobile());
		// text() turns null parts into empty strings, because concatenating null would print
		// "null". For example, province 广东, city null, zone 天河区 and address 1号 give 广东天河区1号.
		holder.addressText.setText(text(info.getProvince_name()) + text(info.getCity_name()) + text(info.getZone_name()) + text(info.getAddress()));
		holder.statusText.setVisibility("1".equals(info.getIs_default()) ? View.VISIBLE : View.GONE);
		// Types 1, 2 and 3 are company, home and school, as on the order confirmation.
		String type = info.getAddressType();
		holder.avatarIcon.setVisibility(View.VISIBLE);
		if ("1".equals(type)) {
			holder.avatarIcon.setImageResource(R.drawable.ic_order_address_company);
		} else if ("2".equals(type)) {
			holder.avatarIcon.setImageResource(R.drawable.ic_order_address_home);
		} else if ("3".equals(type)) {
			holder.avatarIcon.setImageResource(R.drawable.ic_order_address_school);
		} else {
			holder.avatarIcon.setVisibility(View.GONE);
		}
		// The ID row appears only when an ID number is stored, and it then shows the ID name text.
		if (TextUtils.isEmpty(info.getId_num())) {
			holder.extraLayout.setVisibility(View.GONE);
		} else {
			holder.extraLayout.setVisibility(View.VISIBLE);
			holder.dateText.setText(info.getCodeIdName());
		}
		// INVISIBLE keeps the arrow's space so rows stay aligned. For example, with selection on
		// and selectedPosition 2, only row 2 shows the arrow.
		holder.arrowIcon.setVisibility(hasSelectedView && position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
		// A new listener is made on each bind, since a recycled view would otherwise keep the
		// previous row's address and position.
		holder.container.setOnClickListener(new AddressItemClickListener(this, info, position));
		return convertView;
	}

	private static String text(String s) {
		return s == null ? "" : s;
	}
}

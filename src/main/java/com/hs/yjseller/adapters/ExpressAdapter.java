/*
 * Shows a list of express carriers with a drop-down mark beside the selected one. The last row
 * doubles as an "other" entry that can become an EditText instead of a title. The selected index,
 * the edit mode and the typed name are adapter state that setters and the helper listener and
 * watcher classes work with. Each rebuild of the last row replaces its text watcher and click
 * listener, so a recycled row never keeps handlers from an earlier bind.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.ExpressInfo;

public class ExpressAdapter extends CustomBaseAdapter<ExpressInfo> {

	/**
	 * Starts at 0, so the first row counts as selected until setSelectedPosition is called.
	 */
	int selectedPosition;// 选中的位置
	String otherExpressName = "";
	boolean isShowEdit = false;
	private Drawable selectedDrawable;

	public ExpressAdapter(Activity context) {
		super(context);
		selectedDrawable = context.getResources().getDrawable(R.drawable.express_select_down);
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	/**
	 * Gives null when the stored index is at or beyond the item count, for example after the list
	 * shrinks. A negative index still reaches dataList.get.
	 */
	public ExpressInfo getSelectedItem() {
		if (selectedPosition < getCount()) {
			return dataList.get(selectedPosition);
		} else {
			return null;
		}

	}

	public void setShowEdit(boolean isShowEdit) {
		this.isShowEdit = isShowEdit;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ExpressViewHolder holder = null;

		if (convertView == null) {
			holder = new ExpressViewHolder(this);
			convertView = inflater.inflate(R.layout.express_list_item, null);
			holder.titleText = (TextView) convertView.findViewById(R.id.express_item_title);
			holder.editText = (EditText) convertView.findViewById(R.id.express_item_other_edit);
			convertView.setTag(holder);
		} else {
			holder = (ExpressViewHolder) convertView.getTag();
		}

		ExpressInfo info = dataList.get(position);
		holder.titleText.setText(info.getExpress_title());

		// The mark is cleared on rows that are not selected, because a recycled row may still
		// carry it.
		if (selectedPosition == position) {
			holder.titleText.setCompoundDrawablesWithIntrinsicBounds(null, null, selectedDrawable, null);
		} else {
			holder.titleText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		}
		holder.titleText.setVisibility(View.VISIBLE);

		// The EditText is hidden by default, so only the last row can show it.
		holder.editText.setVisibility(View.GONE);
		if (position == getCount() - 1) {
			if (isShowEdit) {
				holder.titleText.setVisibility(View.GONE);
				holder.editText.setVisibility(View.VISIBLE);
			} else {
				holder.titleText.setVisibility(View.VISIBLE);
				holder.editText.setVisibility(View.GONE);
			}

			// The watcher is stored in the EditText's tag under its own id. This lets a recycled
			// last row detach its earlier watcher before setText, so the old one cannot react to
			// the reset text.
			Object oldWatcher = holder.editText.getTag(R.id.express_item_other_edit);
			if (oldWatcher instanceof TextWatcher) {
				holder.editText.removeTextChangedListener((TextWatcher) oldWatcher);
			}
			// The text is set before the new watcher is attached, so restoring otherExpressName
			// does not fire that watcher.
			holder.editText.setText(otherExpressName);
			ExpressTextWatcher watcher = new ExpressTextWatcher(this,holder);
			holder.editText.addTextChangedListener(watcher);
			holder.editText.setTag(R.id.express_item_other_edit, watcher);
			convertView.setOnClickListener(new ExpressEditClickListener(this,holder));
		} else {
			// Each other row gets a listener built with its position, replacing any listener left
			// from the last row's role if the view is recycled.
			convertView.setOnClickListener(new ExpressItemClickListener(this,position));
		}
		return convertView;
	}

}

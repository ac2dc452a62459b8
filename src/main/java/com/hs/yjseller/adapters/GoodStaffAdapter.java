/*
 * Shows MarketProduct rows, each with a sales figure, a commission price, a picture, and two icons
 * for storage and shelf state, each icon paired with a progress spinner. The four icon drawables
 * are loaded once, at construction. getView recycles rows through a view holder plus three click
 * listeners kept as tags on the row, then rebinds them to the current product. Each state method
 * picks an icon image and hands its listener the holder, the product and the other icon's
 * listener; each request-state method swaps the icon and its spinner.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.utils.ImageLoaderUtil;

public class GoodStaffAdapter
  extends CustomBaseAdapter<MarketProduct>
{
  private Drawable noShelvesDrawable;
  private Drawable noWarehoseDrawable;
  private Drawable shelvesDrawable;
  private Drawable warehoseDrawable;
  
  public GoodStaffAdapter(Activity activity)
  {
    super(activity);
    init();
  }
  
  public GoodStaffAdapter(Fragment fragment)
  {
    super(fragment);
    init();
  }
  
  /**
   * Runs from both constructors after super(...), because it reads this.context.
   */
  private void init()
  {
    this.warehoseDrawable = this.context.getResources().getDrawable(R.drawable.warehose_drawable);
    this.noWarehoseDrawable = this.context.getResources().getDrawable(R.drawable.no_warehose_drawable);
    this.shelvesDrawable = this.context.getResources().getDrawable(R.drawable.shelves_drawable);
    this.noShelvesDrawable = this.context.getResources().getDrawable(R.drawable.no_shelves_drawable);
  }
  
  public View getView(int position, View convertView, ViewGroup parent)
  {
    GoodStaffViewHolder holder;
    GoodStaffWareHoseClickListener wareHoseListener;
    GoodStaffShelvesClickListener shelvesListener;
    GoodStaffItemClickListener itemListener;
    // A fresh row gets a new holder and new listeners; a recycled row takes back the ones stored
    // in its tags, so each listener object stays with its row and only the data it holds changes.
    if (convertView == null)
    {
      holder = new GoodStaffViewHolder(this);
      wareHoseListener = new GoodStaffWareHoseClickListener(this);
      shelvesListener = new GoodStaffShelvesClickListener(this);
      itemListener = new GoodStaffItemClickListener(this);
      convertView = this.inflater.inflate(R.layout.item_good_staff, null);
      holder.salesView = ((TextView)convertView.findViewById(2131625609));
      holder.commissionView = ((TextView)convertView.findViewById(2131625608));
      holder.pictureView = ((ImageView)convertView.findViewById(2131624345));
      holder.wareHoseIcon = ((ImageView)convertView.findViewById(2131625854));
      holder.shelvesIcon = ((ImageView)convertView.findViewById(2131625856));
      holder.wareHoseProgress = ((ProgressBar)convertView.findViewById(2131625853));
      holder.shelvesProgress = ((ProgressBar)convertView.findViewById(2131625855));
      convertView.setOnClickListener(itemListener);
      convertView.setTag(holder);
      // listeners are kept as tags keyed by the id of the view they serve
      convertView.setTag(holder.wareHoseIcon.getId(), wareHoseListener);
      convertView.setTag(holder.shelvesIcon.getId(), shelvesListener);
      // The item listener is stored under the picture's id even though it is set on the whole row;
      // these keyed tags are kept apart from the plain tag that holds the holder.
      convertView.setTag(holder.pictureView.getId(), itemListener);
    }
    else
    {
      holder = (GoodStaffViewHolder)convertView.getTag();
      wareHoseListener = (GoodStaffWareHoseClickListener)convertView.getTag(holder.wareHoseIcon.getId());
      shelvesListener = (GoodStaffShelvesClickListener)convertView.getTag(holder.shelvesIcon.getId());
      itemListener = (GoodStaffItemClickListener)convertView.getTag(holder.pictureView.getId());
    }
    // Every call rebinds the listeners because a recycled row may have shown a different product
    // before; the item listener needs only the position.
    MarketProduct product = this.dataList.get(position);
    itemListener.setPosition(position);
    // After these four calls each icon listener holds the current holder, the product and the
    // other icon's listener, and each icon or its spinner is shown depending on whether a request
    // is in flight.
    switchWareHoseState(product, holder, wareHoseListener, shelvesListener);
    switchWareHoseRequestState(product, holder);
    switchShelvesState(product, holder, shelvesListener, wareHoseListener);
    switchShelvesRequestState(product, holder);
    holder.salesView.setText(product.getGoodsSalesNum());
    // The commission is prefixed with a yuan sign, so 12.5 shows as ￥12.5.
    holder.commissionView.setText("￥" + product.getGoodsCommission());
    ImageLoaderUtil.displayImage(this.context, product.getPic_url(), holder.pictureView, getDisplayImageOptions());
    return convertView;
  }
  
  /**
   * While a shelf request is in flight, the spinner shows and the icon is INVISIBLE, so it keeps
   * its space; otherwise the spinner is GONE and the icon is visible.
   */
  final void switchShelvesRequestState(MarketProduct product, GoodStaffViewHolder holder)
  {
    if (product.isShelvesRequesting())
    {
      holder.shelvesProgress.setVisibility(View.VISIBLE);
      holder.shelvesIcon.setVisibility(View.INVISIBLE);
      return;
    }
    holder.shelvesProgress.setVisibility(View.GONE);
    holder.shelvesIcon.setVisibility(View.VISIBLE);
  }
  
  /**
   * An approve status of "1" picks the shelved image, and any other value, null included, picks
   * the not-shelved one; the listener gets this row's data before it is attached.
   */
  final void switchShelvesState(MarketProduct product, GoodStaffViewHolder holder, GoodStaffShelvesClickListener shelvesListener, GoodStaffWareHoseClickListener wareHoseListener)
  {
    if ("1".equals(product.getApprove_status())) {
      holder.shelvesIcon.setImageDrawable(this.shelvesDrawable);
    } else {
      holder.shelvesIcon.setImageDrawable(this.noShelvesDrawable);
    }
    shelvesListener.setHolder(holder);
    shelvesListener.setProduct(product);
    shelvesListener.setWareHoseListener(wareHoseListener);
    holder.shelvesIcon.setOnClickListener(shelvesListener);
  }
  
  /**
   * Does the same visibility swap for the storage icon, driven by isWareHoseRequesting.
   */
  final void switchWareHoseRequestState(MarketProduct product, GoodStaffViewHolder holder)
  {
    if (product.isWareHoseRequesting())
    {
      holder.wareHoseProgress.setVisibility(View.VISIBLE);
      holder.wareHoseIcon.setVisibility(View.INVISIBLE);
      return;
    }
    holder.wareHoseProgress.setVisibility(View.GONE);
    holder.wareHoseIcon.setVisibility(View.VISIBLE);
  }
  
  /**
   * A storage status of "1" shows the in-storage image, and any other value or null shows the
   * other one.
   */
  final void switchWareHoseState(MarketProduct product, GoodStaffViewHolder holder, GoodStaffWareHoseClickListener wareHoseListener, GoodStaffShelvesClickListener shelvesListener)
  {
    if ("1".equals(product.getStorage_status())) {
      holder.wareHoseIcon.setImageDrawable(this.warehoseDrawable);
    } else {
      holder.wareHoseIcon.setImageDrawable(this.noWarehoseDrawable);
    }
    wareHoseListener.setHolder(holder);
    wareHoseListener.setProduct(product);
    wareHoseListener.setShelvesListener(shelvesListener);
    holder.wareHoseIcon.setOnClickListener(wareHoseListener);
  }
}

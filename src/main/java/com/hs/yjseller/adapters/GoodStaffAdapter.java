package com.hs.yjseller.adapters;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.utils.ImageLoaderUtil;

/**
 * Rows show a product's sales count, commission, picture and two toggle icons, each paired with a
 * progress bar shown while its request runs.
 */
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
   * Loaded once per adapter and shared by every row.
   */
  private void init()
  {
    this.warehoseDrawable = this.context.getResources().getDrawable(2130839106);
    this.noWarehoseDrawable = this.context.getResources().getDrawable(2130839237);
    this.shelvesDrawable = this.context.getResources().getDrawable(2130839224);
    this.noShelvesDrawable = this.context.getResources().getDrawable(2130839226);
  }
  
  public View getView(int position, View convertView, ViewGroup parent)
  {
    es holder;
    et wareHoseListener;
    en shelvesListener;
    em itemListener;
    // A fresh row gets a new holder and three listeners; a recycled row gets them back from its
    // tags, so the three view ids must differ or the tags overwrite each other.
    if (convertView == null)
    {
      holder = new es(this);
      wareHoseListener = new et(this);
      shelvesListener = new en(this);
      itemListener = new em(this);
      convertView = this.inflater.inflate(2130903449, null);
      holder.a = ((TextView)convertView.findViewById(2131625609));
      holder.b = ((TextView)convertView.findViewById(2131625608));
      holder.c = ((ImageView)convertView.findViewById(2131624345));
      holder.d = ((ImageView)convertView.findViewById(2131625854));
      holder.e = ((ImageView)convertView.findViewById(2131625856));
      holder.f = ((ProgressBar)convertView.findViewById(2131625853));
      holder.g = ((ProgressBar)convertView.findViewById(2131625855));
      convertView.setOnClickListener(itemListener);
      convertView.setTag(holder);
      // listeners are kept as tags keyed by the id of the view they serve
      convertView.setTag(holder.d.getId(), wareHoseListener);
      convertView.setTag(holder.e.getId(), shelvesListener);
      convertView.setTag(holder.c.getId(), itemListener);
    }
    else
    {
      holder = (es)convertView.getTag();
      wareHoseListener = (et)convertView.getTag(holder.d.getId());
      shelvesListener = (en)convertView.getTag(holder.e.getId());
      itemListener = (em)convertView.getTag(holder.c.getId());
    }
    // Listeners travel with the recycled row, so they are handed this position and product on
    // every bind, not only when the row is created.
    MarketProduct product = this.dataList.get(position);
    itemListener.a(position);
    // Each toggle's listener is also handed the other toggle's listener.
    switchWareHoseState(product, holder, wareHoseListener, shelvesListener);
    switchWareHoseRequestState(product, holder);
    switchShelvesState(product, holder, shelvesListener, wareHoseListener);
    switchShelvesRequestState(product, holder);
    holder.a.setText(product.getGoodsSalesNum());
    // The commission gets a leading "￥" with no formatting of the number.
    holder.b.setText("￥" + product.getGoodsCommission());
    ImageLoaderUtil.displayImage(this.context, product.getPic_url(), holder.c, getDisplayImageOptions());
    return convertView;
  }
  
  final void switchShelvesRequestState(MarketProduct product, es holder)
  {
    // Visibility 0, 4 and 8 are VISIBLE, INVISIBLE and GONE; the icon goes INVISIBLE rather than
    // GONE so it keeps its layout space while the bar shows.
    if (product.isShelvesRequesting())
    {
      holder.g.setVisibility(0);
      holder.e.setVisibility(4);
      return;
    }
    holder.g.setVisibility(8);
    holder.e.setVisibility(0);
  }
  
  final void switchShelvesState(MarketProduct product, es holder, en shelvesListener, et wareHoseListener)
  {
    // Only the exact string "1" counts as on; null or any other value shows the off drawable.
    if ("1".equals(product.getApprove_status())) {
      holder.e.setImageDrawable(this.shelvesDrawable);
    } else {
      holder.e.setImageDrawable(this.noShelvesDrawable);
    }
    shelvesListener.a(holder);
    shelvesListener.a(product);
    shelvesListener.a(wareHoseListener);
    holder.e.setOnClickListener(shelvesListener);
  }
  
  final void switchWareHoseRequestState(MarketProduct product, es holder)
  {
    if (product.isWareHoseRequesting())
    {
      holder.f.setVisibility(0);
      holder.d.setVisibility(4);
      return;
    }
    holder.f.setVisibility(8);
    holder.d.setVisibility(0);
  }
  
  final void switchWareHoseState(MarketProduct product, es holder, et wareHoseListener, en shelvesListener)
  {
    // Only the exact string "1" counts as on; null or any other value shows the off drawable.
    if ("1".equals(product.getStorage_status())) {
      holder.d.setImageDrawable(this.warehoseDrawable);
    } else {
      holder.d.setImageDrawable(this.noWarehoseDrawable);
    }
    wareHoseListener.a(holder);
    wareHoseListener.a(product);
    wareHoseListener.a(shelvesListener);
    holder.d.setOnClickListener(wareHoseListener);
  }
}

/*
 * Handles a tap on a coupon row by reading the row position from the clicked view's tag and acting
 * on the adapter's pageName. Depending on the page name it opens the coupon detail by serial
 * number, opens the detail for the whole coupon item, or returns the coupon as the result of the
 * hosting CouponsManagerActivity. An empty or unrecognised page name does nothing.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.hs.yjseller.entities.CouponData;
import com.hs.yjseller.icenter.cardpack.CouponDetailActivity;
import com.hs.yjseller.icenter.cardpack.CouponsManagerActivity;
import com.hs.yjseller.utils.Util;

class CouponClickListener implements View.OnClickListener {
  final CouponAdapter adapter;
  
  CouponClickListener(CouponAdapter adapter) {
    this.adapter = adapter;
  }
  
  @Override
  public void onClick(View view) {

            // The tag must be an Integer position; a missing tag throws NullPointerException on
            // unboxing.
            int position = (Integer) view.getTag();
            CouponData item = adapter.getItem(position);
            if (!Util.isEmpty(adapter.pageName)) {
                if ("MDCoupons".equals(adapter.pageName)) {
                    // If the serial number is null, the tap does nothing.
                    if (item.getCouponSn() != null) {
                        CouponDetailActivity.startActivity(adapter.context, item.getCouponSn(), adapter.pageName);
                    }
                } else if ("FxFdAllCoupons".equals(adapter.pageName)) {
                    CouponDetailActivity.startFxFdActivity(adapter.context, item, adapter.pageName);
                } else if ("FxFdFilterCoupon".equals(adapter.pageName)) {
                    // In this mode the adapter's context must be a CouponsManagerActivity or the
                    // cast throws. The coupon is returned under the key returnCoupon with
                    // RESULT_OK, and then the activity finishes.
                    CouponsManagerActivity mCouponsManagerActivity = (CouponsManagerActivity) adapter.context;
                    Intent result = new Intent();
                    result.putExtra("returnCoupon", item);
                    mCouponsManagerActivity.setResult(Activity.RESULT_OK, result);
                    mCouponsManagerActivity.finish();
                }
            }
        }
}

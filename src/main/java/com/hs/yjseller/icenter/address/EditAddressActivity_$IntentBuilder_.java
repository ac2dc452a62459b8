/*
 * Builds the intent that opens EditAddressActivity_ with up to six extras and starts it from an
 * activity context, a platform Fragment or a support Fragment. The extras are the address to edit,
 * a delete flag, an identity card value, an operation mode, an order number and a seller shop id.
 * Each setter returns the builder so calls can be chained. startForResult routes the launch
 * through the stored fragment so that fragment receives the result.
 */
package com.hs.yjseller.icenter.address;

import android.app.Fragment;
import android.content.Context;

import com.hs.yjseller.entities.AddressInfo;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class EditAddressActivity_$IntentBuilder_ extends ActivityIntentBuilder<EditAddressActivity_$IntentBuilder_>
{
  private Fragment fragment;
  private android.support.v4.app.Fragment fragmentSupport;

  public EditAddressActivity_$IntentBuilder_(Context context)
  {
    super(context, EditAddressActivity_.class);
  }

  public EditAddressActivity_$IntentBuilder_(Fragment fragment)
  {
    super(fragment.getActivity(), EditAddressActivity_.class);
    this.fragment = fragment;
  }

  public EditAddressActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment)
  {
    super(fragment.getActivity(), EditAddressActivity_.class);
    this.fragmentSupport = fragment;
  }

  public EditAddressActivity_$IntentBuilder_ canDelete(boolean canDelete)
  {
    // The flag is stored under the key delete, not canDelete, and the receiver reads it with
    // getBoolean.
    return super.extra("delete", canDelete);
  }

  public EditAddressActivity_$IntentBuilder_ editInfo(AddressInfo addressInfo)
  {
    // The key addressInfo is the same one ChooseAddressActivity_ uses for its tempInfo.
    return super.extra("addressInfo", addressInfo);
  }

  public EditAddressActivity_$IntentBuilder_ identityCardInfoInt(int identityCardInfoInt)
  {
    // The key identityCardInfoInt matches the constant and the lookup in EditAddressActivity_.
    return super.extra("identityCardInfoInt", identityCardInfoInt);
  }

  public EditAddressActivity_$IntentBuilder_ operationMode(EditAddressActivity.OperationMode operationMode)
  {
    // Passed as a serialisable extra, and the receiver casts it back to
    // EditAddressActivity.OperationMode.
    return super.extra("operationMode", operationMode);
  }

  public EditAddressActivity_$IntentBuilder_ orderNo(String orderNo)
  {
    // The key orderNo is read back with getString, so only a String is expected here.
    return super.extra("orderNo", orderNo);
  }

  public EditAddressActivity_$IntentBuilder_ sellShopId(String sellShopId)
  {
    return super.extra("sellShopId", sellShopId);
  }

  @Override
  public void startForResult(int requestCode)
  {
    // The routing order is the support fragment, then the platform fragment, then the context.
    if (this.fragmentSupport != null)
      this.fragmentSupport.startActivityForResult(this.intent, requestCode);
    else if (this.fragment != null)
      this.fragment.startActivityForResult(this.intent, requestCode);
    else
      super.startForResult(requestCode);
  }
}

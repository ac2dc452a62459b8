/*
 * Builds the Intent that opens SingleChatActivity_ and fills its extras through a fluent chain of
 * setters, each returning this builder. It can be created from a Context, a platform Fragment or a
 * support Fragment. The fragment kinds matter only in startForResult, which launches through the
 * fragment so the result comes back to that fragment's onActivityResult. Every setter's key must
 * match the key that SingleChatActivity_.injectExtras_ reads, or the value never reaches the
 * activity's field.
 */
package com.hs.yjseller.easemob;

import android.app.Fragment;
import android.content.Context;

import com.hs.yjseller.entities.ContactsObjectV3;
import com.hs.yjseller.entities.EaseMessageObject;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.entities.RefreshMessageObject;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class SingleChatActivity_$IntentBuilder_ extends ActivityIntentBuilder<SingleChatActivity_$IntentBuilder_>
{
  /**
   * Set only by the platform-fragment constructor; when non-null, startForResult launches through
   * this fragment instead of the context.
   */
  private Fragment fragment;
  /**
   * Set only by the support-fragment constructor; it takes precedence over the platform fragment
   * in startForResult.
   */
  private android.support.v4.app.Fragment fragmentSupport;

  public SingleChatActivity_$IntentBuilder_(Context context)
  {
    super(context, SingleChatActivity_.class);
  }

  /**
   * The context comes from the fragment's host activity, so the fragment should be attached when
   * the builder is created.
   */
  public SingleChatActivity_$IntentBuilder_(Fragment fragment)
  {
    super(fragment.getActivity(), SingleChatActivity_.class);
    this.fragment = fragment;
  }

  public SingleChatActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment)
  {
    super(fragment.getActivity(), SingleChatActivity_.class);
    this.fragmentSupport = fragment;
  }

  @Override
  public void startForResult(int requestCode)
  {
    // Each constructor fills at most one fragment field, so at most one branch applies; when
    // neither is set the start goes through the context held by the base builder.
    if (this.fragmentSupport != null)
    {
      this.fragmentSupport.startActivityForResult(this.intent, requestCode);
      return;
    }
    if (this.fragment != null)
    {
      this.fragment.startActivityForResult(this.intent, requestCode);
      return;
    }
    super.startForResult(requestCode);
  }

  /**
   * Each setter stores one extra and returns the builder for chaining, e.g.
   * intent(ctx).toChatUsername(u).nickname(n).start(); the key string must equal the one
   * injectExtras_ checks with containsKey.
   */
  public SingleChatActivity_$IntentBuilder_ orderInfo(OrderInfo orderInfo)
  {
    return super.extra("orderInfo", orderInfo);
  }

  public SingleChatActivity_$IntentBuilder_ marketProduct(MarketProduct marketProduct)
  {
    return super.extra("marketProduct", marketProduct);
  }

  public SingleChatActivity_$IntentBuilder_ product_icon(String productIcon)
  {
    return super.extra("product_icon", productIcon);
  }

  public SingleChatActivity_$IntentBuilder_ product_id(String productId)
  {
    return super.extra("product_id", productId);
  }

  public SingleChatActivity_$IntentBuilder_ sellerUrl(String sellerUrl)
  {
    return super.extra("sellerUrl", sellerUrl);
  }

  public SingleChatActivity_$IntentBuilder_ bizTypeId(String bizTypeId)
  {
    return super.extra("bizTypeId", bizTypeId);
  }

  public SingleChatActivity_$IntentBuilder_ aId(String aId)
  {
    return super.extra("aId", aId);
  }

  public SingleChatActivity_$IntentBuilder_ product_title(String productTitle)
  {
    return super.extra("product_title", productTitle);
  }

  /**
   * The key is msgId, not the method name, and injectExtras_ copies it back into msg_id.
   */
  public SingleChatActivity_$IntentBuilder_ msg_id(String msgId)
  {
    return super.extra("msgId", msgId);
  }

  public SingleChatActivity_$IntentBuilder_ imShareEaseMsgObj(EaseMessageObject imShareEaseMsgObj)
  {
    return super.extra("imShareEaseMsgObj", imShareEaseMsgObj);
  }

  public SingleChatActivity_$IntentBuilder_ refreshMessageObject(RefreshMessageObject refreshMessageObject)
  {
    return super.extra("refreshMessageObject", refreshMessageObject);
  }

  /**
   * Stored under userId, which the activity reads into toChatUsername.
   */
  public SingleChatActivity_$IntentBuilder_ toChatUsername(String toChatUsername)
  {
    return super.extra("userId", toChatUsername);
  }

  /**
   * Stored under send_msg, which the activity reads into sendTxt.
   */
  public SingleChatActivity_$IntentBuilder_ sendTxt(String sendTxt)
  {
    return super.extra("send_msg", sendTxt);
  }

  public SingleChatActivity_$IntentBuilder_ product_price(String productPrice)
  {
    return super.extra("product_price", productPrice);
  }

  public SingleChatActivity_$IntentBuilder_ product_link(String productLink)
  {
    return super.extra("product_link", productLink);
  }

  /**
   * A primitive boolean extra, read back with getBoolean; if it is never set the activity keeps
   * the field's own initial value.
   */
  public SingleChatActivity_$IntentBuilder_ isShowTopLeftMsg(boolean isShowTopLeftMsg)
  {
    return super.extra("isShowTopLeftMsg", isShowTopLeftMsg);
  }

  public SingleChatActivity_$IntentBuilder_ wkItemId(String wkItemId)
  {
    return super.extra("wkItemId", wkItemId);
  }

  public SingleChatActivity_$IntentBuilder_ headImg(String headImg)
  {
    return super.extra("headImg", headImg);
  }

  public SingleChatActivity_$IntentBuilder_ relationType(String relationType)
  {
    return super.extra("relationType", relationType);
  }

  public SingleChatActivity_$IntentBuilder_ nickname(String nickname)
  {
    return super.extra("nickname", nickname);
  }

  public SingleChatActivity_$IntentBuilder_ personalContactObj(ContactsObjectV3 personalContactObj)
  {
    return super.extra("personalContactObj", personalContactObj);
  }

  public SingleChatActivity_$IntentBuilder_ productType(String productType)
  {
    return super.extra("productType", productType);
  }
}

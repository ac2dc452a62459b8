/*
 * Builds the Intent for WebOauthActivity_3_0_, storing each value under the key that
 * WebOauthActivity_3_0_ reads in injectExtras_, and returns itself so setters can be chained. A
 * fragment passed to the constructor is kept, so startForResult launches through it and the result
 * returns to that fragment.
 */
package com.hs.yjseller.shopmamager.house;

import android.app.Fragment;
import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class WebOauthActivity_3_0_$IntentBuilder_
   extends ActivityIntentBuilder<WebOauthActivity_3_0_$IntentBuilder_>
{

   private Fragment fragment_;
   private android.support.v4.app.Fragment fragmentSupport_;

   public WebOauthActivity_3_0_$IntentBuilder_(Context context)
   {
     super(context, WebOauthActivity_3_0_.class);
  }

   public WebOauthActivity_3_0_$IntentBuilder_(Fragment fragment)
   {
     // The fragment should be attached, since its getActivity() supplies the context.
     super(fragment.getActivity(), WebOauthActivity_3_0_.class);
           this.fragment_ = fragment;
  }

   public WebOauthActivity_3_0_$IntentBuilder_(android.support.v4.app.Fragment fragmentSupport)
   {
     super(fragmentSupport.getActivity(), WebOauthActivity_3_0_.class);
           this.fragmentSupport_ = fragmentSupport;
  }

   public WebOauthActivity_3_0_$IntentBuilder_ isGetUserIdComplete(boolean isGetUserIdComplete)
   {
     return super.extra("isGetUserIdComplete", isGetUserIdComplete);
  }

   public WebOauthActivity_3_0_$IntentBuilder_ isHiddenShareBtn(boolean isHiddenShareBtn)
   {
     return super.extra("isHiddenShareBtn", isHiddenShareBtn);
  }

   public WebOauthActivity_3_0_$IntentBuilder_ shelves(String shelves)
   {
     return super.extra("shelves", shelves);
  }

   public WebOauthActivity_3_0_$IntentBuilder_ shop_keyword(String shop_keyword)
   {
     return super.extra("shop_keyword", shop_keyword);
  }

   @Override
   public void startForResult(int requestCode)
   {
     // The order of preference is support fragment, then framework fragment, then the base builder
     // using the constructor's context. At most one fragment field is set, by whichever
     // constructor was used.
     if (fragmentSupport_!= null) {
               fragmentSupport_.startActivityForResult(intent, requestCode);
    } else {
         if (fragment_!= null) {
                 fragment_.startActivityForResult(intent, requestCode);
      } else {
               super.startForResult(requestCode);
      }
    }
  }

   public WebOauthActivity_3_0_$IntentBuilder_ title(String title)
   {
     return super.extra("title", title);
  }

   public WebOauthActivity_3_0_$IntentBuilder_ type(int type)
   {
     // Stored as an int extra. The activity reads it with getInt, so it must stay an int on both
     // sides.
     return super.extra("type", type);
  }

   public WebOauthActivity_3_0_$IntentBuilder_ url(String url)
   {
     return super.extra("url", url);
  }

   public WebOauthActivity_3_0_$IntentBuilder_ userid_keyword(String userid_keyword)
   {
     return super.extra("userid_keyword", userid_keyword);
  }
}

/*
 * Builds the Intent that opens PreviewActivity_ and then launches it. Each setter stores one extra
 * under the same key that PreviewActivity_ reads back in injectExtras_, and returns the builder so
 * calls can be chained before a start method. When the builder is created from a fragment, that
 * fragment is kept so startForResult can deliver the result to it rather than to its host
 * activity.
 */
package com.hs.yjseller.market;

import android.app.Fragment;
import android.content.Context;

import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.Shop;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class PreviewActivity_$IntentBuilder_
   extends ActivityIntentBuilder<PreviewActivity_$IntentBuilder_>
{

   private Fragment fragment_;
   private android.support.v4.app.Fragment fragmentSupport_;

   public PreviewActivity_$IntentBuilder_(Context context)
   {
     super(context, PreviewActivity_.class);
  }

   /**
    * The fragment should be attached when this runs, since its getActivity() supplies the context
    * the intent is built with.
    */
   public PreviewActivity_$IntentBuilder_(Fragment fragment)
   {
     super(fragment.getActivity(), PreviewActivity_.class);
           this.fragment_ = fragment;
  }

   public PreviewActivity_$IntentBuilder_(android.support.v4.app.Fragment fragmentSupport)
   {
     super(fragmentSupport.getActivity(), PreviewActivity_.class);
           this.fragmentSupport_ = fragmentSupport;
  }

   public PreviewActivity_$IntentBuilder_ isHiddenShareBtn(boolean isHiddenShareBtn)
   {
     return super.extra("isHiddenShareBtn", isHiddenShareBtn);
  }

   public PreviewActivity_$IntentBuilder_ marketProduct(MarketProduct marketProduct)
   {
     return super.extra("marketProduct", marketProduct);
  }

   public PreviewActivity_$IntentBuilder_ shareImagePath(String shareImagePath)
   {
     return super.extra("shareImagePath", shareImagePath);
  }

   public PreviewActivity_$IntentBuilder_ shareImageUrl(String shareImageUrl)
   {
     return super.extra("shareImageUrl", shareImageUrl);
  }

   public PreviewActivity_$IntentBuilder_ shareMessage(String shareMessage)
   {
     return super.extra("shareMessage", shareMessage);
  }

   public PreviewActivity_$IntentBuilder_ shop(Shop shop)
   {
     return super.extra("shop", shop);
  }

   @Override
   public void startForResult(int requestCode)
   {
     // The support fragment is checked first, then the framework fragment. Starting through a
     // fragment makes the result arrive in that fragment's onActivityResult. With neither set, the
     // base builder starts from the context given to the constructor.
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

   public PreviewActivity_$IntentBuilder_ title(String title)
   {
     return super.extra("title", title);
  }

   public PreviewActivity_$IntentBuilder_ url(String url)
   {
     return super.extra("url", url);
  }
}

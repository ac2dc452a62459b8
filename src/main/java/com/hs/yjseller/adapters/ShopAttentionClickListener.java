/*
 * Opens a followed shop when its row is tapped, using the Integer position in the view tag to
 * fetch the entry from the adapter. Entries without a real shop id open the native shop home by
 * aid; the others open a web page.
 */
package com.hs.yjseller.adapters;

import android.content.Intent;
import android.view.View;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.Model.ShopAttentionList;
import com.hs.yjseller.shopmamager.index.ShopHomeActivity;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.webview.BaseWebViewActivity;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;

 class ShopAttentionClickListener implements View.OnClickListener {
      final ShopAttentionAdapter adapter;
 
      ShopAttentionClickListener(ShopAttentionAdapter adapter2) {
           super();
           this.adapter = adapter2;
      }
 
      @Override
      public void onClick(View view) {
          int position = (Integer) view.getTag();
          ShopAttentionList order = this.adapter.getItem(position);
  		// An empty shop id and the string "0" both count as having no shop id.
  		if (Util.isEmpty(order.getShop_id()) || order.getShop_id().equals("0")) {
  			BaseSegueParams params = new BaseSegueParams();
  			params.setAid(order.getAid());
  			BaseActivity.startActivity(adapter.context, ShopHomeActivity.class, params);
  		} else {
  			// Shop id 12 gives the config's base URL followed by "/buyer/home?vid=12", which is
  			// passed to the web view under the "url" extra.
  			String url = VkerApplication.getInstance().getConfig().getHbase_url() + "/buyer/home?vid=" + order.getShop_id();
  			Intent intent = new Intent(this.adapter.context, BaseWebViewActivity.class);
  			intent.putExtra("url", url);
  			this.adapter.context.startActivity(intent);
  		}
      }
 }

/*
 * Forwards a contact row click to the adapter's click callback.
 * CheckMobileIsRegisterResp.RegisterShop items go to onRegisterClick, and any other item goes to
 * onUnRegisterClick with the selected flag, which stays false unless the three-argument
 * constructor set it. While the callback is null the click does nothing.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.resp.CheckMobileIsRegisterResp;

class ContactRegisterClickListener implements View.OnClickListener{
    private Object item;
    private boolean selected;
    final ContactAdapter adapter;

    public ContactRegisterClickListener(ContactAdapter adapter, Object item){
        this.adapter = adapter;
        this.item = item;
    }

    public ContactRegisterClickListener(ContactAdapter adapter, Object item, boolean flag){
        this.adapter = adapter;
        this.item = item;
        selected = flag;
    }

    @Override
    public void onClick(View view) {
        if(item instanceof CheckMobileIsRegisterResp.RegisterShop){
            if(adapter.click != null)
                adapter.click.onRegisterClick(item);
        }else{
            if(adapter.click != null)
                adapter.click.onUnRegisterClick(item,selected);
        }
    }
}

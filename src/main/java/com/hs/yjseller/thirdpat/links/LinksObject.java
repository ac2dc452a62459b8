/*
 * Keeps one shared helper, fetched through getInstance, that copies text to the system clipboard
 * and shows a short message in a dialog. Both actions use the context stored by the most recent
 * getInstance or setContext call.
 */
package com.hs.yjseller.thirdpat.links;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.hs.yjseller.R;

public class LinksObject {
	private static LinksObject object;
	private LinksObject api;
	private Context context;
	
	private LinksObject(Context context) {
		this.context=context;
	}
	
	/**
	 * Creates the instance on the first call only; later calls keep it but overwrite its context
	 * with the one passed in.
	 */
	public static LinksObject getInstance(Context context) {
		if(object==null) {
			object=new LinksObject(context);
		}
		object.context=context;
		return object;
	}
    
    @SuppressWarnings("deprecation")
	public LinksObject copyLinks(String links) {
    	ClipboardManager clipboard=(ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
    	// Stores the text as a plain-text clip labelled "label", then returns the shared instance
    	// so a showTip call can be chained.
    	ClipData clip=ClipData.newPlainText("label", links);
    	clipboard.setPrimaryClip(clip);
    	return object;
    }
    
    public void setContext(Context context) {
    	this.context=context;
    }
    
    public void showTip(String tip) {
    	View view=LayoutInflater.from(context).inflate(R.layout.toast, null);
    	TextView content=(TextView)view.findViewById(R.id.toast_content);
    	content.setText(tip);
        Dialog dialog=new Dialog(context,R.style.transparentFrameWindowStyle);
    	dialog.setContentView(view);
    	dialog.show();
    }
}

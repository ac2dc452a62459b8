/*
 * A row that shows an icon, a title and a message. AndroidAnnotations binds the three fields to
 * views whose ids match their names after inflation, so the fields are null inside the
 * constructors.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class HomeObjectView extends RelativeLayout {

    @ViewById
    ImageView icon;
    @ViewById
    TextView title;
    @ViewById
    TextView message;
    
    public HomeObjectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeObjectView(Context context) {
        super(context);
    }

    /**
     * Call only after binding; updateMessage changes the message alone.
     */
    public void setIconTexts(int res,String titleText, String messageText){
    	icon.setImageResource(res);
        title.setText(titleText);
        message.setText(messageText);
    }
    
    public void updateMessage(String messageText){
        message.setText(messageText);
    }
    
}

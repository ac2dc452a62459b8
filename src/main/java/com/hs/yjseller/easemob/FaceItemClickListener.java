package com.hs.yjseller.easemob;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import com.hs.yjseller.utils.SmileUtils;

/**
 * A tapped face: a classic face goes into the input, the delete cell deletes, a bear face is sent.
 */
class FaceItemClickListener implements AdapterView.OnItemClickListener {
    final SingleChatActivity activity;
    final boolean isXiong;

    FaceItemClickListener(SingleChatActivity activity, boolean isXiong) {
        this.activity = activity;
        this.isXiong = isXiong;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String faceName = (String) parent.getItemAtPosition(position);
        if (isXiong) {
            // A bear face is sent at once as its own message.
            activity.sendLocalExpression(faceName);
        } else if ("delete_expression".equals(faceName)) {
            activity.contentEditTxt.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
            try {
                // A classic face goes into the input as its code ("ee_1" -> "[):]"), shown as the image.
                String code = (String) SmileUtils.class.getField(faceName).get(null);
                int start = Math.max(activity.contentEditTxt.getSelectionStart(), 0);
                activity.contentEditTxt.getEditableText().insert(start, SmileUtils.getSmiledText(activity, code));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

/*
 * Builds a no-title dialog in code: image and title on top, then a row of minus, number field and
 * plus, then a row of quick-pick buttons, then the commit button. The caller sets the listener and
 * calls loadData so the listener fetches the data, then passes the response to setData, which
 * fills the views, sets restNum and rebuilds the quick buttons. Every change to the number goes
 * through setNum, which clamps it to 1..restNum, or to 0 when restNum is 0. Commit reports only a
 * number above 0, and cancelling the dialog reaches the listener as onDialogCancel.
 */
package com.hs.yjseller.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.utils.ImageLoaderUtil;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.net.bean.model.Vo.treasure.GoodsInfo;
import com.wellatra.library.net.bean.model.Vo.treasure.JoinNumResponse;

import java.util.List;

/**
 * 夺宝参与人次弹窗: 商品图和标题, 减/加/输入人次 (1 到剩余人次 restNum), 快捷人次按钮, 提交按钮。
 * 剩余人次取商品 extInfo 的第一项; 快捷按钮的人次取各项的 index。
 */
public class IndGoodsDialog extends Dialog implements View.OnClickListener {

    /**
     * Upper bound of the number; it keeps its last value when a response has no goods.
     */
    public int restNum;
    private OnDialogClickListener onDialogClickListener;
    private final ImageView goodsImageView;
    private final TextView titleView;
    private final EditText numEdit;
    private final LinearLayout quickLayout;
    private final Button subButton, addButton, commitButton;

    public IndGoodsDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(20, 20, 20, 20);
        LinearLayout top = new LinearLayout(context);
        goodsImageView = new ImageView(context);
        top.addView(goodsImageView, new LinearLayout.LayoutParams(160, 160));
        titleView = new TextView(context);
        titleView.setPadding(20, 0, 0, 0);
        top.addView(titleView);
        root.addView(top);
        LinearLayout numLayout = new LinearLayout(context);
        numLayout.setGravity(Gravity.CENTER_VERTICAL);
        subButton = new Button(context);
        subButton.setText("-");
        subButton.setOnClickListener(this);
        numLayout.addView(subButton);
        numEdit = new EditText(context);
        numEdit.setGravity(Gravity.CENTER);
        numEdit.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
        numLayout.addView(numEdit, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        addButton = new Button(context);
        addButton.setText("+");
        addButton.setOnClickListener(this);
        numLayout.addView(addButton);
        root.addView(numLayout);
        quickLayout = new LinearLayout(context);
        root.addView(quickLayout);
        commitButton = new Button(context);
        commitButton.setText("立即参与");
        commitButton.setOnClickListener(this);
        root.addView(commitButton);
        setContentView(root);
        // Runs on cancel, back press or an outside tap, not on dismiss().
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(android.content.DialogInterface dialog) {
                if (onDialogClickListener != null) {
                    onDialogClickListener.onDialogCancel();
                }
            }
        });
    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    /**
     * 请求参与人次数据, 回来后由 setData 填入
     */
    public void loadData() {
        // Does nothing without a listener; the dialog itself makes no request.
        if (onDialogClickListener != null) {
            onDialogClickListener.onSelectJoinNum();
        }
    }

    /**
     * @param reset 是否把人次重置为 1
     */
    public void setData(JoinNumResponse response, boolean reset) {
        PictureInfo goods = response.getGoods();
        if (goods != null) {
            ImageLoaderUtil.displayImage(getContext(), goods.getPictureUrl(), goodsImageView);
            titleView.setText(goods.getTitle());
            List<String> extInfo = goods.getExtInfo();
            // A missing or empty extInfo, or a first entry that is not a number, gives restNum 0,
            // which pins the number to 0 and blocks commit.
            restNum = extInfo != null && !extInfo.isEmpty() ? parse(extInfo.get(0), 0) : 0;
        }
        quickLayout.removeAllViews();
        if (response.getActionItemList() != null) {
            for (GoodsInfo info : response.getActionItemList()) {
                Button button = new Button(getContext());
                button.setText(info.getTitle());
                // The tag holds the quick pick's count; an index that does not parse becomes 1,
                // and setNum still clamps it, so 10 with restNum 6 becomes 6.
                button.setTag(parse(info.getIndex(), 1));
                button.setOnClickListener(this);
                quickLayout.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        // With reset false the typed number is kept but clamped against the new restNum; e.g. 8
        // with restNum now 5 becomes 5.
        setNum(reset ? 1 : getNum());
    }

    private static int parse(String text, int defaultValue) {
        try {
            // trim lets " 12 " parse; null, empty, non-numeric or out-of-int-range text falls to
            // the default.
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    private int getNum() {
        // An empty or non-numeric field reads as 1.
        return parse(numEdit.getText().toString(), 1);
    }

    private void setNum(int num) {
        // The upper bound is applied first, then the lower bound: with restNum 5, 0 or -3 give 1
        // and 9 gives 5; with restNum 0 every value gives 0.
        num = Math.max(Math.min(num, restNum), restNum > 0 ? 1 : 0);
        numEdit.setText(String.valueOf(num));
        // Keeps the cursor after the digits.
        numEdit.setSelection(numEdit.getText().length());
    }

    @Override
    public void onClick(View v) {
        if (v == subButton) {
            setNum(getNum() - 1);
        } else if (v == addButton) {
            setNum(getNum() + 1);
        } else if (v == commitButton) {
            // The typed value is clamped first, so the number reported is the one now shown; e.g.
            // 99 typed with restNum 20 reports 20.
            setNum(getNum());
            if (onDialogClickListener != null && getNum() > 0) {
                onDialogClickListener.onCommitOrder(getNum());
            }
        } else if (v.getTag() instanceof Integer) {
            setNum((Integer) v.getTag());
        }
    }

    public interface OnDialogClickListener {
        void onCommitOrder(int num);

        void onDialogCancel();

        void onSelectJoinNum();
    }
}

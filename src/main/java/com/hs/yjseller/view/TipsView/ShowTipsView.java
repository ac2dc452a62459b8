package com.hs.yjseller.view.TipsView;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Guide overlay: dims the window except the target view (a circle for square targets, else its
 * rectangle) and shows number, title and description beside it. A touch on the target reports
 * '\u0002', the close text reports '\u0001'; other touches are swallowed when intercepting.
 */
public class ShowTipsView extends RelativeLayout {
    View targetView;
    boolean isMeasured;
    boolean isCustom;
    Point showhintPoints;
    Rect viewRect;
    int radius;
    int taskCurrentIndex;
    String number;
    String title;
    String description;
    boolean interceptTouchEvent = true;
    char arrowDirection = '\u0001';
    int delay;
    ShowTipsViewInterface callback;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShowTipsView(Context context) {
        super(context);
        setWillNotDraw(false);
        paint.setColor(0xB2000000);
    }

    public int getTaskCurrentIndex() {
        return taskCurrentIndex;
    }

    public void show(Activity activity) {
        if (targetView == null) {
            return;
        }
        activity.getWindow().getDecorView().postDelayed(new ShowTipsRunnable(this, activity), delay);
    }

    public void dismissView() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    void createViews() {
        removeAllViews();
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        addText(layout, number, 24);
        addText(layout, title, 18);
        addText(layout, description, 14);
        TextView close = new TextView(getContext());
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        close.setTextSize(16);
        close.setOnClickListener(new CloseClickListener());
        LayoutParams closeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        closeParams.addRule(ALIGN_PARENT_RIGHT);
        closeParams.setMargins(0, 40, 30, 0);
        addView(close, closeParams);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int margin = 30;
        if (arrowDirection == '\u0001') {
            params.setMargins(margin, viewRect.bottom + margin, margin, 0);
        } else {
            params.addRule(ALIGN_PARENT_BOTTOM);
            params.setMargins(margin, 0, margin, getRootView().getHeight() - viewRect.top + margin);
        }
        addView(layout, params);
    }

    private void addText(LinearLayout layout, String text, float size) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(size);
        layout.addView(tv);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        if (viewRect != null) {
            int[] own = new int[2];
            getLocationInWindow(own);
            if (radius > 0) {
                path.addCircle(showhintPoints.x - own[0], showhintPoints.y - own[1], radius, Path.Direction.CW);
            } else {
                path.addRect(viewRect.left - own[0], viewRect.top - own[1], viewRect.right - own[0], viewRect.bottom - own[1], Path.Direction.CW);
            }
        }
        path.setFillType(Path.FillType.INVERSE_WINDING);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (viewRect != null && viewRect.contains((int) event.getRawX(), (int) event.getRawY())) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                dismissView();
                if (callback != null) {
                    callback.onShowTipsClicked('\u0002');
                }
            }
            return true;
        }
        return interceptTouchEvent;
    }

    private class CloseClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            dismissView();
            if (callback != null) {
                callback.onShowTipsClicked('\u0001');
            }
        }
    }
}

/*
 * Builds, once at construction, a grid for the month that is current at that moment: a title, a
 * Sunday-first weekday row, then rows of seven equal-width cells. The first row begins with blank
 * cells up to the weekday of the 1st, and the last row is padded with blanks to seven. The grid
 * does not change afterwards.
 */
package com.hs.yjseller.view.calendarcard;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

/**
 * 月历卡片: 标题 "yyyy年M月", 星期行, 本月日期按周排开, 今天高亮
 */
public class CalendarCard extends LinearLayout {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    public CalendarCard(Context context) {
        this(context, null);
    }

    public CalendarCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        Calendar calendar = Calendar.getInstance();
        int today = calendar.get(Calendar.DAY_OF_MONTH);
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 16, 0, 16);
        title.setText(calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月");
        addView(title);
        LinearLayout row = newRow();
        for (String week : WEEK) {
            addCell(row, week, Color.GRAY);
        }
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK is 1 for Sunday, which matches WEEK's first entry: a month that starts on a
        // Wednesday (4) gets 3 leading blanks.
        int offset = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        row = newRow();
        for (int i = 0; i < offset; i++) {
            addCell(row, "", Color.BLACK);
        }
        for (int day = 1; day <= days; day++) {
            // A new row starts when the current one is full. With 3 blanks and 31 days there are
            // 34 cells: four full rows and a fifth row of six.
            if (row.getChildCount() == 7) {
                row = newRow();
            }
            addCell(row, String.valueOf(day), day == today ? Color.parseColor("#ff534c") : Color.BLACK);
        }
        // The padding keeps the last row's cells one seventh wide like the others; the 34-cell
        // example gets one blank.
        while (row.getChildCount() < 7) {
            addCell(row, "", Color.BLACK);
        }
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private void addCell(LinearLayout row, String text, int color) {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 10, 0, 10);
        cell.setTextColor(color);
        cell.setText(text);
        row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }
}

/*
 * Base RecyclerView holder for the treasure list rows; it keeps the whole row view as backGroud.
 */
package com.hs.yjseller.module.treasure.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class AttendRecordHolder extends RecyclerView.ViewHolder {
    View backGroud;

    public AttendRecordHolder(View itemView, Context context) {
        super(itemView);
        backGroud = itemView;
    }
}

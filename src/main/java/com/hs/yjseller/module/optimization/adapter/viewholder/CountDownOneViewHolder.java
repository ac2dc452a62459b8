/*
 * Shows one countdown per component; the timer listener is attached once in the constructor with
 * this holder, which also keeps the adapter. Each bind stores the component and restarts the
 * countdown toward a chosen target time.
 */
package com.hs.yjseller.module.optimization.adapter.viewholder;

import android.content.Context;
import android.view.View;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.Model.marketing.ComponentInfo;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder.SingleLineRecyclerViewHolder;
import com.hs.yjseller.module.optimization.adapter.OptimizationAdapter;
import com.hs.yjseller.module.optimization.view.ComponentCountDownView;

import java.util.Calendar;

public class CountDownOneViewHolder extends SingleLineRecyclerViewHolder {
    ComponentCountDownView countDownView;
    ComponentInfo componentInfo;

    final OptimizationAdapter mAdapter;

    public CountDownOneViewHolder(View itemView, Context context, OptimizationAdapter adapter) {
        super(itemView, context);
        countDownView = (ComponentCountDownView)itemView.findViewById(R.id.bottom_count_down_view);
        mAdapter = adapter;
        countDownView.setOnTimerListener(new CountDownTimerListener(this));
    }

    public void setCountDownInfo(ComponentInfo componentInfo) {
        this.componentInfo = componentInfo;
        // Start and end times are in seconds, and multiplying by 1000L compares them with epoch
        // milliseconds in long arithmetic. If the start is still ahead, the countdown runs to the
        // start with the start caption; otherwise it runs to the end with the end caption.
        long now = Calendar.getInstance().getTimeInMillis();
        if(componentInfo.getStartTime() * 1000L > now){
            //活动没有开始，离开始还有多久
            countDownView.setStopTimeAndRun(componentInfo.getStartTime() * 1000L, "距离活动开始还有");
        } else {
            countDownView.setStopTimeAndRun(componentInfo.getEndTime() * 1000L, "距离活动结束还有");
        }
    }
}

package com.hs.yjseller.statistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.hs.yjseller.R;

import org.a.a.b.a_2;
import org.a.a.b.b_2;
import org.a.a.b.c;

/**
 * Binds graph_title and graph_lineChart, then runs initUI and AfterViews; instances come from
 * builder().
 */
public final class NearlyWeekGraphPVFragment_ extends NearlyWeekGraphPVFragment implements a_2, b_2 {

   private View contentView_;

   private final c onViewChangedNotifier_ = new c();

   public void onCreate(Bundle savedInstanceState) {
      // make this fragment's notifier current while registering it, then restore the previous one
      c previousNotifier = c.a(this.onViewChangedNotifier_);
      init_(savedInstanceState);
      super.onCreate(savedInstanceState);
      c.a(previousNotifier);
   }

   public View findViewById(int id) {
      // Null outside the span from onCreateView to onDestroyView.
      return (this.contentView_ == null)?null:this.contentView_.findViewById(id);
   }

   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
      if (this.contentView_ == null) {
         // Inflates only when the parent created no view; the fragment manager attaches it, so
         // attachToRoot is false.
         this.contentView_ = inflater.inflate(2130904082, container, false);
      }

      return this.contentView_;
   }

   public void onDestroyView() {
      // Cleared before super so lookups stop returning views from the torn-down hierarchy.
      this.contentView_ = null;
      super.onDestroyView();
   }

   private void init_(Bundle savedInstanceState) {
      c.a((b_2) this);
   }

   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Registered after super.onViewCreated, once contentView_ is available.
      this.onViewChangedNotifier_.a((a_2) this);
   }

   public static NearlyWeekGraphPVFragment_$FragmentBuilder_ builder() {
      return new NearlyWeekGraphPVFragment_$FragmentBuilder_();
   }

   public void onViewChanged(a_2 hasViews) {
      this.graph_title = (TextView)hasViews.findViewById(R.id.graph_title);
      this.lineChart = (LineChart)hasViews.findViewById(R.id.graph_lineChart);
      // AfterViews uses both fields, so they are assigned before it runs.
      this.initUI();
      this.AfterViews();
   }
}

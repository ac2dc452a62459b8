/*
 * Connects NearlyWeekGraph2Fragment to its views. During onCreate it registers itself for
 * view-change callbacks, and onCreateView supplies the content view. In onViewCreated it looks up
 * the chart and the title by id, then calls initUI and AfterViews, which loads the income data.
 * findViewById answers from the stored content view, so lookups succeed only between onCreateView
 * and onDestroyView. builder() returns a FragmentBuilder whose build() creates this class with the
 * collected arguments.
 */
package com.hs.yjseller.statistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.hs.yjseller.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NearlyWeekGraph2Fragment_ extends NearlyWeekGraph2Fragment implements HasViews, OnViewChangedListener {

   private View contentView_;

   private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

   public void onCreate(Bundle savedInstanceState) {
      // make this fragment's notifier current while registering it, then restore the previous one
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
      // registerOnViewChangedListener attaches to whichever notifier is current, so the swap above
      // must come first for the callback to reach onViewChangedNotifier_.
      init_(savedInstanceState);
      super.onCreate(savedInstanceState);
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
   }

   public View findViewById(int id) {
      // Returns null before the view exists and after it is destroyed, which is why the id lookups
      // run only from onViewCreated.
      return (this.contentView_ == null)?null:this.contentView_.findViewById(id);
   }

   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
      // A view returned by the superclass is used as is; otherwise the fallback layout is inflated
      // with attachToRoot false, so container only supplies layout parameters.
      if (this.contentView_ == null) {
         this.contentView_ = inflater.inflate(R.layout.layout_this_month_graph_uvfragment, container, false);
      }

      return this.contentView_;
   }

   public void onDestroyView() {
      // Clearing the reference makes findViewById return null until the next onCreateView, and
      // stops this fragment from holding the destroyed view tree.
      this.contentView_ = null;
      super.onDestroyView();
   }

   private void init_(Bundle savedInstanceState) {
      OnViewChangedNotifier.registerOnViewChangedListener(this);
   }

   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Calls onViewChanged with this fragment as the view source, so every re-creation of the
      // view rebinds the fields and runs AfterViews again.
      this.onViewChangedNotifier_.notifyViewChanged(this);
   }

   public static NearlyWeekGraph2Fragment_$FragmentBuilder_ builder() {
      return new NearlyWeekGraph2Fragment_$FragmentBuilder_();
   }

   public void onViewChanged(HasViews hasViews) {
      // lineChart must be bound before AfterViews, which passes it to
      // StatisticsHandler.initLineChart and later sets its data; an id missing from the layout
      // leaves its field null.
      this.lineChart = (LineChart)hasViews.findViewById(R.id.graph_lineChart);
      this.graph_title = (TextView)hasViews.findViewById(R.id.graph_title);
      this.initUI();
      this.AfterViews();
   }
}

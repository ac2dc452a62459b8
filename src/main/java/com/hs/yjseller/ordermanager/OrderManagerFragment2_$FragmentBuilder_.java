/*
 * Builds an OrderManagerFragment2_ instance and hands it the builder's accumulated argument Bundle
 * through setArguments before returning it.
 */
package com.hs.yjseller.ordermanager;

public class OrderManagerFragment2_$FragmentBuilder_ extends org.androidannotations.api.builder.FragmentBuilder<OrderManagerFragment2_$FragmentBuilder_, OrderManagerFragment2> {
    @Override
    public OrderManagerFragment2 build() {
        OrderManagerFragment2_ fragment_ = new OrderManagerFragment2_();
        fragment_.setArguments(this.args);
        return fragment_;
    }
}

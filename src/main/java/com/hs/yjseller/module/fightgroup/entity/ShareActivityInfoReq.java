/*
 * Request for activity share info carrying a goods id, an activity id and a wid. It is
 * Serializable and carries the networking library's BeanName annotation with the value
 * "getShareActivityInfo".
 */
package com.hs.yjseller.module.fightgroup.entity;

import com.wellatra.library.net.annotation.BeanName;

import java.io.Serializable;

@BeanName("getShareActivityInfo")
public class ShareActivityInfoReq implements Serializable{
  private String wpGoodsId;
  private String activityId;
  private String wid;

  public String getWpGoodsId() {
    return wpGoodsId;
  }

  public void setWpGoodsId(String wpGoodsId) {
    this.wpGoodsId = wpGoodsId;
  }

  public String getActivityId() {
    return activityId;
  }

  public void setActivityId(String activityId) {
    this.activityId = activityId;
  }

  public String getWid() {
    return wid;
  }

  public void setWid(String wid) {
    this.wid = wid;
  }
}

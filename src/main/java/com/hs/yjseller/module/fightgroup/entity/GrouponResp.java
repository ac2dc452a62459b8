/*
 * Response describing a group-buy result: a head image URL, an int grouponMold, participants as
 * PictureInfo items, winner and share texts, an int winnerStatus, share settings keyed by string,
 * and a GlobalPageSegue. The object fields start null and the two ints start at 0. userlist uses
 * the same item type, PictureInfo, that GBUserListAdapter shows.
 */
package com.hs.yjseller.module.fightgroup.entity;

import com.hs.yjseller.entities.BaseEntities;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;
import com.wellatra.library.groups.uikit.model.motion.share.WebViewShare;

import java.util.HashMap;
import java.util.List;

public class GrouponResp extends BaseEntities{
  private String headurl=null;
  /**
   * An int code whose values are not defined in this class; it reads 0 unless setGrouponMold is
   * called.
   */
  private int grouponMold;
  private List<PictureInfo> userlist=null;
  private String winnerText=null;
  private String shareText=null;
  /**
   * An int code whose values are not defined here; it reads 0 unless setWinnerStatus is called.
   */
  private int winnerStatus;
    /**
     * Null until set; getShareData returns this same map, so changes a caller makes to it are seen
     * through this object.
     */
    private HashMap<String, WebViewShare> shareData =null;
  private GlobalPageSegue segue=null;

  public int getGrouponMold() {
      return grouponMold;
  }

  public void setGrouponMold(int grouponMold) {
      this.grouponMold = grouponMold;
  }

  public String getHeadurl() {
        return headurl;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

    public List<PictureInfo> getUserlist() {
        return userlist;
    }

    public void setUserlist(List<PictureInfo> userlist) {
        this.userlist = userlist;
    }

    public String getWinnerText() {
        return winnerText;
    }

    public void setWinnerText(String winnerText) {
        this.winnerText = winnerText;
    }

    public GlobalPageSegue getSegue() {
        return segue;
    }

    public int getWinnerStatus() {
        return winnerStatus;
    }

    public void setWinnerStatus(int winnerStatus) {
        this.winnerStatus = winnerStatus;
    }

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public HashMap<String, WebViewShare> getShareData() {
        return shareData;
    }

    public void setShareData(HashMap<String, WebViewShare> shareData) {
        this.shareData = shareData;
    }

    public void setSegue(GlobalPageSegue segue) {
        this.segue = segue;
    }
}

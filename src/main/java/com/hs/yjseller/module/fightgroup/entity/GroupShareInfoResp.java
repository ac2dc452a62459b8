/*
 * Response carrying the parts of a group share image. It holds picture URLs for the top, goods, QR
 * code, footer, logo and fingerprint, plus the goods title, a prefix, selling and original prices
 * and a description. All eleven fields are strings with plain getters and setters, so this class
 * applies no formatting or checks.
 */
package com.hs.yjseller.module.fightgroup.entity;

import com.hs.yjseller.entities.BaseEntities;

public class GroupShareInfoResp extends BaseEntities {

  private String topPicUrl;
  private String goodsPicUrl;
  private String goodsTitle;
  private String shareQrCodePicUrl;
  private String footPicUrl;
  private String logoUrl;
  private String fingerprintUrl;
  private String prefix;
  /**
   * Both prices are held as text, so any currency sign or decimal format is whatever the string
   * already contains; numeric comparison needs parsing first.
   */
  private String sellingPrice;
  private String originalPrice;
  private String desc;

  public String getTopPicUrl() {
    return topPicUrl;
  }

  public void setTopPicUrl(String topPicUrl) {
    this.topPicUrl = topPicUrl;
  }

  public String getGoodsPicUrl() {
    return goodsPicUrl;
  }

  public void setGoodsPicUrl(String goodsPicUrl) {
    this.goodsPicUrl = goodsPicUrl;
  }

  public String getGoodsTitle() {
    return goodsTitle;
  }

  public void setGoodsTitle(String goodsTitle) {
    this.goodsTitle = goodsTitle;
  }

  public String getShareQrCodePicUrl() {
    return shareQrCodePicUrl;
  }

  public void setShareQrCodePicUrl(String shareQrCodePicUrl) {
    this.shareQrCodePicUrl = shareQrCodePicUrl;
  }

  public String getFootPicUrl() {
    return footPicUrl;
  }

  public void setFootPicUrl(String footPicUrl) {
    this.footPicUrl = footPicUrl;
  }

  public String getLogoUrl() {
    return logoUrl;
  }

  public void setLogoUrl(String logoUrl) {
    this.logoUrl = logoUrl;
  }

  public String getFingerprintUrl() {
    return fingerprintUrl;
  }

  public void setFingerprintUrl(String fingerprintUrl) {
    this.fingerprintUrl = fingerprintUrl;
  }

  public String getPrefix() {
    return prefix;
  }

  public void setPrefix(String prefix) {
    this.prefix = prefix;
  }

  public String getSellingPrice() {
    return sellingPrice;
  }

  public void setSellingPrice(String sellingPrice) {
    this.sellingPrice = sellingPrice;
  }

  public String getOriginalPrice() {
    return originalPrice;
  }

  public void setOriginalPrice(String originalPrice) {
    this.originalPrice = originalPrice;
  }

  public String getDesc() {
    return desc;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }
}

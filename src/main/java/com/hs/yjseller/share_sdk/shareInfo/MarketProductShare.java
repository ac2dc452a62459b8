/*
 * Builds the share title, text, link, image and QR code for one market product on each share
 * destination. The constructor stores the product, then hands this object to MutiShareFields and
 * passes it the platform list. setSelf is the ICustomShareFields hook that routes to setShareInfo.
 * setShareInfo picks one wording builder by product kind and copies that builder's title, text and
 * subtitle into the given BaseShareFields, along with a per-platform URL and an image. The
 * send-to-friend and multi-picture destinations instead receive the product through static
 * setters.
 */
package com.hs.yjseller.share_sdk.shareInfo;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.common.Constants;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.share_sdk.ShareMappingConstants;
import com.hs.yjseller.share_sdk.links.Link;
import com.hs.yjseller.share_sdk.multiImage.MultiPicture;
import com.hs.yjseller.share_sdk.qrcode.QRCode;
import com.hs.yjseller.share_sdk.sendToFriend.SendToFriend;
import com.hs.yjseller.utils.MathUtil;
import com.hs.yjseller.utils.TextUtils;
import com.hs.yjseller.utils.Util;

import java.util.HashMap;
import java.util.List;

public class MarketProductShare implements ICustomShareFields {
    /**
     * Set once in the constructor and read by every builder and by both price helpers, so all
     * wording comes from this single product.
     */
    private MarketProduct marketProduct;
    /**
     * Holds the per-destination field map that getMutiMap exposes. It is created with this object
     * so it can call back for each platform's content.
     */
    private MutiShareFields mutiFields;

    public MarketProductShare(List<Platform> platforms, MarketProduct marketProduct) {
        // The product is assigned before initData runs, so it is already set if initData calls
        // back into setSelf.
        this.marketProduct = marketProduct;
        mutiFields = new MutiShareFields(this);
        mutiFields.initData(platforms);
    }

    @Override
    public void setSelf(String destPlatformName, BaseShareFields defaultShareFields) {
        setShareInfo(destPlatformName, defaultShareFields);
    }

    @Override
    public HashMap<String, BaseShareFields> getMutiMap() {
        return mutiFields.getMutiMap();
    }

    /**
     * The branch order decides the wording. Global-buy goods win even if the server type is a
     * flash sale or special event. The one-yuan, flash-sale and special-event server types come
     * next. Group-buy wording is used only when none of those match and a pintuan is present.
     * Everything else gets the normal wording.
     */
    public void setShareInfo(String destPlatformName, BaseShareFields theShareFields) {
        if (SendToFriend.NAME.equals(destPlatformName)) {
            // For send-to-friend, theShareFields is not filled at all. The product object itself
            // is handed over instead.
            SendToFriend.setObject(marketProduct);
        } else {
            String qrCodeUrl = marketProduct.getQrCodeUrl();
            // The shop title comes from the application-wide shop. Some builders put it in
            // brackets, and the global and normal SMS/link texts fall back to "好物铺" when it is
            // empty.
            String shopTitle = VkerApplication.getInstance().getShop().getTitle();
            String origUrl = marketProduct.getBuy_url();
            // The picture URL is preferred, and the index image is used only when the picture URL
            // is empty.
            String imageUrl = Util.isEmpty(marketProduct.getPic_url()) ? marketProduct.getIndex_image() : marketProduct.getPic_url();

            Constants.GoodsType type = marketProduct.getGoodsTypeFromServer();
            // Each builder returns a new MarketProductFields, so this is never null by the time
            // its fields are read below.
            MarketProductFields marketProductFields = null;

            if (marketProduct.isGlobalBuysGoodsType()) {
                marketProductFields = getShareGlobalGoodsNormal(destPlatformName, shopTitle);
            } else if (type == Constants.GoodsType.TYPE_YIYUANGOU) {
                marketProductFields = getShareYiYuanGouGoodsNormal(destPlatformName, shopTitle);
            } else if (type == Constants.GoodsType.TYPE_MIAOSHA) {
                marketProductFields = getShareKillGoodsNormal(destPlatformName, shopTitle);
            } else if (type == Constants.GoodsType.TYPE_ZHUANCHANG) {
                marketProductFields = getShareZhuanChangGoodsNormal(destPlatformName, shopTitle);
            } else if (marketProduct.getPintuan() != null) {
                marketProductFields = getShareTuanGouGoodsNormal(destPlatformName);
            } else {
                marketProductFields = getShareGoodsNormal(destPlatformName, shopTitle);
            }

            // A non-empty platform-promotion share image from the pintuan replaces the product
            // image, whichever builder was chosen above, including global goods that also carry a
            // pintuan.
            if (marketProduct.getPintuan() != null && marketProduct.getPintuan().getPlatformPromotionInfo() != null && !Util.isEmpty(marketProduct.getPintuan().getPlatformPromotionInfo().getShare_img())) {
                imageUrl = marketProduct.getPintuan().getPlatformPromotionInfo().getShare_img();
            }
            String name = marketProductFields.title;
            String content = marketProductFields.text;
            String description = marketProductFields.subTitle;
            // The URL is tailored to the destination, and the same value is used as both titleUrl
            // and url below.
            String shareUrl = ShareMappingConstants.appendShareUrl(origUrl, destPlatformName);
            String shareText;

            // Weibo, SMS and link shares carry the URL inside the text
            if (SinaWeibo.NAME.equals(destPlatformName) || TencentWeibo.NAME.equals(destPlatformName) ||  ShortMessage.NAME.equals(destPlatformName)
                    || Link.NAME.equals(destPlatformName)) {
                // SMS and link texts end with a prompt such as "点击链接购买：", so the URL appended here
                // follows directly after the colon.
                shareText = content + shareUrl;
            } else {
                shareText = content;
            }

            theShareFields.setTitle(name);
            theShareFields.setSubTitle(description);
            // The QR code URL is only written for goods that are not self goods. For self goods,
            // whatever theShareFields already held is left in place.
            if (!marketProduct.isSelfGoods()) {
                theShareFields.setQrcodeUrl(qrCodeUrl);
            }
            theShareFields.setText(shareText);
            theShareFields.setTitleUrl(shareUrl);
            theShareFields.setUrl(shareUrl);
            theShareFields.setImageUrl(imageUrl);
        }
    }


    /**
     * Special-event wording. Each destination gets its own title/text pair. The Weibo destinations
     * set title to null and carry everything in text. SMS, link and QR code set only text (plus
     * subTitle for QR code). Multi-picture receives the product through a static setter and leaves
     * the fields untouched.
     */
    private MarketProductFields getShareZhuanChangGoodsNormal(String destPlatformName, String shopTitle) {
        MarketProductFields marketProductFields = new MarketProductFields(this);
        // A discount of zero or less adds no discount wording, so money stays empty.
        float discount = marketProduct.getDiscountInt();
        String money = "";
        if (discount > 0) {
            int dis = (int) discount;
            // Casting truncates, so equality means the discount is whole. For example, 8.0 gives
            // "8折 " while 8.5 fails the check and gives "8.5折 ".
            if (dis == discount) {
                money = dis + "折 ";
            } else {
                money = discount + "折 ";
            }
        }
        // The lowest price is computed once and reused in every destination's wording.
        String priceStr = getPrice();
        if (Wechat.NAME.equals(destPlatformName)) {
            marketProductFields.title = "【好物铺特卖" + money + "低至：¥ " + priceStr + "】高性价比推荐,必看的一款商品！";
            marketProductFields.text = "【" + shopTitle + "】" + marketProduct.getTitle();
        } else if (WechatMoments.NAME.equals(destPlatformName)) {
            marketProductFields.title = "【好物铺特卖" + money + "低至¥ " + priceStr + "】" + marketProduct.getTitle();
            marketProductFields.text = "";
        } else if (SinaWeibo.NAME.equals(destPlatformName)) {
            marketProductFields.title = null;
            marketProductFields.text = "好物铺特卖" + money + "低至：¥ " + priceStr + " " + marketProduct.getTitle() + "】 客官，向你血荐一件" + shopTitle + "的热销特卖好货，超高性价比，点击购买哦！";
        } else if (QZone.NAME.equals(destPlatformName)) {
            marketProductFields.title = "好物铺特卖" + money + "低至：¥ " + priceStr + " 高性价比好货   抢购好时机";
            marketProductFields.text = marketProduct.getTitle();
        } else if (QQ.NAME.equals(destPlatformName)) {
            marketProductFields.title = "好物铺特卖" + money + "低至：¥ " + priceStr;
            marketProductFields.text = marketProduct.getTitle();
        } else if (TencentWeibo.NAME.equals(destPlatformName)) {
            marketProductFields.title = null;
            marketProductFields.text = "【好物铺特卖" + money + "低至：¥ " + priceStr + " " + marketProduct.getTitle() + "】 客官，向你血荐一件" + shopTitle + "的热销特卖好货，超高性价比，点击购买哦！";
        } else if (ShortMessage.NAME.equals(destPlatformName)) {
            marketProductFields.text = "我向你推荐一件好货：好物铺特卖" + money + "低至：¥ " + priceStr + " 【" + shopTitle + "】" + marketProduct.getTitle() + "，点击链接购买：";
        } else if (Link.NAME.equals(destPlatformName)) {
            marketProductFields.text = "我向你推荐一件好货：好物铺特卖" + money + "低至：¥ " + priceStr + " 【" + shopTitle + "】" + marketProduct.getTitle() + "，点击链接购买：";
        } else if (QRCode.NAME.equals(destPlatformName)) {
            marketProductFields.text = "仅售" + priceStr + "元的特卖好货";
            marketProductFields.subTitle = "扫描下面二维码可直接购买";
        } else if (MultiPicture.NAME.equals(destPlatformName)) {
            MultiPicture.setMarketProduct(marketProduct);
        }
        return marketProductFields;
    }

    /**
     * 分享拼团商品
     */
    private MarketProductFields getShareTuanGouGoodsNormal(String destPlatformName) {
        // Group-buy wording. The per-destination branches fill text and subTitle, but the title
        // they set is overwritten at the end of the method for every destination, so the final
        // title is always the price prefix plus a product title.
        MarketProductFields marketProductFields = new MarketProductFields(this);
        MarketProduct pintuan = marketProduct.getPintuan();
        String lastMember = null;
        // setShareInfo only routes here when a pintuan exists, but the null checks keep the method
        // usable without one. In that case the member count and price parts stay empty.
        if (pintuan != null) {
            lastMember = pintuan.getGroupLeastMember();
        }
        String totalMember = "";
        if (!TextUtils.isEmpty(lastMember)) {
            // For example, a least-member value of "3" becomes "3人团", and an empty value drops the
            // member phrase entirely.
            totalMember = lastMember + "人团";
        }
        // This is the pintuan's own lowest SKU price as a raw float string, not the main product's
        // price.
        String price = getPinTuanPrice(pintuan);
        String pricePre = "";
        String tongDianPrice = "";
        if (!TextUtils.isEmpty(price)) {
            // For example, a price of "29.9" yields "只卖29.9元，", which is spliced between the
            // member phrase and the closing call to action.
            pricePre = "只卖" + price + "元，";
        }
        if (Wechat.NAME.equals(destPlatformName)) {
            marketProductFields.title = "给你推荐一件很好的拼团商品，" + totalMember + pricePre + "快来拼团吧！";
            marketProductFields.text = marketProduct.getTitle();
        } else if (WechatMoments.NAME.equals(destPlatformName)) {
            marketProductFields.title = "【好物铺】给你推荐一件很好的拼团商品，" + totalMember + pricePre + "快来拼团吧！";
            marketProductFields.text = "";
        } else if (SinaWeibo.NAME.equals(destPlatformName)) {
            marketProductFields.title = null;
            marketProductFields.text = "【好物铺】给你推荐一件很好的拼团商品，" + totalMember + pricePre + "快来拼团吧！";
        } else if (QZone.NAME.equals(destPlatformName)) {
            marketProductFields.title = "拼团好货" + totalMember + pricePre + "快来组团吧！";
            marketProductFields.text = marketProduct.getTitle();
        } else if (QQ.NAME.equals(destPlatformName)) {
            marketProductFields.title = totalMember + pricePre + "快来组团吧！";
            marketProductFields.text = marketProduct.getTitle();
        } else if (TencentWeibo.NAME.equals(destPlatformName)) {
            marketProductFields.title = null;
            marketProductFields.text = "【好物铺特卖" + totalMember + "低至：¥ " + pricePre + " " + marketProduct.getTitle();
        } else if (ShortMessage.NAME.equals(destPlatformName)) {
            marketProductFields.text = "【好物铺】给你推荐一件很好的拼团商品，" + totalMember + pricePre + "快来拼团吧！";
        } else if (Link.NAME.equals(destPlatformName)) {
            marketProductFields.text = "【好物铺】给你推荐一件很好的拼团商品，" + totalMember + pricePre + "快来拼团吧！";
        } else if (QRCode.NAME.equals(destPlatformName)) {
            marketProductFields.text = "仅售" + price + "元的特卖好货";
            marketProductFields.subTitle = "扫描下面二维码可直接购买";
        } else if (MultiPicture.NAME.equals(destPlatformName)) {
            MultiPicture.setMarketProduct(marketProduct);
        }

        if (!TextUtils.isEmpty(price)) {
            // For example, a price of "29.9" gives the prefix "好物铺29.9元买". Without a price, the
            // title is just the bare product title.
            tongDianPrice = "好物铺" + price + "元买";
        }
        if (pintuan != null) {
            // The pintuan's title is preferred over the main product's title when the pintuan
            // exists.
            marketProductFields.title = tongDianPrice + pintuan.getTitle();
        } else {
            marketProductFields.title = tongDianPrice + marketProduct.getTitle();
        }
        return marketProductFields;
    }

    /**
     * Flash-sale wording built around the lowest price. The QR code text states no price, and only
     * the Weibo and SMS/link texts include the product title inline with the price.
     */
    private MarketProductFields getShareKillGoodsNormal(String destPlatformName, String shopTitle) {
        MarketProductFields marketProductFields = new MarketProductFields(this);
        String priceStr = getPrice();
        if (Wechat.NAME.equals(destPlatformName)) {
            marketProductFields.title = "给你推荐一件全民疯抢的好商品，只卖￥" + priceStr + "，别提有多赞了，快来抢购吧！";
            marketProductFields.text = marketProduct.getTitle();
        } else if (WechatMoments.NAME.equals(destPlatformName)) {
            marketProductFields.title = "【全民疯抢，只卖￥" + priceStr + "】" + marketProduct.getTitle();
            marketProductFields.text = "";
        } else if (SinaWeibo.NAME.equals(destPlatformName)) {
            marketProductFields.title = null;
            marketProductFields.text = "【" + marketProduct.getTitle() + "  疯抢价：￥" + priceStr + "】客官，向你推荐一件全民疯抢的好商品，别提有多赞了，快来抢购吧！";
        } else if (QZone.NAME.equals(destPlatformName)) {
            marketProductFields.title = "全民疯抢，只卖：¥ " + priceStr;
            marketProductFields.text = marketProduct.getTitle();
        } else if (QQ.NAME.equals(destPlatformName)) {
            marketProductFields.title = "全民疯抢，只卖：¥ " + priceStr;
            marketProductFields.text = marketProduct.getTitle();
        } else if (TencentWeibo.NAME.equals(destPlatformName)) {
            marketProductFields.title = null;
            marketProductFields.text = "【" + marketProduct.getTitle() + "  疯抢价：¥ " + priceStr + "】客官，向你推荐一件全民疯抢的好商品，别提有多赞了，快来抢购吧！";
        } else if (ShortMessage.NAME.equals(destPlatformName)) {
            marketProductFields.text = "【好物铺--全民疯抢】我向你推荐一件全民疯抢的好商品：" + marketProduct.getTitle() + "，疯抢价：¥ " + priceStr + "，快来抢购吧！：";
        } else if (Link.NAME.equals(destPlatformName)) {
            marketProductFields.text = "【好物铺--全民疯抢】我向你推荐一件全民疯抢的好商品：" + marketProduct.getTitle() + "，疯抢价：¥ " + priceStr + "，快来抢购吧！：";
        } else if (QRCode.NAME.equals(destPlatformName)) {
            marketProductFields.text = "我向你推荐一件全民疯抢商品";
            marketProductFields.subTitle = "扫描下面二维码可直接购买";
        } else if (MultiPicture.NAME.equals(destPlatformName)) {
            MultiPicture.setMarketProduct(marketProduct);
        }
        return marketProductFields;
    }

    /**
     * Global-buy wording. The overseas tag name appears in most destinations, and the SMS and link
     * texts substitute "好物铺" for an empty shop title.
     */
    private MarketProductFields getShareGlobalGoodsNormal(String destPlatformName, String shopTitle) {
        MarketProductFields marketProductFields = new MarketProductFields(this);
        String priceStr = getPrice();
        // Global goods that are also group-buy show the pintuan's raw price instead of the
        // formatted lowest price.
        if (marketProduct.getPintuan() != null) {
            priceStr = getPinTuanPrice(marketProduct.getPintuan());
        }
        if (Wechat.NAME.equals(destPlatformName)) {
            marketProductFields.title = "【" + marketProduct.getOverseasTagName() + " 好物铺仅售" + priceStr + "】海外正品，国内售后,品质保障！";
            marketProductFields.text = "【" + shopTitle + "】" + marketProduct.getTitle();
        } else if (WechatMoments.NAME.equals(destPlatformName)) {
            marketProductFields.title = "【" + marketProduct.getOverseasTagName() + " 好物铺仅售" + priceStr + "】" + marketProduct.getTitle();
            marketProductFields.text = "";
        } else if (SinaWeibo.NAME.equals(destPlatformName)) {
            marketProductFields.title = null;
            marketProductFields.text = "【" + marketProduct.getTitle() + "    好物铺仅售：¥ " + priceStr + "】客官，好货推荐，" + marketProduct.getOverseasTagName() + "，国内售后保障，超高性价比，马上抢购！";
        } else if (QZone.NAME.equals(destPlatformName)) {
            marketProductFields.title = "【" + marketProduct.getOverseasTagName() + " 好物铺仅售：¥ " + priceStr + "】 正品好货 快来抢购！";
            marketProductFields.text = marketProduct.getTitle();
        } else if (QQ.NAME.equals(destPlatformName)) {
            marketProductFields.title = "【" + marketProduct.getOverseasTagName() + " 好物铺仅售：¥ " + priceStr + "】 血荐好货 快来抢购！";
            marketProductFields.text = marketProduct.getTitle();
        } else if (TencentWeibo.NAME.equals(destPlatformName)) {
            marketProductFields.title = null;
            marketProductFields.text = "【" + marketProduct.getTitle() + "   好物铺仅售：¥ " + priceStr + "】客官，好货推荐，" + marketProduct.getOverseasTagName() + "，国内售后保障，超高性价比，马上抢购！";
        } else if (ShortMessage.NAME.equals(destPlatformName)) {
            marketProductFields.text = "我向你推荐一件海外正品尖货：好物铺价仅售：¥ " + priceStr + "，【" + (Util.isEmpty(shopTitle) ? "好物铺" : shopTitle) + "】" + marketProduct.getTitle() + "，点击链接购买：";
        } else if (Link.NAME.equals(destPlatformName)) {
            marketProductFields.text = "我向你推荐一件海外正品尖货：好物铺价仅售：¥ " + priceStr + "，【" + (Util.isEmpty(shopTitle) ? "好物铺" : shopTitle) + "】" + marketProduct.getTitle() + "，点击链接购买：";
        } else if (QRCode.NAME.equals(destPlatformName)) {
            marketProductFields.text = "海外正品尖货推荐";
            marketProductFields.subTitle = "扫描下面二维码可直接购买";
        } else if (MultiPicture.NAME.equals(destPlatformName)) {
            MultiPicture.setMarketProduct(marketProduct);
        }
        return marketProductFields;
    }

    /**
     * One-yuan wording, with the price fixed at "1元" in every text, so no price is looked up.
     * Unlike the other builders, its QR code subtitle invites viewing details rather than buying.
     */
    private MarketProductFields getShareYiYuanGouGoodsNormal(String destPlatformName, String shopTitle) {
        MarketProductFields marketProductFields = new MarketProductFields(this);
        if (Wechat.NAME.equals(destPlatformName)) {
            marketProductFields.title = "1元抢购" + marketProduct.getTitle() + "，真的只要1元，别提有多赞了，快来抢购吧！";
            marketProductFields.text = marketProduct.getTitle();
        } else if (WechatMoments.NAME.equals(destPlatformName)) {
            marketProductFields.title = "【1元购】" + marketProduct.getTitle();
            marketProductFields.text = "";
        } else if (SinaWeibo.NAME.equals(destPlatformName)) {
            marketProductFields.title = null;
            marketProductFields.text = "【" + marketProduct.getTitle() + " 只卖1元】客官，向你推荐一件1元购的好商品，真的只要1元，别提有多赞了，快来抢购吧！";
        } else if (QZone.NAME.equals(destPlatformName)) {
            marketProductFields.title = "1元购，真的只要1元！";
            marketProductFields.text = marketProduct.getTitle();
        } else if (QQ.NAME.equals(destPlatformName)) {
            marketProductFields.title = "1元购，真的只要1元！";
            marketProductFields.text = marketProduct.getTitle();
        } else if (TencentWeibo.NAME.equals(destPlatformName)) {
            marketProductFields.title = null;
            marketProductFields.text = "【" + marketProduct.getTitle() + " 只卖1元】客官，向你推荐一件1元购的好商品，真的只要1元，别提有多赞了，快来抢购吧！";
        } else if (ShortMessage.NAME.equals(destPlatformName)) {
            marketProductFields.text = "【好物铺--1元购】我向你推荐一件1元购的好商品：" + marketProduct.getTitle() + "，真的只要1元，快来抢购吧！：";
        } else if (Link.NAME.equals(destPlatformName)) {
            marketProductFields.text = "【好物铺--1元购】我向你推荐一件1元购的好商品：" + marketProduct.getTitle() + "，真的只要1元，快来抢购吧！：";
        } else if (QRCode.NAME.equals(destPlatformName)) {
            marketProductFields.text = "我向你推荐一件1元购的好商品";
            marketProductFields.subTitle = "扫描下面二维码可查看详情";
        } else if (MultiPicture.NAME.equals(destPlatformName)) {
            MultiPicture.setMarketProduct(marketProduct);
        }
        return marketProductFields;
    }

    /**
     * Default wording for ordinary goods, used when no other product kind matched. The SMS and
     * link texts fall back to "好物铺" when the shop title is empty.
     */
    private MarketProductFields getShareGoodsNormal(String destPlatformName, String shopTitle) {
        MarketProductFields marketProductFields = new MarketProductFields(this);
        String priceStr = getPrice();
        if (Wechat.NAME.equals(destPlatformName)) {
            marketProductFields.title = "极品好货，仅售 " + priceStr + "！此时不购，更待何时";
            marketProductFields.text = "【" + shopTitle + "】" + marketProduct.getTitle();
        } else if (WechatMoments.NAME.equals(destPlatformName)) {
            marketProductFields.title = "【 好物铺尖货仅售 " + priceStr + " 】" + marketProduct.getTitle();
            marketProductFields.text = "";
        } else if (SinaWeibo.NAME.equals(destPlatformName)) {
            marketProductFields.title = null;
            marketProductFields.text = "【" + marketProduct.getTitle() + "    好物铺仅售：¥ " + priceStr + "】(" + shopTitle + ") 的精品好货，抢购进行时，囤货好时机！";
        } else if (QZone.NAME.equals(destPlatformName)) {
            marketProductFields.title = "好物铺推荐，仅售:¥ " + priceStr + "的正品尖货！";
            marketProductFields.text = marketProduct.getTitle();
        } else if (QQ.NAME.equals(destPlatformName)) {
            marketProductFields.title = "好物铺好货血荐,仅售:¥ " + priceStr + "入手要趁早哦！";
            marketProductFields.text = marketProduct.getTitle();
        } else if (TencentWeibo.NAME.equals(destPlatformName)) {
            marketProductFields.title = null;
            marketProductFields.text = "【" + marketProduct.getTitle() + "   好物铺仅售：¥ " + priceStr + "】（" + shopTitle + "）的精品好货，抢购进行时，囤货好时机！";
        } else if (ShortMessage.NAME.equals(destPlatformName)) {
            marketProductFields.text = "【" + (Util.isEmpty(shopTitle) ? "好物铺" : shopTitle) + "】我向你推荐一件极品好货："
                    + marketProduct.getTitle() + "，好物铺价仅售：¥ " + priceStr + "，达人首选，超值价格，立刻购买 ";
        } else if (Link.NAME.equals(destPlatformName)) {
            marketProductFields.text = "【" + (Util.isEmpty(shopTitle) ? "好物铺" : shopTitle) + "】我向你推荐一件极品好货："
                    + marketProduct.getTitle() + "，好物铺价仅售：¥ " + priceStr + "，达人首选，超值价格，立刻购买 ";
        } else if (QRCode.NAME.equals(destPlatformName)) {
            // The price leads the QR code text, for example "49.5元超值尖货血荐" for a price string of
            // "49.5".
            marketProductFields.text = priceStr + "元超值尖货血荐";
            marketProductFields.subTitle = "扫描下面二维码可直接购买";
        } else if (MultiPicture.NAME.equals(destPlatformName)) {
            MultiPicture.setMarketProduct(marketProduct);
        }
        return marketProductFields;
    }

    /**
     * Returns the lower of the product sale price and its lowest SKU sale price, passed through
     * MathUtil.with2DECStr as a string.
     */
    private String getPrice() {
        float salePrice = marketProduct.getSalePriceFloat();
        float minPrice = marketProduct.getMinGoodsSkuSalePriceFloat();//获取最小售价
        String price = "";
        // A sale price of zero or less is treated as absent. For example, a sale price of 59 and a
        // lowest SKU price of 49.5 give with2DECStr("49.5"), while a sale price of 0 uses the SKU
        // price alone.
        if (salePrice > 0) {
            price = MathUtil.with2DECStr("" + Math.min(minPrice, salePrice));
        } else {
            price = MathUtil.with2DECStr("" + minPrice);
        }
        return price;
    }

    /**
     * Returns null when there is no pintuan. Otherwise it returns the pintuan's lowest SKU price
     * as Java's float-to-string, with no with2DECStr formatting, so 30f becomes "30.0" and 29.9f
     * becomes "29.9".
     */
    private String getPinTuanPrice(MarketProduct pintuan) {
        String priceStr = null;
        if (pintuan != null) {
            priceStr = "" + pintuan.getMinGoodsSkuSalePriceFloat();
        }
        return priceStr;
    }
}

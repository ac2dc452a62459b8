/*
 * Holds the text, title, URL and subtitle for a product share, together with the
 * MarketProductShare it belongs to.
 */
package com.hs.yjseller.share_sdk.shareInfo;

/*
 * 商品转发：text,title,url
 */
class MarketProductFields {
    public String text;
    public String title;
    public String url;
    public String subTitle;
    final MarketProductShare share;
    
    MarketProductFields(MarketProductShare share) {
		this.share =share;
	}
}

/*
 * Reuses the paged marketing response unchanged and declares no members of its own.
 */
package com.hs.yjseller.entities.resp;

public class RecommendBubbleResp extends MarketingGetPageInfoResp {
}

/*
 * Response holding share settings as a HashMap of WebViewShare keyed by string, plus one
 * PictureInfo; both fields are public.
 */
package com.hs.yjseller.module.fightgroup.entity;

import com.hs.yjseller.entities.BaseEntities;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.groups.uikit.model.motion.share.WebViewShare;

import java.util.HashMap;

public class GDetailShareResponse extends BaseEntities {
	public HashMap<String, WebViewShare> webViewShare;
	public PictureInfo pictureInfo;
}

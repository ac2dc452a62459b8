/*
 * Acts as a custom share platform that delivers shared content to a contact inside the app's own
 * messaging rather than to an outside service. A caller first stores the thing to share in the
 * static object via setObject and the host Activity via setContext. share then turns that object
 * into a BaseShareFields and maps it by its runtime type to an EaseMessageObject. It opens the
 * contact picker, or the login dialog when no user is signed in. The static object is shared by
 * all instances and stays set after a share, while shareFriendBitmapByUrl is a separate static
 * path that forwards an image without the sign-in check.
 */
package com.hs.yjseller.share_sdk.sendToFriend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.sharesdk.framework.CustomPlatform;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.friends.Wechat;

import com.hs.yjseller.MainLoginDialog;
import com.hs.yjseller.entities.EaseMessageObject;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.holders.OtherHolder;
import com.hs.yjseller.home.message.ContactsSearchActivity;
import com.hs.yjseller.share_sdk.shareInfo.BaseShareFields;
import com.hs.yjseller.share_sdk.shareInfo.BitmapShare;
import com.hs.yjseller.share_sdk.shareInfo.CollectionStepTwoShare;
import com.hs.yjseller.share_sdk.shareInfo.InviteFriendShare;
import com.hs.yjseller.share_sdk.shareInfo.ShareInfoFactory;
import com.hs.yjseller.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SendToFriend extends CustomPlatform {
    public static final String NAME = SendToFriend.class.getSimpleName();
    private Context mContext;
    /**
     * Shared by every instance and set from outside, for example by the share builders. It holds a
     * BaseShareFields, a HashMap, a String builder name or a domain entity, and its runtime type
     * decides which message is built.
     */
    private static Object object;

    public static void setObject(Object obj) {
        object = obj;
    }

    public SendToFriend(Context context) {
        super(context);
    }

    /**
     * Must be an Activity before share is called, otherwise share does nothing; the context passed
     * to the constructor is not used for this check.
     */
    public void setContext(Context context) {
        mContext = context;
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public int getSortId() {
        return 17;
    }

    @Override
    protected boolean checkAuthorize(int action, Object data) {
        return false;
    }

    @Override
    public void share(Platform.ShareParams shareParam) {

        // Both preconditions fail silently: with no stored object or a non-Activity context the
        // share is dropped without any feedback.
        if (object != null && mContext instanceof Activity) {

            BaseShareFields fields;
            if (object instanceof BaseShareFields) {
                fields = (BaseShareFields) object;
                // a ready-made fields object is shared as an image
                object = BitmapShare.NAME;
            } else {
                // Any other object is built through the factory for a single platform. A HashMap
                // is looked up under this platform's own name, and everything else under Wechat's,
                // so strings and entities reuse the Wechat-style title, text and link.
                List<Platform> list = new ArrayList<Platform>();
                String name;
                if (object instanceof HashMap) {
                    name = SendToFriend.NAME;
                    list.add(this);
                } else {
                    name = Wechat.NAME;
                    list.add(new Wechat(mContext));
                }
                // Only the entry for the chosen platform name is kept; the rest of the returned
                // map is discarded.
                fields = ShareInfoFactory.create(mContext, list, object).get(name);
            }

            // Uses the possibly replaced object, which is how a BaseShareFields input reaches the
            // BitmapShare branch.
            EaseMessageObject easeMessageObject = getShareEaseObj(object, fields);

            // A null result, such as a String that matches none of the known builder names, ends
            // the share with no screen opened.
            if (easeMessageObject != null) {
                if (GlobalHolder.getHolder().hasSignIn()) {
                    // Image messages go through the forward flow, and every other share goes
                    // through the IM share flow.
                    if (easeMessageObject.isImageType()) {
                        ContactsSearchActivity.startActivityForwards((Activity) mContext, easeMessageObject);
                    } else {
                        ContactsSearchActivity.startActivityIMShare((Activity) mContext, easeMessageObject);
                    }
                } else {
                    // Without a sign-in the login dialog is started instead of the contact picker.
                    Context ctx = mContext;
                    mContext.startActivity(new Intent(ctx, MainLoginDialog.class));
                }

            }
        }
    }

    /**
     * Chooses the share-type tag from the object's runtime type and, for strings, from which
     * builder name it equals. For example, a Shop gives a message tagged shopShare, while an
     * Integer or an unrecognised string gives null.
     */
    private EaseMessageObject getShareEaseObj(Object object, BaseShareFields fields) {
        EaseMessageObject easeMessageObject = null;
        if (object instanceof MarketProduct) {
            easeMessageObject = getShareEaseMsgObj(fields, "goodsShare");
        } else if (object instanceof Shop) {
            easeMessageObject = getShareEaseMsgObj(fields, "shopShare");
        } else if (object instanceof OtherHolder) {
            easeMessageObject = getShareEaseMsgObj(fields, "partnerShare");
        } else if (object instanceof HashMap) {
            easeMessageObject = getShareEaseMsgObj(fields, "htmlShare");
        } else if (object instanceof String) {
            if (InviteFriendShare.NAME.equals(object)) {
                easeMessageObject = getShareEaseMsgObj(fields, "inviteFriendShare");
            } else if (CollectionStepTwoShare.NAME.equals(object)) {
                easeMessageObject = getShareEaseMsgObj(fields, "collectionStepTwoShare");
            }else if(BitmapShare.NAME.equals(object)){
                easeMessageObject = getImageEaseMsgObj(fields);
            }
        }
        return easeMessageObject;
    }

    /**
     * Builds a card-style message of type 20 by copying the title, text, local image path, image
     * URL and link from the fields, tagged with the type chosen by getShareEaseObj.
     */
    private EaseMessageObject getShareEaseMsgObj(BaseShareFields fields, String type) {
        EaseMessageObject easeMessageObject = new EaseMessageObject();
        easeMessageObject.setType("20");
        easeMessageObject.setShareType(type);
        easeMessageObject.setTitle(fields.getTitle());
        easeMessageObject.setContent(fields.getText());
        easeMessageObject.setImage_uri(fields.getImagePath());
        easeMessageObject.setImage_url(fields.getImageUrl());
        easeMessageObject.setLink_url(fields.getUrl());
        return easeMessageObject;
    }

    /**
     * Builds a type 12 message that carries only the image path and URL, either of which may be
     * empty.
     */
    private static EaseMessageObject getImageEaseMsgObj(String imagePath, String imageUrl) {
        EaseMessageObject easeMessageObject = new EaseMessageObject();
        easeMessageObject.setImage_uri(imagePath);
        easeMessageObject.setImage_url(imageUrl);
        easeMessageObject.setType("12");
        return easeMessageObject;
    }


    /**
     * Reads the image from the raw share-params map under the keys imagePath and imageUrl rather
     * than through the field getters. It returns null when both are empty, so no message is sent.
     */
    private EaseMessageObject getImageEaseMsgObj(BaseShareFields fields) {
        String imagePath = (String) fields.getShareParamsMap().get("imagePath");
        String imageUrl = (String) fields.getShareParamsMap().get("imageUrl");
        if (Util.isEmpty(imagePath) && Util.isEmpty(imageUrl)) {
            return null;
        }
        return getImageEaseMsgObj(imagePath, imageUrl);
    }

    /**
     * Static shortcut that forwards an image straight to the contact picker, skipping the stored
     * object and the sign-in check. It returns quietly on a null activity or when both the path
     * and the URL are empty.
     */
    public static void shareFriendBitmapByUrl(Activity activity, String imagePath, String url) {
        if (activity == null || (Util.isEmpty(imagePath) && Util.isEmpty(url))) {
            return;
        }
        ContactsSearchActivity.startActivityForwards(activity, getImageEaseMsgObj(imagePath, url));
    }


}

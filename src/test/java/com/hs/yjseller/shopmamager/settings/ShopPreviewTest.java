package com.hs.yjseller.shopmamager.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.market.PreviewActivity;
import com.hs.yjseller.share_sdk.qrcode.CaptureActivity;
import com.hs.yjseller.share_sdk.qrcode.QRCodeTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The shop settings' preview opens the shop's page, and its QR screen shows, in the QR box of its card, a code that decodes back to the shop's link; its 保存 puts the card, still readable, in the gallery. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the saved card is drawn as a phone draws it
public class ShopPreviewTest extends AppTestBase {

    @Test
    public void previewOpensTheShopPageAndTheQrCodeHoldsItsLink() throws Exception {
        Activity main = signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ShopManagerSettingActivity.startActivity(main);
        Activity settings = next();
        assertTrue(idleUntil(() -> VkerApplication.getInstance().getShop() != null && VkerApplication.getInstance().getShop().getLocation() != null));
        String link = VkerApplication.getInstance().getShop().getLocation();
        assertTrue(link.startsWith(server.url()));

        settings.findViewById(R.id.shopmanager_main_decorate).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, started).create().get();
        assertEquals(link, shadowOf(preview.getWebview()).getLastLoadedUrl());

        settings.findViewById(R.id.shopmanager_main_qrcode).performClick();
        Activity qr = next();
        assertTrue(qr instanceof ShopManagerQRCodeActivity);
        ImageView image = (ImageView) qr.findViewById(R.id.qrcode_image);
        assertTrue(idleUntil(() -> image.getDrawable() instanceof BitmapDrawable));
        assertEquals(link, CaptureActivity.decode(((BitmapDrawable) image.getDrawable()).getBitmap()));
        // the code shows in the QR box of the card that is saved and shared
        View box = qr.findViewById(R.id.layout_qrimage);
        assertTrue(idleUntil(() -> image.getHeight() > 0 && image.getParent() == box && box.getHeight() >= image.getHeight()));
        // 保存 puts the card in the gallery
        View card = qr.findViewById(R.id.layout_qrcode);
        Bitmap saved = QRCodeTest.savedToGallery(qr.findViewById(R.id.shopmanager_qrcode_savephone));
        assertTrue(saved.getWidth() == card.getWidth() && saved.getHeight() == card.getHeight());
        // and the saved card, the shop's icon over its code's middle, still reads the shop's link
        assertEquals(link, CaptureActivity.decode(saved));
    }
}

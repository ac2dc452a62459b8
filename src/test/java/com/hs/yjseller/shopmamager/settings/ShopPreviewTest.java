package com.hs.yjseller.shopmamager.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.market.PreviewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** J35: the shop settings' preview opens the shop's page, and its QR screen shows a code that decodes back to the shop's link. */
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
        Bitmap code = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)));
        assertEquals(link, new QRCodeReader().decode(binary).getText());
    }
}

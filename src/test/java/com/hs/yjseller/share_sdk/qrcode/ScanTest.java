/*
 * Signs in, opens the contacts screen from the message tab, and uses its drop-down menu to reach
 * the scanner twice. The first time it checks the title bar and that 返回 closes the scanner. The
 * second time it hands the album picker a generated QR PNG of a shop link and expects the shop's
 * home screen with the server's title. openScanner is the private first step that both runs share.
 * scanFromMenu and qrPicture are public and static.
 */
package com.hs.yjseller.share_sdk.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.contacts.ContactsActivity_3_0;
import com.hs.yjseller.home.MessageFragment;
import com.hs.yjseller.home.VDNewMainActivity;
import com.hs.yjseller.shopmamager.index.ShopHomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/** From the contacts' menu, the scanner reads a QR picture made from a shop link and opens that shop. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest extends AppTestBase {

    @Test
    public void scannedShopLinkOpensTheShop() throws IOException, WriterException {
        // The main screen that signIn returns is cast to VDNewMainActivity, since its support
        // fragment manager is searched below.
        VDNewMainActivity main = (VDNewMainActivity) signIn();
        tapTab(main, "tabContain", "Message");
        Application app = RuntimeEnvironment.getApplication();
        // Empties Robolectric's queue of started activities, so the next() after the tap returns
        // what that tap started and not an activity from sign-in.
        shadowOf(app).clearNextStartedActivities();
        View messages = null;
        // Keeps the view of the last MessageFragment attached. If none is attached, messages stays
        // null and the click below throws.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            messages = fragment instanceof MessageFragment ? fragment.getView() : messages;
        }
        // The message page's top-right button is expected to start the contacts screen.
        messages.findViewById(R.id.common_toplayout_right).performClick();
        Activity contacts = next();
        assertTrue(contacts instanceof ContactsActivity_3_0);
        // the scanner's title bar: 返回 | 扫一扫 | 相册, 返回 and 相册 whole at 48dp; 返回 closes it
        Activity closed = openScanner(contacts.findViewById(R.id.moreDropDownView));
        assertEquals(List.of("返回", "扫一扫", "相册"), shownTexts(closed.findViewById(R.id.layoutTitleBar)));
        // The whole-size check is retried until layout has run, because the buttons have no final
        // size right after the activity starts.
        assertTrue(idleUntil(() -> whole(closed.findViewById(R.id.top_left)) && whole(closed.findViewById(R.id.top_right))));
        closed.findViewById(R.id.top_left).performClick();
        assertTrue(closed.isFinishing());
        // The link and the expected title both come from the server's first shop, so the screen
        // that opens can be matched against it.
        JsonObject shop = server.state.getAsJsonArray("shops").get(0).getAsJsonObject();
        // The text is the server URL, then /shop/index?aid=, then the shop id. For shop_id 7 it
        // ends in /shop/index?aid=7.
        Activity scanner = scanFromMenu(contacts.findViewById(R.id.moreDropDownView), server.url() + "/shop/index?aid=" + shop.get("shop_id").getAsString());
        Activity opened = next();
        assertTrue(opened instanceof ShopHomeActivity);
        // The scanner must finish itself after it hands the decoded link on.
        assertTrue(scanner.isFinishing());
        TextView name = (TextView) opened.findViewById(R.id.shop_name);
        // The name is filled in once the shop's data arrives, so the check is retried, not read
        // once.
        assertTrue(idleUntil(() -> shop.get("title").getAsString().equals(name.getText().toString())));
    }

    /** Picks 扫一扫 from the drop-down menu of that button and has the scanner read an album picture of the QR code of text; returns the scanner. */
    public static Activity scanFromMenu(View menuButton, String text) throws IOException, WriterException {
        Activity scanner = openScanner(menuButton);
        // The picture is written before the album is asked for, so its file exists when the result
        // is delivered.
        File picture = qrPicture(text);
        scanner.findViewById(R.id.top_right).performClick();
        // Reads the request the album button started for a result; the two asserts require an
        // image GET_CONTENT request.
        Intent album = shadowOf(scanner).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        assertEquals("image/*", album.getType());
        // Robolectric returns nothing by itself, so RESULT_OK with the PNG's file Uri is sent back
        // against the scanner's own request, as a gallery pick would be.
        shadowOf(scanner).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        return scanner;
    }

    /** Picks 扫一扫 from the drop-down menu of that button; returns the scanner it opens. */
    private static Activity openScanner(View menuButton) {
        menuButton.performClick();
        // The menu button's click is expected to show a popup; its content view holds the list of
        // menu rows.
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.menu_list);
        // Each row is built fresh with a null convertView, so its label can be read even if it is
        // not on screen. Every row reading 扫一扫 is clicked. If none matches, no scanner starts and
        // the CaptureActivity assert fails.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            View row = menu.getAdapter().getView(i, null, menu);
            if ("扫一扫".equals(((TextView) row.findViewById(R.id.common_menu_name)).getText().toString())) {
                menu.performItemClick(row, i, i);
            }
        }
        Activity scanner = next();
        assertTrue(scanner instanceof CaptureActivity);
        return scanner;
    }

    /** A PNG of the QR code of text, as a photo in the album holds it. */
    public static File qrPicture(String text) throws IOException, WriterException {
        // The 300 by 300 size is requested from the writer, and the bitmap below matches it cell
        // for cell.
        BitMatrix matrix = new IQRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                // A set matrix cell becomes a black pixel and a clear one white, giving the
                // dark-on-light code a decoder expects.
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // The fixed name scan.png in the app's cache dir means each call overwrites the previous
        // picture.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "scan.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect and the modules keep sharp edges
            // for decoding.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}

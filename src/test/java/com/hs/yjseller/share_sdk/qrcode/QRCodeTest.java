/*
 * Tests that every way onto a QR code page ends with a code that decodes to the expected link. The
 * page is reached through the shop share panel or goods share grid from ShareTest, or started
 * directly. CaptureActivity.decode reads each code back from the bitmap on screen or from the
 * saved file. Saving is checked two ways: savedPicture compares the files in FileHelper's bitmap
 * folder before and after the tap, and savedToGallery compares the media store's image rows. Both
 * rely on the fake server state and the shadow application that AppTestBase provides.
 */
package com.hs.yjseller.share_sdk.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.icenter.ShareQRCodeTypesActivity;
import com.hs.yjseller.share_sdk.ShareTest;
import com.hs.yjseller.utils.FileHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The share panel's QR code shows the shop's link as a QR code that decodes back to it; saved, the picture holds the same code; a goods' QR code holds the goods' link; a QR code page opens with its title and its save and share bar, and its save puts the page in the gallery. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRCodeTest extends AppTestBase {

    @Test
    public void shopQrCodeDecodesToItsLinkAndIsSaved() throws IOException {
        AlertDialog panel = ShareTest.openShopSharePanel();
        // The QR code row is found by its label, not by a fixed position, so the test still works
        // if the panel's platforms are reordered.
        shadowOf(panel).clickOnItem(ShareTest.platforms(panel).indexOf("二维码"));
        Activity page = next();
        assertTrue(page instanceof CreatedQRCodeActivity);
        // This is the shop link with the qrcode channel. With a first shop_id of 20001 it reads
        // server.url() + "/shop/index?aid=20001&channel=qrcode".
        String link = server.url() + "/shop/index?aid=" + server.state.getAsJsonArray("shops").get(0).getAsJsonObject().get("shop_id").getAsString() + "&channel=qrcode";
        ImageView code = (ImageView) page.findViewById(R.id.create_qrcode_bigicon);
        // Decoding the drawn bitmap compares what the code holds, not its pixels.
        assertEquals(link, CaptureActivity.decode(((BitmapDrawable) code.getDrawable()).getBitmap()));

        File saved = savedPicture(page);
        // the media scanner is asked to scan that very file, so the picture reaches the gallery
        Uri scanned = null;
        // Only the last scan-file broadcast is kept, so it must name the file that was just saved.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            scanned = Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(sent.getAction()) ? sent.getData() : scanned;
        }
        assertEquals(Uri.fromFile(saved), scanned);
        // The file is read back from disk so that the saved bytes themselves are checked, not the
        // bitmap held in memory.
        byte[] picture = Files.readAllBytes(saved.toPath());
        assertEquals(link, CaptureActivity.decode(BitmapFactory.decodeByteArray(picture, 0, picture.length)));
    }

    @Test
    public void aQrCodePageOpensWithItsSaveAndShareBar() throws IOException {
        ShareQRCodeTypesActivity.startActivity(startTo("VDNewMainActivity"), "邀请二维码", server.url() + "/vd/spread?shop_id=20001");
        Activity page = next();
        assertTrue(page instanceof ShareQRCodeTypesActivity);
        assertTrue(shownTexts(page.getWindow().getDecorView()).contains("邀请二维码"));
        assertTrue(page.findViewById(R.id.tv_save).isShown() && page.findViewById(R.id.tv_to_wechat_pyq).isShown());
        assertTrue(savedToGallery(page.findViewById(R.id.tv_save)) != null);
    }

    /** Taps the QR code page's save; the picture folder holds one file more, returned. */
    private static File savedPicture(Activity page) {
        // The folder must already exist here, because listFiles returns null for a missing
        // directory.
        List<File> before = Arrays.asList(new File(FileHelper.getBitmapPath()).listFiles());
        page.findViewById(R.id.tv_top_bar_right).performClick();
        List<File> saved = new ArrayList<>(Arrays.asList(new File(FileHelper.getBitmapPath()).listFiles()));
        // Removing the old listing leaves only files the tap created; exactly one is expected.
        saved.removeAll(before);
        assertEquals(1, saved.size());
        return saved.get(0);
    }

    /** Taps a QR screen's save: its progress box closes, 已保存到相册 shows, and the gallery holds one picture more, returned. */
    public static Bitmap savedToGallery(View save) throws IOException {
        ContentResolver resolver = save.getContext().getContentResolver();
        // The image rows are counted before the tap so the new picture can be found by the
        // difference.
        Cursor rows = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, null, null, null);
        int before = rows.getCount();
        rows.close();
        save.performClick();
        Dialog box = ShadowDialog.getLatestDialog();
        // The progress box must be open right after the tap and then close while the looper idles,
        // so the save has finished before the toast and rows are checked.
        assertTrue(box.isShowing() && idleUntil(() -> !box.isShowing()));
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        rows = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, null, null, null);
        assertEquals(before + 1, rows.getCount());
        // The last row is taken as the picture just added.
        rows.moveToLast();
        // The row's id is appended to the images URI to open the stored picture; the cursor is
        // closed only after decoding.
        try (InputStream picture = resolver.openInputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, rows.getLong(0)))) {
            return BitmapFactory.decodeStream(picture);
        } finally {
            rows.close();
        }
    }

    @Test
    public void aPageOpenedThroughItsBuilderShowsAndSavesItsCode() throws IOException {
        String link = server.url() + "/shop/index?aid=20001";
        // The builder's intent gets the link as its "url" extra; setup runs the activity through
        // create, start and resume before the view is read.
        Activity page = Robolectric.buildActivity(CreatedQRCodeActivity_.class, CreatedQRCodeActivity_.intent(RuntimeEnvironment.getApplication()).get().putExtra("url", link)).setup().get();
        ImageView code = (ImageView) page.findViewById(R.id.create_qrcode_bigicon);
        assertEquals(link, CaptureActivity.decode(((BitmapDrawable) code.getDrawable()).getBitmap()));
        File saved = savedPicture(page);
        byte[] picture = Files.readAllBytes(saved.toPath());
        assertEquals(link, CaptureActivity.decode(BitmapFactory.decodeByteArray(picture, 0, picture.length)));
    }

    @Test
    public void goodsQrCodeDecodesToItsLink() {
        // shareMyFirstGoods returns the goods link without a channel, so the qrcode channel is
        // appended here to match what the code holds.
        String link = ShareTest.shareMyFirstGoods(QRCode.NAME) + "&channel=qrcode";
        Activity page = next();
        assertTrue(page instanceof CreatedQRCodeActivity);
        ImageView code = (ImageView) page.findViewById(R.id.create_qrcode_bigicon);
        assertEquals(link, CaptureActivity.decode(((BitmapDrawable) code.getDrawable()).getBitmap()));
    }
}

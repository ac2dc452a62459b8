package com.hs.yjseller;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The start command (README): runs the app with the backend stand-in from FirstActivity to the main screen,
 * or to the activity named by -Dscreen=SimpleName (opened from the main screen when the start chain doesn't
 * pass it), prints the visible texts of that screen and writes target/screen.png.
 *   mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false [-Dscreen=SettingActivity]
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        String screen = System.getProperty("screen", "VDNewMainActivity");
        Activity shown = startTo(screen);
        if (!named(shown, screen)) {
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            shown.startActivity(new Intent(shown, activityNamed(screen)));
            shown = next();
            if (shown == null) {
                throw new AssertionError(screen + " did not open");
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("screen: " + shown.getClass().getName());
        printTexts(shown.getWindow().getDecorView(), shown.getResources());
        System.out.println("picture: " + writePng(shown.getWindow().getDecorView(), new File("target/screen.png")));
    }

    /** The manifest activity of that simple name (its AndroidAnnotations subclass if it has one), as the app's segue routing finds screens. */
    static Class<?> activityNamed(String simpleName) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityInfo[] activities = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        for (String name : new String[]{simpleName + "_", simpleName}) {
            for (ActivityInfo info : activities) {
                if (info.name.endsWith("." + name)) {
                    return Class.forName(info.name);
                }
            }
        }
        throw new IllegalArgumentException("no activity " + simpleName + " in the manifest");
    }

    /** Each visible TextView under view: its class, id name and text. */
    static void printTexts(View view, Resources resources) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = "";
            if (view.getId() != View.NO_ID) {
                try {
                    id = resources.getResourceEntryName(view.getId());
                } catch (Resources.NotFoundException e) {
                    id = "#" + Integer.toHexString(view.getId());
                }
            }
            System.out.println("  " + view.getClass().getSimpleName() + " " + id + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), resources);
            }
        }
    }

    /** Draws the view (laid out at the display's size if it isn't yet) into a PNG file. */
    static String writePng(View view, File file) throws IOException {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            int width = view.getResources().getDisplayMetrics().widthPixels;
            int height = view.getResources().getDisplayMetrics().heightPixels;
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }
}

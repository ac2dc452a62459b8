package com.hs.yjseller;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hs.yjseller.contacts.ContactsSyncService;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.market.AlbumsActivity;
import com.hs.yjseller.stub.BackendServer;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.hs.yjseller.webview.LocalHtmlActivity;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshStaggeredGridView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Starts the backend stand-in once and points the app at it (base_url, read when Robolectric creates
 * the application), and walks the app's screens as the launcher and a user do.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static BackendServer server;

    /** Every test leaves the server's state as it found it, so tests don't depend on their order. */
    @Rule
    public final TestRule serverState = keepsServerState();

    @BeforeClass
    public static void startBackend() throws IOException {
        if (server == null) {
            server = new BackendServer(0).start();
        }
        for (String url : new String[]{"base_url", "hbase_url", "community_url", "fortune_help_url", "push_statistic_url", "i_statistic_url"}) {
            System.setProperty(url, server.url());
        }
    }

    /**
     * Idles the main looper, moving its clock on, until done holds (OkHttp replies arrive meanwhile); false after 60 s.
     * A condition that throws (a view or fragment not there yet) does not hold yet.
     */
    protected static boolean idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 60000;
        while (!holds(done)) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return true;
    }

    private static boolean holds(BooleanSupplier done) {
        try {
            return done.getAsBoolean();
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Starts the app as the launcher does: the manifest's MAIN/LAUNCHER activity (FirstActivity). */
    protected static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        return show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** The activity the app starts next, created and shown; null when none starts in time. */
    protected static Activity next() {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] started = new Intent[1];
        return idleUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null) ? show(started[0]) : null;
    }

    static Activity show(Intent intent) {
        ActivityInfo info = intent.resolveActivityInfo(RuntimeEnvironment.getApplication().getPackageManager(), 0);
        String name = info.targetActivity != null ? info.targetActivity : info.name; // an activity-alias runs its target
        try {
            return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(name + " is not in the build", e);
        }
    }

    /**
     * Launches the app and follows each started activity, tapping the first-start guide's enter button,
     * until the screen of that simple name shows, or the main screen where the start chain ends.
     */
    protected static Activity startTo(String screen) {
        Activity current = launch();
        while (!named(current, screen) && !named(current, "VDNewMainActivity")) {
            View enter = current.findViewById(R.id.enter);
            if (enter != null) {
                enter.performClick();
            }
            Activity following = next();
            if (following == null) {
                throw new AssertionError("the app stays on " + current.getClass().getName());
            }
            current = following;
        }
        return current;
    }

    /** Whether the view shows whole within its window, at least 48dp high and with some width. */
    protected static boolean whole(android.view.View view) {
        android.graphics.Rect shown = new android.graphics.Rect();
        return view.isShown() && view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight() && shown.width() == view.getWidth()
                && view.getWidth() > 0 && view.getHeight() >= 48 * view.getResources().getDisplayMetrics().density;
    }

    /** Whether the activity is the screen of that simple name (or its AndroidAnnotations subclass, which is what runs). */
    protected static boolean named(Activity activity, String screen) {
        String name = activity.getClass().getSimpleName();
        return name.equals(screen) || name.equals(screen + "_");
    }

    /**
     * Signs the seed's first user in as a user does (see passwordLogin) and shows the main screen again, signed in. That
     * screen binds the contacts service, which Robolectric answers with the service's binder only when given it (for that
     * service's intent alone: other screens bind other services).
     */
    protected static Activity signIn() {
        JsonObject user = server.state.getAsJsonArray("users").get(0).getAsJsonObject();
        Activity gate = passwordLogin(user.get("password").getAsString());
        if (!idleUntil(() -> GlobalHolder.getHolder().hasSignIn() && gate.isFinishing())) {
            throw new AssertionError("the login gate does not sign " + user.get("mobile") + " in");
        }
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, ContactsSyncService.class),
                new ComponentName(app, ContactsSyncService.class), Robolectric.setupService(ContactsSyncService.class).onBind(null));
        return startTo("VDNewMainActivity");
    }

    /**
     * From the main screen, a tab that needs login opens the login gate, whose password login gets the seed's first
     * user's phone and the given password; returns the gate after the login tap.
     */
    protected static Activity passwordLogin(String password) {
        tapTab(startTo("VDNewMainActivity"), "log", "1");
        next();
        Activity gate = next();
        gate.findViewById(R.id.login_by_psd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        JsonObject user = server.state.getAsJsonArray("users").get(0).getAsJsonObject();
        ((TextView) gate.findViewById(R.id.tel_phone_number)).setText(user.get("mobile").getAsString());
        ((TextView) gate.findViewById(R.id.login_password)).setText(password);
        gate.findViewById(R.id.login_commit).performClick();
        return gate;
    }

    /** The goods names that the rows of a goods search page's result grid show. */
    protected static List<String> shownGoodsTitles(View page) {
        GridView grid = ((PullToRefreshStaggeredGridView) page.findViewById(R.id.dataListGridView)).getRefreshableView();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            TextView name = grid.getAdapter().getView(i, null, grid).findViewById(R.id.name);
            if (name != null) {
                titles.add(name.getText().toString());
            }
        }
        return titles;
    }

    /** Taps the main screen's first bottom tab whose server entry (homeBottomNav.navList) has that value under key. */
    protected static void tapTab(Activity main, String key, String value) {
        JsonArray tabs = server.state.getAsJsonObject("homeBottomNav").getAsJsonArray("navList");
        int tab = 0;
        while (!value.equals(tabs.get(tab).getAsJsonObject().get(key).getAsString())) {
            tab++;
        }
        ((ViewGroup) main.findViewById(R.id.main_tabview)).getChildAt(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the text views under view, in layout order. */
    protected static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString().trim());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /**
     * Taps a link to a bundled page and creates the page it starts (on resume a page gets a script call, which would stand as
     * its last load); the page's asset must exist. The start is taken off both started lists, so a result awaited stays next.
     */
    protected static String openedPage(View link) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        link.performClick();
        shadowOf(app).getNextStartedActivity();
        LocalHtmlActivity page = Robolectric.buildActivity(LocalHtmlActivity.class, shadowOf((Activity) link.getContext()).getNextStartedActivityForResult().intent).create().get();
        String url = shadowOf(page.getWebview()).getLastLoadedUrl();
        app.getAssets().open(url.substring("file:///android_asset/".length())).close();
        return url;
    }

    /** Hands a server segue (GlobalPageSegue JSON) to the app's segue router, as a page, banner or push does, from the given screen. */
    protected static void segue(Activity from, String json) {
        new WebViewNativeMethodController(from, null).segueAppSpecifiedPages(new Gson().fromJson(json, GlobalPageSegue.class));
    }

    /** A rule (@Rule) that puts the server's state back after each test, for tests that change it. */
    protected static TestRule keepsServerState() {
        return new ExternalResource() {
            private JsonObject saved;

            @Override
            protected void before() {
                saved = server.state.deepCopy();
            }

            @Override
            protected void after() {
                for (Map.Entry<String, JsonElement> entry : saved.entrySet()) {
                    server.state.add(entry.getKey(), entry.getValue());
                }
            }
        };
    }

    /** Replies to a test's last requests land while its screens live: a late one reached the next test's looper and crashed it. */
    @After
    public void letRepliesLand() {
        long quiet = System.currentTimeMillis() + 1500;
        idleUntil(() -> System.currentTimeMillis() > quiet);
    }

    /** Answers the album picker (AlbumsActivity) that the screen started for a result with a new picture file, as a user picking one photo. */
    protected static File pickPhoto(Activity screen) throws IOException {
        File picture = File.createTempFile("photo", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertTrue(picker.getComponent().getClassName().startsWith(AlbumsActivity.class.getName()));
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getPath());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("selectedPathList", picked));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return picture;
    }
}

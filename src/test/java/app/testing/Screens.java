/*
 * Base for screen tests, built on Backend: one BackendServer is shared by a whole test class, and
 * the app's shared statics are reset before every test. The test then sets device state, mostly
 * through stub.* system properties, with logIn, locatedAt and picked. It opens and moves between
 * screens with open, next, back and host, taps with click, and reads results with text, rows and
 * shown, waiting with await wherever an answer arrives later.
 */
package app.testing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.net.api.RequestManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solravio.jtg.app.helper.DoubleClickHelper;
import com.solravio.jtg.mggz.base.MyApplication;
import com.solravio.jtg.mggz.entity.Event;
import com.solravio.jtg.mggz.entity.TokenResponse;
import com.solravio.jtg.mggz.utils.OssUtil;
import com.solravio.jtg.mggz.utils.SpUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.BackendServer;

/**
 * Base of the tests that run the app against the back-end stand-in: one server per test class, the app's shared
 * statics put back before each test, and the screen helpers those tests share.
 */
public abstract class Screens extends Backend {

    /**
     * Static, so all tests of a class share it and the static helpers can reach it; startServer
     * sets it and stopServer stops it.
     */
    protected static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = start(null); // before Robolectric creates MyApplication, which reads the server's address
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Robolectric gives each test a new app and clock, but the app's statics outlive them: so no test sees the last one's. */
    @Before
    public void resetSharedState() throws ReflectiveOperationException {
        // Runs first, so click times left by the previous test can't make the guard drop this
        // test's first tap.
        forgetClicks();
        // OssUtil's one client, made for the endpoint of the server it first met
        staticField(OssUtil.class, "instance").set(null, null);
        // the stand-ins' settings (location, picked pictures, face and OCR images)
        System.getProperties().stringPropertyNames().stream().filter(key -> key.startsWith("stub.")).forEach(System::clearProperty);
        // the cache (SpUtils keeps it in a static): logged out
        MyApplication.getInstance().clearUserData();
    }

    /** Empties the double-click guard's memory of the last clicks (however early the test's clock), so it drops no tap. */
    private static void forgetClicks() {
        try {
            // The cast assumes clickTimestamps holds a long array. The array is filled in place,
            // so the guard's own reference sees the new values.
            Arrays.fill((long[]) staticField(DoubleClickHelper.class, "clickTimestamps").get(null), Long.MIN_VALUE);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Looks up a field declared on exactly that class, private ones included but not inherited
     * ones, and opens it for reflection; static fields are then read or written with a null
     * receiver.
     */
    private static Field staticField(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Logs in as the login screen does: the server-issued token and the user in the app's cache. */
    public static void logIn(String phone) {
        // Blocks until the login answers, and every login uses the same password. The same access
        // token goes under both token keys.
        TokenResponse token = RequestManager.loginWorkmate(phone, "123456").blockingFirst();
        SpUtils cache = MyApplication.getInstance().getCacheHelper();
        cache.put("token", token.getAccess_token());
        cache.put("new_token", token.getAccess_token());
        cache.put("user_uid", token.getUserId());
        cache.put("phone", phone);
    }

    /** A file of those bytes, which the picture picker returns (the setting stub.picture.images). */
    public static File picked(byte[] bytes) throws IOException {
        // Each call replaces the property, so only the most recently written file is the picked
        // one.
        File photo = File.createTempFile("picked", ".jpg");
        Files.write(photo.toPath(), bytes);
        System.setProperty("stub.picture.images", photo.getPath());
        return photo;
    }

    /** The device at that fix ("lat,lng,address", the setting stub.location), with GPS on and location permitted. */
    public static void locatedAt(String fix) {
        Context app = RuntimeEnvironment.getApplication();
        // The permission and the GPS provider are set on the current test's application, which
        // Robolectric replaces per test, so every test that needs a location calls this again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Tests pass an empty string here for the case with no location at all.
        System.setProperty("stub.location", fix);
    }

    /** Lets the test's clock run on by that time, running what falls due on the main looper. */
    public static void advanceClock(Duration time) {
        // Runs tasks whose time falls within the span, in time order, and leaves the clock moved
        // on by the whole span.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /**
     * A user's own tap: after a main-looper turn (ButterKnife's debounce ends on it) and not taken by the app's guard
     * for a double click, without moving the clock (which would bring up delayed wait dialogs); then runs what it posted.
     */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        forgetClicks();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Creates the screen that from started last, with its intent, once from has started it. */
    public static <T extends Activity> T next(Activity from) {
        // Waits because the start may follow an asynchronous answer. The peek leaves the intent
        // queued, and getNextStartedActivity then consumes it, so a later next sees the following
        // start.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return open(shadowOf(from).getNextStartedActivity());
    }

    /** Creates and shows the screen the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        // setup drives create, start, post-create, resume and visible, so the views are attached
        // and the first resume work is queued on the looper.
        return (T) Robolectric.buildActivity(screenClass(intent), intent).setup().get();
    }

    /** The activity class the intent names. */
    public static Class<? extends Activity> screenClass(Intent intent) {
        try {
            // Throws NullPointerException if the intent has no explicit component, and
            // ClassCastException from asSubclass if the named class is not an Activity.
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands a finished screen's result to the screen that started it for a result. */
    public static void back(Activity parent, Activity child) {
        // The child's own intent serves as the request, so the parent's shadow can match it to its
        // pending start for a result. The looper turn then runs whatever onActivityResult posted.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hosts a tab fragment the way MainActivity does, in a bare activity. */
    public static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow makes the fragment's view exist by the time host returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    public static String text(View view) {
        // A view that is not a TextView throws ClassCastException, and a null view throws
        // NullPointerException.
        return ((TextView) view).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.findViewById(id));
    }

    /** The text of the view with that id under parent; "" while either is missing. */
    public static String text(View parent, int id) {
        // Tolerating nulls lets await conditions poll before a fragment has created its view.
        View view = parent == null ? null : parent.findViewById(id);
        return view == null ? "" : text(view);
    }

    /** What each list row shows: its visible texts, space separated (the load-more footer left out). */
    public static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only attached children are read, so the result is what is laid out, not the
            // adapter's whole data.
            if (list.getChildViewHolder(list.getChildAt(i)).getItemViewType() != BaseQuickAdapter.LOADING_VIEW) {
                rows.add(shown(list.getChildAt(i)).trim());
            }
        }
        return rows;
    }

    /** The texts of the visible text views in view, each followed by a space. */
    public static String shown(View view) {
        // A hidden or gone view contributes nothing, and neither do its children, even visible
        // ones.
        if (view.getVisibility() != View.VISIBLE) return "";
        // Example: a row with visible texts A and B and a gone text C gives "A B ", which rows
        // trims to "A B".
        if (view instanceof TextView) return ((TextView) view).getText() + " ";
        StringBuilder texts = new StringBuilder();
        // Views that are neither a TextView nor a ViewGroup, such as images, add nothing.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    /** Collects the codes of the app's events while registered on the event bus. */
    public static class EventCodes {
        /**
         * Codes are kept in arrival order and never cleared.
         */
        public final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void onEvent(Event event) {
            // With no thread mode given, EventBus calls this on the posting thread.
            codes.add(event.getEventCode());
        }
    }
}

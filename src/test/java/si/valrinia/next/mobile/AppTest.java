package si.valrinia.next.mobile;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.support.design.widget.NavigationView;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import si.valrinia.next.mobile.android.ABase;
import si.valrinia.next.mobile.android.biro.ABiro;
import si.valrinia.next.mobile.android.security.AAuthentication;
import si.valrinia.next.stub.StandInServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app's screens under Robolectric against the stand-in server (stubs/), started once and
 * given back its data file's tables before every test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StandInServer server;
    private static JsonObject tables;

    @Before
    public void startAgainstStandIn() throws Exception {
        if (server == null) {
            server = new StandInServer(0, "stubs/data.json");
            System.setProperty("si.valrinia.server", server.getAddress());
            tables = server.getData().getAsJsonObject("tables").deepCopy();
        }
        server.getData().add("tables", tables.deepCopy());
        server.getData().addProperty("version", 1);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        restartApp();
    }

    /** As in a new process: the next screen initializes the app from its stored settings again. */
    protected static void restartApp() throws Exception {
        Field init = ABase.class.getDeclaredField("INIT");
        init.setAccessible(true);
        init.set(null, false);
        Field autologin = ABase.class.getDeclaredField("AUTOLOGIN_ENABLED");
        autologin.setAccessible(true);
        autologin.set(null, "");
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
    }

    /** The stand-in loses the tables, so the lists drawn from them fail to load. */
    protected static void failLoading(String... tables) {
        for (String table : tables) server.getData().getAsJsonObject("tables").remove(table);
    }

    /** Presses the screen's button while a list it needs is missing: it says so and sends nothing. */
    protected static void pressWithoutItsList(Activity screen, int button) throws InterruptedException {
        waitFor(() -> dialog() == null || !dialog().isShowing());
        screen.findViewById(button).performClick();
        waitFor(() -> shows(screen, screen.getString(R.string.no_data)));
        assertFalse(dialog() != null && dialog().isShowing());
    }

    /** Takes the steps while the stand-in can't be reached, then starts it again on its port. */
    protected static void whileTheServerIsDown(Steps steps) throws Exception {
        int port = new URL(server.getAddress()).getPort();
        Field http = StandInServer.class.getDeclaredField("server");
        http.setAccessible(true);
        ((HttpServer) http.get(server)).stop(0);
        try {
            steps.take();
        } finally {
            server = new StandInServer(port, "stubs/data.json");
        }
    }

    protected interface Steps {
        void take() throws Exception;
    }

    /** Brings a screen back to the front, as when the screen above it closes. */
    protected static void resume(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
    }

    /** The logged-in tiles of user ana, whose company and year are chosen. */
    protected static ABiro loginAsAna() throws InterruptedException {
        return start(ABiro.class, login(openLogin(), "ana", "ana123"));
    }

    protected static MenuItem menu(Activity activity, int item) {
        return ((NavigationView) activity.findViewById(R.id.left_drawer)).getMenu().findItem(item);
    }

    /** Logs in as ana and taps the tiles with these names in turn; answers what the last one starts. */
    protected static Intent tiles(String... names) throws Exception {
        Activity screen = loginAsAna();
        Intent next = null;
        for (int i = 0; i < names.length; i++) {
            if (i > 0) screen = start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            Activity menu = screen;
            String name = names[i];
            waitFor(() -> shows(menu, name));
            tap(menu, name);
            next = nextStarted(menu);
        }
        return next;
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void period(Activity activity, int from, String start, int to, String end) {
        type(activity, from, start);
        type(activity, to, end);
    }

    /** Taps an item of the screen's drawer. */
    protected static void drawer(Activity activity, int item) {
        ((NavigationView) activity.findViewById(R.id.left_drawer)).getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the spinner's item that shows the text, again if a late reload of the list undoes it. */
    protected static void select(Activity activity, int spinner, String item) throws InterruptedException {
        Spinner view = activity.findViewById(spinner);
        int[] stable = {0};
        waitFor(() -> {
            boolean busy = dialog() != null && dialog().isShowing();
            if (!busy && !String.valueOf(view.getSelectedItem()).equals(item)) {
                for (int i = 0; i < view.getCount(); i++) if (String.valueOf(view.getItemAtPosition(i)).equals(item)) view.setSelection(i);
            }
            stable[0] = !busy && String.valueOf(view.getSelectedItem()).equals(item) ? stable[0] + 1 : 0;
            return stable[0] >= 5;
        });
    }

    /** Taps the view that shows the text, or the nearest clickable view around it. */
    protected static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    protected static void tap(View root, String text) {
        View view = find(root, text);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
    }

    protected static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /** The first view that shows the text (a String) or is of the class (a Class). */
    protected static View find(View view, Object textOrClass) {
        if (textOrClass instanceof Class ? ((Class<?>) textOrClass).isInstance(view)
                : view instanceof TextView && ((TextView) view).getText().toString().equals(textOrClass)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), textOrClass);
            if (found != null) return found;
        }
        return null;
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent == null ? null : intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), cls));
        return controller.setup().get();
    }

    /** Lets the app's background calls finish and their answers run on the main thread. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        boolean met = condition.getAsBoolean();
        for (int i = 0; i < 500 && !met; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
            met = condition.getAsBoolean();
        }
        assertTrue("timed out", met);
    }

    /** The next screen the activity asked for, once its starter has run. */
    protected static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The texts of the view and of the views in it, top to bottom. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }

    protected static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Presses a button of the latest dialog, e.g. DialogInterface.BUTTON_POSITIVE. */
    protected static void press(int button) {
        (dialog() instanceof AlertDialog ? ((AlertDialog) dialog()).getButton(button) : ((android.app.AlertDialog) dialog()).getButton(button)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The login screen as the launcher opens it, past the update check and the patch notes. */
    protected static AAuthentication openLogin() throws InterruptedException {
        AAuthentication login = start(AAuthentication.class, new Intent());
        waitFor(() -> dialog() instanceof AlertDialog && dialog().isShowing() || login.getSharedPreferences(login.getPackageName(), 0).contains("appVersion"));
        if (dialog() instanceof AlertDialog && dialog().isShowing()) press(DialogInterface.BUTTON_POSITIVE);
        return login;
    }

    /** Types the credentials and presses Login; answers the screen that the login opens. */
    protected static Intent login(AAuthentication login, String username, String password) throws InterruptedException {
        ((TextView) login.findViewById(R.id.Authentication_AutoCompleteTextView_0)).setText(username);
        ((TextView) login.findViewById(R.id.Authentication_EditText_0)).setText(password);
        login.findViewById(R.id.Authentication_Button_0).performClick();
        return nextStarted(login);
    }
}

package com.quatenor.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubs.GameServer;

/**
 * Uses the app under Robolectric as a person would, against the stand-in for the game's server.
 */
public class AppDriver {
    public static final String EMAIL = "hero@example.com";
    public static final String PASSWORD = "geroi123";
    private static GameServer server;
    private static final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();

    /** The stand-in, serving stubs/hero.json afresh; the app is pointed at it. */
    public static GameServer server() throws Exception {
        // One server for the whole run: created once, its url put in the quatenor.server property,
        // and reset before every use. Each caller then starts from stubs/hero.json.
        if (server == null) {
            server = new GameServer("stubs/hero.json", EMAIL, PASSWORD);
            System.setProperty("quatenor.server", server.url());
        }
        server.reset();
        return server;
    }

    /** Starts the manifest's launcher activity: the log-in screen. */
    public static LoginActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.quatenor.app");
        return open(Robolectric.buildActivity(LoginActivity.class, intent));
    }

    /** Types the email and password on a new log-in screen, presses the button and waits for the answer. */
    public static LoginActivity logIn(String email, String password) {
        LoginActivity login = launch();
        ((EditText) login.findViewById(R.id.email)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        press(login);
        return login;
    }

    public static void press(LoginActivity login) {
        login.findViewById(R.id.login_button).performClick();
        // Either outcome ends the wait: a started screen on success or a toast on failure. After
        // twenty seconds it returns with neither.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
    }

    /** Opens the screen that the log-in screen started, or returns null where it started none. */
    public static MainActivity openMain(LoginActivity login) {
        // getNextStartedActivity takes the intent off the queue, so a second call returns null.
        Intent intent = shadowOf(login).getNextStartedActivity();
        return intent == null ? null : open(Robolectric.buildActivity(MainActivity.class, intent));
    }

    private static <T extends android.app.Activity> T open(ActivityController<T> controller) {
        // Recorded so close can destroy it. setup runs create, start and resume.
        opened.add(controller);
        return controller.setup().get();
    }

    /** Closes every screen opened, which stops the main screen's polling. */
    public static void close() {
        // Destroying the main screen interrupts its poll thread, so one test's polling does not
        // run into the next.
        for (ActivityController<?> controller : opened)
            controller.pause().stop().destroy();
        opened.clear();
    }

    /** Runs the UI thread until done holds, for twenty seconds at the most. */
    public static void waitFor(BooleanSupplier done) {
        // On timeout it returns without failing, so callers check the outcome themselves.
        long end = System.currentTimeMillis() + 20000;
        do {
            // Work the background threads post to the UI thread runs only when the looper idles.
            // Each turn drains it, then sleeps 20 ms so those threads can progress.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end);
    }

    /** Chooses a tab as a person would and returns the text that it shows. */
    public static String tab(MainActivity main, int index) {
        main.getActionBar().setSelectedNavigationItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        // Pages are found by the tag a FragmentPagerAdapter gives them: android:switcher:, the
        // pager id, a colon and the position.
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + index);
        return text(fragment.getView());
    }

    /** The text that a view shows, a line for each text view; a password shows none. */
    public static String text(View view) {
        StringBuilder text = new StringBuilder();
        // Password fields are skipped, so the printed text never shows the typed password.
        if (view instanceof TextView && !(((TextView) view).getTransformationMethod() instanceof PasswordTransformationMethod))
            text.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                text.append(text(((ViewGroup) view).getChildAt(i)));
        return text.toString();
    }
}

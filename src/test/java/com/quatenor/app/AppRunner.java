package com.quatenor.app;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.quatenor.app.enums.EnumFragment;

/**
 * Starts the app in Robolectric against the stand-in for the game's server, logs in with
 * -Demail and -Dpassword (by default the stand-in's account) and prints the screen where it ends;
 * on the main screen it then helps the hero once and prints what that changed.
 * Not a test: run it with mvn -q test -Dtest=AppRunner.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {

    @Test
    public void run() throws Exception {
        AppDriver.server();
        // System properties email and password override the default account.
        LoginActivity login = AppDriver.logIn(System.getProperty("email", AppDriver.EMAIL),
                System.getProperty("password", AppDriver.PASSWORD));
        MainActivity main = AppDriver.openMain(login);
        if (main == null) {
            // No main screen means the log-in failed, so this prints the log-in screen and the
            // last toast instead.
            System.out.println("== Вход ==\n" + AppDriver.text(login.getWindow().getDecorView()) + ShadowToast.getTextOfLatestToast());
            return;
        }
        for (int i = 0; i < EnumFragment.getCount(); i++)
            print(main, i);
        // Saved so the wait below ends on an error toast or on the first change of the player tab.
        String before = AppDriver.tab(main, EnumFragment.PLAYER);
        System.out.println(">>> " + main.getString(R.string.help_button));
        main.findViewById(R.id.player_help).performClick();
        AppDriver.waitFor(() -> ShadowToast.getLatestToast() != null || !AppDriver.tab(main, EnumFragment.PLAYER).equals(before));
        if (ShadowToast.getLatestToast() != null)
            System.out.println(ShadowToast.getTextOfLatestToast());
        print(main, EnumFragment.PLAYER);
        print(main, EnumFragment.JOURNAL);
    }

    private static void print(MainActivity main, int tab) {
        System.out.println("== " + EnumFragment.getData()[tab] + " ==\n" + AppDriver.tab(main, tab));
    }

    @After
    public void close() {
        AppDriver.close();
    }
}

package com.quatenor.app;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.quatenor.app.enums.EnumFragment;

/**
 * Starts the app in Robolectric against the stand-in for the game's server, logs in with
 * -Demail and -Dpassword (by default the stand-in's account) and prints the screen where it ends.
 * Not a test: run it with mvn -q test -Dtest=AppRunner.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {

    @Test
    public void run() throws Exception {
        AppDriver.server();
        LoginActivity login = AppDriver.logIn(System.getProperty("email", AppDriver.EMAIL),
                System.getProperty("password", AppDriver.PASSWORD));
        MainActivity main = AppDriver.openMain(login);
        if (main == null) {
            System.out.println("== Вход ==\n" + AppDriver.text(login.getWindow().getDecorView()) + ShadowToast.getTextOfLatestToast());
            return;
        }
        for (int i = 0; i < EnumFragment.getCount(); i++)
            System.out.println("== " + EnumFragment.getData()[i] + " ==\n" + AppDriver.tab(main, i));
    }

    @After
    public void close() {
        AppDriver.close();
    }
}

/*
 * Checks the log-in screen against GameServer. A right password opens MainActivity and saves the
 * email, so a fresh log-in screen succeeds again without a second server login. A wrong password
 * shows the failure message and saves nothing. Each test gets a reset server from AppDriver and
 * closes the opened screens afterwards.
 */
package com.quatenor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.GameServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private GameServer server;

    @Before
    public void start() throws Exception {
        server = AppDriver.server();
    }

    @After
    public void close() {
        AppDriver.close();
    }

    @Test
    public void rightPasswordOpensMainScreenAndSavedUserReusesTheSession() {
        Intent next = shadowOf(AppDriver.logIn(AppDriver.EMAIL, AppDriver.PASSWORD)).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // server.logins counts the logins GameServer received; it stays 1 after the second press
        // because the saved session is reused.
        assertEquals(1, server.logins);

        LoginActivity again = AppDriver.launch();
        assertEquals(AppDriver.EMAIL, ((EditText) again.findViewById(R.id.email)).getText().toString());
        AppDriver.press(again);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, server.logins);
    }

    @Test
    public void wrongPasswordStaysWithTheMessageAndSavesNothing() {
        LoginActivity login = AppDriver.logIn(AppDriver.EMAIL, "wrong");
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(login.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast());
        // A new log-in screen reads the preferences, so an empty email shows that nothing was
        // saved.
        assertEquals("", ((EditText) AppDriver.launch().findViewById(R.id.email)).getText().toString());
    }
}

/*
 * Drives the main screen against GameServer. Help lowers energy and adds a journal line, while
 * help with no energy shows the server's error and changes nothing. A change on the server appears
 * after the next poll, and a missing network is reported as offline.
 */
package com.quatenor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.quatenor.app.enums.EnumFragment;
import com.quatenor.app.http.ConnectionDetector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.GameServer;

@RunWith(RobolectricTestRunner.class)
public class RefreshHelpTest {
    private GameServer server;

    @Before
    public void start() throws Exception {
        server = AppDriver.server();
    }

    @After
    public void close() {
        AppDriver.close();
    }

    private MainActivity logIn() {
        return AppDriver.openMain(AppDriver.logIn(AppDriver.EMAIL, AppDriver.PASSWORD));
    }

    @Test
    public void helpTakesOneEnergyAndAddsTheJournalMessage() {
        MainActivity main = logIn();
        assertTrue(AppDriver.tab(main, EnumFragment.PLAYER).contains("Энергия: 3 из 12"));
        main.findViewById(R.id.player_help).performClick();
        // Help runs on its own thread, so the tab is polled until energy reads 2 of 12, one less
        // than the 3 shown before.
        AppDriver.waitFor(() -> AppDriver.tab(main, EnumFragment.PLAYER).contains("Энергия: 2 из 12"));
        assertTrue(AppDriver.tab(main, EnumFragment.PLAYER).contains("Энергия: 2 из 12"));
        // The newest journal message is on the first line of the tab.
        assertTrue(AppDriver.tab(main, EnumFragment.JOURNAL).split("\n")[0].endsWith(" Хранитель помог герою."));
    }

    @Test
    public void helpWithNoEnergyShowsTheServersError() throws Exception {
        // Energy is set to 0 before logging in, so the first info already shows none and the
        // server refuses help.
        synchronized (server) {
            server.hero.getJSONObject("energy").put("value", 0);
        }
        MainActivity main = logIn();
        AppDriver.tab(main, EnumFragment.PLAYER);
        main.findViewById(R.id.player_help).performClick();
        AppDriver.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Недостаточно энергии", ShadowToast.getTextOfLatestToast());
        // After the refusal the tab still shows 0 of 12, so the failed help did not change the
        // hero.
        assertTrue(AppDriver.tab(main, EnumFragment.PLAYER).contains("Энергия: 0 из 12"));
    }

    @Test
    public void nextPollShowsTheChangeOnTheOpenTab() throws Exception {
        MainActivity main = logIn();
        assertTrue(AppDriver.tab(main, EnumFragment.BAG).contains("Предметов: 3 из 12"));
        synchronized (server) {
            // The change is made after log-in, so only a later poll by GetInfoThread can bring the
            // count from 3 to 4.
            server.hero.getJSONObject("secondary").put("loot_items_count", 4);
        }
        AppDriver.waitFor(() -> AppDriver.tab(main, EnumFragment.BAG).contains("Предметов: 4 из 12"));
        assertTrue(AppDriver.tab(main, EnumFragment.BAG).contains("Предметов: 4 из 12"));
    }

    @Test
    public void noConnectedNetworkMeansOffline() {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network, getActiveNetworkInfo returns null, the first of the two cases
        // that give false.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(new ConnectionDetector(context).isConnectingToInternet());
    }
}

/*
 * Checks that hero data gets from the server's JSON into the app's tabs and into JSONParse's lists
 * and Character. The first test goes through AppDriver: it calls server(), passes logIn's result
 * to openMain, and then looks for fixed lines in each EnumFragment tab's text. The other tests
 * read stubs/hero.json, wrap it with info(), and only then call JSONParse's getters, so setInfo
 * has to run before any getter. AppDriver.close() runs after every test, and JUnit runs it even
 * when the test fails.
 */
package com.quatenor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.quatenor.app.enums.EnumFragment;
import com.quatenor.app.json.JSONParse;
import com.quatenor.app.objects.Character;
import com.quatenor.app.objects.EquipmentRecord;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    @After
    public void close() {
        AppDriver.close();
    }

    @Test
    public void eachTabShowsTheHeroAfterLogIn() throws Exception {
        AppDriver.server();
        // Log-in happens before the activity opens, because openMain takes logIn's result as its
        // argument.
        MainActivity main = AppDriver.openMain(AppDriver.logIn(AppDriver.EMAIL, AppDriver.PASSWORD));
        // contains() matches one piece of the tab's text, and the "\n" inside the expected string
        // also fixes which line must come right after another.
        assertTrue(AppDriver.tab(main, EnumFragment.PLAYER).contains("Ветрогон\nУровень 14, Гоблин, Мужчина\n"));
        assertTrue(AppDriver.tab(main, EnumFragment.EQUIPMENT).contains("Основная рука: старый меч (сила 60, магия 5)"));
        assertTrue(AppDriver.tab(main, EnumFragment.QUESTS).contains("получатель: Озёрск\n• отдать письмо лично"));
        assertTrue(AppDriver.tab(main, EnumFragment.BAG).contains("Предметов: 3 из 12\nХлам: волчья шкура"));
        assertTrue(AppDriver.tab(main, EnumFragment.DIARY).contains("08:15 Герой вышел из города."));
        assertTrue(AppDriver.tab(main, EnumFragment.JOURNAL).contains("10:20 Герой заметил волка."));
    }

    /** JSONParse reads the info as the server sends it: the stand-in's hero under data.account. */
    private static JSONObject info(JSONObject hero) throws Exception {
        // Builds {"data":{"account":{"hero":hero}}} and passes it to setInfo as a string; the same
        // hero object is returned unchanged.
        JSONParse.setInfo(new JSONObject().put("data", new JSONObject().put("account", new JSONObject().put("hero", hero))).toString());
        return hero;
    }

    private static JSONObject hero() throws Exception {
        // The path is relative, so it resolves against the tests' working directory; the bytes are
        // decoded as UTF-8 because the expected text is Cyrillic.
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/hero.json")), StandardCharsets.UTF_8));
    }

    @Test
    public void diaryAndJournalComeNewestFirstAndEquipmentByType() throws Exception {
        info(hero());
        assertEquals("Герой нашёл старый меч.", JSONParse.getDiary().get(0).getDescription());
        assertEquals("10:21", JSONParse.getJournal().get(0).getTime());
        List<EquipmentRecord> equipment = JSONParse.getEquipment();
        assertEquals(3, equipment.size());
        // Compares each neighbouring pair, so with 3 records it checks type0 <= type1 and type1 <=
        // type2; equal types pass.
        for (int i = 1; i < equipment.size(); i++)
            assertTrue(equipment.get(i - 1).getType() <= equipment.get(i).getType());
    }

    @Test
    public void missingBlockLeavesWhatFollowsAtDefaultsAndLogsTheError() throws Exception {
        JSONObject hero = hero();
        hero.remove("energy");
        info(hero);
        Character character = JSONParse.getCharacter();
        assertEquals("Ветрогон", character.getName());
        // The test expects fields read before the missing energy block to be filled (1200 here),
        // while energy_max, power and honor_str keep their defaults of 0, 0 and null.
        assertEquals(1200, character.getExperience_to_level());
        assertEquals(0, character.getEnergy_max());
        assertEquals(0, character.getPower());
        assertEquals(null, character.getHonor_str());
        // The log entry must be at ERROR level, have the tag ErrorsList, and mention "energy";
        // Robolectric's ShadowLog keeps these entries for the test to read.
        assertTrue(ShadowLog.getLogsForTag("ErrorsList").stream()
                .anyMatch(log -> log.type == Log.ERROR && log.msg.contains("energy")));
    }
}

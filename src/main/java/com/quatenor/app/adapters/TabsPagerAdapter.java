/*
 * Builds the fragment for each tab of a view pager, choosing the class by the EnumFragment index
 * constants in getItem. getCount takes the tab count from the length of EnumFragment's title
 * array, so the switch cases and that array have to grow together.
 */
package com.quatenor.app.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quatenor.app.enums.EnumFragment;
import com.quatenor.app.fragments.Bag;
import com.quatenor.app.fragments.Diary;
import com.quatenor.app.fragments.Equipment;
import com.quatenor.app.fragments.Journal;
import com.quatenor.app.fragments.Player;
import com.quatenor.app.fragments.Quest;

public class TabsPagerAdapter extends FragmentPagerAdapter {

    public TabsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int index) {

        // Stays null for any index with no case below, that is anything outside PLAYER (0) to
        // JOURNAL (5).
        Fragment result = null;

        switch (index) {
            case EnumFragment.PLAYER:
                result = new Player();
                break;
            case EnumFragment.EQUIPMENT:
                result = new Equipment();
                break;
            case EnumFragment.QUESTS:
                result = new Quest();
                break;
            case EnumFragment.BAG:
                result = new Bag();
                break;
            case EnumFragment.DIARY:
                result = new Diary();
                break;
            case EnumFragment.JOURNAL:
                result = new Journal();
                break;
            default:
                break;
        }

        return result;
    }

    @Override
    public int getCount() {
        // With six titles this gives 6, so the pager asks getItem for indices 0 to 5, each of
        // which has a case.
        return EnumFragment.getCount();
    }

    @Override
    public int getItemPosition(Object object) {
        // Every tab's view is made anew on notifyDataSetChanged, so it shows the newest info.
        return POSITION_NONE;
    }

}

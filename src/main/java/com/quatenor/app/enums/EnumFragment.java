/*
 * Defines the tab indices 0 to 5 and the tab titles in that same order; getCount gives the title
 * count, 6, which TabsPagerAdapter uses as its page count.
 */
package com.quatenor.app.enums;

public class EnumFragment {
    public final static int PLAYER          = 0;
    public final static int EQUIPMENT       = 1;
    public final static int QUESTS          = 2;
    public final static int BAG             = 3;
    public final static int DIARY           = 4;
    public final static int JOURNAL         = 5;
    private static String[] data = {
            "Персонаж", "Экипировка", "Задания", "Рюкзак", "Дневник", "Журнал"
    };
    private final int CONNECT_INFO = -2;
    private final int ERRORS = -1;

    public static String[] getData () {
        return data;
    }

    /**
     * Counts titles, not constants, so adding a constant without a title leaves that tab out of
     * the pager.
     */
    public static int getCount () {
        return EnumFragment.getData().length;
    }

}

/*
 * Gives race ids 0 to 4 display names and returns a fallback text for any other id. description is
 * an instance field, so getRace needs an EnumRace object, unlike the static lookups in the other
 * Enum classes.
 */
package com.quatenor.app.enums;

public class EnumRace {
    private final static int START          = 0;
    public final static int HUMAN           = 0;
    public final static int ELF             = 1;
    public final static int ORC             = 2;
    public final static int GOBLIN          = 3;
    public final static int DWARF           = 4;
    private final static int END            = 4;

    private String[] description = {
            "Человек", "Эльф", "Орк", "Гоблин", "Дварф"
    };

    public String getRace (int raceId) {
        // For example, raceId 2 returns description[2], while 5 or -1 returns the fallback text.
        return (raceId < START || raceId > END)
                ?   "Неизвестно"
                :   description[raceId];
    }

}

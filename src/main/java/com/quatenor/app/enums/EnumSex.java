/*
 * Gives sex ids 0 to 2 display names, with a fallback text for other ids. Like EnumRace, getSex is
 * an instance method and needs an object.
 */
package com.quatenor.app.enums;

public class EnumSex {
    private final static int START      = 0;
    public final static int MALE        = 0;
    public final static int FEMALE      = 1;
    public final static int IT          = 2;
    private final static int END        = 2;

    private String[] description = {
            "Мужчина", "Женщина", "Оно"
    };

    public String getSex (int sexId) {
        // For example, sexId 1 returns description[1], while 3 returns the fallback text.
        return (sexId < START || sexId > END)
                ?   "Неизвестно"
                :   description[sexId];
    }

}

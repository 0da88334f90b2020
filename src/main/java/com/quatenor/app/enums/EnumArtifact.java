/*
 * Maps equipment slot ids 0 to 11 to display names and to icon bitmaps from UIIcons. Each
 * constant's value is also its index into description, so a new slot needs a constant, an array
 * entry, a raised END and a switch case.
 */
package com.quatenor.app.enums;

import android.graphics.Bitmap;

import com.quatenor.app.images.UIIcons;

public class EnumArtifact {
    private final static int START          = 0;
    public final static int TRASH           = 0;
    public final static int MAIN_HAND       = 1;
    public final static int SECOND_HAND     = 2;
    public final static int ARMOR           = 3;
    public final static int AMULET          = 4;
    public final static int HELMET          = 5;
    public final static int CLOAK           = 6;
    public final static int SHOULDERS       = 7;
    public final static int GLOVES          = 8;
    public final static int PANTS           = 9;
    public final static int SHOES           = 10;
    public final static int RING            = 11;
    /**
     * Must equal the last index of description (12 entries, so 11), or getArtifact would read past
     * the array or hide the last name.
     */
    private final static int END            = 11;

    private static String[] description = {
            "Хлам", "Основная рука", "Вторая рука", "Доспех",
            "Амулет", "Шлем", "Плащ", "Наплечники",
            "Перчатки", "Штаны", "Обувь", "Кольцо"
    };

    public static String getArtifact (int artId) {
        // For example, getArtifact(3) returns description[3], while getArtifact(-1) or
        // getArtifact(12) fails the range check and returns the fallback text.
        return (artId < START || artId > END)
                ?   "Неизвестно"
                :   description[artId];
    }

    public static Bitmap getImage (int type) {
        Bitmap result;

        switch (type) {
            case MAIN_HAND:
                result = UIIcons.getIcon(6);
                break;
            case SECOND_HAND:
                result = UIIcons.getIcon(7);
                break;
            case ARMOR:
                result = UIIcons.getIcon(11);
                break;
            case AMULET:
                result = UIIcons.getIcon(9);
                break;
            case HELMET:
                result = UIIcons.getIcon(8);
                break;
            case CLOAK:
                result = UIIcons.getIcon(13);
                break;
            case SHOULDERS:
                result = UIIcons.getIcon(10);
                break;
            case GLOVES:
                result = UIIcons.getIcon(12);
                break;
            case PANTS:
                result = UIIcons.getIcon(14);
                break;
            case SHOES:
                result = UIIcons.getIcon(15);
                break;
            case RING:
                result = UIIcons.getIcon(16);
                break;
            // TRASH (0) has no case of its own, so it gets the same icon as out-of-range ids such
            // as -1 or 12.
            default:
                result = UIIcons.getIcon(17);
                break;
        }

        return result;
    }

}

/*
 * Turns a quest type string into an icon bitmap in two steps: StringToInt matches the string
 * against the *_STR names without regard to case and gives an int constant, and getImage switches
 * on that int to pick a UIQuests icon. Any string that matches no name, null included, becomes
 * UNKNOWN and gets the default icon. Matching is on the whole string, so separators count: the
 * names mix underscores and hyphens, and "next_spending" would not match "next-spending".
 */
package com.quatenor.app.enums;

import android.graphics.Bitmap;

import com.quatenor.app.images.UIQuests;

public class EnumQuest {
    // Строковые константы
    private final static String HELP_FRIEND_STR    = "help_friend";
    private final static String NEXT_SPENDING_STR  = "next-spending";
    private final static String SPYING_STR         = "spying";
    private final static String DELIVERY_STR       = "delivery";
    private final static String NO_QUEST_STR       = "no-quest";
    private final static String HOMETOWN_STR       = "hometown";
    private final static String COLLECT_DEBT_STR   = "collect_debt";
    private final static String PILGRIMAGE_STR     = "pilgrimage";
    private final static String HELP_STR           = "help";
    // Числовые константы
    public final static int HELP_FRIEND        = 1;
    public final static int NEXT_SPENDING      = 2;
    public final static int SPYING             = 3;
    public final static int DELIVERY           = 4;
    public final static int NO_QUEST           = 5;
    public final static int HOMETOWN           = 6;
    public final static int COLLECT_DEBT       = 7;
    public final static int PILGRIMAGE         = 8;
    public final static int HELP               = 9;
    /**
     * Only returned by StringToInt for unmatched input; getImage has no case for it and sends it
     * to the default branch.
     */
    public final static int UNKNOWN            = 10;

    /**
     * Tests the names in turn and takes the first match; because equalsIgnoreCase compares whole
     * strings, "help" cannot capture "help_friend", and the order of tests does not change the
     * result.
     */
    private static int StringToInt (String type) {
        int result;

        // Called on the constant, so a null type gives false here and in each later test instead
        // of throwing.
        if (HELP_FRIEND_STR.equalsIgnoreCase(type)) {
            result = HELP_FRIEND;
        } else if (NEXT_SPENDING_STR.equalsIgnoreCase(type)) {
            result = NEXT_SPENDING;
        } else if (SPYING_STR.equalsIgnoreCase(type)) {
            result = SPYING;
        } else if (DELIVERY_STR.equalsIgnoreCase(type)) {
            result = DELIVERY;
        } else if (NO_QUEST_STR.equalsIgnoreCase(type)) {
            result = NO_QUEST;
        } else if (HOMETOWN_STR.equalsIgnoreCase(type)) {
            result = HOMETOWN;
        } else if (COLLECT_DEBT_STR.equalsIgnoreCase(type)) {
            result = COLLECT_DEBT;
        } else if (PILGRIMAGE_STR.equalsIgnoreCase(type)) {
            result = PILGRIMAGE;
        } else if (HELP_STR.equalsIgnoreCase(type)) {
            result = HELP;
        } else {
            // For example, "Pilgrimage" matches PILGRIMAGE_STR and gives 8, but "pilgrim" or an
            // empty string reaches this branch.
            result = UNKNOWN;
        }

        return result;
    }

    public static Bitmap getImage (String type) {

        Bitmap result;

        // For example, "SPYING" becomes SPYING (3) and picks UIQuests.getIcon(8).
        switch (StringToInt(type)) {
            case HELP_FRIEND:
                result = UIQuests.getIcon(3);
                break;
            case NEXT_SPENDING:
                result = UIQuests.getIcon(11);
                break;
            case SPYING:
                result = UIQuests.getIcon(8);
                break;
            case DELIVERY:
                result = UIQuests.getIcon(1);
                break;
            case NO_QUEST:
                result = UIQuests.getIcon(10);
                break;
            case HOMETOWN:
                result = UIQuests.getIcon(4);
                break;
            case COLLECT_DEBT:
                result = UIQuests.getIcon(7);
                break;
            case PILGRIMAGE:
                result = UIQuests.getIcon(17);
                break;
            case HELP:
                result = UIQuests.getIcon(2);
                break;
            // Catches UNKNOWN and any other int, so every input gets a bitmap from UIQuests.
            default:
                result = UIQuests.getIcon(12);
                break;
        }

        return result;
    }

}

/*
 * Holds integer constants only, with no methods; HEALTH to MONEY run from 0 to 5, and MIGHT jumps
 * to 18.
 */
package com.quatenor.app.enums;

public class EnumIcon {
    public final static int HEALTH          = 0;
    public final static int EXPERIENCE      = 1;
    public final static int ENERGY          = 2;
    public final static int POWER           = 3;
    public final static int MAGIC           = 4;
    public final static int MONEY           = 5;
    public final static int MIGHT           = 18;
}

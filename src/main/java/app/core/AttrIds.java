/*
 * Holds a fixed array of ten integer ids in one public static field.
 */
package app.core;

public final class AttrIds {

    public static final int[] ids = {2130968621, 2130968622, 2130968623, 2130968672, 2130969012, 2130969013, 2130969047,
            2130969048, 2130969553, 2130969554};

}

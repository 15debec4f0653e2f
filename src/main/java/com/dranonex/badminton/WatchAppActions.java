/*
 * Action strings for app start and for workout start, update and end; each equals its field name.
 */
package com.dranonex.badminton;

public class WatchAppActions {
    public static final String START_APP = "START_APP";
    public static final String START_WORKOUT = "START_WORKOUT";

    public static final String UPDATE_WORKOUT = "UPDATE_WORKOUT";

    public static final String END_WORKOUT = "END_WORKOUT";
}

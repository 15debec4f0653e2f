/*
 * Passes the side flag and context straight to XShot's constructor, adding nothing.
 */
package com.dranonex.badmintonai.ai;

import android.content.Context;

public final class ShotRecorder extends XShot {
    public ShotRecorder(boolean isLeft, Context context) {
        super(isLeft,context);
    }
}

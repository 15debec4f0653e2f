/*
 * Loads the shared XShot model bundle unchanged for Oppo devices.
 */
package com.dranonex.badmintonai.ai;

import android.content.Context;

public final class OppoXShot extends XShot {


    public OppoXShot(boolean isLeft, Context context) {
        super(isLeft, context);
    }
}

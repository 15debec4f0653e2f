/*
 * Window size, side padding and hit threshold for each device family, shared by
 * BdActivityRecognizer, its detectors and its classifiers.
 */
package com.dranonex.badmintonai.ai;

public final class WindowConfig {

    // default instance, not kept
    static {
        new WindowConfig();
    }

    public final static WindowConfig huaweiConfig = new WindowConfig(100, 130);
    public final static WindowConfig oppoConfig = new WindowConfig(20, 25);
    public final static WindowConfig wearOsConfig = new WindowConfig(20, 25);
    public final int windowSize;
    public final int padding;
    public final float hitThreshold;

    public WindowConfig() {
        this.windowSize = (int) (20 * 1.25f);
        this.padding = 10;
        this.hitThreshold = 0.93f;
    }

    /**
     * The first argument is the total spread, halved into the padding on each side. (20, 25) gives
     * padding 10 and a 25-frame window, and (100, 130) gives padding 50.
     */
    public WindowConfig(int windowSpread, int windowSize) {
        this.windowSize = windowSize;
        this.padding = windowSpread / 2;
        this.hitThreshold = 0.83f;
    }

    @Override
    public String toString() {
        return "window: " + windowSize + ", padding" + padding + ", hit threshold " + hitThreshold;
    }

}

package com.dranonex.badmintonai.ai;

public abstract class DistanceScaler {

    // Distances from 250 upward grow at half rate; smaller values pass through unchanged.
    public static double scaleDistance(double distance) {

        if (distance < 250) return distance;

        // Above 250 the bands join without jumps: 300 maps to 275, 350 to 300, and 400 to 325.
        if (distance >= 250 && distance < 300) {
            return 250 + (distance - 250) * 0.5d;
        } else if (distance >= 300 && distance < 350) {

            return 275 + (distance - 300) * 0.5d;
        } else if (distance >= 350) {
            return 300 + (distance - 350) * 0.5d;
        }
        // Reached only by NaN, which fails every comparison.
        return distance;

    }



}

package com.dranonex.badmintonai;

public final class R {
    private R() {
    }
}

package com.dranonex.android.hwservice;

public final class R {

    private R() {
    }

}

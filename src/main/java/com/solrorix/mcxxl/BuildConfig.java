package com.solrorix.mcxxl;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}

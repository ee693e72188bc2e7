package com.lorvevan.nijmeegse;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}

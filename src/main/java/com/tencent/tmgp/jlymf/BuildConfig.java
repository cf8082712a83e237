package com.tencent.tmgp.jlymf;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}

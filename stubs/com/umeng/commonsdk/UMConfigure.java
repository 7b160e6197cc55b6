// Stand-in for the analytics SDK's setup (not served here).
package com.umeng.commonsdk;

import android.content.Context;

/**
 * Keeps what it is given; nothing is sent.
 */
public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    static Context context;
    static String appKey;
    static String channel;
    static int deviceType;
    static String pushSecret;
    static boolean initialized;

    public static void preInit(Context ctx, String key, String chan) {
        context = ctx;
        appKey = key;
        channel = chan;
    }

    public static void init(Context ctx, String key, String chan, int type, String secret) {
        preInit(ctx, key, chan);
        deviceType = type;
        pushSecret = secret;
        initialized = true;
    }
}

// Stand-in for the QMUI arch module's setup (not served here).
package com.qmuiteam.qmui.arch;

import android.app.Application;

public final class QMUISwipeBackActivityManager {
    static Application application;

    public static void init(Application app) {
        application = app;
    }
}

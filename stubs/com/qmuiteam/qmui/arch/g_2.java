// Stand-in for the QMUI arch module's setup (not served here).
package com.qmuiteam.qmui.arch;

import android.app.Application;

public final class g_2 {
    static Application application;

    public static void d(Application app) {
        application = app;
    }
}

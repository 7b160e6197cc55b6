// Stand-in for the LitePal database library's setup (not served here).
package org.litepal;

import android.content.Context;

public final class LitePal {
    static Context context;

    public static void initialize(Context ctx) {
        context = ctx;
    }
}

// Stand-in for the analytics SDK's agent (not served here).
package com.umeng.analytics;

public final class MobclickAgent {
    static PageMode pageMode;

    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}

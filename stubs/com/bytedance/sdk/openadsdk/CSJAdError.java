// Stand-in for the ad SDK's load error (not served here).
package com.bytedance.sdk.openadsdk;

/**
 * Handed to the splash listener's failure callbacks; the callers read nothing from it.
 */
public class CSJAdError {

    CSJAdError(int code, String msg) {
    }
}

// Stand-in for the lifecycle scope factory of the app's request library (not served here).
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

/**
 * A scope whose results are dropped once its owner is destroyed.
 */
public final class h_2 {

    final LifecycleOwner owner;

    private h_2(LifecycleOwner owner) {
        this.owner = owner;
    }

    public static h_2 c(LifecycleOwner owner) {
        return new h_2(owner);
    }

}

// Stand-in for RxLife's converter factory (not served here).
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.ObservableConverter;

public final class RxLife {

    /**
     * Binds an Observable to the owner: its results reach the main thread and are dropped once
     * the owner is destroyed.
     */
    public static <T> ObservableConverter<T, ObservableLife<T>> toMain(LifecycleOwner owner) {
        return upstream -> new ObservableLife<>(upstream, owner);
    }

}

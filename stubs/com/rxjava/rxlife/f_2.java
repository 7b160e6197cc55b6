// Stand-in for the lifecycle-bound call of the app's request library (not served here).
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import java.util.concurrent.Callable;

/**
 * Runs a call off the main thread and delivers its outcome on the main thread, unless the scope's
 * owner is destroyed by then.
 */
public final class f_2<T> {

    private final Callable<T> call;

    private final h_2 scope;

    public f_2(Callable<T> call, h_2 scope) {
        this.call = call;
        this.scope = scope;
    }

    /**
     * Starts the call; the observer gets g(result) then a(), or onError(throwable).
     */
    public void a(g.a.a.g.a<T> observer) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                T result = call.call();
                main.post(() -> {
                    if (alive()) {
                        observer.g(result);
                        observer.a();
                    }
                });
            } catch (Throwable e) {
                main.post(() -> {
                    if (alive()) {
                        observer.onError(e);
                    }
                });
            }
        }).start();
    }

    private boolean alive() {
        return scope.owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }

}

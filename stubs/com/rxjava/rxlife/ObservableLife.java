// Stand-in for RxLife's lifecycle-bound Observable (not served here).
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Runs the upstream off the main thread and delivers its signals on the main thread, unless the
 * owner is destroyed by then.
 */
public final class ObservableLife<T> {

    private final Observable<T> upstream;

    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    /**
     * Starts the call; the observer gets onNext(result) then onComplete(), or onError(throwable).
     */
    public void subscribe(Observer<? super T> observer) {
        Handler main = new Handler(Looper.getMainLooper());
        upstream.subscribeOn(Schedulers.io()).subscribe(new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(T t) {
                deliver(main, () -> observer.onNext(t));
            }

            @Override
            public void onError(Throwable e) {
                deliver(main, () -> observer.onError(e));
            }

            @Override
            public void onComplete() {
                deliver(main, () -> observer.onComplete());
            }
        });
    }

    /**
     * Runs the signal on the main thread, unless the owner is destroyed by then.
     */
    private void deliver(Handler main, Runnable signal) {
        main.post(() -> {
            if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                signal.run();
            }
        });
    }

}

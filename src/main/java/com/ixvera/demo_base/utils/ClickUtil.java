/*
 * Binds throttled click handlers to views and keeps their subscriptions in one static
 * CompositeDisposable, which is created on the first add. clearDisposable cancels every handler
 * registered so far.
 */
package com.ixvera.demo_base.utils;

import android.view.View;

import com.jakewharton.rxbinding4.view.RxView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ClickUtil {
    public static CompositeDisposable mCompositeDisposable;

    public static void clearDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
            // Nulling the field after clear makes the next addDisposable start with a new
            // container.
            mCompositeDisposable = null;
        }
    }

    public static void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public static void click(View v, Consumer<Object> consumer) {
        // throttleFirst passes one click and then drops the others for 800 ms, so taps at 0, 300
        // and 900 ms reach the consumer at 0 and 900.
        addDisposable(RxView
                .clicks(v).throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(consumer));
    }
}

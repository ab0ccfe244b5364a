package com.midanex.utils.http;

import android.content.Context;

import com.midanex.utils.http.exception.ApiException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands an API call's body to onSuccess and any error to onFail as an ApiException.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    public BaseObserver(Context context) {
    }

    public abstract void onSuccess(T t);

    public abstract void onFail(ApiException e);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFail(new ApiException(e));
    }

    @Override
    public void onComplete() {
    }
}

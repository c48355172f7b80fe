/*
 * Contract the shared base screens fulfil: cache access, request error reporting, toasts, a
 * loading indicator to show and hide, and collecting Rx subscriptions.
 */
package com.solravio.jtg.mggz.base;

import androidx.annotation.NonNull;

import io.reactivex.disposables.Disposable;

/**
 * view 层需要实现的功能
 */
public interface BaseView {

    void putCache(@NonNull String key, Object obj);

    void onRequestFailed(Throwable throwable);

    void showToast(@NonNull String message);

    void showLoading();
    void hideLoading();
    void addDisposable(Disposable disposable);
    Object getCache(@NonNull String key, Object defaultValue);

}

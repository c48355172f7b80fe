/*
 * Receives the server reply to a mark-as-read request for one row of a MessageListFragment and, on
 * success, updates that row in place.
 */
package com.solravio.jtg.mggz.ui.fragment;

import com.solravio.jtg.mggz.entity.BaseResponse;
import com.solravio.jtg.mggz.entity.Event;
import com.solravio.jtg.app.helper.EventBusHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class MarkReadCallback implements Observer<BaseResponse> {

    final MessageListFragment fragment;
    final int position;

    MarkReadCallback(MessageListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onError(Throwable e) {}

    @Override
    public void onComplete() {}

    @Override
    public void onSubscribe(Disposable d2) {
        // Hands the subscription to the fragment through addDisposable so it is tracked with the
        // fragment's other requests.
        fragment.addDisposable(d2);
    }

    @Override
    public void onNext(BaseResponse response) {
        // Only a response code of 0 changes anything; errors and other codes are dropped silently
        // and the row stays as it was.
        if (response.getCode() == 0) {
            fragment.getItem(position).setHasRead(1);
            fragment.adapter.notifyItemChanged(position);
            EventBusHelper.post(new Event(21));
        }
    }
}

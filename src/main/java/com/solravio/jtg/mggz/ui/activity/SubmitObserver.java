/*
 * Receives the result of the submit request for AddTemporarySalaryActivity and reports it through
 * the activity's own helpers.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.app.Activity;

import com.solravio.jtg.mggz.entity.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SubmitObserver implements Observer<BaseResponse<Object>> {

    final AddTemporarySalaryActivity activity;

    SubmitObserver(AddTemporarySalaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable e) {
        activity.handleError(e);
    }

    @Override
    public void onComplete() {
        activity.hideLoading();
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Registers the subscription with the activity.
        activity.addDisposable(disposable);
    }

    /**
     * Code 0 shows success, sets RESULT_OK and closes the screen; any other code shows the
     * server's message; a null response does nothing.
     */
    @Override
    public void onNext(BaseResponse<Object> response) {
        if (response != null) {
            if (response.getCode() == 0) {
                activity.showToast("提交成功");
                activity.setResult(Activity.RESULT_OK);
                activity.onBackPressed();
            } else {
                activity.showToast(response.getMsg());
            }
        }
    }
}

package com.solravio.jtg.mggz.ui.activity;

import android.app.Activity;

import com.solravio.jtg.mggz.entity.BaseResponse;

import d.a.i0;
import d.a.u0.c_2;

/**
 * Reply handler for the submit request. It registers its subscription with the activity so the
 * activity can dispose of it.
 */
class SubmitObserver implements i0<BaseResponse<Object>> {

    final AddTemporarySalaryActivity activity;

    SubmitObserver(AddTemporarySalaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Throwable e) {
        activity.handleError(e);
    }

    @Override
    public void b() {
        activity.hideLoading();
    }

    @Override
    public void c(c_2 disposable) {
        activity.addDisposable(disposable);
    }

    @Override
    public void g(BaseResponse<Object> response) {
        if (response != null) {
            // Code 0 means success. RESULT_OK is set before leaving so the caller sees it. Other
            // codes keep the form open and show the server message. A null response is ignored.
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

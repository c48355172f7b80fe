/*
 * Handles the server's lottery draw for GameCenterActivity: on a zero code with a prize, it finds
 * the grid cell for the prize's awardId and starts the spin toward it. Errors go to the activity's
 * onRequestFailed, completion hides loading, and the subscription is registered with the activity.
 */
package com.solravio.jtg.mggz.ui.activity;

import com.solravio.jtg.mggz.entity.BaseResponse;
import com.solravio.jtg.mggz.entity.LotterSettingResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class LotterResultObserver implements Observer<BaseResponse<LotterSettingResponse>> {

    final GameCenterActivity activity;

    LotterResultObserver(GameCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable e) {
        activity.onRequestFailed(e);
    }

    @Override
    public void onComplete() {
        activity.hideLoading();
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addDisposable(d);
    }

    @Override
    public void onNext(BaseResponse<LotterSettingResponse> baseResponse) {
        if (baseResponse.getCode() != 0) {
            activity.showToast(baseResponse.getMsg());
            return;
        }

        LotterSettingResponse response = baseResponse.getData();
        if (response == null) {
            return;
        }

        String awardId = response.getAwardId();
        // getIdByName returns -1 when no cell matches awardId; the draw then ends without starting
        // any animation.
        int idByName = activity.mLottoGame.getIdByName(awardId);
        if (idByName == -1) {
            return;
        }

        activity.mLottoGame.startAnimation(idByName);
    }
}

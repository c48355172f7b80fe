/*
 * Loads a person's check-in records, submits a make-up attendance entry and loads make-up details,
 * each through one RequestManager call scheduled by RxSchedulers.applySchedulers, and delivers the
 * results to a MakeUpContract.MakeUpView. The three methods are independent: none calls another,
 * and they share only the view held from construction.
 */
package app.attendance.presenter;

import android.util.Log;

import com.solravio.jtg.mggz.entity.BaseResponse;
import com.solravio.jtg.mggz.entity.CheckInRecordingResponse;
import com.solravio.jtg.mggz.entity.MakeUpMessageResponse;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * All three calls send errors to onRequestFailed, hide loading in onComplete and hand their Disposable to
 * addDisposable.
 */
public class MakeUpTimePresenter {
    /**
     * Used only by the debug log line in submitMakeUp.
     */
    private static final String TAG = "MakeUpTimePresenter";
    private MakeUpContract.MakeUpView view;


    public MakeUpTimePresenter(MakeUpContract.MakeUpView view) {
        this.view = view;
    }

    /**
     * 获取打卡记录
     */
    public void loadCheckInRecords(String peopleJid, String projectJid, String date) {
        // Unlike the other two calls, this one does not call showLoading, but onComplete still
        // calls hideLoading.
        RequestManager.getCheckInRecording(peopleJid, projectJid, date)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<CheckInRecordingResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        view.onRequestFailed(e);
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        view.addDisposable(d);
                    }

                    @Override
                    public void onNext(CheckInRecordingResponse response) {
                        // A null response or null data ends here with no callback, so
                        // showCheckInRecords is never handed null; onComplete still runs
                        // afterwards.
                        if (response == null || response.getData() == null) {
                            return;
                        }
                        // The data list is passed on as it is, so an empty list still reaches the
                        // view.
                        view.showCheckInRecords(response.getData());
                    }
                });
    }

    /**
     * 提交补签
     */
    public void submitMakeUp(String attendDate, String attendTime, String content, String lng, String lat, String place) {
        // All six values go to addAttendanceRecord as strings in this order, with no checks here;
        // lng and lat are not parsed.
        Log.d(TAG, "makeUpTime() called");
        view.showLoading();
        RequestManager.addAttendanceRecord(
                attendDate, attendTime, content, lng, lat, place)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        view.onRequestFailed(e);
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        view.addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // A code of 0 means the entry was accepted and triggers onMakeUpSuccess;
                        // any other code shows the server's msg as a toast.
                        if (response.getCode() == 0) {
                            view.onMakeUpSuccess();
                        } else {
                            view.showToast(response.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取补签信息
     */
    public void loadMakeUpMessage(String attendDate, String jid, String peopleJid) {
        // Loading is shown before the request; onComplete hides it after onNext has delivered any
        // data.
        view.showLoading();
        // The date, record jid and person jid are forwarded to getMakeUpMessage in that order.
        RequestManager.getMakeUpMessage(attendDate, jid, peopleJid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<MakeUpMessageResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        view.onRequestFailed(e);
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        view.addDisposable(d);
                    }

                    @Override
                    public void onNext(MakeUpMessageResponse response) {
                        // Same guard as loadCheckInRecords: a missing response or missing data
                        // skips showMakeUpMessage.
                        if (response == null || response.getData() == null) {
                            return;
                        }
                        view.showMakeUpMessage(response.getData());
                    }
                });
    }

}

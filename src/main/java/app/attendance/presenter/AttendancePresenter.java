/*
 * Fetches the attendance tab's data through RequestManager and hands each result to the
 * AttendanceView. Every public method sends its call through request(), which applies the shared
 * schedulers and registers the subscription with the view. request() also routes any failure to
 * onRequestFailed, including an exception thrown while the view handles a response. Methods that
 * start a user action call showLoading first and rely on onComplete to hide it.
 */
package app.attendance.presenter;

import com.solravio.jtg.mggz.entity.AdvListResponse;
import com.solravio.jtg.mggz.entity.AttendStateResponse;
import com.solravio.jtg.mggz.entity.AttendanceCalendarResponse;
import com.solravio.jtg.mggz.entity.BaseResponse;
import com.solravio.jtg.mggz.entity.CurrentProjectResponse;
import com.solravio.jtg.mggz.entity.OtherProjectSignInResponse;
import com.solravio.jtg.mggz.entity.ProjectCodeSearchResponse;
import com.solravio.jtg.mggz.entity.SignPageInsListResponse;
import com.solravio.jtg.mggz.entity.UserInfoResponse;
import com.solravio.jtg.mggz.entity.VirtualPositioningBlackListResponse;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Loads what the attendance tab shows and runs the sign-in checks; every result goes back to the
 * view. loadCurrentProject starts the chain that the view continues through loadAttendance and
 * loadAttendState.
 */
public class AttendancePresenter {
    /**
     * The only state. Every callback writes to it, and the view can stop pending callbacks by
     * disposing what addDisposable received.
     */
    private AttendanceContract.AttendanceView view;

    public AttendancePresenter(AttendanceContract.AttendanceView view) {
        this.view = view;
    }

    /** Subscribes on the schedulers; errors go to onRequestFailed and stop the pull-to-refresh. */
    private <T> void request(Observable<T> call, Consumer<T> onNext) {
        // The explicit parameter type in each caller's lambda fixes T, so this one Observer serves
        // every response class.
        call.compose(RxSchedulers.applySchedulers()).subscribe(new Observer<T>() {
            @Override
            public void onError(Throwable e) {
                // A failed call does not reach onComplete, so the presenter does not call
                // hideLoading on this path.
                view.onRequestFailed(e);
                view.onPositionChecked();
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
            public void onNext(T response) {
                try {
                    // Consumer.accept may throw a checked exception, which is reported like a
                    // network error. The upstream is not cancelled, so onComplete can still
                    // follow.
                    onNext.accept(response);
                } catch (Exception e) {
                    onError(e);
                }
            }
        });
    }

    public void loadVirtualPositioningList() {
        // The data goes to the view unchecked, even when it is null or the code is non-zero.
        request(RequestManager.getVirtualBlackList("1"), (VirtualPositioningBlackListResponse response) ->
                view.showVirtualPositioningList(response.getData()));
    }

    public void loadAdvList() {
        request(RequestManager.getAdvList(), (AdvListResponse response) -> view.showAdvList(response.getData()));
    }

    /** A user without a current project gets onAttendanceUpdated. */
    public void loadCurrentProject() {
        request(RequestManager.getSelectedProject(), (CurrentProjectResponse response) -> {
            // All three checks must hold: a code-0 reply whose data lacks a projectJid counts as
            // no project, as does any non-zero code.
            if (response.getCode() == 0 && response.getData() != null && response.getData().getProjectJid() != null) {
                view.showCurrentProject(response.getData());
            } else {
                // No message is shown here, because a missing project is handled as a normal
                // outcome rather than a failure.
                view.onPositionChecked();
                view.onAttendanceUpdated();
            }
        });
    }

    /** Hands the real-name state (CertificationStatus code) to the view. */
    public void loadAttendance() {
        // Null data still reaches the view as a null auth type, so showAttendanceMessage must
        // accept null.
        request(RequestManager.getUserInfo(), (UserInfoResponse response) ->
                view.showAttendanceMessage(response.getData() == null ? null : response.getData().getAuthType()));
    }

    public void loadAttendState(String userId, String projectJid) {
        request(RequestManager.getAttendState(projectJid, userId), (AttendStateResponse response) -> {
            // Null data makes no view call at all, so the view keeps whatever state it last
            // showed.
            if (response.getData() != null) {
                view.showAttendState(response.getData());
            }
        });
    }

    public void loadCalendar(String yearMonth, String userId, String projectJid) {
        request(RequestManager.getAttendanceCalendar(yearMonth, userId, projectJid), (AttendanceCalendarResponse response) -> {
            if (response.getData() != null) {
                view.showCalendar(response.getData());
            }
        });
    }

    public void loadSignPageInstances() {
        request(RequestManager.getSignPageIns(), (SignPageInsListResponse response) -> view.showSignPageInstances(response.getData()));
    }

    public void searchProjectByCode(String code) {
        // Shown before the call; onComplete hides it on both the found and the not-found branch.
        view.showLoading();
        request(RequestManager.searchProjectCode(code), (ProjectCodeSearchResponse response) -> {
            if (response.getCode() == 0 && response.getData() != null) {
                view.showProjectSearchResult(response.getData());
            } else {
                // Covers any non-zero code, and code 0 with null data. msg is shown as sent and
                // may be null.
                view.showToast(response.getMsg());
            }
        });
    }

    /** Asks the server whether the worker is still signed in at other projects before signing in here. */
    public void signIn(String projectJid, String userId) {
        view.showLoading();
        request(RequestManager.checkAttend(projectJid, userId), (OtherProjectSignInResponse response) -> {
            if (response.getCode() == 0) {
                // The data is passed unchecked, so the view decides what a null or empty list
                // means.
                view.showOtherProjectSignIns(response.getData());
            } else {
                view.showToast(response.getMsg());
            }
        });
    }

    /** Signs out of the other projects (no work counted), then goes on to the face scan. */
    public void signOutOtherProjects(List<OtherProjectSignInResponse.DataBean> list) {
        view.showLoading();
        request(RequestManager.signOutOtherProjects(list), (BaseResponse<Boolean> response) -> {
            if (response.getCode() == 0) {
                // Only code 0 continues to the face scan; the Boolean in data is not read.
                view.onFaceVerify();
            } else {
                view.showToast(response.getMsg());
            }
        });
    }
}

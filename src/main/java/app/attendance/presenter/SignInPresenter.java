/*
 * Runs face-based sign-in flows for a SignInView. Each public upload method sends a photo file
 * through OssUtil. When the upload succeeds, uploadImage builds the stored path, writes it into
 * the SignParamBean and, by a flag, starts one of three requests: a single face comparison, a
 * sign-in for another project or a group comparison. Request errors become text via ErrorMessages
 * and go to showError, and each request registers its Disposable with the view. A static helper
 * reads the device battery level.
 */
package app.attendance.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.solravio.jtg.app.helper.ErrorMessages;
import com.solravio.jtg.mggz.entity.CompareGroupFaceResponse;
import com.solravio.jtg.mggz.entity.OssUploadBean;
import com.solravio.jtg.mggz.entity.OtherProjectSignInGroupResponse;
import com.solravio.jtg.mggz.entity.SignParamBean;
import com.solravio.jtg.mggz.entity.SingleFaceCompareResponse;
import com.solravio.jtg.mggz.utils.OssUtil;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

public class SignInPresenter {
    private SignInView view;

    public SignInPresenter(SignInView view) {
        this.view = view;
    }

    /**
     * 获取设备当前电量
     */
    public static double getBatteryLevel(Context mContext) {
        // Passing a null receiver with the sticky ACTION_BATTERY_CHANGED filter returns the last
        // battery broadcast without registering anything.
        Intent batteryInfoIntent = mContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        // Missing extras default to level 0 and scale 100, which gives 0.0.
        int level = batteryInfoIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = batteryInfoIntent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);

        // The result is a fraction, not a percentage: level 45 with scale 100 gives 0.45.
        return ((double) level / scale);
    }

    /**
     * 其他项目签到
     */
    private void signInOtherProject(SignParamBean bean) {
        // Sends the uploaded image path with the project and team jids; this method does not call
        // showLoading itself, but hides loading in onComplete.
        RequestManager.submitOtherSignInGroup(bean.getImgUrl(),
                bean.getProjectJid(), bean.getTeamJid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<OtherProjectSignInGroupResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        view.showError(ErrorMessages.getErrorMessage(e));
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
                    public void onNext(OtherProjectSignInGroupResponse response) {
                        if (response != null) {
                            // Null data is the branch that passes both the response and the
                            // original bean to onOtherProjectSignIn; non-null data instead shows
                            // the response msg through showSignMessage.
                            if (response.getData() == null) {
                                view.onOtherProjectSignIn(response, bean);
                            } else {
                                view.showSignMessage(response.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * 对比人脸
     */
    private void compareFace(SignParamBean bean) {
        view.showLoading();
        RequestManager.compareFaceSignIn(bean)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<SingleFaceCompareResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        view.showError(ErrorMessages.getErrorMessage(e));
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
                    public void onNext(SingleFaceCompareResponse response) {
                        if (response != null) {
                            // Code 0 reports onSignSuccess; any other code passes the numeric code
                            // and msg to onCodeError. A null response produces no callback.
                            if (response.getCode() == 0) {
                                view.onSignSuccess();
                            } else {
                                String msg = response.getMsg();
                                view.onCodeError(response.getCode(), msg);
                            }
                        }
                    }
                });
    }

    /**
     * 上传对比人脸照片
     *
     * @param flag 1.人脸识别
     *             21.其他项目用工
     *             22.组建签到
     */
    private void uploadImage(File file, final int flag, SignParamBean bean) {
        view.showLoading();
        // Files are uploaded under the "face" directory by their absolute path; on failure the
        // upload's own message is shown rather than an ErrorMessages text.
        OssUtil.getInstance().uploadFileAsync("face", file.getAbsolutePath(), new OssUtil.UploadCallback() {
            @Override
            public void onFailure(String msg) {
                view.hideLoading();
                view.showError(msg);
            }

            @Override
            public void onSuccess(OssUploadBean response) {
                // The stored path is slash, bucket, slash, file name: bucket b and file x.jpg give
                // /b/x.jpg.
                String url = "/" + response.getBucketName() + "/" + response.getFileName();

                // Flag 1 leads to compareFace, 21 to signInOtherProject and 22 to
                // compareGroupFace; any other flag leaves the bean unchanged and starts no
                // request.
                if (flag == 1) {
                    bean.setImgUrl(url);
                    compareFace(bean);
                } else if (flag == 21) {
                    bean.setImgUrl(url);
                    signInOtherProject(bean);
                } else if (flag == 22) {
                    bean.setImgUrl(url);
                    compareGroupFace(bean);
                }
                // This runs after the chosen follow-up call returns; that call shows loading
                // itself and hides it again in its own onComplete.
                view.hideLoading();
            }
        });
    }

    /**
     * 组建签到
     */
    public void compareGroupFace(SignParamBean bean) {
        // Public, so a caller can run the group comparison directly with a bean whose imgUrl is
        // already set, without a new upload.
        view.showLoading();
        RequestManager.compareGroupFace(bean)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<CompareGroupFaceResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        view.showError(ErrorMessages.getErrorMessage(e));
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
                    public void onNext(CompareGroupFaceResponse response) {
                        if (response != null) {
                            if (response.getCode() == 0) {
                                // On code 0 the same bean, carrying its imgUrl, goes back to
                                // onGroupCompareSuccess; other codes show the msg as an error.
                                view.onGroupCompareSuccess(bean);
                            } else {
                                view.showError(response.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * 上传图片，然后在回调中执行组建签到
     */
    public void uploadForGroupCompare(File file, SignParamBean bean) {
        uploadImage(file, 22, bean);
    }

    /**
     * 上传图片成功后在回调中转换路径，继续执行其他项目签到
     */
    public void uploadForOtherProject(File file, SignParamBean bean) {
        uploadImage(file, 21, bean);
    }

    /**
     * 上传图片成功后在回调中转换路径，继续执行人脸对比
     */
    public void uploadForFaceCompare(File file, SignParamBean bean) {
        uploadImage(file, 1, bean);
    }
}

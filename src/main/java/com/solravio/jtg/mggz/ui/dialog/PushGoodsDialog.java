/*
 * Shows a centered dialog recommending one goods item fetched from the server, and closes itself
 * after a five-second countdown. The constructor starts the countdown and the request at once; the
 * response fills in the picture, price and title, and stores the goods id that the look button
 * needs to open the detail screen. show clears the "recommend_goods" cache entry, and a dismiss
 * with the remind box checked writes today's date into it, so the entry stays empty unless the box
 * was checked.
 */
package com.solravio.jtg.mggz.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.insets.DensityUtils;

import cn.baseuilibrary.BaseDialog;
import cn.baseuilibrary.anim.AnimStyle;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.entity.BaseResponse;
import com.solravio.jtg.mggz.entity.RecommendGoodsResponse;
import com.solravio.jtg.mggz.ui.activity.GoodsDetailActivity;
import com.solravio.jtg.mggz.utils.CommonUtils;
import com.solravio.jtg.mggz.utils.DateUtils;
import com.solravio.jtg.mggz.utils.ImageLoader;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;

public class PushGoodsDialog {

    public static class Builder extends BaseDialog.Builder<Builder> {

        private BaseActivity host;

        /**
         * Seconds left before the dialog dismisses itself; startCountdown decrements it and shows
         * it in tv_dismiss.
         */
        private int countdownSeconds = 5;

        /**
         * Stays null until the recommendation request succeeds with data; while it is empty, the
         * look button refuses to navigate.
         */
        private String goodsId;

        public Builder(@NonNull Activity activity) {
            super(activity);
            // The host must be a BaseActivity, since it supplies the toast, the cache and the
            // disposable tracking used below; any other Activity makes this cast throw.
            host = (BaseActivity) activity;
            setContentView(R.layout.dialog_push_goods_layout);
            setAnimStyle(AnimStyle.DEFAULT);
            setGravity(Gravity.CENTER);
            setWidth((int) ((double) DensityUtils.getScreenWidth(activity) * 0.8));
            TextView dismissTextView = findViewById(R.id.tv_dismiss);
            dismissTextView.setText(countdownSeconds + "S自动消失");
            startCountdown();
            loadRecommendGoods();
            setOnClickListener(R.id.look, (dialog, view) -> {
                // A tap before the response arrives, or after a failed request, finds no id and
                // only shows a toast, leaving the dialog open.
                if (TextUtils.isEmpty(goodsId)) {
                    host.showToast("商品id为空");
                    return;
                }
                dialog.dismiss();
                GoodsDetailActivity.launch(getContext(), goodsId);
            });
            addOnDismissListener(dialog -> {
                CheckBox checkBox = findViewById(R.id.remind);
                if (checkBox.isChecked()) {
                    // Stores today's local date as yyyy-MM-dd, overwriting the empty value that
                    // show wrote.
                    host.putCache("recommend_goods", DateUtils.formatDateLocal("yyyy-MM-dd", Calendar.getInstance().getTime()));
                }
            });
        }

        // Counts down once per second and closes the dialog at zero
        private void startCountdown() {
            // Each tick schedules the next one, so starting from 5 the label reads 4, 3, 2, 1 and
            // 0, and the dialog dismisses on the fifth tick, about five seconds after
            // construction.
            postDelayed(() -> {
                countdownSeconds--;
                TextView dismissTextView = findViewById(R.id.tv_dismiss);
                dismissTextView.setText(countdownSeconds + "S自动消失");
                if (countdownSeconds == 0) {
                    dismiss();
                } else {
                    startCountdown();
                }
            }, 1000);
        }

        private void loadRecommendGoods() {
            RequestManager.getRecommendGoods()
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Observer<BaseResponse<RecommendGoodsResponse>>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            host.addDisposable(d);
                        }

                        @Override
                        public void onNext(BaseResponse<RecommendGoodsResponse> baseResponse) {
                            // Views change only for code 0 with non-null data; other codes and
                            // errors leave the layout's defaults showing.
                            if (baseResponse.getCode() == 0) {
                                RecommendGoodsResponse response = baseResponse.getData();
                                if (response != null) {
                                    goodsId = response.getId();
                                    // The image path from the response is appended to a fixed
                                    // image host prefix.
                                    ImageLoader.loadOssImageSmall(getContext(), "https://images.example/" + response.getImgUrl(), (ImageView) findViewById(R.id.goods_pic), -1);
                                    ((TextView) findViewById(R.id.price)).setText(getString(R.string.rmb, CommonUtils.formatPrice(String.valueOf(response.getPrice()))));
                                    ((TextView) findViewById(R.id.title)).setText(response.getName());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }

        @Override
        public BaseDialog show() {
            host.putCache("recommend_goods", "");
            return super.show();
        }
    }
}

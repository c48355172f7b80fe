/*
 * Runs a screen with two games: a nine-cell lottery grid and a series of blurred images whose
 * blocks are bought with gold. initData fetches the image list for the current type and the eight
 * lottery prizes. The image callback sets currentIndex to the first image not fully unlocked, and
 * Glide then draws it with a mask built from its unlocked block positions. Tapping a block or the
 * unlock button posts an unlock request, and the blur is cleared and the stored positions replaced
 * only when the response code is zero. A draw asks the server for the prize, LotterResultObserver
 * starts the grid spin toward it, and onFinished shows the result.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.base.aop.SingleClick;
import com.solravio.jtg.mggz.entity.BaseResponse;
import com.solravio.jtg.mggz.entity.LotterSettingResponse;
import com.solravio.jtg.mggz.entity.UnlockImageBean;
import com.solravio.jtg.mggz.entity.UnlockImagesResponse;
import com.solravio.jtg.mggz.ui.widget.BelleImgUnlockView;
import com.solravio.jtg.mggz.ui.widget.NinePanGameView;
import com.solravio.jtg.mggz.utils.ListUtil;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class GameCenterActivity extends BaseActivity {
    private static final String TAG = "GameCenterActivity";

    @BindView(R.id.belle_pic)
    BelleImgUnlockView mBelleImgUnlockView;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.lotto_game)
    NinePanGameView mLottoGame;

    /**
     * Images of the current type as last returned by the server; null until the first non-empty
     * list arrives, and every handler that reads it returns early while it is null.
     */
    private List<UnlockImagesResponse.DataBean> unlockImages;
    /**
     * Index into unlockImages of the image on screen; -1 until a list loads, after which
     * loadUnlockImages always sets it to a valid index in the same callback.
     */
    private int currentIndex = -1;
    /**
     * Grows by one per type switch; onViewClicked reduces it modulo 4 and loadUnlockImages adds 1,
     * so the server sees types 1 to 4.
     */
    private int imageTypeIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_center;
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setText("开心一刻");
        mLottoGame.setOnStartListener(new NinePanGameView.OnStartListener() {
            @Override
            public void onLottoClick() {
                // 是否开启
                if (mLottoGame.isAnimating()) {
                    return;
                }
                // A new draw starts only when the grid is idle; the server picks the prize and
                // LotterResultObserver starts the spin toward it.
                getLotterResult();
            }

            @Override
            public void onFinished(NinePanGameView.PanItem gameBean) {
                Log.d(TAG, "onEnd() called with: gameBean = [" + gameBean + "]");
                if (gameBean != null) {
                    int value = gameBean.value;
                    String data = gameBean.text;
                    // Only items with a positive value get the congratulation prefix; others are
                    // shown as their text alone, and a null item shows nothing.
                    if (value > 0) {
                        data = "恭喜抽中" + data;
                    }
                    showToast(data);
                }
            }
        });

        mBelleImgUnlockView.setBlurLevel(16);
        // Tapping one blurred block buys only that block at the image's per-block gold price. The
        // tapped index is appended to a copy of the image's unlocked positions, and the whole list is sent.
        mBelleImgUnlockView.setOnBlurClickListener(index -> {
            if (unlockImages == null) {
                return;
            }

            // currentIndex is valid here because it is set in the same callback that first assigns
            // unlockImages.
            UnlockImagesResponse.DataBean dataBean = unlockImages.get(currentIndex);
            List<Integer> position = dataBean.getPosition();
            if (position == null) {
                position = new ArrayList<>();
            } else {
                // Copy rather than add in place, so the bean's stored positions change only when
                // the server accepts the unlock in unlockImage's onNext.
                position = new ArrayList<>(position);
            }
            position.add(index);
            unlockImage(dataBean.getImgId(), currentIndex, index, dataBean.getGoldNum(), position);
        });
    }

    @SingleClick
    private void getLotterResult() {
        // Loading is hidden again by LotterResultObserver.onComplete.
        showLoading();
        RequestManager.getLotterySetting()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LotterResultObserver(this));
    }

    @Override
    protected void initData() {
        loadUnlockImages(imageTypeIndex);
        loadLotterSettings();
    }

    private void loadLotterSettings() {
        RequestManager.getLotterySettingList().compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<List<LotterSettingResponse>>>() {
                    @Override
                    public void onError(Throwable e) {
                        onRequestFailed(e);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResponse<List<LotterSettingResponse>> baseResponse) {
                        List<LotterSettingResponse> data = baseResponse.getData();
                        // The grid has nine cells: the eight server prizes fill the ring, and
                        // index 4, the middle, is reserved by inserting a placeholder into the
                        // response list itself. Any other list size leaves the grid unset.
                        if (data != null && data.size() == 8) {
                            data.add(4, new LotterSettingResponse());

                            List<NinePanGameView.PanItem> pans = new ArrayList<>();
                            for (int i = 0; i < data.size(); i++) {
                                LotterSettingResponse gameBean = data.get(i);
                                if (i == 4) {
                                    // The middle cell is the start control, built with id 1 and
                                    // the cj image instead of from a prize.
                                    NinePanGameView.PanItem resId =  new NinePanGameView.PanItem(1, R.mipmap.cj);
                                    pans.add(resId);
                                } else {
                                    int goldNum = gameBean.getGoldNum();
                                    int resId = 0;
                                    String text;
                                    // A zero gold amount is the no-prize cell with its fixed text;
                                    // any other amount is formatted through R.string.coin_num.
                                    if (goldNum == 0) {
                                        resId = R.mipmap.kl;
                                        text = "谢谢参与";
                                    } else {
                                        text = getString(R.string.coin_num, goldNum);
                                        resId = R.mipmap.coin2;
                                    }

                                    // Each cell keeps its server id, its list index i and the grid
                                    // position that mapPosition(i) gives it.
                                    NinePanGameView.PanItem item = new NinePanGameView.PanItem(
                                            gameBean.getId(), 0, resId, i, mLottoGame.mapPosition(i), goldNum, text);
                                    pans.add(item);
                                }
                            }
                            mLottoGame.setLottoSetting(pans);
                        }
                    }
                });
    }

    @OnClick({R.id.back, R.id.change_Image_type, R.id.last_image, R.id.next_image, R.id.unlock})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.change_Image_type:
                // Pre-increment before the modulo: from 0 the first tap requests type 1 (sent as
                // 2), and the fourth tap gives 4 % 4 = 0 (sent as 1), cycling through four types.
                loadUnlockImages(++imageTypeIndex % 4);
                break;
            case R.id.last_image:
                if (unlockImages == null) {
                    return;
                }
                // No wrap-around at either end; a toast tells the user they are already at the
                // first or last image.
                if (currentIndex == 0) {
                    showToast("已经是第一张了");
                    return;
                }
                currentIndex--;
                if (currentIndex < unlockImages.size()) {
                    loadBelleImage(unlockImages.get(currentIndex).getUrl(), unlockImages.get(currentIndex).getPosition());
                }
                break;
            case R.id.next_image:
                if (unlockImages == null) {
                    return;
                }
                if (currentIndex == unlockImages.size() - 1) {
                    showToast("已经是最后一张了");
                    return;
                }
                currentIndex++;
                if (currentIndex < unlockImages.size()) {
                    loadBelleImage(unlockImages.get(currentIndex).getUrl(), unlockImages.get(currentIndex).getPosition());
                }
                break;
            case R.id.unlock:
                if (unlockImages == null) {
                    return;
                }
                if (currentIndex < unlockImages.size()) {
                    UnlockImagesResponse.DataBean dataBean = unlockImages.get(currentIndex);
                    // A fully unlocked image has nothing left to buy, so no request is made.
                    if (dataBean.isHasUnlock()) {
                        showToast("当前图片已全部解锁");
                        return;
                    }

                    int goldNum = dataBean.getGoldNum();
                    List<Integer> position = dataBean.getPosition();
                    int size = position == null ? 0 : position.size();
                    // The price covers only still-locked blocks: with a per-block price of 5,
                    // getMaxBlock() at 9 and 3 positions unlocked, 5 * (9 - 3) = 30 gold is
                    // deducted.
                    int deductNum = goldNum * (mBelleImgUnlockView.getMaxBlock() - size);
                    // blockIndex -1 marks an unlock-all, and every index from 0 to getMaxBlock() -
                    // 1 is sent as the new position set.
                    unlockImage(dataBean.getImgId(), currentIndex, -1, deductNum, buildAllBlockIndexes());
                }
                break;
        }
    }

    /**
     * Returns 0 through getMaxBlock() - 1 in order; empty if the view reports zero blocks.
     */
    private List<Integer> buildAllBlockIndexes() {
        List<Integer> integers = new ArrayList<>();
        for (int i = 0; i < mBelleImgUnlockView.getMaxBlock(); i++) {
            integers.add(i);
        }
        return integers;
    }

    private void loadUnlockImages(int type) {
        // hideLoading runs in this request's onComplete.
        showLoading();
        RequestManager.getUnlockImages(type + 1)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<UnlockImagesResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        onRequestFailed(e);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(UnlockImagesResponse unlockImages) {
                        // A null body or non-zero code keeps the previous list and index;
                        // onComplete still hides loading.
                        if (unlockImages == null || unlockImages.getCode() != 0) {
                            return;
                        }
                        List<UnlockImagesResponse.DataBean> data = unlockImages.getData();
                        // An empty batch also keeps the old images, and only a toast is shown.
                        if (ListUtil.isNotEmpty(data)) {
                            GameCenterActivity.this.unlockImages = data;
                            // 获取当前索引
                            currentIndex = -1;
                            // Open on the first image that is not fully unlocked; if all are, fall
                            // back to the last one.
                            for (int i = 0; i < GameCenterActivity.this.unlockImages.size(); i++) {
                                if (!GameCenterActivity.this.unlockImages.get(i).isHasUnlock()) {
                                    currentIndex = i;
                                    break;
                                }
                            }

                            if (currentIndex == -1) {
                                currentIndex = GameCenterActivity.this.unlockImages.size() - 1;
                            }
                            loadBelleImage(GameCenterActivity.this.unlockImages.get(currentIndex).getUrl(), GameCenterActivity.this.unlockImages.get(currentIndex).getPosition());
                        } else {
                            showToast("再换一批看看吧");
                        }
                    }
                });
    }

    /**
     * Builds one entry per block: 1 stays blurred, 0 is unlocked. With getMaxBlock() at 9 and
     * positions [0, 4], the mask is 0,1,1,1,0,1,1,1,1. Indexes outside the range match no slot,
     * duplicates change nothing, and a null or empty list returns null instead of an array.
     */
    private int[] toBlockMask(List<Integer> integerList) {
        int[] blockMask = null;
        if (integerList == null || integerList.isEmpty()) {

        } else {
            int maxBlock = mBelleImgUnlockView.getMaxBlock();
            blockMask = new int[maxBlock];
            for (int i = 0; i < maxBlock; i++) {
                blockMask[i] = 1;
                for (Integer integer : integerList) {
                    if (integer == i) {
                        blockMask[i] = 0;
                        break;
                    }
                }
            }
        }
        return blockMask;
    }

    /**
     * The url is appended to a fixed base address, and the mask is computed only when the bitmap
     * arrives, from the position list passed in at call time.
     */
    private void loadBelleImage(String url, List<Integer> integerList) {
        Glide.with(mContext)
                .asBitmap()
                .load("https://cdn.example/" + url)
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @androidx.annotation.Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        mBelleImgUnlockView.setBlurToBelle(resource, toBlockMask(integerList));
                    }
                });
    }

    /**
     * 解锁图片
     *
     * @param blockIndex -1 全部解锁，否则为单个解锁的块索引
     */
    private void unlockImage(String imgId, int index, int blockIndex, int deductNum, List<Integer> integers) {
        // index is fixed when the request starts, so the result is written to that image even if
        // the user has moved on; integers is the complete position list to store, not only the new
        // block.
        showLoading();

        UnlockImageBean unlockImageBean = new UnlockImageBean();
        unlockImageBean.setDeductGoldNum(deductNum);
        unlockImageBean.setImgId(imgId);
        // The request is an unlock-all exactly when blockIndex is -1.
        unlockImageBean.setHasAll(blockIndex == -1);
        unlockImageBean.setPosition(integers);

        RequestManager.unlockImage(unlockImageBean).compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onError(Throwable e) {
                        onRequestFailed(e);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResponse<String> baseResponse) {
                        // On a non-zero code the blur and the stored positions stay as they were;
                        // only the server's message is shown.
                        if (baseResponse.getCode() != 0) {
                            showToast(baseResponse.getMsg());
                            return;
                        }

                        if (blockIndex == -1) {
                            mBelleImgUnlockView.clearAllBlur();
                        } else {
                            mBelleImgUnlockView.clearBlur(blockIndex);
                        }
                        showToast(baseResponse.getData());
                        // Positions are replaced only after success, so the next tap or unlock-all
                        // price starts from the accepted list.
                        unlockImages.get(index).setPosition(integers);

                        // Single taps can also complete an image: with getMaxBlock() at 9, the
                        // ninth accepted block gives a list of size 9 and marks it fully unlocked,
                        // so the unlock button then reports it as done.
                        if (blockIndex == -1 || integers.size() == mBelleImgUnlockView.getMaxBlock()) {
                            unlockImages.get(index).setHasUnlock(true);
                            unlockImages.get(index).setPosition(integers);
                        }
                    }
                });
    }
}

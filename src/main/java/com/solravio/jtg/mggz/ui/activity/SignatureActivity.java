/*
 * Collects a handwritten signature one character of the user's name at a time and submits the
 * combined image with a salary check request. initData splits the trimmed name into characters and
 * shows the first one. Each Next tap stores the pad's bitmap, advances currentIndex and shows the
 * following character. On the last character the stored bitmaps are stacked into one layout,
 * captured, Base64-encoded into the CheckSalaryBean and sent. currentIndex, signatureBitmaps and
 * isLastStep must move together.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.kproduce.roundcorners.RoundButton;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.entity.CheckSalaryBean;
import com.solravio.jtg.mggz.entity.SingleFaceCompareResponse;
import com.solravio.jtg.app.helper.DoubleClickHelper;
import com.solravio.jtg.mggz.utils.BitmapUtil;
import com.solravio.jtg.mggz.utils.PermissionUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>签字页面</p>
 */
public class SignatureActivity extends BaseActivity {

    private static final String TAG = "SignatureActivity";

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.signature_view)
    SignaturePad mSignatureView;
    @BindView(R.id.clear)
    RoundButton mClear;
    @BindView(R.id.next)
    RoundButton mNext;
    @BindView(R.id.cur_letter)
    TextView mCurLetter;

    /**
     * Set only by the pad listener in initData: onSigned() sets it to true and onClear() sets it to
     * false.
     */
    private boolean hasSigned = false;
    /**
     * Mirrors isLastLetter() as set by updateNextButton. It decides whether Next saves and moves
     * on, or assembles and submits.
     */
    private boolean isLastStep;
    private String name;
    /**
     * Characters of the trimmed name, one signing step per character. Its length is the number of
     * bitmaps a complete signature holds.
     */
    private char[] nameChars;
    private List<Bitmap> signatureBitmaps;
    /**
     * Index into nameChars of the character now shown. After the final save it equals
     * nameChars.length, one past the last character.
     */
    private int currentIndex;
    private CheckSalaryBean checkSalaryBean;

    /**
     * Advances the index before storing, so after saving step k the index points at step k+1.
     * ArrayList.add always returns true.
     */
    private boolean saveCurrentSignature() {
        currentIndex++;
        return signatureBitmaps.add(mSignatureView.getSignatureBitmap());
    }

    /**
     * For a three-character name this is true only at index 2. For a one-character name it is true
     * at once, so the first Next submits.
     */
    private boolean isLastLetter() {
        return currentIndex == nameChars.length - 1;
    }

    /**
     * Lays the view out at its own unconstrained size and draws it onto a new ARGB bitmap. A view
     * that measures zero in either dimension makes Bitmap.createBitmap throw.
     */
    public static Bitmap captureViewAsBitmap(View view) {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = view.getBackground();
        if (background != null) {
            background.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }

    private void submitSignature(CheckSalaryBean checkSalaryBean) {
        showLoading();
        // Loading stays shown until onComplete. On code 0 the screen closes with RESULT_OK;
        // otherwise the server's fail message is shown when data is present. A null response
        // changes nothing.
        RequestManager.checkSalaryFace(checkSalaryBean).compose(RxSchedulers.applySchedulers()).subscribe(new Observer<SingleFaceCompareResponse>() {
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
            public void onNext(SingleFaceCompareResponse response) {
                if (response != null) {
                    if (response.getCode() == 0) {
                        showToast("确认成功");
                        setResult(Activity.RESULT_OK);
                        onBackPressed();
                    } else {
                        SingleFaceCompareResponse.DataBean data = response.getData();
                        if (data != null) {
                            showToast(data.getFailmsg());
                        }
                    }
                }
            }
        });
    }

    private void updateNextButton() {
        if (isLastLetter()) {
            isLastStep = true;
            mNext.setText("完成");
        } else {
            isLastStep = false;
            mNext.setText("下一步");
        }
    }

    /**
     * Starts through the fragment, so the result returns to that fragment with requestCode. name
     * must be non-null and non-empty for initData.
     */
    public static void start(Fragment fragment, String name, CheckSalaryBean checkSalaryBean, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), SignatureActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("checkSalaryBean", checkSalaryBean);
        fragment.startActivityForResult(intent, requestCode);
    }

    @OnClick({R.id.back, R.id.clear, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.clear:
                mSignatureView.clear();
                // Bitmaps saved for earlier characters are kept. Only when every character is
                // saved, which happens only after the last step, is the final bitmap dropped and
                // the index stepped back, so a redrawn last signature replaces it.
                if (!signatureBitmaps.isEmpty()) {
                    if (signatureBitmaps.size() == nameChars.length) {
                        signatureBitmaps.remove(signatureBitmaps.size() - 1);
                        currentIndex--;
                    }
                }
                break;
            case R.id.next:
                if (DoubleClickHelper.isFastClick()) {
                    return;
                }
                if (!hasSigned) {
                    showToast("请签名");
                } else {
                    showLoading();
                    if (isLastStep) {
                        // A retry after a failed submit finds every bitmap already saved and
                        // reuses them instead of adding a duplicate.
                        if (signatureBitmaps.size() < nameChars.length) {
                            saveCurrentSignature();
                        }
                        // Inflated without a parent, so its size comes only from
                        // captureViewAsBitmap's unconstrained measure. The bitmaps are stacked in
                        // saved order.
                        View view1 = LayoutInflater.from(mContext).inflate(R.layout.signature_mixture_layout, null);
                        LinearLayout imageContainer = view1.findViewById(R.id.image_container);
                        for (Bitmap bitmap : signatureBitmaps) {
                            ImageView iv = new ImageView(mContext);
                            iv.setImageBitmap(bitmap);
                            imageContainer.addView(iv);
                        }
                        Bitmap result = captureViewAsBitmap(view1);
                        String base64 = BitmapUtil.bitmapToBase64(result);
                        result.recycle();
                        checkSalaryBean.setImgBase64(base64);
                        submitSignature(checkSalaryBean);
                    } else {
                        // Trace for a three-character name at index 0: the bitmap is saved (size
                        // 1), the index becomes 1, the second character is shown and the button
                        // stays on next. At index 1 the same steps make the index 2 and switch the
                        // button to finish.
                        saveCurrentSignature();
                        mSignatureView.clear();
                        String oldLetter = mCurLetter.getText().toString();
                        int oldLetterIndex = name.indexOf(oldLetter);
                        mCurLetter.setText(String.valueOf(nameChars[currentIndex]));
                        updateNextButton();
                        hideLoading();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        super.initData();
        PermissionUtils.requestPermissions(mContext, PermissionUtils.getStoragePermissions(), () -> {

        });
        mTitle.setText("在线签字");
        // A null name extra fails on trim, and an empty name fails on nameChars[0].
        name = getIntent().getStringExtra("name").trim();
        nameChars = name.toCharArray();
        signatureBitmaps = new ArrayList<>(nameChars.length);
        mCurLetter.setText(String.valueOf(nameChars[0]));
        updateNextButton();

        checkSalaryBean = (CheckSalaryBean) getIntent().getSerializableExtra("checkSalaryBean");

        // hasSigned only gates the Next tap, and follows the pad's own signed and cleared
        // callbacks.
        mSignatureView.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onClear() {
                hasSigned = false;
            }

            @Override
            public void onStartSigning() {

            }

            @Override
            public void onSigned() {
                hasSigned = true;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signature;
    }

}

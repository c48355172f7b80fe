/*
 * Lets the user search goods: a tag list of past search strings stays visible until a search runs,
 * and then results replace it in a GoodsListFragment. Searches start from the keyboard's search
 * action or from a tag tap, and both end in performSearch, which hides the history container,
 * shows the fragment container and either refreshes the existing fragment or creates one. Emptying
 * the input flips the containers back and reloads the tag list. The delete button asks for
 * confirmation, sends the clear request and, on success, reloads the list. Each request registers
 * its subscription through addDisposable and shows loading while it runs.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.entity.BaseResponse;
import com.solravio.jtg.mggz.ui.dialog.DoubleButtonDialog;
import com.solravio.jtg.mggz.ui.fragment.GoodsListFragment;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class GoodsSearchActivity extends BaseActivity {

    private static final String TAG = "GoodsSearchActivity";

    @BindView(R.id.et_search)
    ShapeEditText mEtSearch;
    @BindView(R.id.fragment_container)
    FrameLayout mFragmentContainer;
    @BindView(R.id.flow)
    TagFlowLayout mFlow;
    /**
     * Kept between searches so later queries refresh the same fragment instead of adding new ones.
     */
    private GoodsListFragment searchFragment;
    @BindView(R.id.history_container)
    RelativeLayout mHistoryContainer;

    private void clearHistory() {
        // The indicator is hidden in onComplete; the error path hands the throwable to
        // onRequestFailed instead.
        showLoading();
        RequestManager.clearSession()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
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
                    public void onNext(BaseResponse response) {
                        // A code of 0 counts as success, and only then is the history reloaded to
                        // show the cleared list; any other code shows the server's message.
                        if (response.getCode() == 0) {
                            loadSearchHistory();
                        } else {
                            showToast(response.getMsg());
                        }
                    }
                });
    }

    private void loadSearchHistory() {
        showLoading();
        RequestManager.getInsPublishTypes()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<List<String>>>() {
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
                    public void onNext(BaseResponse<List<String>> response) {
                        // A null list becomes an empty one, so the adapter is still replaced and
                        // the old tags disappear.
                        List<String> data = response.getData();
                        if (null == data) {
                            data = new ArrayList<>();
                        }
                        mFlow.setAdapter(new TagAdapter<String>(data) {
                            @Override
                            public View getView(FlowLayout parent, int position, String s) {
                                // Each tag inflates a fresh layout with no parent and takes its
                                // text view; a single line ellipsized in the middle keeps a long
                                // string to one row while showing both of its ends.
                                ShapeTextView textView = (ShapeTextView) LayoutInflater.from(mContext).inflate(R.layout.tag_layout, null).findViewById(R.id.text);
                                textView.setSingleLine();
                                textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                                textView.setText(s);
                                return textView;
                            }
                        });
                    }
                });
    }

    private void performSearch(String input) {
        // Keyboard input arrives trimmed, so input made only of spaces also stops here with a
        // toast and leaves the history in view.
        if (TextUtils.isEmpty(input)) {
            showToast("请输入搜索条件");
            return;
        }
        mHistoryContainer.setVisibility(View.GONE);
        mFragmentContainer.setVisibility(View.VISIBLE);
        // isAdded guards against a fragment object that exists but is not attached; in that case a
        // new instance replaces it.
        if (null != searchFragment && searchFragment.isAdded()) {
            searchFragment.setGoodsIdAndRefresh(input);
        } else {
            searchFragment = GoodsListFragment.newInstanceWithGoodsId(input);
            replaceFragment(R.id.fragment_container, searchFragment);
        }
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, GoodsSearchActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.del_history, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.del_history:
                // The clear request runs only from the ensure button; cancel just dismisses the
                // dialog.
                new DoubleButtonDialog.Builder(mContext)
                        .setContentText("确认删除最近搜索记录吗？")
                        .setCancelText("取消")
                        .setOnClickListener(R.id.tv_cancel, (aBuilder, cView) -> {
                            aBuilder.dismiss();
                        })
                        .setEnsureText("确认")
                        .setOnClickListener(R.id.tv_ensure, (aBuilder, ecView) -> {
                            aBuilder.dismiss();
                            clearHistory();
                        })
                        .show();
                break;
        }
    }

    @Override
    protected void initData() {
        // initViews has already made the history container visible, so the first load fills it
        // directly.
        loadSearchHistory();
    }

    @Override
    protected void initViews() {
        super.initViews();
        mHistoryContainer.setVisibility(View.VISIBLE);
        mFragmentContainer.setVisibility(View.GONE);
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {
                Log.d(TAG, "onKey() called with: v = [" + v + "], keyCode = [" + keyCode + "], event = [" + event + "]");
                // Only the search action is consumed (true); other editor actions return false and
                // fall through to default handling.
                if (keyCode == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch(mEtSearch.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs on every edit, but only an empty or all-space field swaps back to
                // history and reloads it, so each clearing of the field costs one request.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    mHistoryContainer.setVisibility(View.VISIBLE);
                    mFragmentContainer.setVisibility(View.GONE);
                    loadSearchHistory();
                }
            }
        });
        mFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The adapter item is checked as a String before use; setText on the field also
                // triggers afterTextChanged, which leaves the view alone for non-empty tag text.
                Object bean = mFlow.getAdapter().getItem(position);
                if (bean instanceof String) {
                    mEtSearch.setText((String) bean);
                    performSearch((String) bean);
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_search;
    }

}

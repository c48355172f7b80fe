/*
 * Base screen for search pages, where a subclass supplies the results fragment, the title and the
 * search action, and this class runs the search box. Each text change stores the text in keyword,
 * shows the clear icon only for non-empty text and calls onSearchTextChanged. The keyboard's
 * search action and the search button both call doSearch with keyword, unless allowEmptyKeyword
 * returns false and the box is empty. The clear icon empties the box and, when empty keywords are
 * allowed, searches again with the now-empty keyword.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.base.BaseFragment;
import com.solravio.jtg.mggz.utils.KeyboardUtil;

public abstract class SearchActivity extends BaseActivity {

    /**
     * 是否允许在关键字为空的情况下进行搜索
     * @return 是否允许在关键字为空的情况下进行搜索
     */
    protected boolean allowEmptyKeyword(){
        // Returning true lets the search action, the search button and clearing all call doSearch
        // with an empty keyword; a subclass returns false to block those searches with a toast
        // instead.
        return true;
    }

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.subtitle)
    TextView mSubTitle;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.search_container)
    LinearLayout mSearchContainer;
    @BindView(R.id.content_container)
    RelativeLayout mContentContainer;

    /**
     * Holds the latest box text as set by the watcher; it starts as "", so a search before any
     * typing passes an empty keyword.
     */
    private String keyword = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {}

    @Override
    protected void initView() {
        super.initView();
        // createFragment is called once here, and a null result throws. The fragment replaces
        // whatever fragment_container holds, and commitAllowingStateLoss keeps the commit from
        // throwing if state was already saved.
        BaseFragment fragment = createFragment();
        if (fragment == null) {
            throw new RuntimeException("attached fragment is null");
        } else {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragment)
                    .commitAllowingStateLoss();
        }
        mTitle.setText(getTitleText());
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    mIvDelete.setVisibility(View.GONE);
                } else {
                    mIvDelete.setVisibility(View.VISIBLE);
                }
                // keyword is updated before the callback, so onSearchTextChanged and any later
                // doSearch see the same text.
                keyword = s.toString();
                onSearchTextChanged(keyword);
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The search action is consumed (true) even when only the toast is shown;
                    // other editor actions return false so the default handling still runs.
                    if (!allowEmptyKeyword() && TextUtils.isEmpty(mEtSearch.getText().toString())) {
                        showToast("请输入关键词");
                    } else {
                        doSearch(keyword);
                        KeyboardUtil.hideKeyboard(getCurrentFocus());
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected ImmersionBar configImmersion(@NonNull ImmersionBar immersionBar) {
        return immersionBar.keyboardEnable(true, 51);
    }

    protected abstract BaseFragment createFragment();

    protected abstract String getTitleText();

    protected abstract void doSearch(String keyword);

    protected void onSearchTextChanged(String keyword){}

    @OnClick({R.id.back, R.id.btn_search, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                closePage();
                break;
            case R.id.btn_search:
                if (!allowEmptyKeyword() && TextUtils.isEmpty(mEtSearch.getText().toString())) {
                    showToast("请输入关键词");
                    return;
                }
                doSearch(keyword);
                KeyboardUtil.hideKeyboard(getCurrentFocus());
                break;
            case R.id.iv_delete:
                // setText(null) in clearSearch runs the watcher, so keyword is already "" when
                // doSearch is called on the next line.
                clearSearch();
                if (allowEmptyKeyword()) {
                    doSearch(keyword);
                }
                break;
        }
    }

    /**
     * Overridable hook for the back view; by default it just finishes.
     */
    protected void closePage(){
        finish();
    }

    protected void clearSearch(){
        // Setting null text empties the box and triggers the watcher, which also updates keyword
        // and calls onSearchTextChanged with an empty string.
        mEtSearch.setText(null);
        mIvDelete.setVisibility(View.GONE);
    }

    /**
     * Makes the count label visible and sets its text; nothing in this class hides it again.
     */
    protected void showResultCount(String text){
        mTvNumber.setVisibility(View.VISIBLE);
        mTvNumber.setText(text);
    }

    protected void setSearchHint(String hint) {
        mEtSearch.setHint(hint);
    }
}

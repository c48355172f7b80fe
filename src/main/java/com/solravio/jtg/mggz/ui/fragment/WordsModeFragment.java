/*
 * Collects free text for a form. A watcher keeps a counter label showing the current length out of
 * 500. Through ValueSupplier, the trimmed text is the value, and it counts as valid only when
 * non-empty.
 */
package com.solravio.jtg.mggz.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseFragment;
import com.solravio.jtg.mggz.utils.CommonUtils;

import app.attendance.presenter.ValueSupplier;

public class WordsModeFragment extends BaseFragment implements ValueSupplier {

    @BindView(R.id.content)
    EditText mContent;
    @BindView(R.id.content_len)
    TextView mContentLen;

    public WordsModeFragment() {
    }

    /**
     * Attaches an empty arguments bundle; the fragment reads nothing from it.
     */
    public static WordsModeFragment newInstance() {

        Bundle args = new Bundle();

        WordsModeFragment fragment = new WordsModeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_words_mode;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindViews() {
        super.bindViews();
        mContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the raw length including spaces, so 12 characters give "12/500". The 500
                // is only displayed; this code does not limit input.
                mContentLen.setText(s.length() + "/500");
            }
        });
    }

    @Override
    public boolean isValid() {
        // Whitespace-only input counts as empty, because the text is trimmed before the check.
        return !TextUtils.isEmpty(CommonUtils.getTrimmedText(mContent));
    }

    @Override
    public Object getValue() {
        return CommonUtils.getTrimmedText(mContent);
    }

}

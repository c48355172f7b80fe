/*
 * A search field with a clear icon and a search button, inflated into this frame and styled from
 * the radius and hint XML attributes. A text watcher shows the clear icon only while the trimmed
 * input is non-empty. The clear icon, the button and the keyboard's search action all report the
 * trimmed input to one OnSearchClickListener and then hide the keyboard; without a listener, only
 * the clear icon still has an effect, emptying the field.
 */
package com.solravio.jtg.mggz.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.kproduce.roundcorners.RoundLinearLayout;
import com.kproduce.roundcorners.RoundTextView;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.utils.KeyboardUtil;

/**
 * @description 自定义SearchView
 */
public class SearchView extends FrameLayout {
    private static final String TAG = "SearchView";
    private EditText searchInput;
    private ImageView clearButton;
    private RoundTextView searchButton;
    private OnSearchClickListener searchClickListener;
    private RoundLinearLayout searchContainer;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with this view as root attaches the layout, and the child views must be looked
        // up before setRadius and setHintText below use them.
        View view = LayoutInflater.from(context).inflate(R.layout.search_view_layout, this, true);
        searchContainer = view.findViewById(R.id.search_container);

        searchButton = view.findViewById(R.id.btn_search);
        searchInput = view.findViewById(R.id.et_search);
        clearButton = view.findViewById(R.id.iv_delete);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchView);
        float radius = typedArray.getDimension(R.styleable.SearchView_android_radius, 0);
        setRadius(radius);

        CharSequence hintText = typedArray.getString(R.styleable.SearchView_android_hint);
        setHintText(hintText);

        // Recycled only after both attributes are read; a missing radius defaults to 0 and a
        // missing hint to null.
        typedArray.recycle();

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Because of the trim, a field holding only spaces keeps the clear icon hidden.
                String text = s.toString().trim();
                clearButton.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
            }
        });

        clearButton.setOnClickListener((v) -> {
            // Clearing fires the text watcher, which hides the icon, and the listener then
            // receives an empty string so it can reset its results.
            searchInput.setText(null);
            if (searchClickListener != null) {
                searchClickListener.onSearchClick(getInputContent());
                KeyboardUtil.hideKeyboard(searchInput);
            }

        });

        searchButton.setOnClickListener((v) -> {
            if (searchClickListener != null) {
                searchClickListener.onSearchClick(getInputContent());
                KeyboardUtil.hideKeyboard(searchInput);
            }
        });

        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH:
                    if (searchClickListener != null) {
                        searchClickListener.onSearchClick(getInputContent());
                        KeyboardUtil.hideKeyboard(searchInput);
                    }
                    break;
            }
            // Returning false marks the action as not handled, so TextView's default handling of
            // it still applies.
            return false;
        });
    }

    public String getInputContent() {
        // Surrounding whitespace is dropped, e.g. "  shoes " becomes "shoes".
        return searchInput.getText().toString().trim();
    }

    public RoundTextView getSearchBtn() {
        return searchButton;
    }

    public void setHintText(CharSequence hintText) {
        searchInput.setHint(hintText);
    }

    public void setOnSearchClickListener(OnSearchClickListener searchClickListener) {
        this.searchClickListener = searchClickListener;
    }

    public void setRadius(float radius) {
        // The same radius rounds both the container and the button so their corners match.
        searchContainer.setRadius(radius);
        searchButton.setRadius(radius);
    }

    public interface OnSearchClickListener {
        void onSearchClick(String searchContent);
    }
}

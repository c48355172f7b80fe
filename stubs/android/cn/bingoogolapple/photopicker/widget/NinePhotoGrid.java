// Stand-in for BGAPhotoPicker (cn.bingoogolapple.photopicker, not served): lays out square cells three to a row.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

abstract class NinePhotoGrid extends ViewGroup {
    protected ArrayList<String> mData = new ArrayList<>();
    private final int mGap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());

    NinePhotoGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    abstract int cellCount();

    abstract View cell(int position);

    protected void refresh() {
        removeAllViews();
        for (int i = 0; i < cellCount(); i++) {
            addView(cell(i));
        }
    }

    protected ImageView photo(String url) {
        ImageView view = new ImageView(getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setBackgroundColor(0xffeeeeee);
        Glide.with(getContext()).load(url).into(view);
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = (width - 2 * mGap) / 3;
        int rows = (getChildCount() + 2) / 3;
        measureChildren(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, rows == 0 ? 0 : rows * cell + (rows - 1) * mGap);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = (r - l - 2 * mGap) / 3;
        for (int i = 0; i < getChildCount(); i++) {
            int x = i % 3 * (cell + mGap);
            int y = i / 3 * (cell + mGap);
            getChildAt(i).layout(x, y, x + cell, y + cell);
        }
    }
}

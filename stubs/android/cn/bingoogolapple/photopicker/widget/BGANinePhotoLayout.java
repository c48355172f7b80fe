// Stand-in for BGAPhotoPicker (cn.bingoogolapple.photopicker, not served): shows the photos in a grid and reports a tap.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class BGANinePhotoLayout extends NinePhotoGrid {
    private Delegate mDelegate;
    private int mCurrentClickItemPosition;

    public BGANinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(ArrayList<String> photos) {
        mData = new ArrayList<>(photos);
        refresh();
    }

    public ArrayList<String> getData() {
        return mData;
    }

    public int getItemCount() {
        return mData.size();
    }

    public String getCurrentClickItem() {
        return mData.get(mCurrentClickItemPosition);
    }

    public int getCurrentClickItemPosition() {
        return mCurrentClickItemPosition;
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    @Override
    int cellCount() {
        return mData.size();
    }

    @Override
    View cell(int position) {
        ImageView view = photo(mData.get(position));
        view.setOnClickListener(v -> {
            mCurrentClickItemPosition = position;
            if (mDelegate != null) {
                mDelegate.onClickNinePhotoItem(this, v, position, mData.get(position), mData);
            }
        });
        return view;
    }

    public interface Delegate {
        void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models);
    }
}

// Stand-in for BGAPhotoPicker (cn.bingoogolapple.photopicker, not served): the chosen photos in a grid, each with a delete
// mark, then an add cell while fewer than the maximum are chosen; a long press drags a photo onto another place.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class BGASortableNinePhotoLayout extends NinePhotoGrid {
    private static final int MAX_ITEM_COUNT = 9;
    private Delegate mDelegate;

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        refresh();
    }

    public void addMoreData(ArrayList<String> photos) {
        mData.addAll(photos);
        refresh();
    }

    public void removeItem(int position) {
        mData.remove(position);
        refresh();
    }

    public ArrayList<String> getData() {
        return mData;
    }

    public int getItemCount() {
        return mData.size();
    }

    public int getMaxItemCount() {
        return MAX_ITEM_COUNT;
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    @Override
    int cellCount() {
        return Math.min(mData.size() + 1, MAX_ITEM_COUNT);
    }

    @Override
    View cell(int position) {
        if (position == mData.size()) {
            TextView add = new TextView(getContext());
            add.setText("+");
            add.setTextSize(32);
            add.setGravity(Gravity.CENTER);
            add.setBackgroundColor(0xffeeeeee);
            add.setOnClickListener(v -> mDelegate.onClickAddNinePhotoItem(this, v, position, mData));
            return add;
        }
        String model = mData.get(position);
        ImageView photo = photo(model);
        photo.setOnClickListener(v -> mDelegate.onClickNinePhotoItem(this, v, position, model, mData));
        photo.setOnLongClickListener(v -> v.startDrag(null, new View.DragShadowBuilder(v), position, 0));
        TextView delete = new TextView(getContext());
        delete.setText(" × ");
        delete.setTextColor(Color.WHITE);
        delete.setBackgroundColor(0x99000000);
        delete.setOnClickListener(v -> mDelegate.onClickDeleteNinePhotoItem(this, v, position, model, mData));
        FrameLayout item = new FrameLayout(getContext());
        item.addView(photo);
        item.addView(delete, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        item.setOnDragListener((v, event) -> {
            if (event.getAction() == DragEvent.ACTION_DROP && (int) event.getLocalState() != position) {
                int from = (int) event.getLocalState();
                mData.add(position, mData.remove(from));
                refresh();
                mDelegate.onNinePhotoItemExchanged(this, from, position, mData);
            }
            return true;
        });
        return item;
    }

    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
    }
}

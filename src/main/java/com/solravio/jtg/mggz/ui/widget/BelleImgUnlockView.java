/*
 * Cuts a bitmap into a 3×3 grid of tiles shown in a non-scrolling RecyclerView and blurs the tiles
 * the caller selects. setBlurToBelle builds the tiles and binds them to the adapter. Each tile
 * shows its blurred copy while one exists and its source otherwise. Clicks on blurred tiles reach
 * the registered listener with the tile index. clearBlur and clearAllBlur drop blurred copies to
 * reveal tiles, so they act on the data set by the last setBlurToBelle call.
 */
package com.solravio.jtg.mggz.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.app.helper.BitmapBlurHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 将一张完整的Bitmap分割成若干个部分，对某个部分进行模糊
 */
public class BelleImgUnlockView extends FrameLayout {

    private static final String TAG = "BelleImgUnlockView";

    /**
     * Tile model holding the unblurred piece and, while hidden, its blurred copy; a null
     * blurBitmap means the tile shows its source and ignores clicks.
     */
    public static class BlurItem {
        public Bitmap sourceBitmap;
        public Bitmap blurBitmap;
    }

    public static interface OnBlurClickListener {
        void onBlurClick(int position);
    }

    /**
     * Blur level passed to BitmapBlurHelper for tiles blurred after it is set.
     */
    private int blurLevel = 18;

    /**
     * Equals the nine tiles of the 3×3 grid built in setBlurToBelle.
     */
    private int maxBlock = 9;

    /**
     * Field initializers run after the FrameLayout super constructor, so getContext() is already
     * available here.
     */
    private RecyclerView recyclerView = new RecyclerView(getContext());

    private BlurAdapter adapter;

    /*点击模糊图片的事件*/
    private OnBlurClickListener blurClickListener;

    private class BlurAdapter extends BaseQuickAdapter<BlurItem, BaseViewHolder> {

        public BlurAdapter() {
            super(R.layout.item_blur_layout);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, BlurItem item) {
            // A tile shows its blurred bitmap while one exists and falls back to the source once
            // it is cleared.
            if (item.blurBitmap != null) {
                helper.setImageBitmap(R.id.blur_img, item.blurBitmap);
            } else {
                helper.setImageBitmap(R.id.blur_img, item.sourceBitmap);
            }
        }
    }

    public BelleImgUnlockView(@NonNull Context context) {
        this(context, null);
    }

    public BelleImgUnlockView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BelleImgUnlockView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(layoutParams);
        addView(recyclerView);
        adapter = new BlurAdapter();
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks on tiles without a blur are dropped, so the listener only hears about
                // tiles that are still hidden.
                if (BelleImgUnlockView.this.adapter.getData().get(position).blurBitmap == null) {
                    return;
                }
                if (blurClickListener != null) {
                    blurClickListener.onBlurClick(position);
                }
            }
        });
    }

    /**
     * 清除所有的模糊图
     */
    public void clearAllBlur() {
        if (adapter != null) {
            for (BlurItem item : adapter.getData()) {
                item.blurBitmap = null;
            }
            // Blurred copies are dropped but the sources stay, so the whole picture shows after
            // the full rebind.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 清除指定的模糊图
     */
    public void clearBlur(int position) {
        if (adapter != null) {
            // position must lie within the current data, 0 to 8 after setBlurToBelle; List.get
            // throws otherwise, including before any bitmap has been set.
            adapter.getData().get(position).blurBitmap = null;
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * 设置模糊点
     */
    public void setBlurToBelle(Bitmap bitmap, int[] blurPositionArray) {
        if (bitmap == null) {
            return;
        }
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        Log.d(TAG, "setBlurToBelle() called bitmapWidth：" + bitmapWidth + "bitmapHeight：" + bitmapHeight);
        // 每行、每列的块数
        int columnCount = 3;
        // A new grid layout manager is set on each call, and vertical scrolling is disabled, so
        // tiles cannot be scrolled into view.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), columnCount) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        List<Bitmap> originList = new ArrayList<>();
        // 分割
        for (int row = 0; row < columnCount; row++) {
            for (int column = 0; column < columnCount; column++) {
                // Tiles are cut row by row, so index = row × 3 + column. For a 300×301 bitmap each
                // tile is 100×100 and the last pixel row is left out. A bitmap under 3 px wide or
                // high gives zero-size tiles, which Bitmap.createBitmap rejects.
                int x = bitmapWidth / columnCount * column;
                int y = bitmapHeight / columnCount * row;
                Bitmap piece = Bitmap.createBitmap(bitmap, x, y,
                        bitmapWidth / columnCount, bitmapHeight / columnCount);
                originList.add(piece);
            }
        }
        // 分割图
        List<BlurItem> newList = new ArrayList<>(originList.size());
        for (int index = 0; index < originList.size(); index++) {
            BlurItem item = new BlurItem();
            item.sourceBitmap = originList.get(index);
            // A tile covered by blurPositionArray is blurred when its entry is non-zero and left
            // clear when it is 0; tiles past the array's end, or all tiles when the array is null,
            // are blurred. Example: {1, 0} blurs tile 0, clears tile 1 and blurs tiles 2 to 8.
            if (blurPositionArray != null && index < blurPositionArray.length) {
                if (!(blurPositionArray[index] == 0)) {
                    item.blurBitmap = BitmapBlurHelper.blur(getContext(), originList.get(index),
                            blurLevel, 0.125f);
                }
            } else {
                item.blurBitmap = BitmapBlurHelper.blur(getContext(), originList.get(index),
                        blurLevel, 0.125f);
            }
            newList.add(item);
        }
        // Replaces every tile, dropping any earlier blur state.
        adapter.setNewData(newList);
    }

    public int getMaxBlock() {
        return maxBlock;
    }

    /**
     * Zero and negative levels are ignored; a new level affects only later setBlurToBelle calls.
     */
    public void setBlurLevel(int blurLevel) {
        if (blurLevel > 0) {
            this.blurLevel = blurLevel;
        }
    }

    public void setOnBlurClickListener(OnBlurClickListener listener) {
        this.blurClickListener = listener;
    }
}

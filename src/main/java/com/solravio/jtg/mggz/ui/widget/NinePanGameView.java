/*
 * Shows a 3×3 lottery grid in which the eight outer cells light up in turn around the ring and
 * stop on a chosen prize, with the centre cell acting as the draw button. The constructor inflates
 * the layout, sets up a three-column RecyclerView that cannot scroll, and loads the default cells;
 * setLottoSetting can replace them. startAnimation runs a ValueAnimator whose values, taken modulo
 * 8, are item ids. findPosition turns each id into a grid position, and setItemChecked highlights
 * that cell and clears the one recorded in checkedPosition. A Handler delivers the result to
 * OnStartListener once the animation's duration has passed, and detaching the view cancels both.
 */
package com.solravio.jtg.mggz.ui.widget;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.insets.DensityUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.app.helper.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class NinePanGameView extends FrameLayout {

    private static final String TAG = "NinePanGameView";

    /**
     * Last animator value applied; frames that repeat the same integer are skipped so the same
     * cell is not rebound again.
     */
    private int lastValue;
    /**
     * Grid position currently highlighted, or -1 before the first highlight; setItemChecked uses
     * it as a list index.
     */
    private int checkedPosition = -1;

    private PanAdapter adapter;
    private ValueAnimator animator;
    private OnStartListener startListener;
    /**
     * Full laps around the eight ring cells before the highlight lands.
     */
    private int repeatCount = 4;
    /**
     * Bound to the thread that constructs the view, so the delayed result callback runs on that
     * thread.
     */
    private final Handler resultHandler = new Handler();


    public NinePanGameView(@NonNull Context context) {
        this(context, null);
    }

    public NinePanGameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NinePanGameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.nine_pan_game_layout, this, true);
        RecyclerView recyclerView = root.findViewById(R.id.recycler_view);
        // Three spans give the 3×3 grid, and disabling vertical scrolling keeps the grid fixed in
        // its parent.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.addItemDecoration(new SpaceItemDecoration(3, DensityUtils.dp2px(getContext(), 6), true));
        adapter = new PanAdapter();
        adapter.bindToRecyclerView(recyclerView);

        adapter.setNewData(PanItem.createDefaultItems());
        // The centre cell registers lotto_img as a child click in convert; this view only forwards
        // that click and does not start the animation itself.
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            if (view.getId() == R.id.lotto_img) {
                if (startListener != null) {
                    startListener.onLottoClick();
                }
            }
        });
    }


    private PanItem findItem(int id) {
        List<PanItem> list = adapter.getData();
        for (int i = 0; i < list.size(); i++) {
            PanItem item = list.get(i);
            if (item.id == id) {
                return item;
            }
        }
        return null;
    }

    /**
     * Returns -1 when no label matches; TextUtils.equals treats two nulls as equal, so a null
     * label matches the first item that has no label.
     */
    public int getIdByName(String label) {
        for (PanItem item : adapter.getData()) {
            if (TextUtils.equals(item.label, label)) {
                return item.id;
            }
        }
        return -1;
    }

    /**
     * Turns an id into that item's grid position, taking the first match in list order, or -1 if
     * no item has that id.
     */
    private int findPosition(int id) {
        List<PanItem> list = adapter.getData();
        for (int i = 0; i < list.size(); i++) {
            PanItem item = list.get(i);
            if (item.id == id) {
                return item.position;
            }
        }
        return -1;
    }

    /**
     * Treats each item's position as its index in the adapter list, so data passed to
     * setLottoSetting must keep the two equal. Only the previous cell and the new cell are
     * rebound.
     */
    private void setItemChecked(int position) {
        // 先取消上一个
        if (checkedPosition != -1) {
            PanItem last = adapter.getData().get(checkedPosition);
            last.checked = false;
            adapter.notifyItemChanged(last.position);

        }
        PanItem cur = adapter.getData().get(position);
        cur.checked = true;
        adapter.notifyItemChanged(cur.position);
        checkedPosition = cur.position;
    }


    public boolean isAnimating() {
        return animator != null && animator.isRunning();
    }

    /**
     * Calls made while the animator is running are ignored. The animator counts from 0 to
     * repeatCount*8+id. With the default 4 laps and id 3 it runs from 0 to 35, and 35 % 8 = 3
     * stops the highlight on the cell with id 3, which is grid position 5.
     */
    public void startAnimation(int id) {
        if (isAnimating()) {
            return;
        }
        // Resetting to -1 keeps the first frame, value 0, from being mistaken for a repeat.
        lastValue = -1;

        animator = ValueAnimator.ofInt(0, repeatCount * 8 + id).setDuration(4000);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            int cur = (int) animation.getAnimatedValue();
            if (lastValue == cur) {
                return;
            }
            lastValue = cur;
            // Values modulo 8 step through ids 0 to 7, which findPosition maps to positions 0, 1,
            // 2, 5, 8, 7, 6, 3, so the highlight circles the ring clockwise.
            int position = cur % 8;
            position = findPosition(position);
            setItemChecked(position);
        });
        animator.setEvaluator(new IntEvaluator());
        animator.start();
        // The result is posted after the animator's duration rather than from an end listener. It
        // reports the item found by id, or null if no item has that id.
        resultHandler.postDelayed(() -> {
            if (startListener != null) {
                startListener.onFinished(findItem(id));
            }
        }, animator.getDuration());
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling the animator and removing the pending post stops onFinished from firing after
        // the view has left the window.
        if (animator != null) {
            animator.cancel();
            resultHandler.removeCallbacksAndMessages(null);
        }
    }

    private class PanAdapter extends BaseQuickAdapter<PanItem, BaseViewHolder> {


        public PanAdapter() {
            super(R.layout.item_nine_pan_layout);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, PanItem item) {
            // Type 0 cells show the coin image and text and swap background and text colours when
            // checked. Other types show only the lotto image, whose clicks reach the child-click
            // listener.
            if (item.type == 0) {
                helper.setImageResource(R.id.coin_img, item.image)
                        .setText(R.id.text, item.text)
                        .setBackgroundRes(R.id.container, item.checked ? R.color.theme_color : R.color.white)
                        .setTextColor(R.id.text, ContextCompat.getColor(helper.itemView.getContext(), !item.checked ? R.color.FF3333 : R.color.white))
                        .setGone(R.id.pan_container, true)
                        .setGone(R.id.lotto_img, false);
            } else {
                helper.setImageResource(R.id.lotto_img, item.lottoImage)
                        .addOnClickListener(R.id.lotto_img)
                        .setGone(R.id.pan_container, false)
                        .setGone(R.id.lotto_img, true);

            }
        }
    }


    /**
     * Maps a grid position to the id that createDefaultItems gives that cell; 4, the centre cell,
     * and any unlisted value are returned unchanged.
     */
    public int mapPosition(int position) {
        switch (position) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 7;
            case 5:
                return 3;
            case 6:
                return 6;
            case 7:
                return 5;
            case 8:
                return 4;
            default:
        }
        return position;
    }

    /**
     * id sets the cell's place in the animation order, position is both the grid cell and the list
     * index, and label is read only by getIdByName.
     */
    public static class PanItem {
        // 类型：0-显示图片与文字；1-显示抽奖图片
        public int type;
        public String label;
        public int image;
        public int value;
        public String text;
        public int position;

        public boolean checked;
        public int id;
        public int lottoImage;

        public PanItem(int type, int image, int position, int id, String text) {
            this.type = type;
            this.image = image;
            this.text = text;
            this.position = position;
            this.id = id;
        }

        public PanItem(int type, int lottoImage) {
            this.type = type;
            this.lottoImage = lottoImage;
        }

        public PanItem(String label, int type, int image, int position, int id, int value, String text) {
            this.label = label;
            this.type = type;
            this.image = image;
            this.value = value;
            this.text = text;
            this.position = position;
            this.id = id;
        }

        /**
         * Nine cells in grid order, each with position equal to its list index. The ring cells
         * carry ids 0 to 7, running clockwise from the top-left, and the centre is the type 1
         * lotto cell.
         */
        public static List<PanItem> createDefaultItems() {
            List<PanItem> array = new ArrayList<>();

            array.add(new PanItem(0, R.mipmap.coin2, 0, 0, "1个金币"));
            array.add(new PanItem(0, R.mipmap.coin2, 1, 1, "50个金币"));
            array.add(new PanItem(0, R.mipmap.coin2, 2, 2, "20个金币"));

            array.add(new PanItem(0, R.mipmap.kl, 3, 7, "谢谢参与"));
            array.add(new PanItem(1, R.mipmap.cj));
            array.add(new PanItem(0, R.mipmap.kl, 5, 3, "谢谢参与"));

            array.add(new PanItem(0, R.mipmap.coin2, 6, 6, "1个金币"));
            array.add(new PanItem(0, R.mipmap.coin2, 7, 5, "1个金币"));
            array.add(new PanItem(0, R.mipmap.coin2, 8, 4, "谢谢参与"));

            return array;
        }
    }


    public interface OnStartListener {
        void onFinished(PanItem item);

        void onLottoClick();
    }

    public void setOnStartListener(OnStartListener startListener) {
        this.startListener = startListener;
    }

    /**
     * Replaces every cell but keeps checkedPosition, so that value must still index an item in the
     * new list.
     */
    public void setLottoSetting(List<PanItem> list) {
        adapter.setNewData(list);
    }

    /**
     * Zero or negative counts are ignored and the previous value stays.
     */
    public void setRepeatCount(int repeatCount) {
        if (repeatCount <= 0) {
            return;
        }
        this.repeatCount = repeatCount;
    }
}

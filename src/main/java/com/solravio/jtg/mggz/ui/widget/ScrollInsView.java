/*
 * A horizontal RecyclerView that shows sign page posts one card at a time. PagerSnapHelper settles
 * each swipe on a single card, SignPageInsAdapter supplies the views and setData replaces the
 * list. Each time scrolling comes to rest, the scroll listener checks whether the last card is
 * fully visible and, if so, calls onScrollEnd with the adapter and that position.
 */
package com.solravio.jtg.mggz.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.SignPageInsAdapter;

import com.solravio.jtg.mggz.entity.SignPageInsListResponse;

import java.util.List;

/**
 * Sign page posts, one card at a time, swiped sideways. Coming to rest on the last card tells the
 * listener, which loads the next posts.
 */
public class ScrollInsView extends RecyclerView {
    private final SignPageInsAdapter adapter;
    private OnScrollInsListener listener;

    public ScrollInsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, HORIZONTAL, false);
        setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(this);
        // The context is cast to Activity, so inflating this view with any other context type
        // throws a ClassCastException.
        adapter = new SignPageInsAdapter((Activity) context);
        adapter.bindToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // The last card must be completely on screen, which is the case once the snap has
                // settled on it.
                int position = layoutManager.findLastCompletelyVisibleItemPosition();
                // The listener fires on every idle state while the last card is showing, so it can
                // be called more than once for the same card. With no items, both positions are -1
                // (NO_POSITION), so an idle event also calls onScrollEnd with -1.
                if (newState == SCROLL_STATE_IDLE && listener != null && position == adapter.getItemCount() - 1) {
                    listener.onScrollEnd(adapter, position);
                }
            }
        });
    }

    public void setData(List<SignPageInsListResponse.RecordsBean> data) {
        adapter.setNewData(data);
    }

    /**
     * Back to the first card.
     */
    public void refresh() {
        // Jumps to the first card without animation and leaves the data unchanged.
        scrollToPosition(0);
    }

    public void setOnScrollInsListener(OnScrollInsListener listener) {
        this.listener = listener;
    }

    public interface OnScrollInsListener {
        void onScrollEnd(SignPageInsAdapter adapter, int position);
    }
}

/*
 * Connects the activity's three widget fields and five click targets to the view tree when built,
 * and detaches them again in unbind().
 */
package com.solravio.jtg.mggz.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.ui.widget.BelleImgUnlockView;
import com.solravio.jtg.mggz.ui.widget.NinePanGameView;

/**
 * Wires the views and click handlers of GameCenterActivity. All five buttons route to
 * onViewClicked(View), which switches on the view id. The views are kept so unbind() can detach
 * their listeners.
 */
public class GameCenterActivity_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind(), so a second unbind() throws instead of clearing twice.
     */
    private GameCenterActivity target;

    /**
     * Kept only so unbind() can remove the click listeners from these views.
     */
    private View viewBack;
    private View viewChangeImageType;
    private View viewLastImage;
    private View viewNextImage;
    private View viewUnlock;

    @UiThread
    public GameCenterActivity_ViewBinding(GameCenterActivity target) {
        // Searches from the window's decor view, so the whole content layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GameCenterActivity_ViewBinding(final GameCenterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, naming the field in the message.
        target.mBelleImgUnlockView = Utils.findRequiredViewAsType(source, R.id.belle_pic, "field 'mBelleImgUnlockView'", BelleImgUnlockView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mLottoGame = Utils.findRequiredViewAsType(source, R.id.lotto_game, "field 'mLottoGame'", NinePanGameView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        // DebouncingOnClickListener drops further clicks that arrive before it re-enables itself
        // on the next main-thread pass, shared across all such listeners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.change_Image_type, "method 'onViewClicked'");
        viewChangeImageType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.last_image, "method 'onViewClicked'");
        viewLastImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_image, "method 'onViewClicked'");
        viewNextImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.unlock, "method 'onViewClicked'");
        viewUnlock = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GameCenterActivity target = this.target;
        if (target == null) {
            // Calling unbind() twice is treated as a programming error and fails at once.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields lets the activity drop its view references after teardown.
        target.mBelleImgUnlockView = null;
        target.mTitle = null;
        target.mLottoGame = null;

        // Removing each listener breaks the link from the view back to the activity that the
        // anonymous listener holds.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewChangeImageType.setOnClickListener(null);
        viewChangeImageType = null;
        viewLastImage.setOnClickListener(null);
        viewLastImage = null;
        viewNextImage.setOnClickListener(null);
        viewNextImage = null;
        viewUnlock.setOnClickListener(null);
        viewUnlock = null;
    }
}

/*
 * Connects FreeCreateProjectActivity's fields to views in its layout and sends clicks on the
 * photo, back and commit views to the activity's single onViewClicked handler. The constructor
 * does the lookups and listener setup at once, and unbind clears both and may run only once.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.mggz.R;

/**
 * View bindings for {@link FreeCreateProjectActivity}.
 */
public class FreeCreateProjectActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to refuse a second call.
   */
  private FreeCreateProjectActivity target;

  private View selectPhotoView;
  private View backView;
  private View commitView;

  @UiThread
  public FreeCreateProjectActivity_ViewBinding(FreeCreateProjectActivity activity) {
    // The decor view is the search root, so any view in the activity's window can be found.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public FreeCreateProjectActivity_ViewBinding(final FreeCreateProjectActivity activity,
      View view) {
    this.target = activity;

    // A missing id or a view of another type throws, with the quoted field name in the message, so
    // the layout must match these fields.
    activity.mTitle = Utils.findRequiredViewAsType(view, R.id.title, "field 'mTitle'", TextView.class);
    activity.mRecord = Utils.findRequiredViewAsType(view, R.id.record, "field 'mRecord'", ImageView.class);
    View view1;
    // The select_photo view is both the click target for choosing a photo and the image the
    // uploaded photo is later shown in.
    view1 = Utils.findRequiredView(view, R.id.select_photo, "field 'projectSiteImg' and method 'onViewClicked'");
    activity.projectSiteImg = Utils.castView(view1, R.id.select_photo, "field 'projectSiteImg'", ImageView.class);
    selectPhotoView = view1;
    // The debouncing listener drops clicks that arrive right after an accepted one, so a quick
    // double tap opens only one chooser.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.mVoiceContainer = Utils.findRequiredViewAsType(view, R.id.voice_container, "field 'mVoiceContainer'", LinearLayout.class);
    view1 = Utils.findRequiredView(view, R.id.back, "method 'onViewClicked'");
    backView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.commit, "method 'onViewClicked'");
    commitView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeCreateProjectActivity activity = this.target;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so a repeated unbind throws instead of running the clean-up again.
    this.target = null;

    activity.mTitle = null;
    activity.mRecord = null;
    activity.projectSiteImg = null;
    activity.mVoiceContainer = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    selectPhotoView.setOnClickListener(null);
    selectPhotoView = null;
    backView.setOnClickListener(null);
    backView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}

/*
 * Connects a ProjectActivity to its layout. The constructor looks up each required view by id and
 * stores six of them in the activity's fields. It routes clicks on five views to the activity's
 * single onViewClicked handler, which must branch on the view id. Each clickable view is also kept
 * in a private field so that unbind can detach its listener later. The activity must call unbind
 * exactly once; after that its view fields are null.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.mggz.R;

public class ProjectActivity_ViewBinding implements Unbinder {
  private ProjectActivity target;

  private View viewBack;

  private View viewSubtitle;

  private View viewIvDelete;

  private View viewTvFilter;

  private View viewMoreAction;

  @UiThread
  public ProjectActivity_ViewBinding(ProjectActivity target) {
    // Binding against the window's decor view searches the whole activity hierarchy, so the
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectActivity_ViewBinding(final ProjectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException, with the field and method named in its
    // message, if the id is absent. A layout missing any of these ids therefore fails here, at
    // bind time.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    viewBack = view;
    // After a click, the debouncing listener ignores further clicks on any debounced view until
    // the main thread runs the re-enable it posts. A quick double tap therefore reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subtitle, "field 'mSubtitle' and method 'onViewClicked'");
    target.mSubtitle = Utils.castView(view, R.id.subtitle, "field 'mSubtitle'", TextView.class);
    viewSubtitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onViewClicked'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    viewIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'mTvFilter' and method 'onViewClicked'");
    target.mTvFilter = Utils.castView(view, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
    viewTvFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view has a click handler but no field on the activity, so only the local reference is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.more_action, "method 'onViewClicked'");
    viewMoreAction = view;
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
    ProjectActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mBack = null;
    target.mSubtitle = null;
    target.mEtSearch = null;
    target.mIvDelete = null;
    target.mTitle = null;
    target.mTvFilter = null;

    // Removing the listeners drops the anonymous listeners, each of which holds the activity, so
    // these views no longer keep it reachable.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSubtitle.setOnClickListener(null);
    viewSubtitle = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
    viewTvFilter.setOnClickListener(null);
    viewTvFilter = null;
    viewMoreAction.setOnClickListener(null);
    viewMoreAction = null;
  }
}

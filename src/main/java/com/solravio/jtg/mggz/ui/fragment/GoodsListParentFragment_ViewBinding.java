/*
 * Binds GoodsListParentFragment to its layout: the service icon is stored in mDragImageView and,
 * like the search container, gets a debounced click listener that calls onViewClicked. Both views
 * are kept so unbind can remove the listeners, clear the field and drop its own references; a
 * second unbind throws.
 */
package com.solravio.jtg.mggz.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.mggz.R;

public class GoodsListParentFragment_ViewBinding implements Unbinder {
  private GoodsListParentFragment target;

  private View serviceView;

  private View searchContainerView;

  @UiThread
  public GoodsListParentFragment_ViewBinding(final GoodsListParentFragment target, View source) {
    this.target = target;

    View view;
    // Found once and then cast, because the same view is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.service, "field 'mDragImageView' and method 'onViewClicked'");
    target.mDragImageView = Utils.castView(view, R.id.service, "field 'mDragImageView'", ImageView.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_container, "method 'onViewClicked'");
    searchContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListParentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDragImageView = null;

    // Listeners are removed first so the views stop referencing the fragment after unbinding.
    serviceView.setOnClickListener(null);
    serviceView = null;
    searchContainerView.setOnClickListener(null);
    searchContainerView = null;
  }
}

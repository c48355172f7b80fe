/*
 * Assigns PreviewImageActivity's pager and page indicator fields from a layout by id, and unbind
 * clears them again. The one-argument constructor searches the activity window's decor view, so
 * the content view must already be set when it runs.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.ui.widget.PhotoViewPager;

public class PreviewImageActivity_ViewBinding implements Unbinder {
  private PreviewImageActivity target;

  @UiThread
  public PreviewImageActivity_ViewBinding(PreviewImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewImageActivity_ViewBinding(PreviewImageActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, rather than leaving the
    // field null.
    target.mPhotoViewPager = Utils.findRequiredViewAsType(source, R.id.photo_view_pager, "field 'mPhotoViewPager'", PhotoViewPager.class);
    target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'mIndicatorView'", PageIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewImageActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mPhotoViewPager = null;
    target.mIndicatorView = null;
  }
}

/*
 * Connects FindWorkFragment to its inflated layout: the constructor looks up each required view by
 * id, stores it in the fragment's fields, and routes clicks on the delete icon, the supply-list
 * link and the three filter containers to onViewClicked. Clicks pass through
 * DebouncingOnClickListener, which drops a click arriving too soon after the previous one. The
 * clickable views are kept in fields so unbind can detach their listeners and clear every
 * reference the constructor set.
 */
package com.solravio.jtg.mggz.ui.fragment;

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

public class FindWorkFragment_ViewBinding implements Unbinder {
  private FindWorkFragment target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View deleteView;

  private View supplyListView;

  private View option1ContainerView;

  private View option2ContainerView;

  private View option3ContainerView;

  @UiThread
  public FindWorkFragment_ViewBinding(final FindWorkFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // quoted field in the message.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // The delete icon is both a field and a click target, so it is found once and then cast
    // instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onViewClicked'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mOption1Text = Utils.findRequiredViewAsType(source, R.id.option1_text, "field 'mOption1Text'", TextView.class);
    target.mOption2Text = Utils.findRequiredViewAsType(source, R.id.option2_text, "field 'mOption2Text'", TextView.class);
    target.mOption3Text = Utils.findRequiredViewAsType(source, R.id.option3_text, "field 'mOption3Text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_supply_list, "method 'onViewClicked'");
    supplyListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.option1_container, "method 'onViewClicked'");
    option1ContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.option2_container, "method 'onViewClicked'");
    option2ContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.option3_container, "method 'onViewClicked'");
    option3ContainerView = view;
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
    FindWorkFragment target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mIvDelete = null;
    target.mOption1Text = null;
    target.mOption2Text = null;
    target.mOption3Text = null;

    // Listeners are removed before the references are dropped so the views no longer point back to
    // the fragment.
    deleteView.setOnClickListener(null);
    deleteView = null;
    supplyListView.setOnClickListener(null);
    supplyListView = null;
    option1ContainerView.setOnClickListener(null);
    option1ContainerView = null;
    option2ContainerView.setOnClickListener(null);
    option2ContainerView = null;
    option3ContainerView.setOnClickListener(null);
    option3ContainerView = null;
  }
}

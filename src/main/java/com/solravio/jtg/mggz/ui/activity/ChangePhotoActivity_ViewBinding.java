package com.solravio.jtg.mggz.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.i;
import androidx.annotation.w0;

import butterknife.Unbinder;
import butterknife.c.c_2;
import butterknife.c.g_2;

import com.solravio.jtg.mggz.R;

/**
 * Binds the title and iv_first fields and sends clicks on iv_first, back and btn_submit to
 * onViewClicked.
 */
public class ChangePhotoActivity_ViewBinding implements Unbinder {
  private ChangePhotoActivity target;

  @w0
  public ChangePhotoActivity_ViewBinding(ChangePhotoActivity target) {
    // Binds against the decor view, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @w0
  public ChangePhotoActivity_ViewBinding(final ChangePhotoActivity target, View source) {
    this.target = target;

    target.mTitle = g_2.f(source, R.id.title, "field 'mTitle'", TextView.class);
    View view;
    view = g_2.e(source, R.id.iv_first, "field 'mIvFirst' and method 'onViewClicked'");
    target.mIvFirst = g_2.c(view, R.id.iv_first, "field 'mIvFirst'", ImageView.class);
    this.viewIvFirst = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = g_2.e(source, R.id.back, "method 'onViewClicked'");
    this.viewBack = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = g_2.e(source, R.id.btn_submit, "method 'onViewClicked'");
    this.viewBtnSubmit = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @i
  public void a() {
    ChangePhotoActivity target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIvFirst = null;

    // Listeners are removed so the views no longer hold the activity after unbinding.
    this.viewIvFirst.setOnClickListener(null);
    this.viewIvFirst = null;
    this.viewBack.setOnClickListener(null);
    this.viewBack = null;
    this.viewBtnSubmit.setOnClickListener(null);
    this.viewBtnSubmit = null;
  }

  private View viewIvFirst;

  private View viewBack;

  private View viewBtnSubmit;
}

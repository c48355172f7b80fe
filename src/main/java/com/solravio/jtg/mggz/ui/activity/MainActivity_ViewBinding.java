package com.solravio.jtg.mggz.ui.activity;

import android.view.View;

import androidx.annotation.i;
import androidx.annotation.w0;

import butterknife.Unbinder;
import butterknife.c.g_2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.ui.widget.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity activity;

  @w0
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @w0
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.activity = target;

    target.mViewPager = g_2.f(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    target.mNavigationView = g_2.f(source, R.id.navigation_view, "field 'mNavigationView'", BottomNavigationView.class);
  }

  @Override
  @i
  public void unbind() {
    MainActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mViewPager = null;
    target.mNavigationView = null;
  }
}

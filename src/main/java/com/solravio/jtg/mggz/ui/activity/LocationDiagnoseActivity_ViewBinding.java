/*
 * Wires LocationDiagnoseActivity's views to its fields and click handler. The constructor looks up
 * each required view by id under the given root, assigns the field-backed views to the activity,
 * and attaches debouncing click listeners that all forward to onViewClicked. The clickable views
 * are also kept here so that unbind can detach their listeners and drop every reference. unbind
 * may run only once; a second call throws.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.mggz.R;

public class LocationDiagnoseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private LocationDiagnoseActivity target;

  /**
   * The clickable views are held so unbind can remove their listeners; only back is also an
   * activity field.
   */
  private View viewBack;

  private View viewFakeSoftwareTitle;

  private View viewGpsTitle;

  private View viewNetworkTitle;

  private View viewLocationTitle;

  private View viewLocationFailTitle;

  private View viewRefresh;

  @UiThread
  public LocationDiagnoseActivity_ViewBinding(LocationDiagnoseActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationDiagnoseActivity_ViewBinding(final LocationDiagnoseActivity target,
                                              View source) {
    this.target = target;

    View view;
    // back is both a field and a click target, so it is looked up once and used for both roles.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    viewBack = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Title and result views are bound as fields only and get no listener.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mFakeSoftwareResult = Utils.findRequiredViewAsType(source, R.id.fake_software_result, "field 'mFakeSoftwareResult'", TextView.class);
    target.mGpsResult = Utils.findRequiredViewAsType(source, R.id.gps_result, "field 'mGpsResult'", TextView.class);
    target.mNetworkResult = Utils.findRequiredViewAsType(source, R.id.network_result, "field 'mNetworkResult'", TextView.class);
    target.mLocationResult = Utils.findRequiredViewAsType(source, R.id.location_result, "field 'mLocationResult'", TextView.class);
    target.mLocationFailResult = Utils.findRequiredViewAsType(source, R.id.location_fail_result, "field 'mLocationFailResult'", TextView.class);
    // Title views have no activity field; they are kept only here for unbind.
    view = Utils.findRequiredView(source, R.id.fake_software_title, "method 'onViewClicked'");
    viewFakeSoftwareTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gps_title, "method 'onViewClicked'");
    viewGpsTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.network_title, "method 'onViewClicked'");
    viewNetworkTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_title, "method 'onViewClicked'");
    viewLocationTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_fail_title, "method 'onViewClicked'");
    viewLocationFailTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onViewClicked'");
    viewRefresh = view;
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
    LocationDiagnoseActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach null view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to the views.
    target.mBack = null;
    target.mTitle = null;
    target.mFakeSoftwareResult = null;
    target.mGpsResult = null;
    target.mNetworkResult = null;
    target.mLocationResult = null;
    target.mLocationFailResult = null;

    // Detaching each listener stops these views from calling back into the activity after
    // unbinding.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewFakeSoftwareTitle.setOnClickListener(null);
    viewFakeSoftwareTitle = null;
    viewGpsTitle.setOnClickListener(null);
    viewGpsTitle = null;
    viewNetworkTitle.setOnClickListener(null);
    viewNetworkTitle = null;
    viewLocationTitle.setOnClickListener(null);
    viewLocationTitle = null;
    viewLocationFailTitle.setOnClickListener(null);
    viewLocationFailTitle = null;
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
  }
}

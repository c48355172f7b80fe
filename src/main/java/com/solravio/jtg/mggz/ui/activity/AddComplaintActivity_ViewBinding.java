/*
 * Links AddComplaintActivity's fields and click handler to its layout views, and undoes the link
 * on unbind. The constructor finds each required view under the given root and assigns it to the
 * matching activity field. For the project row and the back, cancel and commit buttons it also
 * installs a listener that forwards to onViewClicked. The four clickable views are held in fields
 * so unbind can remove their listeners after nulling every view field in the activity; unbind may
 * run only once.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.ui.widget.InfoDisplayView;
import com.solravio.jtg.mggz.ui.widget.InfoEditView;
import com.solravio.jtg.mggz.ui.widget.InfoSelectView;

public class AddComplaintActivity_ViewBinding implements Unbinder {
  private AddComplaintActivity target;

  /**
   * Kept only so unbind can detach their listeners.
   */
  private View projectView;
  private View backView;
  private View cancelView;
  private View commitView;

  @UiThread
  public AddComplaintActivity_ViewBinding(AddComplaintActivity target) {
    // Uses the window decor view as the search root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddComplaintActivity_ViewBinding(AddComplaintActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent from the layout or the
    // view has another type, so layout and fields must stay in step.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mWorkerName = Utils.findRequiredViewAsType(source, R.id.worker_name, "field 'mWorkerName'", InfoDisplayView.class);
    target.mWorkerPhone = Utils.findRequiredViewAsType(source, R.id.worker_phone, "field 'mWorkerPhone'", InfoDisplayView.class);
    target.mWorkerIdcard = Utils.findRequiredViewAsType(source, R.id.worker_idcard, "field 'mWorkerIdcard'", InfoDisplayView.class);
    target.mWorkerAddr = Utils.findRequiredViewAsType(source, R.id.worker_addr, "field 'mWorkerAddr'", InfoDisplayView.class);
    View view;
    // The project row is both a field and a click target: it is found once, cast to
    // InfoSelectView, and given a listener.
    view = Utils.findRequiredView(source, R.id.complaint_project, "field 'mComplaintProject' and method 'onViewClicked'");
    target.mComplaintProject = Utils.castView(view, R.id.complaint_project, "field 'mComplaintProject'", InfoSelectView.class);
    projectView = view;
    // Clicks repeated in quick succession are dropped before reaching onViewClicked; commit also
    // checks DoubleClickHelper on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLargeCompany = Utils.findRequiredViewAsType(source, R.id.large_company, "field 'mLargeCompany'", InfoDisplayView.class);
    target.mPmName = Utils.findRequiredViewAsType(source, R.id.pm_name, "field 'mPmName'", InfoDisplayView.class);
    target.mPmPhone = Utils.findRequiredViewAsType(source, R.id.pm_phone, "field 'mPmPhone'", InfoDisplayView.class);
    target.mLittleCompany = Utils.findRequiredViewAsType(source, R.id.little_company, "field 'mLittleCompany'", InfoEditView.class);
    target.mLittleContacter = Utils.findRequiredViewAsType(source, R.id.little_contacter, "field 'mLittleContacter'", InfoEditView.class);
    target.mLittleContacterPhone = Utils.findRequiredViewAsType(source, R.id.little_contacter_phone, "field 'mLittleContacterPhone'", InfoEditView.class);
    target.mLeaderName = Utils.findRequiredViewAsType(source, R.id.leader_name, "field 'mLeaderName'", InfoEditView.class);
    target.mLeaderPhone = Utils.findRequiredViewAsType(source, R.id.leader_phone, "field 'mLeaderPhone'", InfoEditView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", EditText.class);
    target.mContentLen = Utils.findRequiredViewAsType(source, R.id.content_len, "field 'mContentLen'", TextView.class);
    // The back, cancel and commit buttons have no activity field; only the listener and the kept
    // view reference are set.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    commitView = view;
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
    AddComplaintActivity target = this.target;
    // A second unbind finds target null and throws, so clearing happens exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity release its views; any later use of them in the
    // activity would hit null.
    target.mTitle = null;
    target.mWorkerName = null;
    target.mWorkerPhone = null;
    target.mWorkerIdcard = null;
    target.mWorkerAddr = null;
    target.mComplaintProject = null;
    target.mLargeCompany = null;
    target.mPmName = null;
    target.mPmPhone = null;
    target.mLittleCompany = null;
    target.mLittleContacter = null;
    target.mLittleContacterPhone = null;
    target.mLeaderName = null;
    target.mLeaderPhone = null;
    target.mContent = null;
    target.mContentLen = null;

    // Listeners are removed so the views no longer hold a listener that refers to the activity.
    projectView.setOnClickListener(null);
    projectView = null;
    backView.setOnClickListener(null);
    backView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}

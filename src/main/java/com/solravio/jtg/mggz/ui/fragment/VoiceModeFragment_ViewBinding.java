/*
 * Attaches the three views of VoiceModeFragment from its inflated layout by id with type checks,
 * and clears them on unbind. unbind may run only once after the constructor and throws if
 * repeated.
 */
package com.solravio.jtg.mggz.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solravio.jtg.mggz.R;

public class VoiceModeFragment_ViewBinding implements Unbinder {
  private VoiceModeFragment target;

  @UiThread
  public VoiceModeFragment_ViewBinding(VoiceModeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, so the fragment can
    // use these fields without null checks.
    target.mVoiceContainer = Utils.findRequiredViewAsType(source, R.id.voice_container, "field 'mVoiceContainer'", LinearLayout.class);
    target.mRecord = Utils.findRequiredViewAsType(source, R.id.record, "field 'mRecord'", ImageView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.voice_scroll, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceModeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVoiceContainer = null;
    target.mRecord = null;
    target.mScrollView = null;
  }
}

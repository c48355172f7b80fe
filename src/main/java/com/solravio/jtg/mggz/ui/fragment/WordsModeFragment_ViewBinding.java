/*
 * Attaches the editor and length label of WordsModeFragment by id with type checks, and clears
 * both on unbind, which throws if called a second time.
 */
package com.solravio.jtg.mggz.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solravio.jtg.mggz.R;

public class WordsModeFragment_ViewBinding implements Unbinder {
  private WordsModeFragment target;

  @UiThread
  public WordsModeFragment_ViewBinding(WordsModeFragment target, View source) {
    this.target = target;

    // The content view must be an EditText, or the lookup throws. The fragment's text watcher
    // depends on this field being set.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", EditText.class);
    target.mContentLen = Utils.findRequiredViewAsType(source, R.id.content_len, "field 'mContentLen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordsModeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
    target.mContentLen = null;
  }
}

/*
 * Holds captured state for AspectJ around advice. Its run method ignores its own argument and
 * calls PreviewImageDialogHelper.saveCurrentImage with four stored values: the helper, the dialog,
 * the view and the join point.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.view.View;

import cn.baseuilibrary.BaseDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// AspectJ around-advice closure that invokes the original method body
public class PreviewImageDialogCall extends AroundClosure {
  public PreviewImageDialogCall(Object[] data) {
    super(data);
  }

  @Override
  public Object run(Object[] data) {
    // Reads this.state directly, and indexes 0 to 3 must hold the helper, dialog, view and join
    // point in that order.
    PreviewImageDialogHelper.saveCurrentImage((PreviewImageDialogHelper) state[0], (BaseDialog) state[1], (View) state[2], (JoinPoint) state[3]);
    return null;
  }
}

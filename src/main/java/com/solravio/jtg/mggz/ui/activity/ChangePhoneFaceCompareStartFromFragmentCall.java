/*
 * Runs the Fragment variant of the start method's body when the aspect proceeds. The run data
 * parameter is ignored, and the saved state array is read instead.
 */
package com.solravio.jtg.mggz.ui.activity;

import androidx.fragment.app.Fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// AspectJ around-advice closure that invokes the original method body
public class ChangePhoneFaceCompareStartFromFragmentCall extends AroundClosure {
  public ChangePhoneFaceCompareStartFromFragmentCall(Object[] data) {
    super(data);
  }

  @Override
  public Object run(Object[] data) {
    // This closure is for the Fragment overload of doStart; state[0] must be a Fragment.
    ChangePhoneFaceCompareActivity.doStartFragment((Fragment) state[0], (JoinPoint) state[1]);
    // The body returns void, so null is what proceed yields.
    return null;
  }
}

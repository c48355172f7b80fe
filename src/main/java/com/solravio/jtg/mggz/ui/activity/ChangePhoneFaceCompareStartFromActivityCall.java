/*
 * Runs the Activity variant of the start method's body when the aspect proceeds, taking the
 * arguments saved in the closure's state array.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.app.Activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// AspectJ around-advice closure that invokes the original method body
public class ChangePhoneFaceCompareStartFromActivityCall extends AroundClosure {
  public ChangePhoneFaceCompareStartFromActivityCall(Object[] data) {
    super(data);
  }

  @Override
  public Object run(Object[] data) {
    // This closure is for the Activity overload of doStart; state[0] must be an Activity.
    ChangePhoneFaceCompareActivity.doStartActivity((Activity) state[0], (JoinPoint) state[1]);
    // The wrapped method returns nothing, so proceed gets null.
    return null;
  }
}

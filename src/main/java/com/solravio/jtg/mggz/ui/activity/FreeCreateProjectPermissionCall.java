/*
 * Runs FreeCreateProjectActivity's permission-check body when the aspect proceeds, using the
 * activity and join point saved in state rather than the run argument.
 */
package com.solravio.jtg.mggz.ui.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// AspectJ around-advice closure that invokes the original method body
public class FreeCreateProjectPermissionCall extends AroundClosure {
  public FreeCreateProjectPermissionCall(Object[] data) {
    super(data);
  }

  @Override
  public Object run(Object[] data) {
    // state must hold the activity at index 0 and the join point at 1; otherwise the casts fail.
    FreeCreateProjectActivity.checkPermissionBody((FreeCreateProjectActivity) state[0], (JoinPoint) state[1]);
    // The wrapped body returns void, so null is returned.
    return null;
  }
}

/*
 * An AspectJ around-closure whose run passes the first two state entries to
 * VoiceModeFragment.checkPermissionBody and returns null.
 */
package com.solravio.jtg.mggz.ui.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VoiceModeTask extends AroundClosure {
    public VoiceModeTask(Object[] args) {
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        VoiceModeFragment.checkPermissionBody((VoiceModeFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}

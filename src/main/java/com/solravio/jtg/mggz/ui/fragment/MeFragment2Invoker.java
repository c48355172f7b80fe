package com.solravio.jtg.mggz.ui.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Closure that runs the advised dialog method with its captured state
public class MeFragment2Invoker extends AroundClosure {
    public MeFragment2Invoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] closureArgs) {
        // Expects args[0] to be the MeFragment2 and args[1] the JoinPoint; the casts below fail on
        // another order.
        Object[] args = state;

        MeFragment2.showPhotoSelectDialog((MeFragment2) args[0], (JoinPoint) args[1]);
        return null;
    }
}

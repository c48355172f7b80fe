/*
 * An AspectJ around-closure whose run passes the helper and join point it was built with to
 * LocationServiceHelper.restartIfStopped.
 */
package com.solravio.jtg.app.helper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 环绕通知的闭包，执行被织入的方法体
 */
public class RestartLocationTask extends AroundClosure {

    public RestartLocationTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the constructor state, not the run arguments. Slot 0 is the helper and slot 1 is
        // the join point. Calls restartIfStopped.
        LocationServiceHelper.restartIfStopped((LocationServiceHelper) state[0], (JoinPoint) state[1]);
        // Returns null whatever the advised method would have returned.
        return null;
    }
}

/*
 * Drops calls to SingleClick methods that DoubleClickHelper reports as repeated within 500 ms.
 * Other calls run, and anything they throw is printed and swallowed.
 */
package com.solravio.jtg.mggz.base.aop;

import android.util.Log;

import com.solravio.jtg.app.helper.DoubleClickHelper;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * 快速点击过滤
 */
@Aspect
public class SingleClickAspect {
    private static final String TAG = "SingleClickAspect";

    @Around("method() && @annotation(singleClick)")
    public void singleClickAround(ProceedingJoinPoint joinPoint, SingleClick singleClick) {
        // The 500 ms window is fixed here because the annotation has no members to carry it.
        if (DoubleClickHelper.isFastClickWithin(500)) {
            Log.d(TAG, "aroundJoinPoint() called with: 触发快速点击");
            return;
        }

        try {
            joinPoint.proceed();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Pointcut("execution(@com.solravio.jtg.mggz.base.aop.SingleClick * *(..))")
    public void method() {

    }

}

/*
 * Wraps each method annotated with CheckNet. With no connection it shows the network_error toast
 * and skips the method; otherwise it runs the method.
 */
package com.solravio.jtg.mggz.base.aop;

import com.hjq.toast.ToastUtils;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.MyApplication;
import com.solravio.jtg.mggz.utils.NetworkUtils;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * 检查网络是否已连接
 */
@Aspect
public class CheckNetAspect {

    @Around("method() && @annotation(checkNet)")
    public void checkNetAround(ProceedingJoinPoint joinPoint, CheckNet checkNet) {
        if (!NetworkUtils.isNetworkConnected(MyApplication.getInstance())) {
            ToastUtils.show(R.string.network_error);
        } else {
            try {
                // Any Throwable from the wrapped method is printed and swallowed, and the advice
                // returns void, so the caller never receives an exception or a return value.
                joinPoint.proceed();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Pointcut("execution(@com.solravio.jtg.mggz.base.aop.CheckNet * *(..))")
    public void method() {

    }

}

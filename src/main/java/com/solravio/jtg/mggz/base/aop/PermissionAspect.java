package com.solravio.jtg.mggz.base.aop;

import android.app.Activity;
import android.util.Log;

import c.h.a.i;

import com.hjq.toast.ToastUtils;
import com.solravio.jtg.app.helper.ActivityStack;

import g.a.b.ProceedingJoinPoint;
import g.a.b.i.Around;
import g.a.b.i.Aspect;
import g.a.b.i.Pointcut;

import java.util.List;

/**
 * Runs a method marked with Permissions only after the requested permissions are granted on the
 * current activity.
 */
@Aspect
public class PermissionAspect {
    private static final String TAG = "PermissionAspect";

    @Around("method() && @annotation(permissions)")
    public void permissionAround(ProceedingJoinPoint joinPoint, Permissions permissions) {
        Log.d(TAG, "aroundJoinPoint() called with: joinPoint = [" + joinPoint + "], permissions = [" + permissions + "]");
        Activity activity = ActivityStack.getInstance().getCurrent();
        // With no current activity, or one that is finishing or destroyed, the call is dropped
        // with no feedback.
        if (activity == null || activity.isFinishing() || activity.isDestroyed())
            return;

        // Inside these callbacks, permissions means the list parameter, not the annotation
        // argument.
        i.k(activity).h(permissions.value()).a().j(new c.h.a.c_2() {
            @Override
            public void b(List<String> permissions, boolean allGranted) {
                // A partial grant does nothing. Throwables from the method are printed, not
                // rethrown.
                if (allGranted) {
                    try {
                        joinPoint.j();
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            }

            @Override
            public void a(List<String> permissions, boolean never) {
                // A permanent refusal opens the app's permission settings; a plain denial only
                // shows a toast.
                if (never) {
                    ToastUtils.show("授权失败，请手动授予权限");
                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                    i.c(activity, true);
                } else
                    ToastUtils.show("请先授予权限");
            }
        });
    }

    @Pointcut("execution(@com.solravio.jtg.mggz.base.aop.Permissions * *(..))")
    public void method() {

    }

}

/*
 * Runs methods annotated with Permissions only after the listed runtime permissions are granted.
 * The permissions are requested through XXPermissions against the activity currently on top of
 * ActivityStack. The method resumes from the grant callback, so it runs later rather than inside
 * the original call. aspectOf hands out the single static instance.
 */
package com.solravio.jtg.mggz.base.aop;

import android.app.Activity;
import android.util.Log;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.solravio.jtg.app.helper.ActivityStack;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

import java.util.List;

@Aspect
public class PermissionAspect {
    private static final String TAG = "PermissionAspect";
    private static final PermissionAspect INSTANCE = new PermissionAspect();

    /** The instance that the hand-woven join points hand their calls to. */
    public static PermissionAspect aspectOf() {
        return INSTANCE;
    }

    @Around("method() && @annotation(permissions)")
    public void permissionAround(ProceedingJoinPoint joinPoint, Permissions permissions) {
        Log.d(TAG, "aroundJoinPoint() called with: joinPoint = [" + joinPoint + "], permissions = [" + permissions + "]");
        Activity activity = ActivityStack.getInstance().getCurrent();
        // With no live activity to host the request, the method is dropped silently: it does not
        // run and no message is shown.
        if (activity == null || activity.isFinishing() || activity.isDestroyed())
            return;

        // A denial goes to noPermission, which never runs the method. A grant goes to
        // hasPermission, which runs it.
        XXPermissions.with(activity).permission(permissions.value()).constantRequest().request(new OnPermission() {
            @Override
            public void hasPermission(List<String> permissions, boolean allGranted) {
                // A partial grant does nothing here, so the method runs only when every listed
                // permission is granted. Errors it throws are printed and swallowed.
                if (allGranted) {
                    try {
                        joinPoint.proceed();
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            }

            @Override
            public void noPermission(List<String> permissions, boolean never) {
                // When the denial is not permanent, only a prompt toast is shown and the method is
                // still not run.
                if (never) {
                    ToastUtils.show("授权失败，请手动授予权限");
                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                    XXPermissions.gotoPermissionSettings(activity, true);
                } else
                    ToastUtils.show("请先授予权限");
            }
        });
    }

    @Pointcut("execution(@com.solravio.jtg.mggz.base.aop.Permissions * *(..))")
    public void method() {

    }

}

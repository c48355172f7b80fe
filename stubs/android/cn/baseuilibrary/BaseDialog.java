// Stand-in for cn.baseuilibrary (a private base activity/fragment/dialog library, not published):
// a dialog made by a self-typed Builder that inflates the content, finds its views, wires clicks and
// sets up the window (size, gravity, animation, dim) when the dialog is created.
package cn.baseuilibrary;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;

import cn.baseuilibrary.style.DialogStyle;

import java.util.ArrayList;
import java.util.List;

public class BaseDialog extends AppCompatDialog {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public boolean postDelayed(Runnable action, long delayMillis) {
        return handler.postDelayed(action, delayMillis);
    }

    public interface OnClickListener {
        void onClick(BaseDialog dialog, View view);
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> implements View.OnClickListener {
        private final Context context;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final List<DialogInterface.OnDismissListener> dismissListeners = new ArrayList<>();
        private BaseDialog dialog;
        private View contentView;
        private int style = DialogStyle.STANDARD;
        private int animStyle;
        private int gravity = Gravity.CENTER;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean cancelable = true;
        private boolean touchOutside = true;
        private boolean dimEnabled = true;
        private float dimAmount = 0.5f;

        public Builder(Context context) {
            this.context = context;
        }

        public B setContentView(int layoutId) {
            contentView = LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
            return (B) this;
        }

        public View getContentView() {
            return contentView;
        }

        public <V extends View> V findViewById(int id) {
            return contentView.findViewById(id);
        }

        public B setStyle(int themeResId) {
            style = themeResId;
            return (B) this;
        }

        public B setAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return (B) this;
        }

        public B setGravity(int gravity) {
            this.gravity = gravity;
            return (B) this;
        }

        public B setWidth(int width) {
            this.width = width;
            return (B) this;
        }

        public B setHeight(int height) {
            this.height = height;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return (B) this;
        }

        public B setTouchOutside(boolean touchOutside) {
            this.touchOutside = touchOutside;
            return (B) this;
        }

        public B setBackgroundDimEnabled(boolean enabled) {
            dimEnabled = enabled;
            return (B) this;
        }

        public B setBackgroundDimAmount(float amount) {
            dimAmount = amount;
            return (B) this;
        }

        public B setAmount(float amount) {
            return setBackgroundDimAmount(amount);
        }

        public B addOnDismissListener(DialogInterface.OnDismissListener listener) {
            dismissListeners.add(listener);
            return (B) this;
        }

        /** The view's clicks go to listener with the dialog, once it is created. */
        public B setOnClickListener(int id, OnClickListener listener) {
            findViewById(id).setOnClickListener(v -> listener.onClick(dialog, v));
            return (B) this;
        }

        /** The views' clicks go to {@link #onClick(View)}, which a builder overrides. */
        public B setOnClickListener(int... ids) {
            for (int id : ids) {
                findViewById(id).setOnClickListener(this);
            }
            return (B) this;
        }

        @Override
        public void onClick(View v) {
        }

        public boolean postDelayed(Runnable action, long delayMillis) {
            return handler.postDelayed(action, delayMillis);
        }

        public Context getContext() {
            return context;
        }

        public Activity getActivity() {
            return (Activity) context;
        }

        public String getString(int id) {
            return context.getString(id);
        }

        public String getString(int id, Object... formatArgs) {
            return context.getString(id, formatArgs);
        }

        /** Builds the dialog once; later calls return the same one. */
        public BaseDialog create() {
            if (dialog == null) {
                dialog = new BaseDialog(context, style);
                dialog.setContentView(contentView);
                dialog.setCancelable(cancelable);
                // setCanceledOnTouchOutside(true) would make a non-cancelable dialog cancelable
                dialog.setCanceledOnTouchOutside(cancelable && touchOutside);
                dialog.setOnDismissListener(d -> {
                    for (DialogInterface.OnDismissListener listener : dismissListeners) {
                        listener.onDismiss(d);
                    }
                });
                Window window = dialog.getWindow();
                if (animStyle != 0) {
                    window.setWindowAnimations(animStyle);
                }
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = width;
                params.height = height;
                params.gravity = gravity;
                params.dimAmount = dimAmount;
                window.setAttributes(params);
                if (dimEnabled) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                } else {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
            }
            return dialog;
        }

        public BaseDialog show() {
            create().show();
            return dialog;
        }

        public void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        public boolean isShowing() {
            return dialog != null && dialog.isShowing();
        }
    }
}

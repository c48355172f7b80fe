package app.ui.adapter;

import android.view.View;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import java.util.List;

/**
 * Runs the photo-click body once the permission check lets the call proceed.
 */
public class NinePhotoClickClosure extends AroundClosure {

    public NinePhotoClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        // Slot order must match the state array built in SignPageInsAdapter.onClickNinePhotoItem:
        // adapter, layout, view, position, model, models, join point.
        SignPageInsAdapter.onClickNinePhotoItemBody((SignPageInsAdapter) this.state[0], (BGANinePhotoLayout) this.state[1], (View) this.state[2], Conversions.intValue(this.state[3]), (String) this.state[4], (List) this.state[5], (JoinPoint) this.state[6]);
        return null;
    }
}

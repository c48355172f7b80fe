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
        Object[] obj = this.state;
        // Slot order must match the state array built in SignPageInsAdapter.onClickNinePhotoItem:
        // adapter, layout, view, position, model, models, join point.
        SignPageInsAdapter.onClickNinePhotoItemBody((SignPageInsAdapter) obj[0], (BGANinePhotoLayout) obj[1], (View) obj[2], Conversions.intValue(obj[3]), (String) obj[4], (List) obj[5], (JoinPoint) obj[6]);
        return null;
    }
}

/*
 * Binds a feed post row showing the author, text, relative time, up to three photo thumbnails and
 * tag chips, and opens a full-screen preview when a thumbnail is tapped. The tap goes through a
 * permission check. onClickNinePhotoItem wraps its arguments in a join point and a
 * NinePhotoClickClosure, then calls PermissionAspect.permissionAround with the method's
 * Permissions annotation, and the closure's run calls onClickNinePhotoItemBody. The static
 * join-point part and the cached annotation are shared by all instances. convert stores each row's
 * full media list in the photo layout's tag for the body to read.
 */
package app.ui.adapter;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kproduce.roundcorners.RoundTextView;
import com.nex3z.flowlayout.FlowLayout;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.aop.PermissionAspect;
import com.solravio.jtg.mggz.base.aop.Permissions;
import com.solravio.jtg.mggz.entity.SignPageInsListResponse;
import com.solravio.jtg.mggz.utils.DateUtils;
import com.solravio.jtg.mggz.utils.ImageLoader;
import com.solravio.jtg.mggz.utils.ListUtil;

import app.insets.DensityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

public class SignPageInsAdapter extends BaseQuickAdapter<SignPageInsListResponse.RecordsBean, BaseViewHolder> implements BGANinePhotoLayout.Delegate {

    /**
     * Built once at class load, before any photo click can reach onClickNinePhotoItem.
     */
    private static JoinPoint.StaticPart ninePhotoClickStaticPart;
    /**
     * Cached Permissions annotation of onClickNinePhotoItem, looked up by reflection on the first
     * click and reused afterwards; null until then.
     */
    private static Annotation permissionsAnnotation;
    private Activity activity;

    static {
        // Must run before the first click, since onClickNinePhotoItem passes this static part to
        // makeJP.
        initStaticParts();
    }

    public SignPageInsAdapter(Activity activity) {
        super(R.layout.layout_sign_page_ins);
        this.activity = activity;
    }

    private static void initStaticParts() {
        // The file name and class label the join point's source location, and the signature string
        // must list onClickNinePhotoItem's parameter types and names in order.
        Factory factory = new Factory("SignPageInsAdapter.java", SignPageInsAdapter.class);
        ninePhotoClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClickNinePhotoItem", "app.ui.adapter.SignPageInsAdapter",
                        "cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout:android.view.View:int:java.lang.String:java.util.List",
                        "ninePhotoLayout:view:position:model:models", "", "void"), 104);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SignPageInsListResponse.RecordsBean item) {
        // Only the user area gets a child click listener; taps on it reach the listener set on the
        // adapter.
        helper.setText(R.id.tv_name, item.getNickName())
                .setText(R.id.tv_content, item.getContent())
                .addOnClickListener(R.id.user);

        if (TextUtils.isEmpty(item.getHead())) {
            helper.setImageDrawable(R.id.head, ContextCompat.getDrawable(mContext, R.mipmap.ins_head));
        } else {
            ImageLoader.loadOssImage(mContext, item.getHead(), helper.getView(R.id.head), 10);
        }
        TextView contentTv = helper.getView(R.id.tv_content);
        contentTv.setEllipsize(TextUtils.TruncateAt.END);
        // The creation date is parsed with the pattern yyyy-MM-dd HH:mm:ss. When getTimeAgo gives
        // an empty string, the time falls back to the date reformatted to minutes.
        String timeAgo = DateUtils.getTimeAgo(DateUtils.parseDateWithPattern("yyyy-MM-dd HH:mm:ss", item.getCreateDate()));
        if (TextUtils.isEmpty(timeAgo)) {
            helper.setText(R.id.tv_time, DateUtils.reformatDateTime(item.getCreateDate(), "yyyy-MM-dd HH:mm"));
        } else {
            helper.setText(R.id.tv_time, timeAgo);
        }
        // Image
        BGANinePhotoLayout ninePhotoLayout = helper.getView(R.id.nine_photo);
        ArrayList<String> mediaList = item.getMediaList();
        ArrayList<String> thumbList = new ArrayList<>();
        if (ListUtil.isNotEmpty(mediaList)) {
            // At most three thumbnails are shown, each prefixed with the media host. For example,
            // five media entries give three thumbnails, while the tag keeps all five for the
            // preview.
            int size = Math.min(mediaList.size(), 3);
            for (int i = 0; i < size; i++) {
                thumbList.add("https://media.example/" + mediaList.get(i));
            }
            // The delegate is cleared for rows without media, so no photo click from such a row
            // reaches this adapter.
            ninePhotoLayout.setDelegate(this);
        } else {
            ninePhotoLayout.setDelegate(null);
        }
        ninePhotoLayout.setData(thumbList);
        // The raw media list, without the host prefix, rides on the view's tag, and
        // onClickNinePhotoItemBody reads it back to preview every photo, not just the thumbnails.
        ninePhotoLayout.setTag(mediaList);
        // Tag
        String tag = item.getTag();
        // Tags are separated by semicolons; for example, "a;b" gives two chips.
        String[] tags = tag.split(";");
        FlowLayout layout = helper.getView(R.id.flow);
        // Rows are reused, so chips from an earlier binding are removed before the new ones are
        // added.
        layout.removeAllViews();
        for (String s : tags) {
            RoundTextView roundTextView = (RoundTextView) LayoutInflater.from(mContext).inflate(R.layout.item_ins_detail_tip, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Both calls set a 10 dp end/right margin so the chips are spaced apart in the flow.
            layoutParams.setMarginEnd(DensityUtils.dp2px(mContext, 10));
            layoutParams.setMargins(0, 0, DensityUtils.dp2px(mContext, 10), 0);
            roundTextView.setLayoutParams(layoutParams);
            roundTextView.setText(s);
            layout.addView(roundTextView);
        }
    }

    /**
     * Runs on a thumbnail tap. The join point records the call's arguments, and the state array
     * carries them in the order NinePhotoClickClosure.run unpacks. The annotation found on this
     * method tells the aspect which storage permissions to require. Any Throwable, including
     * checked ones from the aspect or from reflection, is rethrown unchanged through sneakyThrow.
     */
    @Override
    @Permissions({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onClickNinePhotoItem(BGANinePhotoLayout files, View view, int i, String s, List<String> list) {
        // 先交给 PermissionAspect 检查权限，再执行 onClickNinePhotoItemBody
        try {
            JoinPoint jp = Factory.makeJP(ninePhotoClickStaticPart, this, this, new Object[]{files, view, Conversions.intObject(i), s, list});
            PermissionAspect aspect = PermissionAspect.aspectOf();
            Object[] state = new Object[]{this, files, view, Conversions.intObject(i), s, list, jp};
            ProceedingJoinPoint linkClosureAndJoinPoint = new NinePhotoClickClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = permissionsAnnotation;
            if (annotation == null) {
                Class[] clsArr = new Class[5];
                clsArr[0] = BGANinePhotoLayout.class;
                clsArr[1] = View.class;
                clsArr[2] = Integer.TYPE;
                clsArr[3] = String.class;
                clsArr[4] = List.class;
                // The lookup needs this method's exact name and parameter types; renaming
                // onClickNinePhotoItem or changing its signature makes it throw, and that error is
                // rethrown.
                annotation = SignPageInsAdapter.class.getDeclaredMethod("onClickNinePhotoItem", clsArr).getAnnotation(Permissions.class);
                permissionsAnnotation = annotation;
            }
            aspect.permissionAround(linkClosureAndJoinPoint, (Permissions) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Opens the preview activity, saving images to the public Downloads directory. With one
     * thumbnail it previews the clicked one. With more, it rebuilds full URLs from the tag's
     * complete media list and starts at the clicked position, which matches because thumbnails are
     * the list's first entries. A null layout returns without starting anything.
     */
    static final void onClickNinePhotoItemBody(SignPageInsAdapter adapter, BGANinePhotoLayout ninePhotoLayout, View view, int imageView, String s, List thumbList, JoinPoint jp) {
        if (ninePhotoLayout == null) {
            return;
        }
        File downloadDir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(adapter.mContext)
                .saveImgDir(downloadDir);
        if (ninePhotoLayout.getItemCount() == 1) {
            photoPreviewIntentBuilder.previewPhoto(ninePhotoLayout.getCurrentClickItem());
        } else if (ninePhotoLayout.getItemCount() > 1) {
            Object o = ninePhotoLayout.getTag();
            if (o instanceof ArrayList) {
                ArrayList<String> urls = (ArrayList<String>) o;
                ArrayList<String> photoUrls = new ArrayList<>();
                for (String url : urls) {
                    photoUrls.add("https://media.example/" + url);
                }
                photoPreviewIntentBuilder.previewPhotos(photoUrls).currentPosition(ninePhotoLayout.getCurrentClickItemPosition());
            }
        }
        adapter.mContext.startActivity(photoPreviewIntentBuilder.build());
    }

    /**
     * Casts to an inferred unchecked type, so any Throwable escapes without wrapping or a throws
     * clause. The RuntimeException return type lets callers write throw sneakyThrow(...), though
     * it never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

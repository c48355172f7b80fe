/*
 * Sectioned grid of team members. Headers show a section title, and each member shows an avatar, a
 * name and a sign-out badge when none of the sign-in, present or attended flags is set.
 */
package app.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.entity.GroupAttendanceMultipleItem;
import com.solravio.jtg.mggz.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupAttendanceAdapter extends BaseSectionMultiItemQuickAdapter<GroupAttendanceMultipleItem, BaseViewHolder> {

    public GroupAttendanceAdapter() {
        super(R.layout.item_title, null);
        addItemType(1, R.layout.item_group_person_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GroupAttendanceMultipleItem item) {
        String headImageUrl = item.t.getHeadImgUrl();
        // An empty or null avatar URL uses the default head image instead of loading anything;
        // otherwise the URL is loaded into the same view.
        if (TextUtils.isEmpty(headImageUrl)) {
            CircleImageView headView = helper.getView(R.id.head_img);
            headView.setImageResource(R.mipmap.head_def);
        } else {
            ImageView headImg = helper.getView(R.id.head_img);
            ImageLoader.loadOssImage(helper.itemView.getContext(), headImageUrl, headImg, 10);
        }
        // Any one of the three flags hides the badge, and only when all are false is it shown with
        // the sign-out icon. Setting it on both paths keeps reused cells correct.
        if (item.t.isSignIn() || item.t.isHasPresent() || item.t.isHasAttend()) {
            helper.setGone(R.id.iv_status, false);
        } else {
            helper.setGone(R.id.iv_status, true);
            helper.setImageDrawable(R.id.iv_status, mContext.getResources().getDrawable(R.mipmap.mg_sign_out));
        }
        helper.setText(R.id.nick_name, item.t.getWorkerName());
    }

    @Override
    protected void convertHead(BaseViewHolder helper, GroupAttendanceMultipleItem item) {
        helper.setText(R.id.tv_title, item.header);
    }
}

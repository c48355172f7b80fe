/*
 * Binds a team member row with a name, an avatar and a background that reflects selection. A count
 * is appended to the name when the member has attendance entries and a nonzero count.
 */
package app.ui.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.entity.AttendanceGroupResponse;
import com.solravio.jtg.mggz.utils.ImageLoader;

/**
 * <pre>
 *     desc  : 班组人员列表
 * </pre>
 */
public class AttendanceGroupMemberAdapter extends BaseQuickAdapter<AttendanceGroupResponse.DataBean, BaseViewHolder> {

    public AttendanceGroupMemberAdapter() {
        super(R.layout.item_group_member);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AttendanceGroupResponse.DataBean dataBean) {
        TextView title = helper.getView(R.id.name);
        // An empty attendance list or a zero count both give the plain name with no styling.
        if (dataBean.getWorkerAttendList().size() != 0) {
            if (dataBean.getCountNumber() == 0) {
                title.setText(dataBean.getWorkerName());
            } else {
                // The name_with_num string combines name and count, and part of the result near
                // its end is tinted with the F66D61 colour.
                String textStr = mContext.getString(R.string.name_with_num, dataBean.getWorkerName(), dataBean.getCountNumber() + "");
                SpannableString spanString = new SpannableString(textStr);
                ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.F66D61));
                spanString.setSpan(span, spanString.length() - 1 - ((dataBean.getWorkerAttendList().size() + "").length()), spanString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                title.setText(spanString);
            }
        } else {
            title.setText(dataBean.getWorkerName());
        }
        // Both branches set the background on every bind, so a reused row never keeps the previous
        // member's selection colour.
        int color = dataBean.isChecked() ? R.color.white : R.color.window_background;
        helper.itemView.setBackgroundResource(color);

        ImageLoader.loadImage(helper.itemView.getContext(), dataBean.getHeadImgUrl(), helper.getView(R.id.head));
    }
}

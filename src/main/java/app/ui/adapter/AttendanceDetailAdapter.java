/*
 * Binds each check-in record into a timeline row with an entry or exit icon and label, the time as
 * HH:mm, and a connector to the next record.
 */
package app.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.entity.CheckInRecordingResponse;
import com.solravio.jtg.mggz.utils.DateUtils;

/**
 * <pre>
 *     desc  : 考勤详情 adapter
 * </pre>
 */
public class AttendanceDetailAdapter extends BaseQuickAdapter<CheckInRecordingResponse.DataBean, BaseViewHolder> {


    public AttendanceDetailAdapter() {
        super(R.layout.item_attendance_detail);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CheckInRecordingResponse.DataBean dataBean) {
        String signTip;
        // Direction "1" is treated as entry; every other value, including null, shows the exit
        // icon and label.
        if ("1".equals(dataBean.getDirection())) {
            helper.setImageResource(R.id.iv_sign_icon, R.mipmap.b002_ru_normal);
            signTip = "入场签到时间";
        } else {
            helper.setImageResource(R.id.iv_sign_icon, R.mipmap.b002_chu_normal);
            signTip = "出场签退时间";
        }
        helper.setText(R.id.tv_sign_tip, signTip);
        helper.setText(R.id.tv_sign_time, DateUtils.reformatDateTime(dataBean.getAttendTime(), "HH:mm"));
        // setGone shows the view when the flag is true, so the auto marker appears only for source
        // type 30.
        helper.setGone(R.id.auto, dataBean.getAttendSourceType() == 30);

        helper.setVisible(R.id.iv_line, !dataBean.isLast());
    }
}

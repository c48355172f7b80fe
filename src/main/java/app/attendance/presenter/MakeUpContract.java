/*
 * Callbacks MakeUpTimePresenter uses: check-in records from loadCheckInRecords, a success signal
 * from submitMakeUp on code 0, and make-up details from loadMakeUpMessage.
 */
package app.attendance.presenter;

import com.solravio.jtg.mggz.base.BaseView;
import com.solravio.jtg.mggz.entity.CheckInRecordingResponse;
import com.solravio.jtg.mggz.entity.MakeUpMessageResponse;

import java.util.List;

public interface MakeUpContract {

    interface MakeUpView extends BaseView {
        void showCheckInRecords(List<CheckInRecordingResponse.DataBean> records);

        void onMakeUpSuccess();

        void showMakeUpMessage(MakeUpMessageResponse.DataBean message);
    }
}

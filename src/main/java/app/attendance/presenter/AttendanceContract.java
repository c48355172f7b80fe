/*
 * Declares the callbacks an attendance screen implements to receive results: triggers for refresh
 * and face verification, completion signals for refresh, attendance updates and position checks,
 * and display methods that each take a response entity's DataBean or a list of them. It also
 * inherits the members of BaseView.
 */
package app.attendance.presenter;

import com.solravio.jtg.mggz.base.BaseView;
import com.solravio.jtg.mggz.entity.AdvListResponse;
import com.solravio.jtg.mggz.entity.AttendStateResponse;
import com.solravio.jtg.mggz.entity.AttendanceCalendarResponse;
import com.solravio.jtg.mggz.entity.CurrentProjectResponse;
import com.solravio.jtg.mggz.entity.OtherProjectSignInResponse;
import com.solravio.jtg.mggz.entity.ProjectCodeSearchResponse;
import com.solravio.jtg.mggz.entity.SignPageInsListResponse;
import com.solravio.jtg.mggz.entity.VirtualPositioningBlackListResponse;

import java.util.List;

public interface AttendanceContract {

    interface AttendanceView extends BaseView {
      void refreshData();

      void onFaceVerify();

      void onRefreshComplete();

      void onAttendanceUpdated();

      void onPositionChecked();

      void showAttendanceMessage(String message);

      void showAdvList(List<AdvListResponse.DataBean> list);

      void showCurrentProject(CurrentProjectResponse.DataBean bean);

      void showCalendar(AttendanceCalendarResponse.DataBean bean);

      void showAttendState(AttendStateResponse.DataBean bean);

      void showOtherProjectSignIns(List<OtherProjectSignInResponse.DataBean> beans);

      /**
       * Both this and showBlackListForPositioning take the same
       * VirtualPositioningBlackListResponse.DataBean list type, so only the method chosen tells
       * the two lists apart.
       */
      void showVirtualPositioningList(List<VirtualPositioningBlackListResponse.DataBean> beans);

      void showBlackListForPositioning(List<VirtualPositioningBlackListResponse.DataBean> beans);

      void showProjectSearchResult(ProjectCodeSearchResponse.DataBean resultBean);

      /**
       * Unlike the other list callbacks, this one takes RecordsBean items rather than DataBean
       * items, despite its parameter name.
       */
      void showSignPageInstances(List<SignPageInsListResponse.RecordsBean> resultBean);
    }
}

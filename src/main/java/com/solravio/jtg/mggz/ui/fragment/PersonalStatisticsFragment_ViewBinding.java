/*
 * Binds PersonalStatisticsFragment's calendar and its four total text views from the inflated
 * layout, each looked up by id with a required type. unbind nulls all five fields and the target,
 * and throws if it is called a second time.
 */
package com.solravio.jtg.mggz.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.solravio.jtg.mggz.R;

public class PersonalStatisticsFragment_ViewBinding implements Unbinder {
    private PersonalStatisticsFragment target;

    @UiThread
    public PersonalStatisticsFragment_ViewBinding(PersonalStatisticsFragment target, View source) {
        this.target = target;

        // Each lookup throws at once if the id is missing or the view has another type, so a
        // layout mismatch fails at binding rather than at first use.
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
        target.mTvTotalDays = Utils.findRequiredViewAsType(source, R.id.tv_total_days, "field 'mTvTotalDays'", TextView.class);
        target.mTvTotalWork = Utils.findRequiredViewAsType(source, R.id.tv_total_work, "field 'mTvTotalWork'", TextView.class);
        target.mTvMonthDays = Utils.findRequiredViewAsType(source, R.id.tv_month_days, "field 'mTvMonthDays'", TextView.class);
        target.mTvMonthWork = Utils.findRequiredViewAsType(source, R.id.tv_month_work, "field 'mTvMonthWork'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalStatisticsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail with the exception above.
        this.target = null;

        target.mCalendarView = null;
        target.mTvTotalDays = null;
        target.mTvTotalWork = null;
        target.mTvMonthDays = null;
        target.mTvMonthWork = null;
    }
}

/*
 * Covers the wage screens reached from WageActivity: confirming a sheet with a drawn signature,
 * filing a complaint, reading settlements by project and month, and adding a temporary daily rate.
 * Setup logs in, caches the worker's name and current project, grants storage permissions and then
 * builds WageActivity, in that order, so the activity's first load sees them. Each test walks on
 * from that activity with click and next, waits on shown text, and checks the lists the stub
 * backend keeps.
 */
package com.solravio.jtg.mggz.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.testing.Screens;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Wage sheets, settlements and temporary salary standards, from WageActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h720dp")
public class WageJobsTest extends Screens {

    /**
     * Built fresh in setup for each test, after the cache and the permissions it reads are in
     * place.
     */
    private WageActivity wage;

    @Before
    public void logInAndOpen() {
        logIn("13800000000");
        // The cached name supplies the letters the signature screen asks for one at a time; the
        // project id is the one the new temporary standard is saved under.
        MyApplication.getInstance().getCacheHelper().put("name", "张三");
        MyApplication.getInstance().getCacheHelper().put("current_project_id", "p1");
        // Storage permissions are granted up front so that no permission prompt interrupts the
        // screens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Built last, so its first load already sees the cached values above.
        wage = Robolectric.buildActivity(WageActivity.class).setup().get();
    }

    @Test
    public void confirmASheetBySignatureAndComplainAboutAnother() {
        // Two sheets await confirmation at the start; the count drops to one after the signing
        // below.
        await(() -> "您有2份工资单待确认".contentEquals(text(wage, R.id.tv_pending_wage_num)));
        click(wage.findViewById(R.id.pending_wage));
        Activity check = next(wage);
        RecyclerView list = check.findViewById(R.id.recyclerView);
        // Waiting for the oldest month ensures every row has loaded before row 0's full text is
        // compared.
        await(() -> shown(list).contains("2024年04月"));
        assertEquals("发放确认时间 2024-07-10 09:00:00 滨江大道改造2024年06月工资：出勤18天，应发5400.00元，实发5400.00元  本月工资明细点击查看 "
                + "我要投诉 签字确认 刷脸确认", shown(list.getChildAt(0)).trim());
        click(list.getChildAt(0).findViewById(R.id.another));
        SignatureActivity sign = next(check);
        for (String letter : new String[] {"张", "三"}) {
            assertEquals(letter, text(sign, R.id.cur_letter));
            View pad = sign.findViewById(R.id.signature_view);
            long at = SystemClock.uptimeMillis();
            // ACTION_DOWN, ACTION_UP and ACTION_MOVE are 0, 1 and 2, so each letter gets one
            // stroke: DOWN at (20, 40), MOVE at (80, 80), UP at (50, 60).
            for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
                pad.dispatchTouchEvent(MotionEvent.obtain(at, at, action, 20 + 30 * action, 40 + 20 * action, 0));
            }
            // next moves on to the second letter; after the last letter the screen submits and
            // finishes.
            click(sign.findViewById(R.id.next));
        }
        await(sign::isFinishing);
        // The signed sheet is the third server entry, flagged as confirmed with confirm type "1".
        Map<String, Object> sheet = server.list("wageSheets").get(2);
        assertEquals(1, sheet.get("workerConfirmState"));
        assertEquals("1", sheet.get("confirmType"));
        // back returns to the list, which then reloads and shows row 0 as confirmed.
        back(check, sign);
        await(() -> shown(list.getChildAt(0)).contains("已确认"));
        click(list.getChildAt(1).findViewById(R.id.tv_cast));
        Activity complain = next(check);
        ((EditText) complain.findViewById(R.id.et_content)).setText("5月加班工资未计入");
        click(complain.findViewById(R.id.btn_complete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure));
        await(complain::isFinishing);
        // The complaint is filed against the sheet id of the second row.
        assertEquals("ws2", server.list("wageComplaints").get(0).get("salaryDetailWorkerJid"));
        // A fresh WageActivity reloads the pending count, which is now one.
        WageActivity again = Robolectric.buildActivity(WageActivity.class).setup().get();
        await(() -> "您有1份工资单待确认".contentEquals(text(again, R.id.tv_pending_wage_num)));
    }

    @Test
    public void viewSettlementsPerProjectAndMonth() {
        click(wage.findViewById(R.id.wage_detail));
        Activity detail = next(wage);
        RecyclerView projects = detail.findViewById(R.id.recyclerView);
        // Waiting for the second project's name means the list holds both projects before row 0 is
        // compared.
        await(() -> shown(projects).contains("滨江大道改造"));
        assertEquals("所属项目 幸福小区二期 总包单位 宁波城建集团有限公司 劳务分包 宁波安居劳务有限公司 班组长 张三（13800000000） 进场时间 2024-03-01 "
                + "退场时间 -- 在场状态 在场 已发工资(元) 6600.00 未发工资(元) 7000.00 工资结算", shown(projects.getChildAt(0)).trim());
        click(projects.getChildAt(0).findViewById(R.id.detail));
        Activity months = next(detail);
        RecyclerView rows = months.findViewById(R.id.recyclerView);
        // Rows run newest month first. April is 22 days at 300.00, or 6600.00, fully paid, while
        // May's 7000.00 is still unpaid (--); these match the project's paid and unpaid totals
        // above.
        await(() -> shown(rows).contains("04 22天"));
        assertEquals("05 20天 300.00元/日 7000.00 --", shown(rows.getChildAt(0)).trim());
        assertEquals("04 22天 300.00元/日 6600.00 6600.00", shown(rows.getChildAt(1)).trim());
        click(rows.getChildAt(0).findViewById(R.id.month));
        Activity month = next(months);
        RecyclerView records = month.findViewById(R.id.recyclerView);
        // The records and the month summary load separately, so both are awaited.
        await(() -> shown(records).contains("李建国") && !text(month, R.id.days).isEmpty());
        assertEquals("20.0 300.00元/日 7000.00 -- 2024年05月发放记录：", text(month, R.id.days) + " " + text(month, R.id.money) + " "
                + text(month, R.id.should_pay) + " " + text(month, R.id.real_pay) + " " + text(month, R.id.pay_date));
        assertEquals("申请时间 2024-04-28 10:00:00 审批时间 2024-04-29 09:00:00 审批人 李建国 临时标准 350.00 申请理由 五月赶工期，日工资临时上调",
                shown(records.getChildAt(0)).trim());
    }

    @Test
    public void addATemporarySalaryStandard() {
        click(wage.findViewById(R.id.temporary_salary));
        TemporarySalaryActivity temporary = next(wage);
        // The first page of the pager is the pending list, which starts empty.
        View pending = ((ViewGroup) temporary.findViewById(R.id.viewpager)).getChildAt(0);
        await(() -> shown(pending).contains("暂无数据"));
        click(temporary.findViewById(R.id.subtitle));
        Activity add = next(temporary);
        assertEquals("幸福小区二期", text(add, R.id.project_name));
        ((EditText) add.findViewById(R.id.money)).setText(".");
        click(add.findViewById(R.id.ensure));
        assertEquals("请输入临时工资标准", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.money)).setText("320");
        for (int id : new int[] {R.id.start_time, R.id.end_time}) {
            click(add.findViewById(id));
            // Each date field opens a picker dialog in which the third child of its first row is
            // tapped; start and end are assumed to share this layout.
            ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
            click(((ViewGroup) picker.getChildAt(0)).getChildAt(2));
        }
        ((EditText) add.findViewById(R.id.content)).setText("八月高温施工");
        click(add.findViewById(R.id.ensure));
        await(add::isFinishing);
        // Returning to the list reloads it, so the pending page shows the new standard.
        back(temporary, add);
        await(() -> shown(pending).startsWith("幸福小区二期 320.00元/日"));
        Map<String, Object> saved = server.list("temporarySalaries").get(2);
        // The standard is saved under the cached project id, as a double, with status 1, and with
        // the start date exactly as shown in the form.
        assertEquals("p1 320.0 1 八月高温施工 " + text(add, R.id.start_time), saved.get("projectJid") + " " + saved.get("payRoll") + " "
                + saved.get("status") + " " + saved.get("content") + " " + saved.get("startDate"));
    }
}

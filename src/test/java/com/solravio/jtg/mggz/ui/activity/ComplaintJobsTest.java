/*
 * Covers the worker's complaint flows against the stub `server`: a text report of unpaid wages,
 * leaving while a voice clip uploads, filing a formal complaint, confirming a handled one as
 * solved, and appealing a blacklist record. Every test logs in as the same worker, and the audio,
 * storage and camera permissions are granted up front so no permission prompt interrupts a flow.
 * Screens load data asynchronously, so checks poll with `await`, and what was submitted is read
 * back from the server's named lists. The private helpers locate the complaint list of one tab and
 * read the value of an `InfoEditView` row.
 */
package com.solravio.jtg.mggz.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.testing.Screens;

import com.solravio.jtg.app.helper.AudioRecorderHelper;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.ui.fragment.ComplaintListFragment;
import com.solravio.jtg.mggz.ui.widget.InfoEditView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;

/** Unpaid-wage report, formal complaint, answering a handled one, blacklist appeal. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintJobsTest extends Screens {

    @Before
    public void logInAsWorker() {
        logIn("13800000000");
        // With these permissions granted up front, recording and photo picking proceed without a
        // system prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @Test
    public void reportUnpaidWagesByText() {
        Activity rights = Robolectric.buildActivity(ProtectRightsActivity.class,
                new Intent().putExtra("headUrl", "")).setup().get();
        // Submitting with neither a recording nor text only shows a toast.
        click(rights.findViewById(R.id.commit));
        assertEquals("请录制语音或填写文字", ShadowToast.getTextOfLatestToast());
        click(rights.findViewById(R.id.toggle));
        EditText content = rights.findViewById(R.id.content);
        content.setText("  幸福小区二期拖欠三个月工资  ");
        // The counter counts the untrimmed input: 2 leading spaces, 13 characters and 2 trailing
        // spaces make 17.
        assertEquals("17/500", text(rights, R.id.content_len));
        click(rights.findViewById(R.id.commit));
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("提交成功，主管部门人员将尽快跟您联系，请保持手机畅通！", text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)));
        Map<String, Object> saved = server.list("unresolvedComplaints").get(0);
        // The saved complaint holds the trimmed text, and its ID card number comes from the
        // logged-in account rather than from any field the test fills in.
        assertEquals("幸福小区二期拖欠三个月工资", saved.get("textComplaint"));
        assertEquals("110101199001011234", saved.get("idCardNumber"));
        // Confirming the success dialog finishes the screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure));
        assertTrue(rights.isFinishing());
    }

    @Test
    public void leavingWhileAVoiceClipUploadsDropsTheClip() throws Exception {
        ActivityController<ProtectRightsActivity> rights = Robolectric.buildActivity(ProtectRightsActivity.class,
                new Intent().putExtra("headUrl", "")).setup();
        View record = rights.get().findViewById(R.id.record);
        // Pressing the record button starts the recorder, whose output path the next line fills
        // with four bytes so that there is a clip to upload.
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        Files.write(new File(AudioRecorderHelper.getInstance().getFilePath()).toPath(), new byte[] {4, 5, 6, 7});
        // The button is held for three seconds of simulated time before release, which ends the
        // recording and starts the upload.
        advanceClock(Duration.ofSeconds(3));
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        // The screen is torn down while the upload is still pending.
        rights.pause().stop().destroy();
        // This test has no assertion: it fails only if handling the late reply on the main looper,
        // for a destroyed screen, throws during this three-second wait.
        long end = System.currentTimeMillis() + 3000;
        await(() -> System.currentTimeMillis() > end); // the upload answers meanwhile, on the main looper
    }

    @Test
    public void fileAComplaintAndSeeItInMyList() {
        MyComplaintListActivity list = Robolectric.buildActivity(MyComplaintListActivity.class).setup().get();
        click(list.findViewById(R.id.subtitle));
        AddComplaintActivity add = next(list);
        // The worker's name is filled in from the account after loading, so the test waits for it.
        await(() -> "张三".equals(value(add, R.id.worker_name)));
        click(add.findViewById(R.id.complaint_project));
        ComplaintProjectListActivity projects = next(add);
        RecyclerView rows = projects.findViewById(R.id.recyclerView);
        await(() -> rows.getChildCount() > 1);
        click(rows.getChildAt(0));
        back(add, projects);
        // Choosing a project fills in its general contractor asynchronously, together with the
        // project name.
        await(() -> "宁波城建集团有限公司".equals(value(add, R.id.large_company)));
        assertEquals("幸福小区二期", value(add, R.id.complaint_project));
        ((InfoEditView) add.findViewById(R.id.leader_name)).setValue("赵六");
        ((InfoEditView) add.findViewById(R.id.leader_phone)).setValue("1360000000");
        ((EditText) add.findViewById(R.id.content)).setText("拖欠2024年6月工资8000元");
        // The 10-digit phone 1360000000 is refused with a toast; the 11-digit 13600000003 is then
        // accepted.
        click(add.findViewById(R.id.commit));
        assertEquals("请输入正确的包工头电话", ShadowToast.getTextOfLatestToast());
        ((InfoEditView) add.findViewById(R.id.leader_phone)).setValue("13600000003");
        click(add.findViewById(R.id.commit));
        await(add::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("赵六", server.list("complaints").get(0).get("labourContractorName"));
        back(list, add);
        // The new complaint appears under type 1, the in-handling tab.
        RecyclerView mine = complaints(list, 1);
        await(() -> mine.getChildCount() > 0 && text(mine.getChildAt(0).findViewById(R.id.project_name)).equals("幸福小区二期"));
        assertEquals("投诉内容：拖欠2024年6月工资8000元", text(mine.getChildAt(0).findViewById(R.id.content)));
    }

    @Test
    public void aHandledComplaintAnsweredSolvedIsClosed() {
        MyComplaintListActivity list = Robolectric.buildActivity(MyComplaintListActivity.class).setup().get();
        // Type 2 holds the complaints waiting for the worker's confirmation; the seeded one for
        // 滨江大道改造 is there.
        RecyclerView pending = complaints(list, 2);
        await(() -> text(pending.getChildAt(0), R.id.project_name).equals("滨江大道改造"));
        click(pending.getChildAt(0));
        ComplainDetailActivity detail = next(list);
        await(() -> text(detail, R.id.process_content).equals("已督促发放5月工资"));
        // Answering "solved" and confirming sets the complaint's status on the server to 3, which
        // is the closed type.
        click(detail.findViewById(R.id.solved));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure));
        await(detail::isFinishing);
        Map<String, Object> complaint = server.list("complaints").stream().filter(c -> "wc1".equals(c.get("workerComplaintJid"))).findFirst().get();
        assertEquals("3", String.valueOf(complaint.get("status")));
        back(list, detail);
        // The tab layout's first child is the strip of tabs; its third tab, index 2, shows the
        // closed list.
        click(((ViewGroup) ((ViewGroup) list.findViewById(R.id.tab_Layout)).getChildAt(0)).getChildAt(2));
        RecyclerView closed = complaints(list, 3);
        // The complaint moves lists: it is first in the closed tab, and the pending list becomes
        // empty.
        await(() -> text(closed.getChildAt(0), R.id.project_name).equals("滨江大道改造") && rows(pending).isEmpty());
    }

    @Test
    public void viewABlacklistRecordAndAppeal() throws Exception {
        // `picked` is primed with three bytes before the screens open; the photo selection below
        // uses it, and one file is then expected in the appeal.
        picked(new byte[] {1, 2, 3});
        BlackRecordListActivity list = Robolectric.buildActivity(BlackRecordListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        await(() -> rows.getChildCount() > 0);
        assertEquals("多次无故旷工，扰乱施工秩序", text(rows.getChildAt(0).findViewById(R.id.content)));
        click(rows.getChildAt(0));
        BlackRecordDetailActivity detail = next(list);
        // The appeal button becomes visible only once the record's detail has loaded.
        await(() -> detail.findViewById(R.id.appeal).getVisibility() == View.VISIBLE);
        assertEquals("我要申诉", text(detail, R.id.appeal));
        click(detail.findViewById(R.id.appeal));
        AppealWriteActivity appeal = next(detail);
        ((EditText) appeal.findViewById(R.id.content)).setText("本人从未旷工，考勤记录和班组长证明可以说明情况");
        // Tapping the first cell of the photo grid opens a dialog whose select_photo entry starts
        // a picker screen; `back` returns from it to the appeal.
        click(((ViewGroup) appeal.findViewById(R.id.photo)).getChildAt(0));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.select_photo));
        back(appeal, next(appeal));
        click(appeal.findViewById(R.id.commit));
        // Both the saved appeal and the result dialog are awaited before ensure is tapped.
        await(() -> !server.list("blackAppeals").isEmpty() && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure));
        assertTrue(appeal.isFinishing());
        assertEquals(1, ((List<?>) server.list("blackAppeals").get(0).get("fileList")).size());
        // Appealing sets the blacklist record's status to "1".
        assertEquals("1", String.valueOf(server.list("blacklist").get(0).get("status")));
        // Returning from the appeal also finishes the detail screen, so the list must reopen the
        // record to see the new state.
        back(detail, appeal);
        assertTrue(detail.isFinishing());
        back(list, detail);
        click(rows.getChildAt(0));
        BlackRecordDetailActivity again = next(list);
        // The reopened record shows 处理中 on a disabled appeal button, so no second appeal can be
        // started.
        await(() -> "处理中".equals(text(again, R.id.appeal)));
        assertTrue(!again.findViewById(R.id.appeal).isEnabled());
    }

    /** The list of the complaints of that type (1 in handling, 2 to confirm, 3 closed) on its tab. */
    private static RecyclerView complaints(MyComplaintListActivity list, int type) {
        // Each tab's fragment carries its type in the "type" argument; the matching one's view
        // must already exist, which holds once the activity is set up.
        return list.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ComplaintListFragment
                && f.getArguments().getInt("type") == type).findFirst().get().getView().findViewById(R.id.recyclerView);
    }

    /**
     * Reads an `InfoEditView` row, whose displayed text sits in the child with id `value`.
     */
    private static String value(Activity activity, int id) {
        return text(activity.findViewById(id).findViewById(R.id.value));
    }
}

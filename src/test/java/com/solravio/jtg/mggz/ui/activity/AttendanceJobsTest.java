/*
 * Runs the attendance screens end to end against the class's shared BackendServer. Each test seeds
 * the server's lists (attends, makeUps, teams, tracks), sets the device's location and face photo,
 * and opens MainActivity's sign tab or a screen reached from it. It then drives the screen through
 * clicks and dialog taps and checks both what the views show and what the server stored. Before
 * each test the attendance and make-up lists are emptied and the worker logs in; after it, every
 * activity registered through add is paused, stopped and destroyed. A face sign-in runs
 * faceScanAt, then the sign button, a dialog choice, and scanFace on the comparison screen the tap
 * started.
 */
package com.solravio.jtg.mggz.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.BatteryManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.testing.Screens;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.ui.fragment.SignFragment;
import com.solravio.jtg.mggz.ui.service.TrackService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.BackendServer;

/**
 * Attendance: sign in with face and location on the 考勤 tab, alone, after signing out of another
 * project, or as a team leader for a worker; the range map; the location diagnosis; the track while at work; today's
 * records; the team's statistics; apply for make-up time and see the month's applications; the project's voice notice.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceJobsTest extends Screens {
    /** The screens a test built, closed after it so that no answer still on its way reaches them in the next test's setup. */
    private final List<ActivityController<?>> built = new ArrayList<>();

    @After
    public void closeScreens() {
        // Tears down in lifecycle order: pause, stop, destroy.
        for (ActivityController<?> screen : built) screen.pause().stop().destroy();
    }

    @Before
    public void logInAsWorker() {
        // Emptied first because the server lives for the whole class, so records from an earlier
        // test would change today's sign state. logIn follows resetSharedState, which has already
        // logged out the cache.
        server.list("attends").clear();
        server.list("makeUps").clear();
        logIn("13800000000");
    }

    @Test
    public void applyForMakeUpTimeOfAPastDay() {
        // Yesterday as yyyy-MM-dd: now minus 86400000 ms, which is one day.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() - 86400000L));
        // Direction "1" is a sign-in and "0" a sign-out, as the today's-records test shows;
        // attendSourceType 10 is a worker's own sign.
        server.list("attends").add(BackendServer.obj("userUid", "u1", "projectJid", "p1", "direction", "1", "attendTime", day + " 07:58:00", "attendSourceType", 10));
        Intent intent = new Intent().putExtra("projectId", "p1").putExtra("workerId", "u1").putExtra("date", day);
        MakeUpTimeActivity makeUp = add(Robolectric.buildActivity(MakeUpTimeActivity.class, intent).setup()).get();
        RecyclerView records = makeUp.findViewById(R.id.recyclerView);
        // The rows arrive from the server after setup, hence the wait on the count.
        await(() -> records.getChildCount() == 1);
        assertEquals(day + " 入场签到时间 07:58", text(makeUp, R.id.tv_time) + " " + text(records.getChildAt(0), R.id.tv_sign_tip)
                + " " + text(records.getChildAt(0), R.id.tv_sign_time));
        ((EditText) makeUp.findViewById(R.id.et_reason)).setText("忘记签出");
        click(makeUp.findViewById(R.id.tv_ensure));
        await(() -> makeUp.findViewById(R.id.ll_state).isShown());
        assertEquals("等待领导审批，请耐心等待！", text(makeUp, R.id.tv_state));
        assertEquals("忘记签出", text(makeUp, R.id.tv_reason));
        Map<String, Object> saved = server.list("makeUps").get(0);
        // The stored application carries fixed times of 08:00:00 and 18:00:00 and examineType 0,
        // the same value the records list shows as pending.
        assertEquals(day + " 08:00:00 18:00:00 0", saved.get("attendDate") + " " + saved.get("inTime") + " " + saved.get("outTime") + " " + saved.get("examineType"));
    }

    @Test
    public void signInWithFaceInsideTheFenceAndNotOutside() throws Exception {
        // The first location is outside the fence, so the sign button starts disabled.
        faceScanAt("39.9300,116.4300,北京市东城区外环路9号", "13800000000");
        SignFragment sign = openSignTab();
        // Both texts are awaited together, since either may settle first.
        await(() -> text(sign.getView(), R.id.attend_range_state).equals("您当前不在考勤范围，查看考勤点位置") && text(sign.getView(), R.id.state).equals("今日未签到"));
        assertEquals("幸福小区二期 false", text(sign.getView(), R.id.project_name) + " " + sign.getView().findViewById(R.id.sign).isEnabled());

        // closing the tab stops the location client, so the next screen gets a new fix
        sign.getParentFragmentManager().beginTransaction().remove(sign).commitNow();
        System.setProperty("stub.location", "39.9150,116.4050,北京市东城区幸福路1号");
        // A second MainActivity is built and registered, and the first one stays in built until
        // closeScreens.
        SignFragment inside = openSignTab();
        await(() -> inside.getView().findViewById(R.id.sign).isEnabled() && text(inside.getView(), R.id.state).equals("今日未签到"));
        assertEquals("您已进入考勤范围，查看考勤点位置", text(inside.getView(), R.id.attend_range_state));
        click(inside.getView().findViewById(R.id.sign));
        // R.id.single signs oneself in, while R.id.team, in the leader test, opens group sign-in
        // instead.
        tapInLatestDialog(R.id.single);
        scanFace(inside.getActivity());
        // The sign-in just made is the last attends entry. attendSourceType 10 here contrasts with
        // 11 when a leader signs a worker in.
        Map<String, Object> signed = server.list("attends").get(server.list("attends").size() - 1);
        assertEquals("p1 1 10", signed.get("projectJid") + " " + signed.get("direction") + " " + signed.get("attendSourceType"));
        await(() -> text(inside.getView(), R.id.state).equals("已签入，工作中"));
        // The tab shows exactly the attendTime the server stored.
        assertEquals("签入：" + signed.get("attendTime") + " 签出", text(inside.getView(), R.id.in) + " " + text(inside.getView(), R.id.sign_out));
    }

    @Test
    public void theRangeMapSaysWhetherTheFixIsInsideTheFence() {
        locatedAt("39.9190,116.4090,北京市东城区幸福路9号");
        SignFragment sign = openSignTab();
        TextView link = sign.getView().findViewById(R.id.attend_range_state);
        // The link text is Spanned, and its first ClickableSpan opens the range map; calling
        // onClick directly replaces a tap on that span.
        await(() -> text(link).equals("您已进入考勤范围，查看考勤点位置"));
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        AttendRangeActivity range = next(sign.getActivity());
        // The map screen re-reads its location as the clock moves, so each poll moves time by one
        // second before checking.
        await(() -> {
            advanceClock(Duration.ofSeconds(1));
            return text(range, R.id.tv_state).equals("我的位置在签到范围内");
        });
        System.setProperty("stub.location", "39.9300,116.4300,北京市东城区外环路9号");
        // One more second lets the screen pick up the outside location set just before.
        advanceClock(Duration.ofSeconds(1));
        assertEquals("我的位置不在签到范围内", text(range, R.id.tv_state));
    }

    @Test
    public void theTeamPageListsTheMembersAfterAnAgreedMakeUpForADayWithoutRecords() {
        // The first of the current month as yyyy-MM-01, a day without attendance since attends was
        // emptied.
        String day = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date()) + "-01";
        // examineType 5 is an agreed make-up, which the day row shows with the make-up label.
        server.list("makeUps").add(BackendServer.obj("userUid", "u1", "projectJid", "p1", "attendDate", day, "examineType", 5));
        SignFragment sign = openSignTab();
        await(() -> text(sign.getView(), R.id.project_name).equals("幸福小区二期"));
        click(sign.getView().findViewById(R.id.tv_attend));
        SignRecordActivity record = next(sign.getActivity());
        Spinner spinner = record.findViewById(R.id.spinner);
        await(spinner::isShown);
        // Index 1 switches the record screen to the team, whose members are listed next.
        spinner.setSelection(1);
        RecyclerView members = record.findViewById(R.id.rv_worker);
        await(() -> members.getChildCount() == 1);
        assertEquals("[张三（1）]", rows(members).toString());
        // day.substring(5) drops the year and its dash, so yyyy-MM-01 becomes MM-01; the row then
        // shows two empty markers and the make-up label.
        assertEquals(day.substring(5) + " 无 无 补工", shown(record.findViewById(R.id.fragment_container)).trim());
    }

    @Test
    public void theTabShowsTheProjectsVoiceNoticeAndPlaysIt() {
        // The notice and its first file's url come from the first seeded project.
        Map<?, ?> notice = (Map<?, ?>) server.list("projects").get(0).get("notice");
        // The seeded url is relative and gets the host prefix that the later data-source assertion
        // expects; registering media info for exactly that data source lets ShadowMediaPlayer
        // accept it.
        String url = "https://oss.example/" + ((Map<?, ?>) ((List<?>) notice.get("noticeFiles")).get(0)).get("url");
        // A duration of 15000 ms with no preparation delay, which the tab shows as 15 seconds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(15000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Captures each player the tab creates, so the test can drive it.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        SignFragment sign = openSignTab();
        await(() -> sign.getView().findViewById(R.id.audio).isShown());
        assertEquals("15\"", text(sign.getView(), R.id.audio_time));
        click(sign.getView().findViewById(R.id.play));
        // Preparation completes only when the test invokes the prepared listener, and after that
        // the player is playing.
        shadowOf(players.get(0)).invokePreparedListener();
        assertEquals(DataSource.toDataSource(url), shadowOf(players.get(0)).getDataSource());
        assertTrue(players.get(0).isPlaying());
        click(sign.getView().findViewById(R.id.play));
        // A second tap on play leaves the player in END, the state after release.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
    }

    @Test
    public void teamLeaderSignsAWorkerInByTheWorkersFace() throws Exception {
        // A named second user joins the seeded team, so the group list holds two workers.
        server.user("13900000000").put("name", "李四");
        ((List<Object>) server.list("teams").get(0).get("workers")).add("u2");
        // The face photo is the second user's, so the scan signs in u2, as the stored userUid
        // confirms.
        faceScanAt("39.9150,116.4050,北京市东城区幸福路1号", "13900000000");
        SignFragment sign = openSignTab();
        await(() -> sign.getView().findViewById(R.id.sign).isEnabled());
        click(sign.getView().findViewById(R.id.sign));
        tapInLatestDialog(R.id.team);
        GroupAttendanceActivity group = next(sign.getActivity());
        // A dialog that comes up with the group screen is dismissed before the list is read.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        RecyclerView workers = group.findViewById(R.id.recyclerView);
        // shown joins section headers and names: two workers can sign in and none has signed in
        // yet.
        await(() -> shown(workers).equals("可签入（2） 张三 李四 已签入（无） "));
        click(group.findViewById(R.id.scan));
        scanFace(group);
        Map<String, Object> signed = server.list("attends").get(0);
        assertEquals("u2 p1 1 11", signed.get("userUid") + " " + signed.get("projectJid") + " " + signed.get("direction") + " " + signed.get("attendSourceType"));
        await(() -> shown(workers).equals("可签入（1） 张三 已签入（1） 李四 "));
        ((List<Object>) server.list("teams").get(0).get("workers")).remove("u2"); // the other tests count the seed's team
    }

    @Test
    public void todaysRecordsAfterASignInAndASignOut() {
        // Today's date matches the day the sign tab reads its records for.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        server.list("attends").add(BackendServer.obj("userUid", "u1", "projectJid", "p1", "direction", "1", "attendTime", today + " 07:58:00", "attendSourceType", 10));
        server.list("attends").add(BackendServer.obj("userUid", "u1", "projectJid", "p1", "direction", "0", "attendTime", today + " 17:32:00", "attendSourceType", 10));
        SignFragment sign = openSignTab();
        await(() -> text(sign.getView(), R.id.state).equals("今日已签出"));
        click(sign.getView().findViewById(R.id.sign_record));
        RecyclerView records = ShadowDialog.getLatestDialog().findViewById(R.id.record);
        // Sign-in first, then sign-out, each with its full stored time.
        assertEquals(Arrays.asList("入场时间 " + today + " 07:58:00", "出场时间 " + today + " 17:32:00"), rows(records));
    }

    /** The make-up records, opened from the sign tab through the attendance statistics. */
    private MakeUpTimeRecordActivity openMakeUpRecords() {
        SignFragment sign = openSignTab();
        await(() -> text(sign.getView(), R.id.project_name).equals("幸福小区二期"));
        click(sign.getView().findViewById(R.id.tv_attend));
        Activity statistics = next(sign.getActivity());
        await(() -> statistics.findViewById(R.id.subtitle).isShown());
        // The subtitle is the way into the records, and it only shows once statistics have loaded.
        click(statistics.findViewById(R.id.subtitle));
        MakeUpTimeRecordActivity records = next(statistics);
        return records;
    }

    @Test
    public void makeUpRecordsOfTheMonthWithTheServersDecision() {
        Calendar day = Calendar.getInstance();
        String month = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(day.getTime());
        day.add(Calendar.MONTH, -1);
        String before = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(day.getTime());
        // Four applications. The one in the previous month is left out by the month filter. This
        // month's have examineType 5, 10 and 0, shown as agreed, not agreed and pending.
        String[][] applied = {{before + "-20", "5"}, {month + "-01", "5"}, {month + "-02", "10"}, {month + "-03", "0"}};
        for (String[] a : applied) server.list("makeUps").add(BackendServer.obj("userUid", "u1", "projectJid", "p1", "attendDate", a[0],
                "examineType", Integer.parseInt(a[1]), "createDate", a[0] + " 20:00:00"));
        MakeUpTimeRecordActivity records = openMakeUpRecords();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        await(() -> rows(list).size() == 3);
        // Newest attendance date first: day 03, then 02, then 01.
        assertEquals(Arrays.asList("缺工日期：" + month + "-03 申请时间：" + month + "-03 20:00:00 待审核",
                "缺工日期：" + month + "-02 申请时间：" + month + "-02 20:00:00 不同意",
                "缺工日期：" + month + "-01 申请时间：" + month + "-01 20:00:00 已同意"), rows(list));
    }

    @Test
    public void pickingAnotherMonthAfterPagingListsThatMonthFromItsFirstPage() {
        Calendar day = Calendar.getInstance();
        String month = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(day.getTime());
        day.add(Calendar.MONTH, -1);
        String before = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(day.getTime());
        // One application last month, then 26 this month, so this month needs a second page.
        server.list("makeUps").add(BackendServer.obj("userUid", "u1", "projectJid", "p1", "attendDate", before + "-20", "examineType", 5, "createDate", before + "-20 20:00:00"));
        for (int d = 1; d <= 26; d++) server.list("makeUps").add(BackendServer.obj("userUid", "u1", "projectJid", "p1",
                "attendDate", String.format(Locale.CHINA, "%s-%02d", month, d), "examineType", 5, "createDate", month + "-01 20:00:00"));
        MakeUpTimeRecordActivity records = openMakeUpRecords();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // The first page holds 25 records.
        await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 25);
        // Position 25 is past the 25 loaded rows, the load-more footer, and scrolling there
        // requests page two with the 26th record.
        list.scrollToPosition(25);
        await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 26);
        click(records.findViewById(R.id.tv_time_select));
        // The picker dialog is walked by position: child 1 holds the year and month pickers, and
        // child 0 holds the buttons, with the confirm button at index 2.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((NumberPicker) ((ViewGroup) picker.getChildAt(1)).getChildAt(0)).setValue(day.get(Calendar.YEAR));
        ((NumberPicker) ((ViewGroup) picker.getChildAt(1)).getChildAt(1)).setValue(day.get(Calendar.MONTH) + 1);
        click(((ViewGroup) picker.getChildAt(0)).getChildAt(2)); // 确定
        String row = "缺工日期：" + before + "-20 申请时间：" + before + "-20 20:00:00 已同意";
        await(() -> rows(list).contains(row));
        // Only last month's single row remains, so the list was replaced from page one rather than
        // appended to page two.
        assertEquals(Arrays.asList(row), rows(list));
    }

    @Test
    public void withoutAFixTheRangeLinkOpensTheDiagnosisThatNamesTheListedFakeLocationApp() {
        locatedAt(""); // no fix
        // Two packages are installed, and only one of them is named in the diagnosis.
        for (String[] installed : new String[][] {{"com.lerist.fakelocation", "Fake Location"}, {"com.example.joystick", "GPS Joystick"}}) {
            PackageInfo info = new PackageInfo();
            info.packageName = installed[0];
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = installed[0];
            info.applicationInfo.nonLocalizedLabel = installed[1];
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        SignFragment sign = openSignTab();
        TextView link = sign.getView().findViewById(R.id.attend_range_state);
        // The failure text appears when no location came.
        await(() -> link.isShown() && text(link).equals("获取定位失败，请点击查看定位详情"));
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        LocationDiagnoseActivity diagnose = next(sign.getActivity());
        await(() -> text(diagnose, R.id.fake_software_result).startsWith("已安装"));
        assertEquals("已安装：Fake Location", text(diagnose, R.id.fake_software_result));
        System.setProperty("stub.location", "39.9150,116.4050,北京市东城区幸福路1号");
        // Three seconds on, the diagnosis reads the new location and prints the doubles as 116.405
        // and 39.915.
        advanceClock(Duration.ofSeconds(3));
        assertTrue(text(diagnose, R.id.location_result).endsWith("GPS定位成功\nlongitude = 116.405\nlatitude = 39.915\n详细地址信息 = 北京市东城区幸福路1号"));
    }


    @Test
    public void signingInWhileSignedInAtAnotherProjectSignsThatOneOutFirst() throws Exception {
        faceScanAt("39.9150,116.4050,北京市东城区幸福路1号", "13800000000");
        // A sign-in today at p2 means the worker is still at work on another project.
        signedInTodayAt("p2");
        SignFragment sign = openSignTab();
        await(() -> sign.getView().findViewById(R.id.sign).isEnabled() && text(sign.getView(), R.id.state).equals("今日未签到"));
        click(sign.getView().findViewById(R.id.sign));
        tapInLatestDialog(R.id.single);
        // Confirms signing out of the other project before signing in here.
        tapInLatestDialog(R.id.tv_ensure);
        await(() -> shadowOf(sign.getActivity()).peekNextStartedActivity() != null);
        // The face scan screen has been started.
        assertEquals(FaceCompareActivity.class, screenClass(shadowOf(sign.getActivity()).getNextStartedActivity()));
        assertEquals("您当前有其他项目正在务工中，需要先签出（但不记工，需要自己再补工），才能在当前项目签入，确定签出吗？", text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)));
        Map<String, Object> last = server.list("attends").get(server.list("attends").size() - 1);
        // The last entry is a sign-out (direction 0) at p2 with notCount set, matching the
        // dialog's warning that this sign-out records no work.
        assertEquals("p2 0 true", last.get("projectJid") + " " + last.get("direction") + " " + last.get("notCount"));
    }


    @Test
    public void theTrackOfASignedInWorkerReachesTheServerUntilTheSignOut() throws Exception {
        faceScanAt("39.9150,116.4050,北京市东城区幸福路1号", "13800000000");
        // Already signed in at p1, so the tab starts the track service; tracks are cleared so the
        // first entry comes from this test.
        signedInTodayAt("p1");
        server.list("tracks").clear();
        SignFragment sign = openSignTab();
        await(() -> sign.getView().findViewById(R.id.sign_out).isShown());
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric only records a service start, so the test builds the service from that
        // intent itself; startCommand(0, 1) means no flags and start id 1.
        ServiceController<TrackService> track = Robolectric.buildService(TrackService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        NotificationManager notices = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The service posts a notification under id 1001 with this text.
        assertEquals("安心工作，快乐生活", shadowOf(notices).getNotification(1001).extras.getString(Notification.EXTRA_TEXT));
        advanceClock(Duration.ofSeconds(3)); // the location client's next fix reaches the service
        await(() -> !server.list("tracks").isEmpty());
        Map<String, Object> at = server.list("tracks").get(0);
        // hasInRail is true because this location lies inside p1's fence.
        assertEquals("p1 39.915 116.405 北京市东城区幸福路1号 true", at.get("projectJid") + " " + at.get("lat") + " " + at.get("lng") + " " + at.get("address") + " " + at.get("hasInRail"));

        click(sign.getView().findViewById(R.id.sign_out));
        // The sign-out is confirmed first, then the self sign choice.
        tapInLatestDialog(R.id.tv_ensure);
        tapInLatestDialog(R.id.single);
        scanFace(sign.getActivity());
        await(() -> text(sign.getView(), R.id.state).equals("今日已签出"));
        // Signing out asks to stop TrackService. Destroying the controller then runs onDestroy,
        // after which notification 1001 is gone.
        assertEquals(TrackService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        track.destroy();
        assertNull(shadowOf(notices).getNotification(1001));
    }

    /** The worker signed in at the project today. */
    private static void signedInTodayAt(String projectJid) {
        // Stamped now, so the record counts as today.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        server.list("attends").add(BackendServer.obj("userUid", "u1", "projectJid", projectJid, "direction", "1", "attendTime", now, "attendSourceType", 10));
    }

    /** Taps the view with that id in the dialog shown last, once there is one. */
    private static void tapInLatestDialog(int id) {
        // Also waits for the view, since the latest dialog may still be the previous one while the
        // new one comes up.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null);
        click(ShadowDialog.getLatestDialog().findViewById(id));
    }

    /** The main screen after login, on its first tab 考勤. */
    private SignFragment openSignTab() {
        // MainActivity opens on the sign tab, so its SignFragment is among the added fragments
        // right after setup.
        MainActivity main = add(Robolectric.buildActivity(MainActivity.class).setup()).get();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof SignFragment) return (SignFragment) f;
        throw new AssertionError("no 考勤 tab");
    }

    /**
     * Registers the controller so closeScreens tears it down.
     */
    private <T extends ActivityController<?>> T add(T screen) {
        built.add(screen);
        return screen;
    }

    /** The device at that fix (permissions, GPS, front camera, battery), whose face scan captures the comparison photo of the user with that phone. */
    private static void faceScanAt(String fix, String phone) throws Exception {
        locatedAt(fix);
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        // A sticky broadcast of level 80 out of scale 100 (80 % battery), which any later receiver
        // for ACTION_BATTERY_CHANGED gets on registration.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
        File face = File.createTempFile("face", ".jpg");
        // The photo's bytes are the phone number's UTF-8 bytes, so each user's photo differs.
        Files.write(face.toPath(), phone.getBytes(StandardCharsets.UTF_8));
        // Uploads the reference photo to the server's face reference path, built from the API URL
        // by swapping its app/ segment and using the phone as the file name.
        HttpURLConnection put = (HttpURLConnection) new URL(server.url().replace("app/", "jtg-web/face/ref/" + phone + ".jpg")).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.getOutputStream().write(Files.readAllBytes(face.toPath()));
        assertEquals(200, put.getResponseCode());
        // The user's faceUrl names that uploaded file.
        server.user(phone).put("faceUrl", "http://oss/jtg-web/face/ref/" + phone + ".jpg");
        // The captured face photo is this file.
        System.setProperty("stub.face.image", face.getPath());
    }

    /** Shows a face to the scan screen that from started, and waits for it to close. */
    private static void scanFace(Activity from) throws Exception {
        FaceCompareActivity scan = next(from);
        // camera is declared on AbstractFaceScanActivity, so the field is looked up there and read
        // reflectively from the scan screen.
        Field camera = AbstractFaceScanActivity.class.getDeclaredField("camera");
        camera.setAccessible(true);
        // One preview frame starts the scan, and the screen then finishes on its own, which the
        // wait below observes.
        shadowOf((Camera) camera.get(scan)).invokePreviewCallback(new byte[16]);
        await(scan::isFinishing);
    }
}

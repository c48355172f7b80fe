/*
 * Walks through the project screens against the stub backend: picking the current project, joining
 * one by code, creating a personal project, listing a work team's members, and sending a
 * free-project request with a photo, a voice note and the location. Before each test, applications
 * and creator-owned projects are removed from the server, so counts such as three list rows, four
 * projects or the first application hold in any test order. The account is then logged in and
 * cached. Tests that need the main screen build it through meTab, which keeps the controller in
 * home so that closeMain can end it. tap searches a view tree for a shown text view and clicks it,
 * and is used for picker dialog buttons known only by their text.
 */
package com.solravio.jtg.mggz.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.testing.Screens;

import com.solravio.jtg.app.helper.AudioRecorderHelper;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Pick the current project, join a project by its code, ask for a free project, create a personal
 * project; a work team's members.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1024dp")
public class ProjectJobsTest extends Screens {
    /** The main screen a test built, closed after it so that no answer still on its way reaches it in the next test's setup. */
    private ActivityController<MainActivity> home;

    @After
    public void closeMain() {
        // home stays null in tests that never build the main screen, so the check avoids a null
        // dereference.
        if (home != null) home.pause().stop().destroy();
    }

    @Before
    public void logInAsWorker() {
        // Projects holding a creator key are those that createAPersonalProject adds; removing them
        // keeps the base of three projects.
        server.list("projectApplies").clear();
        server.list("projects").removeIf(p -> p.containsKey("creator"));
        logIn("13800000000");
        // The account phone is also put in the cache under account, alongside the login.
        MyApplication.getInstance().getCacheHelper().put("account", "13800000000");
    }

    @Test
    public void searchAndSelectTheCurrentProject() {
        // needChange puts the project list in selection mode, where tapping a row picks the
        // current project and finishes with RESULT_OK.
        Intent intent = new Intent().putExtra("needChange", true);
        ProjectActivity projects = Robolectric.buildActivity(ProjectActivity.class, intent).setup().get();
        RecyclerView list = projects.findViewById(R.id.recyclerView);
        await(() -> rows(list).size() == 2);
        assertEquals(Arrays.asList("幸福小区二期 在场 暂无 暂无 暂无 暂无", "滨江大道改造 在场 暂无 暂无 暂无 暂无"), rows(list));
        EditText search = projects.findViewById(R.id.et_search);
        search.setText("滨江");
        // Sending the search IME action applies the filter, which leaves only the matching
        // project.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> rows(list).size() == 1 && rows(list).get(0).startsWith("滨江大道改造"));
        click(list.getChildAt(0));
        await(projects::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(projects).getResultCode());
        // The pick must reach the server as the user's selectedProject p2.
        assertEquals("p2", server.user("13800000000").get("selectedProject"));
    }

    @Test
    public void joinAProjectByItsCode() {
        ProjectActivity projects = Robolectric.buildActivity(ProjectActivity.class).setup().get();
        // The subtitle opens a menu dialog whose join entry is found by its text.
        click(projects.findViewById(R.id.subtitle));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "加入项目");
        ProjectCodeSearchActivity code = next(projects);
        ((EditText) ((ViewGroup) code.findViewById(R.id.vcv_code)).getChildAt(1)).setText("52013");
        click(code.findViewById(R.id.tv_search));
        ProjectSearchDialogActivity join = next(code);
        assertEquals("城北安置房一期", text(join, R.id.tv_project_name));
        assertEquals("李建国", text(join, R.id.tv_manager_name));
        // The team row becomes visible only after the project's teams load, so it is awaited
        // before being tapped.
        await(() -> join.findViewById(R.id.ll_team).getVisibility() == View.VISIBLE);
        click(join.findViewById(R.id.ll_team));
        // Confirming the team picker's default choice fills in both the team and its work type.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("木工一班", text(join, R.id.tv_team));
        assertEquals("木工", text(join, R.id.tv_work_type));
        ((EditText) join.findViewById(R.id.et_remark)).setText("做过五年木工");
        click(join.findViewById(R.id.tv_join));
        await(join::isFinishing);
        Map<String, Object> apply = server.list("projectApplies").get(0);
        // The application must carry project p3, team t3, work type 1 and the remark typed above.
        assertEquals("p3 t3 1 做过五年木工", apply.get("projectJid") + " " + apply.get("teamJid") + " " + apply.get("workType") + " " + apply.get("remark"));
        back(code, join);
        // Leaving the join screen also finishes the code screen.
        assertTrue(code.isFinishing());
        back(projects, code);
        RecyclerView list = projects.findViewById(R.id.recyclerView);
        // Back on the list, the joined project shows as a third row with status 申请中, after the two
        // projects already there.
        await(() -> rows(list).size() == 3);
        assertEquals("城北安置房一期 申请中 宁波城建集团 宁波市江北区北环路8号 300.0元/工 07:30~17:30", rows(list).get(2));
    }

    @Test
    public void createAPersonalProject() {
        CreateSelfProjectActivity create = Robolectric.buildActivity(CreateSelfProjectActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.et_project_name)).setText("自家小楼翻新");
        // The click is repeated inside the wait until a dialog appears, since the province picker
        // only opens once its data has arrived.
        await(() -> {
            click(create.findViewById(R.id.tv_choose_provinces));
            return ShadowDialog.getLatestDialog() != null;
        });
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("浙江省-宁波市-江北区", text(create, R.id.tv_choose_provinces));
        ((EditText) create.findViewById(R.id.et_project_address)).setText("江北区育才路1号");
        ((EditText) create.findViewById(R.id.et_point)).setText("大门");
        click(create.findViewById(R.id.tv_choose_point));
        Intent point = shadowOf(create).getNextStartedActivity();
        // The point picker's result is delivered directly, as RESULT_OK with lat 29.9 and lng
        // 121.55.
        shadowOf(create).receiveResult(point, Activity.RESULT_OK, new Intent().putExtra("lat", 29.9).putExtra("lng", 121.55));
        ((EditText) create.findViewById(R.id.et_range)).setText(".");
        click(create.findViewById(R.id.tv_create));
        assertEquals("请输入考勤范围", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.et_range)).setText("200");
        click(create.findViewById(R.id.tv_choose_time));
        // Confirming the time picker's defaults gives 07:00-17:00, which the server stores as
        // ruleInTime 07:00:00.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("07:00-17:00", text(create, R.id.tv_time));
        click(create.findViewById(R.id.tv_create));
        // The new project is the fourth, after the three that setup leaves.
        await(() -> server.list("projects").size() == 4);
        Map<String, Object> p = server.list("projects").get(3);
        // areaCode 330205 is the code stored for the district picked above.
        assertEquals("自家小楼翻新 330205 大门 200 29.9 07:00:00", p.get("projectName") + " " + p.get("areaCode") + " " + p.get("spotName")
                + " " + p.get("attendRange") + " " + p.get("lat") + " " + p.get("ruleInTime"));
        await(() -> ShadowDialog.getLatestDialog().isShowing());
        // Dismissing the success dialog is what finishes the screen.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我知道了");
        assertTrue(create.isFinishing());
    }

    @Test
    public void aTeamsDetailListsItsMembers() {
        // Names the second user and adds u2 to the first team, so the team shows two members.
        server.user("13900000000").put("name", "李四");
        ((List<Object>) server.list("teams").get(0).get("workers")).add("u2");
        MainActivity main = meTab();
        click(main.findViewById(R.id.core_container4));
        MyWorkTeamActivity teams = next(main);
        RecyclerView list = teams.findViewById(R.id.recyclerView);
        await(() -> rows(list).size() == 1);
        // The row reads team name, role, project and head count.
        assertEquals("钢筋班 班组长 幸福小区二期 2人", rows(list).get(0));
        click(list.getChildAt(0));
        WorkTeamDetailActivity detail = next(teams);
        RecyclerView members = detail.findViewById(R.id.recyclerView);
        await(() -> rows(members).size() == 2 && !text(detail, R.id.tv_name).isEmpty());
        assertEquals(Arrays.asList("张三", "李四"), rows(members));
        assertEquals("钢筋班 负责主体钢筋绑扎 张三 幸福小区二期", text(detail, R.id.tv_name) + " " + text(detail, R.id.tv_ext_msg) + " "
                + text(detail, R.id.tv_leader_name) + " " + text(detail, R.id.tv_project));
    }

    @Test
    public void aFreeProjectSendsItsPhotoAndVoiceNoteWithTheLocation() throws Exception {
        // Recording and storage permissions are granted, so the voice button and the photo picker
        // both work.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The location is a "lat,lng,address" string, and the request must carry each of the three
        // parts.
        locatedAt("29.8683,121.544,浙江省宁波市鄞州区天童南路588号");
        // These three bytes are the picked photo, and the server's stored picture must equal them.
        picked(new byte[] {7, 8, 9});
        MainActivity main = meTab();
        click(main.findViewById(R.id.core_container3));
        FreeCreateProjectActivity create = next(main);
        click(create.findViewById(R.id.select_photo));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.select_photo));
        back(create, next(create));
        View record = create.findViewById(R.id.record);
        // Pressing record starts a recording into the recorder's file; the bytes written there
        // become the voice note's content.
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        Files.write(new File(AudioRecorderHelper.getInstance().getFilePath()).toPath(), new byte[] {4, 5, 6, 7}); // what the microphone hears
        // Advancing the clock three seconds before release gives a voice length of 3″.
        advanceClock(Duration.ofSeconds(3));
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        await(() -> text(create.findViewById(R.id.voice_container), R.id.voice_length).equals("3\""));
        click(create.findViewById(R.id.commit));
        await(() -> !server.list("freeProjectApplies").isEmpty());
        Map<String, Object> apply = server.list("freeProjectApplies").get(0);
        // The area string is the province, city and district parsed out of the address.
        assertEquals("29.8683 121.544 浙江省宁波市鄞州区天童南路588号 浙江省-宁波市-鄞州区", apply.get("lat") + " " + apply.get("lng") + " "
                + apply.get("address") + " " + apply.get("areaCodeStr"));
        Map<?, ?> voice = (Map<?, ?>) ((List<?>) apply.get("voiceList")).get(0);
        assertEquals("3", voice.get("time"));
        // Both uploads are fetched back from the server's store and compared byte for byte with
        // what was picked and recorded.
        assertArrayEquals(new byte[] {7, 8, 9}, stored((String) apply.get("picture")));
        assertArrayEquals(new byte[] {4, 5, 6, 7}, stored((String) voice.get("url")));
        await(() -> ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure));
        assertTrue(create.isFinishing());
    }

    /** The file the server stores under that key of the app's bucket. */
    private static byte[] stored(String key) throws IOException {
        // Keys are resolved against the server URL, with "/app/" swapped for "/jtg-web/".
        try (InputStream in = new URL(server.url().replace("/app/", "/jtg-web/") + key).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads one byte at a time until read returns -1.
            for (int b; (b = in.read()) != -1; ) out.write(b);
            return out.toByteArray();
        }
    }

    /** The main screen after login, on its tab 我的 once the profile has loaded. */
    private MainActivity meTab() {
        // The controller goes into home so that closeMain destroys this screen after the test.
        MainActivity me = (home = Robolectric.buildActivity(MainActivity.class).setup()).get();
        me.findViewById(R.id.action_tab4).performClick();
        // Waits for the profile name so that the 我的 entries are ready to be tapped.
        await(() -> "张三".equals(text(me, R.id.name)));
        return me;
    }

    /** Clicks the shown text view with that text under the root. */
    private static boolean tap(View root, String text) {
        // Depth-first search in which the first shown match wins; a text view that is hidden but
        // has the same text is skipped.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            click(root);
            return true;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (tap(((ViewGroup) root).getChildAt(i), text)) return true;
        }
        // false means no shown text view under root had that text, and nothing was clicked.
        return false;
    }
}

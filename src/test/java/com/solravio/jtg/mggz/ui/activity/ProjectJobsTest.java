package com.solravio.jtg.mggz.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.testing.Screens;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Map;

/** Jobs 20, 21, 23: pick the current project, join a project by its code, create a personal project. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1024dp")
public class ProjectJobsTest extends Screens {

    @Before
    public void logInAsWorker() {
        server.list("projectApplies").clear();
        server.list("projects").removeIf(p -> p.containsKey("creator"));
        logIn("13800000000");
        MyApplication.getInstance().getCacheHelper().put("account", "13800000000");
    }

    @Test
    public void searchAndSelectTheCurrentProject() {
        Intent intent = new Intent().putExtra("needChange", true);
        ProjectActivity projects = Robolectric.buildActivity(ProjectActivity.class, intent).setup().get();
        RecyclerView list = projects.findViewById(R.id.recyclerView);
        await(() -> rows(list).size() == 2);
        assertEquals(Arrays.asList("幸福小区二期 在场 暂无 暂无 暂无 暂无", "滨江大道改造 在场 暂无 暂无 暂无 暂无"), rows(list));
        EditText search = projects.findViewById(R.id.et_search);
        search.setText("滨江");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> rows(list).size() == 1 && rows(list).get(0).startsWith("滨江大道改造"));
        click(list.getChildAt(0));
        await(projects::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(projects).getResultCode());
        assertEquals("p2", server.user("13800000000").get("selectedProject"));
    }

    @Test
    public void joinAProjectByItsCode() {
        ProjectActivity projects = Robolectric.buildActivity(ProjectActivity.class).setup().get();
        click(projects.findViewById(R.id.subtitle));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "加入项目");
        ProjectCodeSearchActivity code = next(projects);
        ((EditText) ((ViewGroup) code.findViewById(R.id.vcv_code)).getChildAt(1)).setText("52013");
        click(code.findViewById(R.id.tv_search));
        ProjectSearchDialogActivity join = next(code);
        assertEquals("城北安置房一期", text(join, R.id.tv_project_name));
        assertEquals("李建国", text(join, R.id.tv_manager_name));
        await(() -> join.findViewById(R.id.ll_team).getVisibility() == View.VISIBLE);
        click(join.findViewById(R.id.ll_team));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("木工一班", text(join, R.id.tv_team));
        assertEquals("木工", text(join, R.id.tv_work_type));
        ((EditText) join.findViewById(R.id.et_remark)).setText("做过五年木工");
        click(join.findViewById(R.id.tv_join));
        await(join::isFinishing);
        Map<String, Object> apply = server.list("projectApplies").get(0);
        assertEquals("p3 t3 1 做过五年木工", apply.get("projectJid") + " " + apply.get("teamJid") + " " + apply.get("workType") + " " + apply.get("remark"));
        back(code, join);
        assertTrue(code.isFinishing());
        back(projects, code);
        RecyclerView list = projects.findViewById(R.id.recyclerView);
        await(() -> rows(list).size() == 3);
        assertEquals("城北安置房一期 申请中 宁波城建集团 宁波市江北区北环路8号 300.0元/工 07:30~17:30", rows(list).get(2));
    }

    @Test
    public void createAPersonalProject() {
        CreateSelfProjectActivity create = Robolectric.buildActivity(CreateSelfProjectActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.et_project_name)).setText("自家小楼翻新");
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
        shadowOf(create).receiveResult(point, Activity.RESULT_OK, new Intent().putExtra("lat", 29.9).putExtra("lng", 121.55));
        ((EditText) create.findViewById(R.id.et_range)).setText("200");
        click(create.findViewById(R.id.tv_choose_time));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("07:00-17:00", text(create, R.id.tv_time));
        click(create.findViewById(R.id.tv_create));
        await(() -> server.list("projects").size() == 4);
        Map<String, Object> p = server.list("projects").get(3);
        assertEquals("自家小楼翻新 330205 大门 200 29.9 07:00:00", p.get("projectName") + " " + p.get("areaCode") + " " + p.get("spotName")
                + " " + p.get("attendRange") + " " + p.get("lat") + " " + p.get("ruleInTime"));
        await(() -> ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我知道了");
        assertTrue(create.isFinishing());
    }

    /** Clicks the shown text view with that text under the root. */
    private static boolean tap(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            click(root);
            return true;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (tap(((ViewGroup) root).getChildAt(i), text)) return true;
        }
        return false;
    }
}

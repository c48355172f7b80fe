package com.solravio.jtg.mggz.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.net.api.RequestManager;
import app.testing.Backend;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.solravio.jtg.app.helper.DoubleClickHelper;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.MyApplication;
import com.solravio.jtg.mggz.entity.TokenResponse;
import com.solravio.jtg.mggz.ui.widget.NoScrollViewPager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import stubserver.BackendServer;

/** The home shell after login: the four tabs, and the message tab (mark read, clear). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static BackendServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @BeforeClass
    public static void startServer() {
        server = Backend.start(null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void logInAndStart() {
        TokenResponse t = RequestManager.loginWorkmate("13800000000", "123456").blockingFirst();
        for (String key : new String[] {"token", "new_token"}) MyApplication.getInstance().getCacheHelper().put(key, t.getAccess_token());
        MyApplication.getInstance().getCacheHelper().put("user_uid", t.getUserId());
        MyApplication.getInstance().getCacheHelper().put("phone", "13800000000");
        main = (controller = Robolectric.buildActivity(MainActivity.class).setup()).get();
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    private void tab(int id) {
        main.findViewById(id).performClick();
    }

    @Test
    public void fourTabsEachShowTheirScreen() {
        Menu menu = ((BottomNavigationView) main.findViewById(R.id.navigation_view)).getMenu();
        assertEquals(4, menu.size());
        for (int i = 0; i < 4; i++) assertEquals(new String[] {"考勤", "生活", "消息", "我的"}[i], menu.getItem(i).getTitle().toString());
        NoScrollViewPager pager = main.findViewById(R.id.view_pager);

        tab(R.id.action_tab2);
        assertEquals(1, pager.getCurrentItem());
        TabLayout life = main.findViewById(R.id.tab_Layout);
        assertEquals("招工大厅", life.getTabAt(1).getText().toString());
        assertTrue(life.isShown());

        tab(R.id.action_tab4);
        assertEquals(3, pager.getCurrentItem());
        View me = ((FragmentPagerAdapter) pager.getAdapter()).getItem(3).getView();
        TextView name = me.findViewById(R.id.name);
        Backend.await(() -> "张三".equals(name.getText().toString()));
        assertTrue(name.isShown());
        assertEquals("学徒", ((TextView) me.findViewById(R.id.cur_level)).getText().toString());

        tab(R.id.action_tab3);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.clear_msg).isShown());

        tab(R.id.action_tab1);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void messagesAreListedMarkedReadAndCleared() {
        tab(R.id.action_tab3);
        RecyclerView list = main.findViewById(R.id.message_container).findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        Backend.await(() -> rows.getData().size() == 2);
        View unread = list.getChildAt(0);
        assertEquals("考勤提醒", ((TextView) unread.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, unread.findViewById(R.id.status).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.status).getVisibility());

        DoubleClickHelper.isFastClick(); // both remembered clicks at this test's clock, then past @SingleClick's window
        DoubleClickHelper.isFastClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        unread.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        List<Map<String, Object>> stored = server.list("messages");
        Backend.await(() -> "1".equals(String.valueOf(stored.get(0).get("hasRead"))));
        Backend.await(() -> {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
            return row != null && row.itemView.findViewById(R.id.status).getVisibility() == View.GONE;
        });

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.findViewById(R.id.clear_msg).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure).performClick();
        Backend.await(() -> rows.getData().isEmpty());
        assertTrue(stored.isEmpty());
    }
}

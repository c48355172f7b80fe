package com.solravio.jtg.mggz.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.testing.Screens;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.ui.widget.NoScrollViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubserver.BackendServer;

/** The home shell after login: the four tabs, the message tab (mark read, clear; coin and trade notices), and from 我的 jobs 57, 59, 64. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends Screens {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /** The user's coin records and unread coin and trade notices (the server writes them on a draw, an unlock, a payment). */
    @BeforeClass
    public static void seedCoinsAndNotices() {
        server.list("goldRecords").addAll(Arrays.asList(BackendServer.obj("userUid", "u1", "createTime", "2024-06-10 08:00:00", "direction", 0,
                "msg", "抽奖获得金币", "num", 50), BackendServer.obj("userUid", "u1", "createTime", "2024-06-11 09:00:00", "direction", 1,
                "msg", "解锁图片消耗金币", "num", 18)));
        server.list("goldMessages").add(BackendServer.obj("userUid", "u1", "createTime", "2024-06-10 08:00:00", "name", "金币收入",
                "descs", "抽奖获得金币50个，当前余额50个", "hasRead", 2));
        server.list("tradeMessages").add(BackendServer.obj("userUid", "u1", "createTime", "2024-06-12 10:00:00", "name", "交易通知", "dsType", "13",
                "imgUrl", "goods/g1.png", "workerApplyToProjectJid", "g1", "descs", "您购买的劳保手套12双装已发货，点击查看", "hasRead", 2));
    }

    @Before
    public void logInAndStart() {
        logIn("13800000000");
        main = (controller = Robolectric.buildActivity(MainActivity.class).setup()).get();
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    private void tab(int id) {
        main.findViewById(id).performClick();
    }

    /** The 我的 tab's view. */
    private View me() {
        return ((FragmentPagerAdapter) ((NoScrollViewPager) main.findViewById(R.id.view_pager)).getAdapter()).getItem(3).getView();
    }

    /** Taps the message tab's drawer row (0 coin, 1 trade notices) once it shows them unread: the notices' screen. */
    private Activity openNotices(int row) {
        tab(R.id.action_tab3);
        View drawer = ((ViewGroup) main.findViewById(R.id.drawer_msg_container)).getChildAt(row);
        await(() -> drawer.isShown() && drawer.findViewById(R.id.status).isShown());
        click(drawer);
        return next(main);
    }

    /** Back from the notices' screen, whose row then shows them read. */
    private void closeNotices(int row, Activity notices) {
        back(main, notices);
        View status = ((ViewGroup) main.findViewById(R.id.drawer_msg_container)).getChildAt(row).findViewById(R.id.status);
        await(() -> status.getVisibility() == View.GONE);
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
        View me = me();
        TextView name = me.findViewById(R.id.name);
        await(() -> "张三".equals(name.getText().toString()));
        assertTrue(name.isShown());
        assertEquals("学徒", text(me, R.id.cur_level));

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
        await(() -> rows.getData().size() == 2);
        View unread = list.getChildAt(0);
        assertEquals("考勤提醒", text(unread, R.id.title));
        assertEquals(View.VISIBLE, unread.findViewById(R.id.status).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.status).getVisibility());

        click(unread);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        List<Map<String, Object>> stored = server.list("messages");
        await(() -> "1".equals(String.valueOf(stored.get(0).get("hasRead"))));
        await(() -> {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
            return row != null && row.itemView.findViewById(R.id.status).getVisibility() == View.GONE;
        });

        click(main.findViewById(R.id.clear_msg));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure).performClick();
        await(() -> rows.getData().isEmpty());
        assertTrue(stored.isEmpty());
    }

    @Test
    public void coinHistoryAndCoinNoticesMarkedRead() {
        tab(R.id.action_tab4);
        click(me().findViewById(R.id.coin_num));
        Activity history = next(main);
        RecyclerView records = history.findViewById(R.id.recyclerView);
        await(() -> rows(records).size() == 2);
        assertEquals(Arrays.asList("抽奖获得金币 2024-06-10 08:00:00 +50", "解锁图片消耗金币 2024-06-11 09:00:00 -18"), rows(records));

        Activity notices = openNotices(0);
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        await(() -> rows(list).size() == 1);
        assertEquals("2024-06-10 08:00:00 金币收入 抽奖获得金币50个，当前余额50个", rows(list).get(0));
        assertEquals("1", String.valueOf(server.list("goldMessages").get(0).get("hasRead")));
        closeNotices(0, notices);
    }

    @Test
    public void tradeNoticesAreMarkedReadAndOpenTheProduct() {
        Activity notices = openNotices(1);
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        await(() -> rows(list).size() == 1);
        assertEquals("2024-06-12 10:00:00 交易通知 您购买的劳保手套12双装已发货，点击查看", rows(list).get(0));
        assertEquals("1", String.valueOf(server.list("tradeMessages").get(0).get("hasRead")));
        TextView content = list.getChildAt(0).findViewById(R.id.content);
        ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)[0].onClick(content);
        GoodsDetailActivity goods = next(notices);
        await(() -> "劳保手套12双装".equals(text(goods, R.id.goods_title)));
        closeNotices(1, notices);
    }

    @Test
    public void rankIntroductionListsTheServersLevels() {
        tab(R.id.action_tab4);
        click(me().findViewById(R.id.rank_introduce));
        RecyclerView levels = ShadowDialog.getLatestDialog().findViewById(R.id.rank_rv);
        await(() -> levels.getChildCount() == server.list("fairies").size());
        assertEquals(Arrays.asList("一级 学徒 0＜X≦100", "二级 熟练工 100＜X≦500", "三级 老师傅 500＜X≦2000"), rows(levels));
    }

    @Test
    public void inviteFriendsSharesTheUsersLink() {
        tab(R.id.action_tab4);
        click(me().findViewById(R.id.more_container3));
        Activity invite = next(main);
        click(invite.findViewById(R.id.wechat));
        assertEquals("邀请已发送", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag("ShareAction").get(0).msg.endsWith("?inviter=13800000000} to WEIXIN: success"));
    }
}

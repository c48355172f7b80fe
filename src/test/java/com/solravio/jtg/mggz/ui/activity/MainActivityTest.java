/*
 * Drives the logged-in home shell under Robolectric against the stub backend. A class-wide seed
 * adds coin records plus unread coin and trade notices to the server's lists. Each test logs in
 * one phone number, builds a fresh MainActivity through its full start-up, and tears it down
 * afterwards. Tests switch tabs by clicking bottom-navigation items, follow taps into child
 * screens, and check both the views and what the server stored. openNotices and closeNotices work
 * as a pair: the first taps a drawer row while it is marked unread, and the second returns from
 * that screen and waits for the unread marker to go.
 */
package com.solravio.jtg.mggz.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import stubserver.BackendServer;

/**
 * The home shell after login: the four tabs, the enable-notifications prompt, the message tab (mark read, clear; coin
 * and trade notices), and from 我的 the avatar, the coin history, the rank levels and inviting friends.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends Screens {
    /**
     * Kept so that teardown, and the notification test that rebuilds the screen, can drive this
     * activity's lifecycle.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /** The user's coin records and unread coin and trade notices (the server writes them on a draw, an unlock, a payment). */
    @BeforeClass
    public static void seedCoinsAndNotices() {
        // Direction 0 adds coins and direction 1 spends them, so the history test expects these
        // two records as "+50" and "-18". hasRead 2 is the value carried while unread; opening the
        // notices is expected to turn it into "1".
        server.list("goldRecords").addAll(Arrays.asList(BackendServer.obj("userUid", "u1", "createTime", "2024-06-10 08:00:00", "direction", 0,
                "msg", "抽奖获得金币", "num", 50), BackendServer.obj("userUid", "u1", "createTime", "2024-06-11 09:00:00", "direction", 1,
                "msg", "解锁图片消耗金币", "num", 18)));
        server.list("goldMessages").add(BackendServer.obj("userUid", "u1", "createTime", "2024-06-10 08:00:00", "name", "金币收入",
                "descs", "抽奖获得金币50个，当前余额50个", "hasRead", 2));
        // The notice points at goods g1, whose product screen the trade test expects to open from
        // the notice's link.
        server.list("tradeMessages").add(BackendServer.obj("userUid", "u1", "createTime", "2024-06-12 10:00:00", "name", "交易通知", "dsType", "13",
                "imgUrl", "goods/g1.png", "workerApplyToProjectJid", "g1", "descs", "您购买的劳保手套12双装已发货，点击查看", "hasRead", 2));
    }

    /**
     * Runs before every test, so each test gets its own session and main screen, while the seeded
     * lists are shared across the class.
     */
    @Before
    public void logInAndStart() {
        logIn("13800000000");
        // Logging in comes first, so setup() creates, starts and resumes the shell as that user.
        main = (controller = Robolectric.buildActivity(MainActivity.class).setup()).get();
    }

    @After
    public void close() {
        // Ends the whole lifecycle, so the next test's screen is the only live one.
        controller.pause().stop().destroy();
    }

    private void tab(int id) {
        // Calls performClick directly on the bottom-navigation item, rather than going through the
        // click helper.
        main.findViewById(id).performClick();
    }

    /** Taps the message tab's drawer row (0 coin, 1 trade notices) once it shows them unread: the notices' screen. */
    private Activity openNotices(int row) {
        // Row 0 of the drawer container holds the coin notices and row 1 the trade notices.
        tab(R.id.action_tab3);
        View drawer = ((ViewGroup) main.findViewById(R.id.drawer_msg_container)).getChildAt(row);
        // Tapping only after the row's status marker shows proves the notices are still unread,
        // which closeNotices then checks the reverse of.
        await(() -> drawer.isShown() && drawer.findViewById(R.id.status).isShown());
        click(drawer);
        // next(main) yields the activity that the tap started.
        return next(main);
    }

    /** Back from the notices' screen, whose row then shows them read. */
    private void closeNotices(int row, Activity notices) {
        // back returns from the notices screen to main.
        back(main, notices);
        // The status marker is looked up again after returning; waiting for GONE confirms the row
        // re-rendered as read.
        View status = ((ViewGroup) main.findViewById(R.id.drawer_msg_container)).getChildAt(row).findViewById(R.id.status);
        await(() -> status.getVisibility() == View.GONE);
    }

    @Test
    public void fourTabsEachShowTheirScreen() {
        // Checks the titles in menu order, then that each tab moves the pager to its index: tab2
        // gives 1, tab4 gives 3, tab3 gives 2, tab1 gives 0.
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
        View me = me(main);
        TextView name = me.findViewById(R.id.name);
        // The name is awaited because the profile arrives from the server after the tab is shown.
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
    public void theAvatarPickedInMeReachesTheServerAndTheHeadShowsIt() throws Exception {
        // A 6×6 PNG is written to a temp file, and its path goes in the stub.picture.images
        // property, which is where the image for the picker comes from.
        File photo = File.createTempFile("avatar", ".png");
        ImageIO.write(new BufferedImage(6, 6, BufferedImage.TYPE_INT_RGB), "png", photo);
        System.setProperty("stub.picture.images", photo.getPath());
        // Camera and storage permissions are granted up front, so tapping the head can open the
        // photo-source dialog.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(me(main).findViewById(R.id.head));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.select_photo));
        // Returns from the picker screen that select_photo started.
        back(main, next(main));
        await(() -> "头像更换成功".equals(ShadowToast.getTextOfLatestToast()));
        // The stored avatar must begin with the server URL, with "app/" replaced by
        // "jtg-web/upload/", which shows the upload reached the server's upload area.
        assertTrue(((String) server.user("13800000000").get("avatar")).startsWith(server.url().replace("app/", "jtg-web/upload/")));
        // a new main screen's 我的 loads the head from the server's avatar in place of the default head
        ImageView head = me(Robolectric.buildActivity(MainActivity.class).setup().get()).findViewById(R.id.head);
        // Waits until the head's bitmap no longer describes head_def, meaning the loaded avatar
        // replaced the default image.
        await(() -> !shadowOf(((BitmapDrawable) head.getDrawable()).getBitmap()).getDescription().contains("head_def"));
    }

    /** The 我的 tab of that main screen, its user loaded. */
    private static View me(MainActivity screen) {
        // Static, so it works on any MainActivity, including the second one the avatar test
        // builds.
        screen.findViewById(R.id.action_tab4).performClick();
        // Reaches the 我的 fragment's view through the pager adapter's item 3, which is the same
        // index that tab4 selects.
        View me = ((FragmentPagerAdapter) ((NoScrollViewPager) screen.findViewById(R.id.view_pager)).getAdapter()).getItem(3).getView();
        await(() -> "张三".equals(text(me, R.id.name)));
        return me;
    }

    @Test
    public void enableNotificationsPromptOnlyWhileTheyAreOff() {
        // No prompt shows while notifications are enabled, which is the starting state here.
        assertNull(notificationPrompt());
        shadowOf(main.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        // The screen is destroyed and rebuilt because the prompt is only looked for at start-up,
        // after notifications are switched off.
        controller.pause().stop().destroy();
        main = (controller = Robolectric.buildActivity(MainActivity.class).setup()).get();
        Dialog prompt = notificationPrompt();
        assertEquals("温馨提醒", text(prompt.findViewById(R.id.tv_title)));
        click(prompt.findViewById(R.id.tv_ensure));
        // Confirming the prompt must start the app-details settings screen for this package, and
        // afterwards the prompt must be gone.
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS + " package:com.solravio.jtg.mggz", settings.getAction() + " " + settings.getData());
        assertNull(notificationPrompt());
    }

    /** The shown dialog that asks to turn notifications on, or null. */
    private static Dialog notificationPrompt() {
        // Scans every dialog shown so far and matches by the prompt's text, since a dialog can
        // linger in the shown list after it has closed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && shown(dialog.getWindow().getDecorView()).contains("为了能及时收到上下班打卡等重要通知，请开启通知开关")) return dialog;
        }
        return null;
    }

    @Test
    public void messagesAreListedMarkedReadAndCleared() {
        tab(R.id.action_tab3);
        // The server's messages list feeds two rows: the first is unread with its status visible,
        // the second is read with its status GONE.
        RecyclerView list = main.findViewById(R.id.message_container).findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        await(() -> rows.getData().size() == 2);
        View unread = list.getChildAt(0);
        assertEquals("考勤提醒", text(unread, R.id.title));
        assertEquals(View.VISIBLE, unread.findViewById(R.id.status).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.status).getVisibility());

        // Opening a row must both start MessageDetailActivity and make the server store hasRead
        // "1" for that message.
        click(unread);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        List<Map<String, Object>> stored = server.list("messages");
        await(() -> "1".equals(String.valueOf(stored.get(0).get("hasRead"))));
        // The row is fetched again by adapter position inside the wait, because rebinding can
        // replace the child view that was read earlier.
        await(() -> {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
            return row != null && row.itemView.findViewById(R.id.status).getVisibility() == View.GONE;
        });

        // The confirm button is clicked directly, and clearing must empty the adapter and also the
        // server's stored list.
        click(main.findViewById(R.id.clear_msg));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure).performClick();
        await(() -> rows.getData().isEmpty());
        assertTrue(stored.isEmpty());
    }

    @Test
    public void coinHistoryAndCoinNoticesMarkedRead() {
        // Coin history is reached by tapping the coin count on 我的.
        click(me(main).findViewById(R.id.coin_num));
        Activity history = next(main);
        RecyclerView records = history.findViewById(R.id.recyclerView);
        // Each row joins message, time and signed amount; the sign comes from direction, as in the
        // seed.
        await(() -> rows(records).size() == 2);
        assertEquals(Arrays.asList("抽奖获得金币 2024-06-10 08:00:00 +50", "解锁图片消耗金币 2024-06-11 09:00:00 -18"), rows(records));

        Activity notices = openNotices(0);
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        await(() -> rows(list).size() == 1);
        assertEquals("2024-06-10 08:00:00 金币收入 抽奖获得金币50个，当前余额50个", rows(list).get(0));
        // The coin notice's row must be read on the server as soon as its screen lists it.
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
        // The notice text carries a clickable span; invoking the first span should open that
        // goods' detail screen.
        TextView content = list.getChildAt(0).findViewById(R.id.content);
        ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)[0].onClick(content);
        GoodsDetailActivity goods = next(notices);
        // Waits for both the goods title and its two pictures, since the detail screen loads them
        // after opening.
        await(() -> {
            RecyclerView pictures = goods.findViewById(R.id.recyclerView);
            return "劳保手套12双装".equals(text(goods, R.id.goods_title)) && pictures != null
                    && ((BaseQuickAdapter<?, ?>) pictures.getAdapter()).getData().size() == 2;
        });
        closeNotices(1, notices);
    }

    @Test
    public void rankIntroductionListsTheServersLevels() {
        click(me(main).findViewById(R.id.rank_introduce));
        RecyclerView levels = ShadowDialog.getLatestDialog().findViewById(R.id.rank_rv);
        // The dialog's row count must equal the server's fairies list, so the levels come from the
        // server rather than from fixed data.
        await(() -> levels.getChildCount() == server.list("fairies").size());
        // Each row is level, name and the coin range X falls in, with a lower bound that is not
        // counted and an upper bound that is.
        assertEquals(Arrays.asList("一级 学徒 0＜X≦100", "二级 熟练工 100＜X≦500", "三级 老师傅 500＜X≦2000"), rows(levels));
    }

    @Test
    public void inviteFriendsSharesTheUsersLink() {
        // more_container3 opens the invite screen.
        click(me(main).findViewById(R.id.more_container3));
        Activity invite = next(main);
        click(invite.findViewById(R.id.wechat));
        assertEquals("邀请已发送", ShadowToast.getTextOfLatestToast());
        // The first ShareAction log line must end with the user's phone as inviter and report
        // success to WEIXIN.
        assertTrue(ShadowLog.getLogsForTag("ShareAction").get(0).msg.endsWith("?inviter=13800000000} to WEIXIN: success"));
    }
}

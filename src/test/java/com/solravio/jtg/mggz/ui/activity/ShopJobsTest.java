package com.solravio.jtg.mggz.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.net.api.RequestManager;
import app.testing.Backend;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solravio.jtg.app.helper.DoubleClickHelper;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.MyApplication;
import com.solravio.jtg.mggz.entity.TokenResponse;
import com.solravio.jtg.mggz.ui.fragment.FindWorkFragment;
import com.solravio.jtg.mggz.ui.fragment.GoodsListParentFragment;
import com.solravio.jtg.mggz.wxapi.WXPayEntryActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import stubserver.BackendServer;

/** Jobs 49-53 and 55: find work and apply, edit my résumé, browse goods and order (unpaid is not completed). */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = Backend.start(null);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
        resetClickGuard();
    }

    /** The app's double-click guard keeps click times in a static; the test clock restarts per test, so clear them. */
    private static void resetClickGuard() throws Exception {
        Field times = DoubleClickHelper.class.getDeclaredField("clickTimestamps");
        times.setAccessible(true);
        Arrays.fill((long[]) times.get(null), 0);
    }

    @Before
    public void logIn() throws Exception {
        resetClickGuard();
        TokenResponse t = RequestManager.loginWorkmate("13800000000", "123456").blockingFirst();
        for (String key : new String[] {"token", "new_token"}) MyApplication.getInstance().getCacheHelper().put(key, t.getAccess_token());
        MyApplication.getInstance().getCacheHelper().put("user_uid", t.getUserId());
        MyApplication.getInstance().getCacheHelper().put("phone", "13800000000");
    }

    @Test
    public void browseJobsAndApplyWithResume() {
        AppCompatActivity host = host(FindWorkFragment.newInstance());
        RecyclerView rows = host.findViewById(R.id.recyclerView);
        Backend.await(() -> count(rows) == 3);
        ((EditText) host.findViewById(R.id.et_search)).setText("木工");
        Backend.await(() -> count(rows) == 1);
        assertEquals("6000~8000元/月", text(rows.getChildAt(0).findViewById(R.id.tv_money)));
        click(rows.getChildAt(0).findViewById(R.id.tv_apply));
        Backend.await(() -> "张三".equals(dialogText(R.id.et_name)));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit));
        Backend.await(() -> "已申请".equals(text(rows.getChildAt(0).findViewById(R.id.tv_apply))));
        assertEquals("申请提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("r1", server.list("applies").get(0).get("recruitJid"));
        click(host.findViewById(R.id.tv_supply_list));
        Activity mine = next(host);
        RecyclerView applied = mine.findViewById(R.id.recyclerView);
        Backend.await(() -> count(applied) == 1);
        assertEquals("招木工10名", text(applied.getChildAt(0).findViewById(R.id.tv_message)));
        click(applied.getChildAt(0));
        FindWorkActivity detail = next(mine);
        Backend.await(() -> "王经理".equals(text(detail.findViewById(R.id.tv_link))));
        assertEquals("浙江省宁波市江北区北环路8号", text(detail.findViewById(R.id.tv_address)));
        assertFalse(detail.findViewById(R.id.tv_apply).isEnabled());
    }

    @Test
    public void editMyResume() {
        MyResumeActivity resume = Robolectric.buildActivity(MyResumeActivity.class).setup().get();
        Backend.await(() -> "张三".equals(text(resume.findViewById(R.id.et_name))) && "关闭简历".equals(text(resume.findViewById(R.id.subtitle))));
        click(resume.findViewById(R.id.subtitle));
        Backend.await(() -> "打开简历".equals(text(resume.findViewById(R.id.subtitle))));
        assertEquals(false, server.list("resumes").get(0).get("hasOpen"));
        ((EditText) resume.findViewById(R.id.et_message)).setText("十年木工经验，带过八人班组");
        click(resume.findViewById(R.id.rb_leader));
        ((EditText) resume.findViewById(R.id.et_worker_number)).setText("8");
        click(resume.findViewById(R.id.tv_save));
        Backend.await(resume::isFinishing);
        Map<String, Object> saved = server.list("resumes").get(0);
        assertEquals("十年木工经验，带过八人班组", saved.get("brief"));
        assertEquals("1", saved.get("workerRole"));
        assertEquals(8L, saved.get("workerNumber"));
    }

    @Test
    public void browseGoodsAndOrderIsNotCompletedWithoutPayment() {
        AppCompatActivity host = host(GoodsListParentFragment.newInstance());
        RecyclerView rows = host.findViewById(R.id.recyclerView);
        Backend.await(() -> count(rows) == 2);
        assertEquals("¥29.90", text(rows.getChildAt(0).findViewById(R.id.c_price)));
        click(rows.getChildAt(0));
        GoodsDetailActivity detail = next(host);
        Backend.await(() -> "劳保手套12双装".equals(text(detail.findViewById(R.id.goods_title))));
        assertEquals("限购：3", text(detail.findViewById(R.id.buy_limit_text)));
        click(detail.findViewById(R.id.confirm));
        Backend.await(() -> "北环路8号".equals(dialogText(R.id.address)));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.increase));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        Backend.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        WXPayEntryActivity pay = next(detail);
        Backend.await(() -> text(pay.findViewById(R.id.order_code)).length() > 0);
        assertEquals("¥59.80", text(pay.findViewById(R.id.goods_money)));
        click(pay.findViewById(R.id.confirm));
        Backend.await(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        assertEquals("unpaid", server.list("orders").get(0).get("status"));
        assertEquals(20L, server.list("products").get(0).get("stock"));
        server.list("payments").add(BackendServer.obj("orderCode", text(pay.findViewById(R.id.order_code))));
        click(pay.findViewById(R.id.confirm));
        Backend.await(pay::isFinishing);
        assertEquals("paid", server.list("orders").get(0).get("status"));
        assertEquals(18L, server.list("products").get(0).get("stock"));
    }

    /** Hosts the tab fragment the way MainActivity's life tab does, in a bare activity. */
    private static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /** Lets the clock pass the app's 500 ms double-click guard (@SingleClick) first. */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static int count(RecyclerView rows) {
        return ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size();
    }

    private static String dialogText(int id) {
        View view = ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(id);
        return view == null ? "" : text(view);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}

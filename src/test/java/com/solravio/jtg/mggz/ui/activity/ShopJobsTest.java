/*
 * Exercises the job and shop screens against the stub `server`: searching and applying for jobs,
 * editing the résumé, ordering goods and paying, handling orders, spending coins and searching
 * goods with a search history. Fragments are hosted in a bare activity through `host`, and each
 * flow moves between screens with `next` and `back`. The tests check both the screens and the
 * server's named lists. Some tests change shared server data (recruits, orders, stock, user coins)
 * and rely on the exact contents the stub starts with. The helpers count adapter items, read
 * dialog fields that may not exist yet and run a keyboard search.
 */
package com.solravio.jtg.mggz.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.testing.Screens;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.ui.fragment.FindWorkFragment;
import com.solravio.jtg.mggz.ui.fragment.GoodsListParentFragment;
import com.solravio.jtg.mggz.ui.fragment.PurchasedListFragment;
import com.solravio.jtg.mggz.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubserver.BackendServer;

/** Find work and apply, edit my résumé, browse goods and order (unpaid is not completed), search goods, orders, coins. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest extends Screens {

    @Before
    public void logInAsWorker() {
        logIn("13800000000");
    }

    @Test
    public void browseJobsAndApplyWithResume() {
        // `count` reads the adapter's data size, not the laid-out children, so 3 means three
        // loaded jobs.
        AppCompatActivity host = host(FindWorkFragment.newInstance());
        RecyclerView rows = host.findViewById(R.id.recyclerView);
        await(() -> count(rows) == 3);
        ((EditText) host.findViewById(R.id.et_search)).setText("木工");
        await(() -> count(rows) == 1);
        assertEquals("6000~8000元/月", text(rows.getChildAt(0).findViewById(R.id.tv_money)));
        click(rows.getChildAt(0).findViewById(R.id.tv_apply));
        // The résumé dialog opens empty and then fills with the worker's name, so the test waits
        // until it reads 张三 before committing.
        await(() -> "张三".equals(dialogText(R.id.et_name)));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit));
        // A successful application changes the row's button to 已申请 and stores an apply for recruit
        // r1.
        await(() -> "已申请".equals(text(rows.getChildAt(0).findViewById(R.id.tv_apply))));
        assertEquals("申请提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("r1", server.list("applies").get(0).get("recruitJid"));
        click(host.findViewById(R.id.tv_supply_list));
        Activity mine = next(host);
        RecyclerView applied = mine.findViewById(R.id.recyclerView);
        await(() -> count(applied) == 1);
        assertEquals("招木工10名", text(applied.getChildAt(0).findViewById(R.id.tv_message)));
        click(applied.getChildAt(0));
        FindWorkActivity detail = next(mine);
        await(() -> "王经理".equals(text(detail.findViewById(R.id.tv_link))));
        assertEquals("浙江省宁波市江北区北环路8号", text(detail.findViewById(R.id.tv_address)));
        // A job already applied for opens with its apply button disabled.
        assertFalse(detail.findViewById(R.id.tv_apply).isEnabled());
    }

    @Test
    public void aRefusedApplicationKeepsTheResumeDialogOpenWithItsInput() {
        AppCompatActivity host = host(FindWorkFragment.newInstance());
        RecyclerView rows = host.findViewById(R.id.recyclerView);
        await(() -> count(rows) == 3);
        ((EditText) host.findViewById(R.id.et_search)).setText("电工");
        await(() -> count(rows) == 1);
        click(rows.getChildAt(0).findViewById(R.id.tv_apply));
        await(() -> "张三".equals(dialogText(R.id.et_name)));
        Dialog resume = ShadowDialog.getLatestDialog();
        Map<String, Object> job = server.list("recruits").remove(2); // 电工2名 is withdrawn meanwhile (put back below for the other tests)
        click(resume.findViewById(R.id.tv_commit));
        // The server refuses because the recruit is gone, and the screen shows that refusal as a
        // toast.
        await(() -> ShadowToast.showedToast("招聘信息不存在"));
        // The job is put back before the assertions, so a failing assertion cannot leave the
        // shared list changed.
        server.list("recruits").add(2, job);
        // A refused application leaves the dialog open with the typed name still in it.
        assertTrue(resume.isShowing());
        assertEquals("张三", text(resume.findViewById(R.id.et_name)));
    }

    @Test
    public void editMyResume() {
        MyResumeActivity resume = Robolectric.buildActivity(MyResumeActivity.class).setup().get();
        // Both the name and the subtitle load asynchronously; the subtitle 关闭简历 means the résumé
        // is currently open.
        await(() -> "张三".equals(text(resume.findViewById(R.id.et_name))) && "关闭简历".equals(text(resume.findViewById(R.id.subtitle))));
        // Tapping the subtitle closes the résumé immediately on the server (`hasOpen` false) and
        // flips the label to 打开简历.
        click(resume.findViewById(R.id.subtitle));
        await(() -> "打开简历".equals(text(resume.findViewById(R.id.subtitle))));
        assertEquals(false, server.list("resumes").get(0).get("hasOpen"));
        ((EditText) resume.findViewById(R.id.et_message)).setText("十年木工经验，带过八人班组");
        // Picking the leader role is saved as `workerRole` "1".
        click(resume.findViewById(R.id.rb_leader));
        ((EditText) resume.findViewById(R.id.et_worker_number)).setText("8");
        click(resume.findViewById(R.id.tv_save));
        await(resume::isFinishing);
        Map<String, Object> saved = server.list("resumes").get(0);
        assertEquals("十年木工经验，带过八人班组", saved.get("brief"));
        assertEquals("1", saved.get("workerRole"));
        // The worker count is stored as the number 8, not as the typed text.
        assertEquals(8L, saved.get("workerNumber"));
    }

    @Test
    public void browseGoodsAndOrderIsNotCompletedWithoutPayment() {
        AppCompatActivity host = host(GoodsListParentFragment.newInstance());
        RecyclerView rows = host.findViewById(R.id.recyclerView);
        await(() -> count(rows) == 2);
        // Prices show with two decimals: 29.90 becomes ¥29.90.
        assertEquals("¥29.90", text(rows.getChildAt(0).findViewById(R.id.c_price)));
        click(rows.getChildAt(0));
        GoodsDetailActivity detail = next(host);
        await(() -> "劳保手套12双装".equals(text(detail.findViewById(R.id.goods_title))));
        assertEquals("限购：3", text(detail.findViewById(R.id.buy_limit_text)));
        click(detail.findViewById(R.id.confirm));
        // The order dialog fills the address from the account, so the test waits for it before
        // changing the quantity.
        await(() -> "北环路8号".equals(dialogText(R.id.address)));
        // Increasing once makes the quantity 2, so the payment screen shows 2 × 29.90 = ¥59.80.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.increase));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        WXPayEntryActivity pay = next(detail);
        await(() -> text(pay.findViewById(R.id.order_code)).length() > 0);
        assertEquals("¥59.80", text(pay.findViewById(R.id.goods_money)));
        click(pay.findViewById(R.id.confirm));
        // With no payment recorded, confirming reports 支付未完成 and the screen stays open; the order
        // stays unpaid and stock stays at 20.
        await(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        Map<String, Object> order = server.list("orders").get(server.list("orders").size() - 1);
        assertEquals("unpaid", order.get("status"));
        assertEquals(20L, server.list("products").get(0).get("stock"));
        // A payment record carrying the order code makes the next confirm succeed: the order
        // becomes paid and stock drops by 2 to 18.
        server.list("payments").add(BackendServer.obj("orderCode", text(pay.findViewById(R.id.order_code))));
        click(pay.findViewById(R.id.confirm));
        await(pay::isFinishing);
        assertEquals("paid", order.get("status"));
        assertEquals(18L, server.list("products").get(0).get("stock"));
    }

    @Test
    public void confirmReceiptAndRefundARecentUnshippedOrder() {
        // Two orders go in at the front, o1 first, so o2 ends up at index 0: o2, paid just now and
        // not shipped (deliveryStatus 0), and o1, paid a day earlier (86400000 ms) with
        // deliveryStatus 1.
        server.list("orders").add(0, BackendServer.obj("id", "o1", "orderCode", "202406010800001234", "userUid", "u1", "productId", "g2",
                "productName", "ABS安全帽", "quantity", 1, "status", "paid", "payAmount", "39.00", "paidAt", System.currentTimeMillis() - 86400000L,
                "deliveryStatus", 1));
        server.list("orders").add(0, BackendServer.obj("id", "o2", "orderCode", "202406020900005678", "userUid", "u1", "productId", "g2",
                "productName", "ABS安全帽", "quantity", 2, "status", "paid", "payAmount", "78.00", "paidAt", System.currentTimeMillis(),
                "deliveryStatus", 0));
        OrderManageActivity orders = Robolectric.buildActivity(OrderManageActivity.class).setup().get();
        RecyclerView rows = orders.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PurchasedListFragment)
                .findFirst().get().getView().findViewById(R.id.recyclerView);
        await(() -> count(rows) >= 2);
        // The unshipped o2 shows 待发货, and its confirm button is not the one tapped.
        assertEquals("待发货", text(rows.getChildAt(0).findViewById(R.id.confirm)));
        // Confirming receipt of o1, in row 1, changes its label to 已签收 and its `deliveryStatus` to
        // 2.
        click(rows.getChildAt(1).findViewById(R.id.confirm));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure));
        await(() -> "已签收".equals(text(rows.getChildAt(1).findViewById(R.id.confirm))));
        assertEquals(2L, ((Number) server.list("orders").get(1).get("deliveryStatus")).longValue());

        // The refund entry sits in the more popup of o2; after confirmation the order becomes
        // refunded and the second product's stock reads 2.
        click(rows.getChildAt(0).findViewById(R.id.more_action));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.refund));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure));
        await(() -> "退款成功，48小时原路退款".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("refunded", server.list("orders").get(0).get("status"));
        assertEquals(2L, server.list("products").get(1).get("stock"));
    }

    @Test
    public void unlockAPictureWithEnoughCoinsOnly() {
        Map<String, Object> user = server.user("13800000000");
        user.put("currGoldNum", "20");
        GameCenterActivity game = Robolectric.buildActivity(GameCenterActivity.class).setup().get();
        // The tap is retried inside `await` until the pictures have loaded and the unlock
        // succeeds.
        await(() -> {
            click(game.findViewById(R.id.unlock)); // once the pictures have come: the first one's 9 blocks at 2 coins each
            return ShadowToast.showedToast("解锁成功");
        });
        // 20 coins minus 9 blocks at 2 coins each leaves "2", and a coin record is written for the
        // unlock.
        assertEquals("2", user.get("currGoldNum"));
        assertEquals("解锁图片消耗金币", server.list("goldRecords").get(0).get("msg"));
        click(game.findViewById(R.id.next_image));
        click(game.findViewById(R.id.unlock));
        // With 2 coins left, the next picture's unlock is refused and the balance does not change.
        await(() -> ShadowToast.showedToast("金币不足"));
        assertEquals("2", user.get("currGoldNum"));
    }

    @Test
    public void searchGoodsThenSearchAgainFromTheHistoryAndClearIt() {
        AppCompatActivity host = host(GoodsListParentFragment.newInstance());
        click(host.findViewById(R.id.search_container));
        GoodsSearchActivity search = next(host);
        // Each search runs through the keyboard's search action and is saved in the history.
        search(search, "手套");
        await(() -> firstTitle(search).equals("劳保手套12双装"));
        search(search, "安全帽");
        await(() -> firstTitle(search).equals("ABS安全帽"));
        search.finish();
        click(host.findViewById(R.id.search_container));
        GoodsSearchActivity again = next(host);
        ViewGroup tags = again.findViewById(R.id.flow);
        // The reopened search screen lists the history newest first: 安全帽 at index 0, then 手套.
        await(() -> tags.getChildCount() == 2);
        assertEquals("安全帽", text(tags.getChildAt(0)));
        // Tapping the older tag fills the box with 手套 and searches again, which moves 手套 to the
        // front of the stored history.
        click(tags.getChildAt(1));
        await(() -> firstTitle(again).equals("劳保手套12双装"));
        assertEquals("手套", text(again, R.id.et_search));
        assertEquals("手套", server.list("searchHistory").get(0).get("keyword"));
        // The current first tag is kept so the wait below can tell the reloaded tags from the old
        // ones.
        View firstTag = tags.getChildAt(0);
        ((EditText) again.findViewById(R.id.et_search)).setText("");
        await(() -> tags.getChildCount() == 2 && tags.getChildAt(0) != firstTag); // the reloaded history, its wait over
        // Clearing the history needs confirmation; afterwards both the tags and the server's
        // history are empty.
        click(again.findViewById(R.id.del_history));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure));
        await(() -> tags.getChildCount() == 0);
        assertTrue(server.list("searchHistory").isEmpty());
    }

    /**
     * Sets the keyword and fires the editor's search action, as the keyboard's search key would.
     */
    private static void search(Activity screen, String keyword) {
        EditText box = screen.findViewById(R.id.et_search);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The title of the first result row; "" until the results show. */
    private static String firstTitle(Activity screen) {
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        return rows == null ? "" : text(rows.getChildAt(0), R.id.title);
    }

    /**
     * Assumes the list uses a `BaseQuickAdapter` and counts its data items, including rows not yet
     * laid out.
     */
    private static int count(RecyclerView rows) {
        return ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size();
    }

    /**
     * Returns "" while no dialog is showing or the view is not in it, so `await` can poll before
     * the dialog has filled.
     */
    private static String dialogText(int id) {
        View view = ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(id);
        return view == null ? "" : text(view);
    }
}

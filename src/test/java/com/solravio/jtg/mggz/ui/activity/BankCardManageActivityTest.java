/*
 * Drives the wage bank card screens end to end under Robolectric against the inherited stub
 * `server`, whose named lists ("cards", "bindings") the tests read to check what the screens
 * saved. Each test starts from an empty card and binding store, logs in and opens the manage
 * screen. It then taps through to the add, list, update, bind and open-account screens, moving
 * between screens with `next` and `back`. Because screen data arrives asynchronously, every check
 * on loaded content polls with `await`. Cards that a test needs before it starts are created
 * through `RequestManager` rather than through the UI.
 */
package com.solravio.jtg.mggz.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.net.api.RequestManager;
import app.testing.Screens;

import com.hjq.permissions.XXPermissions;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.entity.AddBankCardBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Wage bank cards, from BankCardManageActivity as WageActivity starts it. */
@RunWith(RobolectricTestRunner.class)
public class BankCardManageActivityTest extends Screens {

    private BankCardManageActivity manage;

    @Before
    public void logInAndOpen() {
        // Both stores are cleared before logging in, so no test sees cards or bindings left by
        // another, and `addACard` can expect a count of "0".
        server.list("cards").clear();
        server.list("bindings").clear();
        logIn("13800000000");
        // `setup()` runs the activity through create, start and resume, so its views exist; the
        // card count is still filled in later, which is why the tests wait on it.
        manage = Robolectric.buildActivity(BankCardManageActivity.class).setup().get();
    }

    @Test
    @Config(qualifiers = "h720dp")
    public void addACard() {
        TextView count = manage.findViewById(R.id.bank_card_num);
        // The count arrives after the screen's request answers, so the test polls until it reads
        // "0" before tapping add.
        await(() -> "0".contentEquals(count.getText()));
        click(manage.findViewById(R.id.add));
        AddBankCardActivity add = next(manage);
        click(add.findViewById(R.id.tv_bank));
        BankListActivity banks = next(add);
        RecyclerView list = banks.findViewById(R.id.recyclerView);
        await(() -> list.getChildCount() > 0);
        // The bank list interleaves letter headers with banks, so `rows` gives G, 工商银行, J, 建设银行,
        // 交通银行, Z, 中国银行; child 0 is the "G" header.
        assertEquals(Arrays.asList("G", "工商银行", "J", "建设银行", "交通银行", "Z", "中国银行"), rows(list));
        // Child 1 is therefore the first bank, 工商银行, which the add screen must show after
        // returning.
        click(list.getChildAt(1));
        click(banks.findViewById(R.id.btn_ensure));
        back(add, banks);
        assertEquals("工商银行", text(add, R.id.tv_bank));
        EditText number = add.findViewById(R.id.et_bank_card_num);
        // A 7-digit number is refused on the device: a toast appears and nothing reaches the
        // server, as the empty "cards" list shows.
        number.setText("1234567");
        click(add.findViewById(R.id.btn_ensure));
        assertEquals("请输入正确的银行卡号", ShadowToast.getTextOfLatestToast());
        assertTrue(server.list("cards").isEmpty());
        // A 16-digit number is accepted; the manage screen's count then moves from "0" to "1"
        // without being reopened.
        number.setText("6222020200112233");
        click(add.findViewById(R.id.btn_ensure));
        await(() -> "1".contentEquals(count.getText()));
        assertEquals("银行卡绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("6222020200112233", server.list("cards").get(0).get("cardNumber"));
    }

    @Test
    public void listEditAndDeleteCards() {
        // Two cards are stored directly, each with a bank name, a top bank code and a number, so
        // the list opens with exactly two rows.
        addCard("工商银行", "102", "6222020200112233");
        addCard("建设银行", "105", "6217000010002222");
        click(manage.findViewById(R.id.ll_bank_card));
        BankCardListActivity cards = next(manage);
        RecyclerView list = cards.findViewById(R.id.recyclerView);
        await(() -> rows(list).size() == 2);
        // Each row shows the bank and the last four digits: 6222020200112233 gives 尾号：2233.
        assertEquals(Arrays.asList("工商银行 尾号：2233 修改 删除", "建设银行 尾号：2222 修改 删除"), rows(list));
        click(list.getChildAt(0).findViewById(R.id.update));
        UpdateBankCardActivity update = next(cards);
        assertEquals("6222020200112233", text(update, R.id.tv_old_card_number));
        ((EditText) update.findViewById(R.id.et_new_card_number)).setText("6222020200119999");
        click(update.findViewById(R.id.btn_save));
        await(update::isFinishing);
        // After saving, the list reloads on return: the first row's tail changes from 2233 to
        // 9999, matching the number stored on the server.
        back(cards, update);
        await(() -> rows(list).get(0).equals("工商银行 尾号：9999 修改 删除"));
        assertEquals("6222020200119999", server.list("cards").get(0).get("cardNumber"));
        // Deleting the second card needs the confirm dialog's ensure button; the server then keeps
        // one card.
        click(list.getChildAt(1).findViewById(R.id.delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure));
        await(() -> rows(list).size() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.list("cards").size());
    }

    @Test
    public void bindAndUnbindAProjectThenOpenAnAccount() {
        addCard("工商银行", "102", "6222020200112233");
        click(manage.findViewById(R.id.ll_unbind));
        BankCardBindProjectActivity bind = next(manage);
        RecyclerView list = bind.findViewById(R.id.recyclerView);
        // The project list starts with two rows under its default state filter.
        await(() -> rows(list).size() == 2);
        click(list.getChildAt(0).findViewById(R.id.bind));
        // Tapping bind opens a dialog that lists the stored cards; its only row is the card added
        // above, and tapping it binds.
        await(() -> ShadowDialog.getLatestDialog() != null);
        RecyclerView cards = ShadowDialog.getLatestDialog().findViewById(R.id.card);
        await(() -> cards.getChildCount() == 1);
        click(cards.getChildAt(0));
        // After binding, the list drops to one row, the still-unbound 滨江大道改造, so the default
        // filter shows only unbound projects.
        await(() -> rows(list).size() == 1);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("滨江大道改造 未绑定 本项目工资专户银行：暂无 绑定"), rows(list));
        // The state dialog offers three choices; its first, 全部, brings back both projects.
        click(bind.findViewById(R.id.state));
        Dialog states = ShadowDialog.getLatestDialog();
        RecyclerView stateList = states.findViewById(R.id.recycler_view);
        await(() -> stateList.getChildCount() == 3);
        click(stateList.getChildAt(0));
        click(states.findViewById(R.id.tv_ensure));
        await(() -> rows(list).size() == 2);
        assertEquals("全部", text(bind, R.id.state));
        assertEquals("幸福小区二期 已绑定 本项目工资专户银行：工商银行 工商银行 尾号2233 工行开户 解绑", rows(list).get(0));
        // The binding is stored with the card's `jid` as its `bankJid`.
        assertEquals(server.list("cards").get(0).get("jid"), server.list("bindings").get(0).get("bankJid"));
        // On a bound row the same bind button unbinds after confirmation, which empties "bindings"
        // and shows the row as 未绑定 again.
        click(list.getChildAt(0).findViewById(R.id.bind));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure));
        await(() -> rows(list).get(0).startsWith("幸福小区二期 未绑定"));
        assertTrue(server.list("bindings").isEmpty());
        click(list.getChildAt(0).findViewById(R.id.open_account));
        OpenAccountActivity open = next(bind);
        WebView web = open.findViewById(R.id.web);
        assertEquals("file:///android_asset/b.html", shadowOf(web).getLastLoadedUrl());
        // the page's photo input, with the camera refused: the page gets no file and may ask again
        Uri[][] answer = {new Uri[0]};
        // `answer` starts as a non-null empty array, so the later `assertNull` proves the page's
        // callback was actually invoked with null.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, files -> answer[0] = files, null);
        // Idling the main looper lets the permission request add its fragment before the test
        // looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        // The denied camera result is delivered straight to the XXPermissions request fragment,
        // standing in for the user refusing the system dialog.
        open.getFragmentManager().getFragments().stream().filter(f -> f instanceof XXPermissions.RequestFragment).findFirst().get()
                .onRequestPermissionsResult(1, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_DENIED});
        assertNull(answer[0]);
    }

    /**
     * Stores a card through the same request the app makes, blocking on the first response; the
     * assertion treats code 0 as success.
     */
    private static void addCard(String bank, String code, String number) {
        AddBankCardBean card = new AddBankCardBean();
        card.setPayRollBankName(bank);
        card.setPayRollTopBankCode(code);
        card.setPayRollBankCardNumber(number);
        assertEquals(0, RequestManager.addBankCard(card).blockingFirst().getCode());
    }
}

/*
 * Binds BankListAdapter to a RecyclerView inside a real activity and feeds it two section headers,
 * each followed by one bank. It then checks that headers show their letter, banks show their name,
 * the check mark follows the bank's checked value, and item clicks report the adapter position.
 * The list is measured and laid out by hand at 480 by 800, which creates and binds the row views
 * at once instead of on a later frame.
 */
package app.ui.adapter;

import static app.testing.Screens.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.entity.BankListResponse;
import com.solravio.jtg.mggz.entity.BankMultipleItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BankListAdapterTest {

    private static BankMultipleItem bank(String json) {
        // Item type 1 is a bank. Its data is parsed from lenient JSON with unquoted keys and
        // single quotes, which Gson's fromJson accepts. A key missing from the JSON leaves that
        // field unset, which is how the second bank ends up unchecked.
        return new BankMultipleItem(1, new Gson().fromJson(json, BankListResponse.DataBean.class));
    }

    @Test
    public void bindsHeadersAndBanksAndReportsClickedPosition() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        BankListAdapter adapter = new BankListAdapter();
        // Sets the adapter on the list and keeps the list inside the adapter.
        adapter.bindToRecyclerView(list);
        List<Integer> clicked = new ArrayList<>();
        adapter.setOnItemClickListener((quickAdapter, view, position) -> clicked.add(position));
        // Headers use the (boolean, String) constructor. A mutable ArrayList is handed over
        // because the adapter keeps the list it is given.
        adapter.setNewData(new ArrayList<>(Arrays.asList(new BankMultipleItem(true, "G"),
                bank("{payRollBankName:'工商银行',checked:true}"), new BankMultipleItem(true, "J"),
                bank("{payRollBankName:'建设银行'}"))));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        // All four rows fit within the 800-pixel height, so every item has a laid-out child.
        assertEquals(4, list.getChildCount());
        assertEquals("G", text(list.getChildAt(0), R.id.tv_title));
        assertEquals("工商银行", text(list.getChildAt(1), R.id.tv_bank));
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.iv_check).getVisibility());
        assertEquals("J", text(list.getChildAt(2), R.id.tv_title));
        assertEquals("建设银行", text(list.getChildAt(3), R.id.tv_bank));
        assertEquals(View.GONE, list.getChildAt(3).findViewById(R.id.iv_check).getVisibility());
        // Clicking in reverse order shows that the listener gets each row's own position, 3 then
        // 1, not a running count.
        list.getChildAt(3).performClick();
        list.getChildAt(1).performClick();
        assertEquals(Arrays.asList(3, 1), clicked);
    }
}

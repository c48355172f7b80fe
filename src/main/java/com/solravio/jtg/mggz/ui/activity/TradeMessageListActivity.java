/*
 * Hosts TradeMessageFragment in fragment_container under a trade-notice title. It is opened from a
 * fragment for a result, and its back button finishes without setting a result, so the caller
 * receives Android's default cancelled result.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.ui.fragment.TradeMessageFragment;

/**
 * <p>
 *  交易通知列表
 * </p>
 */
public class TradeMessageListActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;

    /**
     * 开启交易通知列表
     *
     * @param fragment    相关的Fragment
     * @param requestCode 请求码
     */
    public static void startForResult(Fragment fragment, int requestCode) {
        // The result comes back to the starting fragment's onActivityResult.
        fragment.startActivityForResult(new Intent(fragment.getContext(), TradeMessageListActivity.class), requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_message_list;
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        // The back button calls finish directly rather than going through onBackPressed.
        finish();
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setText("交易通知");
        // The list itself comes from the fragment, which is why loadData is empty.
        replaceFragment(R.id.fragment_container, TradeMessageFragment.newInstance());
    }
}

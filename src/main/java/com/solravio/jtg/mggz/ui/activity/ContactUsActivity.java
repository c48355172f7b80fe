/*
 * Shows a "contact us" screen with a title. Tapping the phone text opens the dialer with a fixed
 * number already filled in, and back closes the screen.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;

public class ContactUsActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;

    /**
     * Plain start with no extras; the screen needs no input data.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ContactUsActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.back, R.id.tv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_phone:
                // ACTION_DIAL only fills in the dialer and leaves the call to the user, so it
                // needs no call permission. startActivity throws if no app handles the intent.
                Intent it = new Intent(Intent.ACTION_DIAL);
                it.setData(Uri.parse("tel: 400-000-0000"));
                startActivity(it);
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setText("联系我们");

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_us;
    }

}

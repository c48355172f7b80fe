/*
 * Shows a personal information screen with a fixed title, a name, and editable fields for
 * nickname, emergency contact, relation and phone. Clicks on the back and relation views reach
 * onViewClicked. The back path goes through onBackPressed, which hides the keyboard first.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;

public class PersonalInformationActivity extends BaseActivity {

    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.nick_name)
    EditText mNickName;
    @BindView(R.id.emergency_contact_name)
    EditText mEmergencyContactName;
    @BindView(R.id.relation)
    TextView mRelation;
    @BindView(R.id.phone)
    EditText mPhone;
    @BindView(R.id.title)
    TextView mTitle;

    public static void start(Context context) {
        Intent intent = new Intent(context, PersonalInformationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_information;
    }

    @Override
    protected void onPrepareLayout() {
    }

    @OnClick({R.id.back, R.id.relation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back: {
                // Using onBackPressed instead of finish means the back view also hides the
                // keyboard.
                onBackPressed();
                break;
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("个人信息");
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before the activity leaves, so it does not stay open over the
        // previous screen.
        hideKeyboard();
        super.onBackPressed();
    }

}

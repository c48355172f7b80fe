/*
 * Shows a worker's profile screen. start packs the worker id and name into the intent; initView
 * reads them back, hands the id to an embedded PersonalInsFragment and shows the name. The sign-in
 * button appears only when the id matches the cached user uid, so only the user's own profile
 * links to the attendance screen. The avatar URL arrives later through setHeadUrl and is kept so
 * the attendance screen can receive it along with the name.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.ui.fragment.PersonalInsFragment;
import com.solravio.jtg.mggz.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalInsActivity extends BaseActivity {
    private static final String TAG = "PersonalInsActivity";
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.head)
    CircleImageView mHead;
    @BindView(R.id.sign_in)
    TextView mSignIn;

    /**
     * Set from the intent in initView and forwarded together with headUrl when sign-in is tapped.
     */
    private String workerName;
    /**
     * Stays null until setHeadUrl runs, so a sign-in tap before that forwards null to the
     * attendance screen.
     */
    private String headUrl;

    public static void start(Context context, String workerId, String workerName) {
        Intent intent = new Intent(context, PersonalInsActivity.class);
        intent.putExtra("worker_id", workerId);
        intent.putExtra("worker_name", workerName);
        context.startActivity(intent);
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
        // An empty or null URL falls back to the bundled default head image instead of a remote
        // load.
        if (TextUtils.isEmpty(headUrl)) {
            mHead.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ins_head));
        } else {
            ImageLoader.loadOssImage(mContext, headUrl, mHead, 10);
        }
    }

    @OnClick({R.id.back, R.id.sign_in})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sign_in:
                PersonalAttendanceActivity.start(mContext, workerName, headUrl);
                break;
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_ins;
    }

    @Override
    protected void initView() {
        super.initView();
        String workerId = getIntent().getStringExtra("worker_id");
        workerName = getIntent().getStringExtra("worker_name");
        PersonalInsFragment fragment = PersonalInsFragment.newInstance(workerId);
        replaceFragment(R.id.fragment_container, fragment);
        mName.setText(workerName);
        // Compared against the cached "user_uid" with a default of "". With no cached uid, the
        // button stays hidden unless the worker id is itself empty.
        boolean isSelf = workerId.equals(getCache("user_uid", ""));
        mSignIn.setVisibility(isSelf ? View.VISIBLE : View.GONE);
    }
}

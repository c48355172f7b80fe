/*
 * Shows one worker's attendance. start passes the name and a photo path as extras. initViews shows
 * the name, puts a SalesAttendanceFragment into fragment_container, and loads the photo into the
 * round head view. The fragment is created without arguments, and only the back view is handled.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.ui.fragment.SalesAttendanceFragment;
import com.solravio.jtg.mggz.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalAttendanceActivity extends BaseActivity {

    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.head)
    CircleImageView mHead;

    public static void start(Context context, String name, String photo) {
        Intent intent = new Intent(context, PersonalAttendanceActivity.class);
        // The extra keys "worker_name" and "head" must match the keys read in initViews.
        intent.putExtra("worker_name", name);
        intent.putExtra("head", photo);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_attendance;
    }

    @Override
    protected void onPrepareLayout() {

    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        // Only one bound view reaches this method, so the switch has a single case.
        switch (view.getId()) {
            case R.id.back: {
                finish();
                break;
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        String name = getIntent().getStringExtra("worker_name");
        mName.setText(name);
        // The fragment replaces whatever is in fragment_container and gets no worker data from
        // this activity.
        replaceFragment(R.id.fragment_container, SalesAttendanceFragment.newInstance());
        // The photo is read from the intent at the moment it is loaded. If the extra is missing,
        // null is passed to the loader.
        ImageLoader.loadOssImage(mActivity, getIntent().getStringExtra("head"),mHead,10);
    }
}

/*
 * Hosts a project search: it places a TemporarySalaryProjectFragment, created from the
 * "project_id" extra, in fragment_container, and passes each search key from the SearchView to it
 * through setKeyword. The fragment does the listing and any result handling. This activity
 * supplies only the starting id and the keywords, and hides the keyboard when leaving.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.ui.fragment.TemporarySalaryProjectFragment;
import com.solravio.jtg.mggz.ui.widget.SearchView;

/**
 * <p>
 *  添加临时工资标准时的项目列表
 * </p>
 */
public class TemporarySalaryProjectActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.search)
    SearchView mSearch;

    /**
     * 开启临时工资标准搜索项目列表
     *
     * @param activity    相关的Activity
     * @param id          项目id
     * @param requestCode 请求码
     */
    public static void startForResult(Activity activity, String id, int requestCode) {
        Intent intent = new Intent(activity, TemporarySalaryProjectActivity.class);
        // The "project_id" key has to match the key initView reads when it creates the fragment.
        intent.putExtra("project_id", id);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before the activity finishes, so it does not stay open over the
        // previous screen.
        hideKeyboard();
        super.onBackPressed();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        // The on-screen back button goes through onBackPressed, so it also hides the keyboard.
        onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_temporary_salary_project;
    }

    @Override
    protected void initView() {
        super.initView();

        mTitle.setText("搜索项目");
        // The fragment is built and put into the container each time initView runs, and it
        // receives the id as given, including null.
        TemporarySalaryProjectFragment fragment = TemporarySalaryProjectFragment.newInstance(getIntent().getStringExtra("project_id"));
        replaceFragment(R.id.fragment_container, fragment);

        // The listener captures this fragment instance, so a key typed later always goes to the
        // fragment added here.
        mSearch.setOnSearchClickListener(new SearchView.OnSearchClickListener() {
            @Override
            public void onSearchClick(String key) {
                fragment.setKeyword(key);
            }
        });
    }

    /**
     * Left empty because the fragment loads its own data.
     */
    @Override
    protected void loadData() {
    }
}

// Stand-in for cn.baseuilibrary (a private base activity/fragment/dialog library, not published):
// an activity that sets its layout from getLayoutId() and then runs the subclass's set-up steps.
package cn.baseuilibrary;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseUiActivity extends AppCompatActivity {
    public AppCompatActivity activity;
    public AppCompatActivity context;
    public AppCompatActivity mActivity;
    public AppCompatActivity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = context = mActivity = mContext = this;
        setContentView(getLayoutId());
        initView();
        initViews();
        onPrepareLayout();
        initData();
        initListeners();
        loadData();
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void onPrepareLayout() {
    }

    protected void initData() {
    }

    protected void initListeners() {
    }

    protected void loadData() {
    }

    /** Reads the app's "cache" preferences (where MyApplication keeps its cache). */
    protected Object getSpValue(String key, Object defaultValue) {
        Object value = getSharedPreferences("cache", Context.MODE_PRIVATE).getAll().get(key);
        return value != null ? value : defaultValue;
    }
}

// Stand-in for cn.baseuilibrary (a private base activity/fragment/dialog library, not published):
// a fragment that inflates getLayoutId(), binds and sets up its views, then loads its data.
package cn.baseuilibrary;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public abstract class BaseUiFragment extends Fragment {
    public FragmentActivity activity;
    public FragmentActivity context;
    public FragmentActivity mActivity;
    public FragmentActivity hostActivity;
    protected View rootView;
    protected boolean isViewCreated;
    protected boolean isPrepared;
    protected boolean isDataReady;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = this.context = mActivity = hostActivity = requireActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Subclasses either bind in super.initView() and use the views after it, or build what
        // their bindViews() needs in an initView() of their own that does not call super.
        if (!isViewCreated) {
            bindViews();
        }
        isViewCreated = isPrepared = true;
        initData();
        loadData();
        isDataReady = true;
    }

    @Override
    public void onDestroyView() {
        isViewCreated = isPrepared = isDataReady = false;
        super.onDestroyView();
    }

    protected abstract int getLayoutId();

    protected void initView() {
        bindViews();
        isViewCreated = true;
    }

    protected void bindViews() {
    }

    protected void initData() {
    }

    protected void loadData() {
    }

    protected void finishActivity() {
        activity.finish();
    }

    protected void showMessage(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /** The app's "cache" preferences (where MyApplication keeps its cache). */
    private SharedPreferences preferences() {
        return activity.getSharedPreferences("cache", Context.MODE_PRIVATE);
    }

    protected Object getPreference(String key, Object defaultValue) {
        Object value = preferences().getAll().get(key);
        return value != null ? value : defaultValue;
    }

    protected void putPreference(String key, Object value) {
        if (value instanceof Boolean) {
            preferences().edit().putBoolean(key, (Boolean) value).apply();
        } else {
            preferences().edit().putString(key, String.valueOf(value)).apply();
        }
    }
}

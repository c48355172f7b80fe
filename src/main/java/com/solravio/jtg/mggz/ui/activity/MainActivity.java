/*
 * Hosts the four bottom tabs as fragments in a non-swiping pager, keeps the pager page and the
 * bottom menu selection in step, and draws the message badge and the red point on the tabs.
 * initView builds the fragment list and the wiring, then initData starts three network loads.
 * Their results land in the local cache, in the faceUrl field, on the tab badges, or go out as
 * EventBus posts. Other screens reach this activity through EventBus codes handled in
 * onEventReceived and through the public jump and logout methods. All page lookups use indexOf on
 * the fragment list, so the list order must match the bottom menu order.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import cn.jpush.android.api.JPushInterface;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gyf.immersionbar.ImmersionBar;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.base.MyApplication;
import com.solravio.jtg.mggz.entity.BaseResponse;
import com.solravio.jtg.mggz.entity.Event;
import com.solravio.jtg.mggz.entity.InsNotReadMessageCountResponse;
import com.solravio.jtg.mggz.entity.UserInfoResponse;
import com.solravio.jtg.app.helper.ActivityStack;
import com.solravio.jtg.app.helper.EventBusHelper;
import com.solravio.jtg.app.helper.PictureSelectorHelper;
import com.solravio.jtg.mggz.ui.dialog.SingleButtonDialog;
import com.solravio.jtg.mggz.ui.fragment.LifeFragment;
import com.solravio.jtg.mggz.ui.fragment.MeFragment2;
import com.solravio.jtg.mggz.ui.fragment.MessageFragment;
import com.solravio.jtg.mggz.ui.fragment.SignFragment;
import com.solravio.jtg.mggz.ui.widget.NoScrollViewPager;
import com.solravio.jtg.mggz.utils.NotificationUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import app.ui.adapter.TabFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;
import q.rorbin.badgeview.Badge;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity {
    private static final String TAG = "MainActivity";
    private static final int REQUEST_CODE_100 = 100;
    /**
     * Request code used when opening the system notification settings; onActivityResult has no
     * branch for it.
     */
    private static final int REQUEST_CODE_NOTIFICATION = 0x01;

    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;

    @BindView(R.id.navigation_view)
    BottomNavigationView mNavigationView;

    /**
     * Kept as fields so event handlers, tab jumps and the tab listener can call the fragments
     * directly and find each one's page index in fragments.
     */
    private SignFragment signFragment;
    private LifeFragment lifeFragment;
    private MessageFragment messageFragment;
    private MeFragment2 meFragment;

    /**
     * Page order is sign, life, message, me; an index here must equal the index of its bottom menu
     * item, which the jump methods rely on.
     */
    private List<Fragment> fragments;
    private BottomNavigationItemView lifeTabView;
    /**
     * Inflated on the first setRedPointVisible call and reused afterwards; null until then.
     */
    private View redPointView;

    /**
     * One title per fragment, in the same order as the fragments list.
     */
    private String[] tabTitles = {"考勤", "生活", "消息", "我的"};

    /**
     * Created lazily by setMessageBadge and bound to the third tab.
     */
    private Badge badgeView;

    @Override
    protected void initView() {
        super.initView();
        // Registered before the fragments are built so events posted during their setup reach
        // onEventReceived; it is unregistered in onDestroy.
        EventBusHelper.register(this);

        putCache("notifications", Boolean.FALSE);

        fragments = new ArrayList<>();

        fragments.add(signFragment = SignFragment.newInstance());
        fragments.add(lifeFragment = LifeFragment.newInstance());
        fragments.add(messageFragment = MessageFragment.newInstance());
        fragments.add(meFragment = MeFragment2.newInstance());

        // With four pages and a limit of four, every page is kept once created instead of being
        // rebuilt when the user switches tabs.
        mViewPager.setOffscreenPageLimit(fragments.size());//缓存页面数量
        mViewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments, tabTitles));
        mNavigationView.setOnNavigationItemSelectedListener(new BottomTabListener());

        // The reminder dialog appears only while notifications are switched off.
        checkNotificationEnabled();
    }

    /**
     * 检查是否存在推送权限
     */
    private void checkNotificationEnabled() {
        boolean enabled = NotificationUtil.areNotificationsEnabled(this);
        if (!enabled) {
            new SingleButtonDialog.Builder(this)
                    .showTitle("温馨提醒")
                    .setContentChained("为了能及时收到上下班打卡等重要通知，请开启通知开关")
                    .setEnsureText("前往开启")
                    .setOnClickListener(R.id.tv_ensure, (dialog, v) -> {
                        dialog.dismiss();
                        startActivityForResult(NotificationUtil.getNotificationSettingsIntent(context), REQUEST_CODE_NOTIFICATION);
                    })
                    .show();
        }
    }

    @Override
    protected ImmersionBar configImmersion(ImmersionBar bar) {
        return bar.keyboardEnable(true, 50);
    }

    /**
     * Leaves outState empty, so the system has no fragment or view state to restore and the screen
     * is rebuilt from initView alone.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        //不保存状态
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        Log.d(TAG, "initData() called");
        loadUserInfo();
        loadUnreadMessageStatus();
        loadBadgeCount();
    }

    /**
     * Fetches the worker count shown on the message tab badge; a null payload or any error shows
     * 0.
     */
    private void loadBadgeCount() {
        RequestManager.getWorkerCount()
                .compose(RxSchedulers.<BaseResponse<Integer>>applySchedulers())
                .subscribe(new Observer<BaseResponse<Integer>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        setMessageBadge(0);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResponse<Integer> response) {
                        Integer count = response.getData();
                        setMessageBadge(count == null ? 0 : count);
                    }
                });
    }

    /**
     * Set by loadUserInfo; it stays null until that request succeeds with data.
     */
    private String faceUrl;

    public String getFaceUrl() {
        return faceUrl;
    }

    /**
     * 获取消息列表未读状态
     */
    public void loadUnreadMessageStatus() {
        // Only a code 0 response changes the life tab red point, and it also posts Event 16 or 17
        // so other listeners follow the same state. Any other code shows the server message, and a
        // null response changes nothing.
        RequestManager.getInsUnreadCount()
                .compose(RxSchedulers.<InsNotReadMessageCountResponse>applySchedulers())
                .subscribe(new Observer<InsNotReadMessageCountResponse>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(InsNotReadMessageCountResponse response) {
                        if (response != null) {
                            if (response.getCode() == 0) {
                                if (response.getData().isHasNewMessage()) {
                                    setRedPointVisible(true);
                                    EventBusHelper.post(new Event(16));
                                } else {
                                    setRedPointVisible(false);
                                    EventBusHelper.post(new Event(17));
                                }
                            } else {
                                showToast(response.getMsg());
                            }
                        }
                    }
                });
    }

    public void loadUserInfo() {
        // Caches credit status, auth type and avatar under fixed keys and keeps faceUrl in memory.
        // Non-zero codes, null responses and null data leave everything unchanged.
        RequestManager.getUserInfo()
                .compose(RxSchedulers.<UserInfoResponse>applySchedulers())
                .subscribe(new Observer<UserInfoResponse>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(UserInfoResponse response) {
                        if (response != null) {
                            if (response.getCode() == 0) {
                                UserInfoResponse.DataBean data = response.getData();
                                if (data != null) {
                                    putCache("credit_status", data.getCreditStatus());
                                    putCache("auth_type", data.getAuthType());
                                    putCache("user_avatar", data.getAvatar());
                                    faceUrl = data.getFaceUrl();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 指定跳转到生活
     */
    public void jumpToLifeAndRefresh() {
        // The pager page and the menu item are set separately because nothing here links pager
        // changes back to the menu. Both use the life fragment's index, which is 1.
        mViewPager.setCurrentItem(fragments.indexOf(lifeFragment));
        mNavigationView.getMenu().getItem(fragments.indexOf(lifeFragment)).setChecked(true);
        lifeFragment.showGoodsTab();
    }

    /**
     * 指定跳转到生活
     */
    public void jumpToLifeAndReload() {
        mViewPager.setCurrentItem(fragments.indexOf(lifeFragment));
        mNavigationView.getMenu().getItem(fragments.indexOf(lifeFragment)).setChecked(true);
        // Same tab switch as jumpToLifeAndRefresh, but it opens the ins tab inside LifeFragment.
        lifeFragment.showInsTab();
    }

    /**
     * 指定跳转到生活
     */
    public void jumpToLifeAndShowDetail() {
        mViewPager.setCurrentItem(fragments.indexOf(lifeFragment));
        mNavigationView.getMenu().getItem(fragments.indexOf(lifeFragment)).setChecked(true);
        // Same tab switch again, but it opens the find-work tab inside LifeFragment.
        lifeFragment.showFindWorkTab();
    }

    /**
     * 退出登录
     */
    public void logOut() {
        Log.d(TAG, "logOut() called");
        // Order matters: user data and push tags are cleared first, then LoginActivity is started,
        // and only then are the other activities finished, so the login screen exists before the
        // rest close.
        MyApplication.getInstance().clearUser();
        JPushInterface.cleanTags(context, 1);
        startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        ActivityStack.getInstance().finishAllExcept(new Class[]{LoginActivity.class});
    }

    public void setMessageBadge(int count) {
        // The badge is built once on the third tab's item view; later calls only change the
        // number.
        BottomNavigationItemView itemView = mNavigationView.findViewById(R.id.action_tab3);
        if (badgeView == null) {
            badgeView = new QBadgeView(this).bindTarget(itemView).setBadgeGravity(Gravity.END | Gravity.TOP).setShowShadow(false).setExactMode(true).setGravityOffset(20F, 0F, true);
        }
        badgeView.setBadgeNumber(count);
    }

    public void setRedPointVisible(boolean isVisible) {
        // The tab view is looked up on every call, but the red point layout is inflated only the
        // first time. It is added by hand because inflate is told not to attach it.
        lifeTabView = mNavigationView.findViewById(R.id.action_tab2);
        if (redPointView == null) {
            redPointView = LayoutInflater.from(context).inflate(R.layout.layout_red_point, lifeTabView, false);
            lifeTabView.addView(redPointView);
        }
        ((TextView) redPointView.findViewById(R.id.red_point)).setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult() called with: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");
        // Only successful image-picker results are forwarded to the life fragment; other request
        // codes and cancelled results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureSelectorHelper.REQUEST_CODE_SELECT_IMAGE:
                    lifeFragment.handleIntent(data);
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // moveTaskToBack sends the whole task to the background and keeps this screen alive. It
        // returns false when this activity is not the task root, and then the normal back handling
        // finishes it.
        if (!moveTaskToBack(false)) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Adapter and listener are cleared before super so the pager and menu drop their
        // references to the fragments and to this activity.
        mViewPager.setAdapter(null);
        mNavigationView.setOnNavigationItemSelectedListener(null);
        super.onDestroy();
        Log.d(TAG, "onDestroy() called");
        EventBusHelper.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(Event event) {
        if (event == null) {
            return;
        }
        if (event.getEventCode() == 1) {
            signFragment.resetSignState();
            signFragment.refreshData();
        } else if (event.getEventCode() == 2) {
            showToast("登录失效，请重新登录");
            logOut();
        } else if (event.getEventCode() == 5) {
            showToast("权限改变，请重新登录");
            logOut();
        } else if (event.getEventCode() == 8) {
            setRedPointVisible(true);
        } else if (event.getEventCode() == 9) {
            setRedPointVisible(false);
        } else if (event.getEventCode() == 21) {
            loadBadgeCount();
        } else if (event.getEventCode() == 22) {
            loadUserInfo();
        }
    }

    /**
     * Maps each bottom menu id to the page of its fragment, and stops the sign fragment's audio on
     * every selection.
     */
    private class BottomTabListener implements BottomNavigationView.OnNavigationItemSelectedListener {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            signFragment.stopAudio();
            switch (item.getItemId()) {
                case R.id.action_tab1:
                    mViewPager.setCurrentItem(fragments.indexOf(signFragment));
                    break;

                case R.id.action_tab2:
                    mViewPager.setCurrentItem(fragments.indexOf(lifeFragment));
                    break;

                case R.id.action_tab3:
                    mViewPager.setCurrentItem(fragments.indexOf(messageFragment));
                    break;

                case R.id.action_tab4:
                    mViewPager.setCurrentItem(fragments.indexOf(meFragment));
                    break;
            }
            // Returning true makes the menu show the tapped item as selected, even for an id the
            // switch does not handle.
            return true;
        }
    }
}

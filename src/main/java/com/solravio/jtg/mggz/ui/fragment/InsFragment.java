/*
 * Drives a feed screen with a horizontal tag strip on top, a child list fragment below, and
 * buttons to publish a post, publish a sign-in, filter to the user's own posts and open unread
 * messages. initData fires four independent requests whose observers fill the strip, cache the
 * user's id in preferences, show or hide the sign-in button and toggle the unread badge. Every
 * subscription is handed to addDisposable. The strip and the list share mSelectedPosition, and the
 * selected tag's id and count reach the list through setQueryState. The mIsPublish flag, set on
 * each button press, decides which publish screen opens once a user id exists, whether it came
 * from preferences, from loadInsUser or from the name screen's result.
 */
package com.solravio.jtg.mggz.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;
import app.ui.adapter.InsTagAdapter;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseFragment;
import com.solravio.jtg.mggz.entity.Event;
import com.solravio.jtg.mggz.entity.InsNotReadMessageCountResponse;
import com.solravio.jtg.mggz.entity.InsTagsNumResponse;
import com.solravio.jtg.mggz.entity.InsUserResponse;
import com.solravio.jtg.mggz.entity.SalesSignProjectListResponse;
import com.solravio.jtg.app.helper.EventBusHelper;
import com.solravio.jtg.app.helper.DoubleClickHelper;
import com.solravio.jtg.mggz.ui.activity.CreateInsNameActivity;
import com.solravio.jtg.mggz.ui.activity.InsMessageActivity;
import com.solravio.jtg.mggz.ui.activity.PublishInsActivity;
import com.solravio.jtg.mggz.ui.activity.PublishInsSignInActivity;
import com.solravio.jtg.mggz.ui.dialog.InsDialog;
import com.solravio.jtg.mggz.utils.ListUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InsFragment extends BaseFragment {
    private static final String TAG = "InsFragment";
    /**
     * Equals the literal 0 passed to CreateInsNameActivity.startForResult below. onActivityResult
     * sends results with this code on to a publish screen.
     */
    private static final int REQUEST_CREATE_NAME = 0;
    /**
     * Equals the literal 1 passed to PublishInsActivity.start. A successful result with this code
     * reloads the list.
     */
    private static final int REQUEST_PUBLISH = 1;
    @BindView(R.id.rv_top_tips)
    RecyclerView mRvTopTips;
    @BindView(R.id.iv_publish)
    ImageView mIvPublish;
    @BindView(R.id.show_me)
    CheckBox mShowMe;
    @BindView(R.id.not_read)
    TextView mNotRead;
    @BindView(R.id.iv_sign_in)
    ImageView mIvSignIn;
    private InsTagAdapter mTagAdapter;
    /**
     * Created in initView and used by loadTags, the tag click listener and onActivityResult, so
     * none of those may run before initView.
     */
    private InsListFragment mInsListFragment;
    /**
     * Index into the adapter's list, where index 0 is always the total entry added by loadTags.
     * refreshTags resets it to 0.
     */
    private int mSelectedPosition = 0;
    //如果为true 标识发布做空；反之发布签到
    private boolean mIsPublish = true;

    public static InsFragment newInstance() {
        InsFragment fragment = new InsFragment();
        return fragment;
    }

    /**
     * Leaves exactly one entry checked. The position must lie within the list or get throws
     * IndexOutOfBoundsException. Callers refresh the adapter themselves.
     */
    private void checkTag(List<InsTagsNumResponse.DataBean> list, int position) {
        for (InsTagsNumResponse.DataBean dataBean : list) {
            dataBean.setChecked(false);
        }
        list.get(position).setChecked(true);
    }

    /**
     * 获取分类信息
     */
    private void loadTags() {
        RequestManager.getInsTagsNum()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<InsTagsNumResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(InsTagsNumResponse simpleResponse) {
                        if (simpleResponse != null) {
                            if (simpleResponse.getCode() == 0) {
                                List<InsTagsNumResponse.DataBean> data = simpleResponse.getData();
                                if (data != null) {
                                    List<InsTagsNumResponse.DataBean> temp = new ArrayList<>();
                                    int count = 0;
                                    for (InsTagsNumResponse.DataBean dataBean : data) {
                                        // Tags with no posts are dropped, and the kept counts are
                                        // summed for the total entry. For example, counts 3, 0 and
                                        // 5 keep two tags and give a total of 8.
                                        if (dataBean.getShotTagNum() > 0) {
                                            temp.add(dataBean);
                                            count += dataBean.getShotTagNum();
                                        }
                                    }
                                    // The total entry has an empty tag id and is inserted first,
                                    // so the strip always has at least one entry even when the
                                    // server returns no tags.
                                    InsTagsNumResponse.DataBean dataBean = new InsTagsNumResponse.DataBean();
                                    dataBean.setShotTagId("");
                                    dataBean.setShotTagValue("全部");
                                    dataBean.setShotTagNum(count);
                                    temp.add(0, dataBean);
                                    // When there are no posts at all, only the total entry exists,
                                    // so position 0 is forced. Otherwise the previous selection is
                                    // restored.
                                    if (count == 0) {
                                        checkTag(temp, 0);
                                    } else {
                                        checkTag(temp, mSelectedPosition);
                                    }
                                    // setNewData replaces the adapter's list, so the checked flags
                                    // set above are what the strip draws.
                                    mTagAdapter.setNewData(temp);
                                    // The list receives the selected tag's id and count. An empty
                                    // id means the total entry is selected.
                                    mInsListFragment.setQueryState(
                                            temp.get(mSelectedPosition).getShotTagId(),
                                            temp.get(mSelectedPosition).getShotTagNum()
                                    );
                                }
                            } else {
                                // A nonzero code shows the server message and leaves the strip
                                // unchanged. A null response is ignored without any message.
                                showMessage(simpleResponse.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * 获获取到对应的ins用户
     */
    private void loadInsUser(boolean shouldStart) {
        RequestManager.getInsUser()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<InsUserResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(InsUserResponse simpleResponse) {
                        if (simpleResponse != null) {
                            if (simpleResponse.getCode() == 0) {
                                InsUserResponse.DataBean data = simpleResponse.getData();
                                if (data != null) {
                                    // The id is cached under "ins_id" even when it is empty, so
                                    // the click handlers and the intro dialog can decide without
                                    // waiting for this request.
                                    putPreference("ins_id", data.getSnapUserSid());
                                    // With shouldStart false, as called from initData, only the
                                    // cache is updated. With true, the user is sent on to name
                                    // creation when no id exists, or otherwise to the screen
                                    // chosen by mIsPublish.
                                    if (shouldStart) {
                                        if (TextUtils.isEmpty(data.getSnapUserSid())) {
                                            CreateInsNameActivity.startForResult(InsFragment.this, true, 0);
                                        } else {
                                            if (mIsPublish) {
                                                PublishInsActivity.start(InsFragment.this, 1);
                                            } else {
                                                PublishInsSignInActivity.launch(mActivity);
                                            }
                                        }
                                    }
                                } else {
                                    // A missing data block is treated the same as a missing id.
                                    if (shouldStart) {
                                        CreateInsNameActivity.startForResult(InsFragment.this, true, 0);
                                    }
                                }
                            } else {
                                showMessage(simpleResponse.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * 判断该用户是否可以签到
     */
    private void loadSignInProjects() {
        RequestManager.getSalesSignProjectList()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<SalesSignProjectListResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(SalesSignProjectListResponse simpleResponse) {
                        if (simpleResponse != null) {
                            if (simpleResponse.getCode() == 0) {
                                List<SalesSignProjectListResponse.DataBean> data = simpleResponse.getData();
                                // The sign-in button is shown only when the project list is
                                // non-empty. An error code changes nothing and shows no message.
                                if (ListUtil.isNotEmpty(data)) {
                                    mIvSignIn.setVisibility(View.VISIBLE);
                                } else {
                                    mIvSignIn.setVisibility(View.GONE);
                                }

                            }
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ins;
    }

    @Override
    protected void initData() {
        // The four requests run independently and may finish in any order. Only loadTags touches
        // mInsListFragment.
        loadTags();
        loadInsUser(false);
        loadSignInProjects();
        loadNotReadMessageCount();
    }

    public void loadNotReadMessageCount() {
        RequestManager.getInsNotReadMessageCount()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<InsNotReadMessageCountResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(InsNotReadMessageCountResponse simpleResponse) {
                        if (simpleResponse != null) {
                            if (simpleResponse.getCode() == 0) {
                                // Posts event 8 or 9 together with the badge change so that other
                                // subscribers can follow the same state.
                                if (simpleResponse.getData().isHasNewMessage()) {
                                    mNotRead.setVisibility(View.VISIBLE);
                                    EventBusHelper.post(new Event(8));
                                } else {
                                    mNotRead.setVisibility(View.GONE);
                                    EventBusHelper.post(new Event(9));
                                }
                            } else {
                                showMessage(simpleResponse.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Returns the strip to the total entry and reloads the counts. The scroll happens at once,
     * before the new data arrives.
     */
    public void refreshTags() {
        mSelectedPosition = 0;
        loadTags();
        mRvTopTips.scrollToPosition(0);
    }

    @Override
    protected void initView() {
        super.initView();
        // Paired with the unregister call in onDestroy.
        EventBusHelper.register(this);
        Log.d(TAG, "initView() called InsFragment" + this);
        mRvTopTips.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mTagAdapter = new InsTagAdapter();
        mTagAdapter.bindToRecyclerView(mRvTopTips);
        // Tapping the tag that is already checked does nothing. Otherwise the selection moves, the
        // strip redraws, and the list gets the new query and reloads.
        mTagAdapter.setOnItemClickListener((adapter, view, position) -> {
            InsTagsNumResponse.DataBean dataBean = mTagAdapter.getItem(position);
            if (dataBean != null) {
                if (dataBean.isChecked()) {
                    return;
                }
                mSelectedPosition = position;
                checkTag(mTagAdapter.getData(), position);
                mTagAdapter.notifyDataSetChanged();
                mInsListFragment.setQueryState(dataBean.getShotTagId(), dataBean.getShotTagNum());
                mInsListFragment.refreshData();
            }
        });

        // commitAllowingStateLoss lets the add go through even after state has been saved, at the
        // cost of the transaction not being recorded for restore.
        mInsListFragment = InsListFragment.newInstance(false);
        getChildFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_container, mInsListFragment)
                .commitAllowingStateLoss();
        // The intro dialog keeps appearing until either of its buttons stores "ins_have_read" as
        // true.
        boolean haveRead = (boolean) getPreference("ins_have_read", false);
        if (!haveRead) {
            InsDialog dialog = new InsDialog(mActivity);
            dialog.setTakeListener(view -> {
                putPreference("ins_have_read", true);
                // Reads the id cached by loadInsUser. If that request has not finished, the cache
                // may still be empty and the name screen opens instead.
                String ins_id = (String) getPreference("ins_id", "");
                if (!TextUtils.isEmpty(ins_id)) {
                    PublishInsActivity.start(InsFragment.this, 1);
                } else {
                    CreateInsNameActivity.startForResult(InsFragment.this, true, 0);
                }
                dialog.dismiss();
            });
            dialog.setKnowListener(view -> {
                putPreference("ins_have_read", true);
                dialog.dismiss();
            });
            dialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so backing out of name creation opens nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CREATE_NAME) {
            // mIsPublish holds the choice from the last button press, or true by default, for
            // example when name creation was started from the intro dialog.
            if (mIsPublish) {
                PublishInsActivity.start(InsFragment.this, 1);
            } else {
                PublishInsSignInActivity.launch(mActivity);
            }
        } else if (requestCode == REQUEST_PUBLISH) {
            mInsListFragment.refreshData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(Event info) {
        // Events 16 and 17 show and hide the unread badge. Other codes are ignored.
        if (info.getEventCode() == 16) {
            mNotRead.setVisibility(View.VISIBLE);
        } else if (info.getEventCode() == 17) {
            mNotRead.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_sign_in, R.id.iv_publish, R.id.show_me, R.id.not_read})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sign_in:
                // The flag is set before the fast-click check, so even a rejected tap changes
                // which screen a pending loadInsUser call or name-creation result will open.
                mIsPublish = false;
                if (!DoubleClickHelper.isFastClick()) {
                    String ins_id = (String) getPreference("ins_id", "");
                    if (TextUtils.isEmpty(ins_id)) {
                        // Without a cached id, the user is fetched with shouldStart true, which
                        // then opens name creation or the sign-in screen.
                        loadInsUser(true);
                    } else {
                        PublishInsSignInActivity.launch(mActivity);
                    }
                }
                break;
            case R.id.iv_publish:
                mIsPublish = true;
                if (DoubleClickHelper.isFastClick()) {
                    return;
                }
                String ins_id = (String) getPreference("ins_id", "");
                if (TextUtils.isEmpty(ins_id)) {
                    loadInsUser(true);
                } else {
                    PublishInsActivity.start(InsFragment.this, 1);
                }
                break;
            case R.id.show_me:
                // A CheckBox toggles before its click listener runs, so isChecked already returns
                // the new filter value.
                mInsListFragment.setMineOnly(mShowMe.isChecked());
                break;
            case R.id.not_read:
                // Opening the message screen hides the badge locally and posts event 9, the same
                // code that is sent when the server reports no new messages.
                InsMessageActivity.start(mActivity, "");
                mNotRead.setVisibility(View.GONE);
                EventBusHelper.post(new Event(9));
                break;
        }
    }
}

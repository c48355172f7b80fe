/*
 * Lets the user file a complaint either as recorded voice or as typed text, with a pager holding
 * one fragment per mode and a toggle image that switches between them. initViews creates the two
 * fragments, removes any pager pages the fragment manager restored, and opens in voice mode. On
 * commit, audio playback is paused. If either fragment reports valid input, both fragments' values
 * go to submitComplaint. That method first fetches the user's complaint profile, merges it with
 * the input and then posts the complaint. On success a non-cancelable dialog appears whose button
 * closes the screen; the subtitle opens the list of earlier complaints.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;
import app.ui.adapter.TabFragmentAdapter;
import app.attendance.presenter.ValueSupplier;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.entity.BaseResponse;
import com.solravio.jtg.mggz.entity.ComplaintInfoResponse;
import com.solravio.jtg.mggz.entity.RightsBean;
import com.solravio.jtg.app.helper.AudioPlayerHelper;
import com.solravio.jtg.mggz.ui.dialog.SingleButtonDialog;
import com.solravio.jtg.mggz.ui.fragment.VoiceModeFragment;
import com.solravio.jtg.mggz.ui.fragment.WordsModeFragment;
import com.solravio.jtg.mggz.ui.widget.NoScrollViewPager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ProtectRightsActivity extends BaseActivity {
    /**
     * Rebuilds the "android:switcher:<viewId>:<id>" tag that androidx FragmentPagerAdapter gives
     * its pages, so a pager id of 42 and position 1 yield "android:switcher:42:1".
     */
    private static String fragmentTag(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    @BindView(R.id.title) TextView mTitle;
    @BindView(R.id.subtitle) TextView mSubtitle;
    @BindView(R.id.toggle) ImageView mToggle;
    @BindView(R.id.fragment_container) NoScrollViewPager mFragmentContainer;

    /**
     * Page order is voice then words, and switchMode looks positions up here rather than assuming
     * fixed indexes.
     */
    List<Fragment> fragments;
    /**
     * Set by switchMode, together with voiceMode, to the fragment of the mode on screen.
     */
    private ValueSupplier currentFragment;

    private VoiceModeFragment voiceFragment;
    private WordsModeFragment wordsFragment;
    /**
     * True while the voice page is showing; the toggle click negates it through switchMode.
     */
    private boolean voiceMode;

    /**
     * Chains two requests: the profile response fills the ID card number and present address
     * (skipped when its data is null), then the bean is posted with submitRights. Each argument is
     * copied only if it has the expected runtime type, words a String and voices a List, so null
     * or any other value leaves that field unset.
     */
    private void submitComplaint(Object voices, Object words) {
        showLoading();
        // A new bean per submission, final so the flatMap lambda can fill it.
        final RightsBean rightsBean = new RightsBean();
        RequestManager.getComplaintInfo()
                .flatMap(resp -> {
                    ComplaintInfoResponse.DataBean data = resp.getData();
                    if (data != null) {
                        rightsBean.idCardNumber = data.getIdCardNumber();
                        rightsBean.presentAddress = data.getPresentAddress();
                    }
                    if (words instanceof String) {
                        rightsBean.textComplaint = (String) words;
                    }
                    if (voices instanceof List) {
                        // Raw cast: the element type of the list is not checked here.
                        rightsBean.voiceComplaintList = (List) voices;
                    }
                    return RequestManager.submitRights(rightsBean);
                })
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // An error from either the profile lookup or the submission ends the chain
                        // here, so nothing is submitted if the lookup fails.
                        onRequestFailed(e);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Hands the subscription to the base activity's disposable store.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(BaseResponse result) {
                        // Code 0 means accepted; any other code shows the server's message and
                        // leaves the screen open for another try.
                        if (result.getCode() == 0) {
                            // Non-cancelable, so only its button can close it; that button
                            // dismisses the dialog and finishes this activity, returning to the
                            // fragment that started it.
                            new SingleButtonDialog.Builder(mActivity)
                                    .setContentChained("\u63d0\u4ea4\u6210\u529f\uff0c\u4e3b\u7ba1\u90e8\u95e8\u4eba\u5458\u5c06\u5c3d\u5feb\u8ddf\u60a8\u8054\u7cfb\uff0c\u8bf7\u4fdd\u6301\u624b\u673a\u7545\u901a\uff01")
                                    .setCancelable(false)
                                    .setEnsureText("\u6211\u77e5\u9053\u4e86")
                                    .setOnClickListener(R.id.tv_ensure, (dialog, view) -> {
                                        dialog.dismiss();
                                        finish();
                                    })
                                    .show();
                        } else {
                            showToast(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Updates voiceMode and currentFragment, shows the icon for switching to the other mode, and
     * jumps to the matching page without animation. If the fragment is not in the list, indexOf
     * gives -1 and page 0 is used.
     */
    private void switchMode(boolean toVoiceMode) {
        voiceMode = toVoiceMode;
        int tabFragment;
        if (toVoiceMode) {
            mToggle.setImageResource(R.mipmap.switch_to_words);
            tabFragment = fragments.indexOf(voiceFragment);
            currentFragment = voiceFragment;
        } else {
            tabFragment = fragments.indexOf(wordsFragment);
            mToggle.setImageResource(R.mipmap.switch_to_voice);
            currentFragment = wordsFragment;
        }
        mFragmentContainer.setCurrentItem(tabFragment == -1 ? 0 : tabFragment, false);
    }

    /**
     * headUrl travels as an intent extra that initViews forwards to VoiceModeFragment. The caller
     * fragment gets onActivityResult with requestCode.
     */
    public static void start(Fragment fragment, String headUrl, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ProtectRightsActivity.class);
        intent.putExtra("headUrl", headUrl);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_protect_rights;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("\u6b20\u85aa\u7ef4\u6743");
        mSubtitle.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
        mSubtitle.setText("\u5904\u7406\u8fdb\u5ea6");
        mSubtitle.setVisibility(View.VISIBLE);

        fragments = new ArrayList<>(2);
        // drop pager fragments left over from a previous instance
        for (int i = 0; i < 2; i++) {
            // After a configuration change the fragment manager restores old pages under these
            // tags. Removing them lets the pager show the fresh voiceFragment and wordsFragment,
            // which are the instances the commit handler reads.
            Fragment f = getSupportFragmentManager().findFragmentByTag(fragmentTag(mFragmentContainer.getId(), i));
            if (f != null) {
                getSupportFragmentManager().beginTransaction().remove(f).commit();
            }
        }
        // headUrl is null when the extra was not supplied.
        fragments.add(voiceFragment = VoiceModeFragment.newInstance(getIntent().getStringExtra("headUrl")));
        fragments.add(wordsFragment = WordsModeFragment.newInstance());
        // One tab title per fragment, in the same order as the list.
        String[] tabs = new String[]{"\u8bed\u97f3\u7ef4\u6743", "\u6587\u5b57\u7ef4\u6743"};
        mFragmentContainer.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments, tabs));
        switchMode(true);
    }

    @OnClick({R.id.back, R.id.subtitle, R.id.toggle, R.id.commit})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.subtitle:
                // Playback is paused before leaving for the complaint list, which is started with
                // request code 1.
                AudioPlayerHelper.getInstance().pause();
                MyComplaintListActivity.start(this, 1);
                break;

            case R.id.toggle:
                switchMode(!voiceMode);
                break;

            case R.id.commit:
                AudioPlayerHelper.getInstance().pause();
                // Submission needs at least one valid mode. Both values are then passed, and
                // submitComplaint drops any that is not of the expected type.
                if (!voiceFragment.isValid() && !wordsFragment.isValid()) {
                    showToast("\u8bf7\u5f55\u5236\u8bed\u97f3\u6216\u586b\u5199\u6587\u5b57");
                } else {
                    submitComplaint(voiceFragment.getValue(), wordsFragment.getValue());
                }
                break;

            default:
        }
    }
}

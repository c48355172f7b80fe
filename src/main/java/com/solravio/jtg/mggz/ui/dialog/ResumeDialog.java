/*
 * Edits the user's resume in a wide centered dialog. When its views are bound, it fetches the
 * saved resume into the form, prepares a three-level region picker fed from the region API, and
 * prepares a work-type picker whose list is fetched on each tap. Picker selections and the role
 * radio group set fields (workType, areaCode, areaName, workerRole) that the form text alone does
 * not hold. A caller wires the commit button through setCommitClickListener; validate checks the
 * form, and buildResume copies the form and those fields into a single ResumeBean. Network errors
 * are shown as toasts and leave the form unchanged.
 */
package com.solravio.jtg.mggz.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.hjq.toast.ToastUtils;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.entity.MyResumeResponse;
import com.solravio.jtg.mggz.entity.RegionResponse;
import com.solravio.jtg.mggz.entity.ResumeBean;
import com.solravio.jtg.mggz.entity.ResumeWorkTypeResponse;
import com.solravio.jtg.app.helper.ErrorMessages;
import com.solravio.jtg.mggz.utils.ImageLoader;
import app.insets.DensityUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ResumeDialog extends BaseCenterDialog {
    private CircleImageView avatarView;
    private EditText nameEdit;
    private EditText phoneEdit;
    private EditText briefEdit;
    private TextView workTypeView;
    private TextView addressView;
    private TextView commitView;
    private RadioGroup roleGroup;
    private EditText workerNumberEdit;
    private TextView workerNumberLabel;

    private RadioButton normalRadio;
    private RadioButton leaderRadio;
    private RadioButton contractorRadio;

    /**
     * headImgUrl is set only by loadMyResume; setInfo shows an avatar without changing it.
     */
    private String headImgUrl;
    private String workType;
    private String areaCode;
    private String areaName;
    /**
     * jid comes from the saved resume and is copied into the built resume only when it is
     * non-empty.
     */
    private String jid;
    /**
     * The same ResumeBean is created in bindViews and mutated by both loadMyResume and
     * buildResume.
     */
    private ResumeBean resume;
    /**
     * Role code: 0 for rb_normal, 1 for rb_leader and 2 for rb_contractor, kept in sync by the
     * radio group listener.
     */
    private int workerRole = 0;
    private OptionsPickerView<RegionResponse.RegionBean> areaPicker;
    private OptionsPickerView<ResumeWorkTypeResponse.DataBean> workTypePicker;
    /**
     * Parallel picker data: cityList.get(i) holds the cities of provinceList.get(i), and
     * districtList.get(i).get(j) holds the districts of city j in province i. One index triple
     * from the picker therefore addresses all three lists.
     */
    private List<RegionResponse.RegionBean> provinceList;
    private List<List<RegionResponse.RegionBean>> cityList;
    private List<List<List<RegionResponse.RegionBean>>> districtList;
    private List<ResumeWorkTypeResponse.DataBean> workTypeList;

    public ResumeDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Fetches the region tree, flattens it into the three parallel lists and loads them into
     * areaPicker. The picker must already be built, which is why bindViews calls showAreaPicker
     * before this. A non-zero code or an empty list leaves the picker without data.
     */
    private void loadRegions() {
        RequestManager.getRegionListByApi()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<RegionResponse>() {
                    @Override
                    public void onNext(RegionResponse response) {
                        if (response != null && response.getCode() == 0) {
                            List<RegionResponse.RegionBean> list = response.getData();
                            if (list != null && !list.isEmpty()) {
                                provinceList = new ArrayList<>();
                                cityList = new ArrayList<>();
                                districtList = new ArrayList<>();

                                for (RegionResponse.RegionBean tmp : list) {
                                    // Copies only value, label and parentId, so the picker entries
                                    // carry no children.
                                    RegionResponse.RegionBean province = new RegionResponse.RegionBean();
                                    province.setValue(tmp.getValue());
                                    province.setLabel(tmp.getLabel());
                                    province.setParentId(tmp.getParentId());

                                    provinceList.add(province);

                                    List<RegionResponse.RegionBean> cities = new ArrayList<>();
                                    List<List<RegionResponse.RegionBean>> districts = new ArrayList<>();

                                    // A province with null children still gets an empty city list
                                    // and an empty district list added below, which keeps indices
                                    // aligned with provinceList. For example, provinces [A with no
                                    // children, B] give cityList [[], [B's cities]].
                                    if (tmp.getChildren() != null) {
                                        for (RegionResponse.RegionBean c : tmp.getChildren()) {
                                            RegionResponse.RegionBean city = new RegionResponse.RegionBean();
                                            city.setValue(c.getValue());
                                            city.setLabel(c.getLabel());
                                            city.setParentId(c.getParentId());

                                            cities.add(city);

                                            List<RegionResponse.RegionBean> ds = new ArrayList<>();
                                            if (c.getChildren() != null) {
                                                for (RegionResponse.RegionBean d : c.getChildren()) {
                                                    RegionResponse.RegionBean dir = new RegionResponse.RegionBean();
                                                    dir.setValue(d.getValue());
                                                    dir.setLabel(d.getLabel());
                                                    dir.setParentId(d.getParentId());

                                                    ds.add(dir);
                                                }
                                            }
                                            // Added for every city, even one without districts, so
                                            // districtList.get(i).get(j) exists for each city j.
                                            districts.add(ds);
                                        }
                                    }
                                    cityList.add(cities);
                                    districtList.add(districts);
                                }

                                areaPicker.setPicker(provinceList, cityList, districtList);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(ErrorMessages.getErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }

    /**
     * Fills the form from the saved resume. Most fields are written only when non-null, but
     * areaCode and areaName are overwritten from the response whenever data is present. A saved
     * resume without a region therefore leaves them null, and validate will then ask for one.
     */
    private void loadMyResume() {
        RequestManager.getMyResume()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<MyResumeResponse>() {

                    @Override
                    public void onNext(MyResumeResponse response) {
                        if (response != null && response.getCode() == 0) {
                            MyResumeResponse.DataBean result = response.getData();
                            if (result != null) {
                                if (result.getHeadImgUrl() != null) {
                                    headImgUrl = result.getHeadImgUrl();
                                    ImageLoader.loadImage(getContext(), headImgUrl, avatarView);
                                }
                                if (result.getWorkerName() != null) {
                                    nameEdit.setText(result.getWorkerName());
                                }
                                if (result.getWorkerPhone() != null) {
                                    phoneEdit.setText(result.getWorkerPhone());
                                }
                                if (result.getWorkerJob() != null) {
                                    workTypeView.setText(result.getWorkerJob());
                                    workType = result.getWorkerJob();
                                }
                                if (result.getResumeAreaCodeStr() != null) {
                                    addressView.setText(result.getResumeAreaCodeStr());
                                }
                                areaCode = result.getResumeAreaCode();
                                areaName = result.getResumeAreaCodeStr();
                                if (result.getWorkerRole() != null) {
                                    // Checking a radio button fires the radio group listener,
                                    // which bindViews registers before this request starts; that
                                    // listener sets workerRole and the visibility of the count
                                    // label and field. An unknown role code checks nothing, and
                                    // workerRole keeps its current value.
                                    switch (result.getWorkerRole()) {
                                        case "0":
                                            normalRadio.setChecked(true);
                                            break;
                                        case "1":
                                            leaderRadio.setChecked(true);
                                            workerNumberEdit.setVisibility(View.VISIBLE);
                                            workerNumberEdit.setText(String.valueOf(result.getWorkerNumber()));
                                            break;
                                        case "2":
                                            contractorRadio.setChecked(true);
                                            workerNumberEdit.setVisibility(View.VISIBLE);
                                            workerNumberEdit.setText(String.valueOf(result.getWorkerNumber()));
                                            break;
                                    }
                                }

                                if (result.getBrief() != null) {
                                    briefEdit.setText(result.getBrief());
                                }

                                if (result.getJid() != null) {
                                    // The jid is stored both on the bean and in the jid field, and
                                    // buildResume reapplies it.
                                    resume.setJid(result.getJid());
                                    jid = result.getJid();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(ErrorMessages.getErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }

    /**
     * Builds the area picker without showing it; a click on addressView shows it. Its data arrives
     * later through loadRegions.
     */
    private void showAreaPicker() {
        areaPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(getActivity(getContext()), (options1, options2, options3, v) -> {
            // Ignores the selection when the city or district index is beyond the lists. This
            // happens when a province has no cities or a city has no districts.
            if (options2 >= cityList.get(options1).size()
                    || options3 >= districtList.get(options1).get(options2).size()) {
                return;
            }
            // Joins the three labels with hyphens, e.g. province A, city B and district C give
            // "A-B-C", while areaCode takes only the district's value.
            areaName = provinceList.get(options1).getLabel() + "-" +
                    cityList.get(options1).get(options2).getLabel() + "-" +
                    districtList.get(options1).get(options2).get(options3).getLabel();

            addressView.setText(areaName);
            areaCode = districtList.get(options1).get(options2).get(options3).getValue();
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("城市选择")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(ContextCompat.getColor(getContext(), R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(getContext(), R.color.theme_color))
                .setCancelColor(ContextCompat.getColor(getContext(), R.color.FF6666))
                .setTitleBgColor(ContextCompat.getColor(getContext(), R.color.white))
                .setBgColor(ContextCompat.getColor(getContext(), R.color.white))
                .setContentTextSize(18)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .setOutSideCancelable(true)
                .isDialog(true)
                .isAlphaGradient(true)
                .build();
    }

    /**
     * Builds the work-type picker with no data and without showing it; loadWorkTypes fills and
     * shows it on each tap.
     */
    private void showWorkTypePicker() {
        workTypePicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(getActivity(getContext()), (options1, options2, options3, v) -> {
            // Only the first option index is used because the list has one level; the display text
            // and workType are both set to the entry's worker job.
            workTypeView.setText(workTypeList.get(options1).getWorkerJob());
            workType = workTypeList.get(options1).getWorkerJob();
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("工种")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(ContextCompat.getColor(getContext(), R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(getContext(), R.color.theme_color))
                .setCancelColor(ContextCompat.getColor(getContext(), R.color.FF6666))
                .setTitleBgColor(ContextCompat.getColor(getContext(), R.color.white))
                .setBgColor(ContextCompat.getColor(getContext(), R.color.white))
                .setContentTextSize(18)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .setOutSideCancelable(true)
                .isDialog(true)
                .isAlphaGradient(true)
                .build();
    }

    /**
     * Walks the ContextWrapper chain through getBaseContext until it finds an Activity. It returns
     * null when the context is null or the chain ends without one. The picker builders receive
     * this Activity rather than the dialog's own context.
     */
    private static Activity getActivity(Context context) {
        if (null == context) {
            return null;
        } else if (context instanceof Activity) {
            return (Activity) context;
        } else {
            return context instanceof ContextWrapper ? getActivity(((ContextWrapper) context).getBaseContext()) : null;
        }
    }

    /**
     * Requests the work types every time the work-type view is tapped, replaces workTypeList with
     * a fresh copy of the response data, reloads the picker and shows it. On a non-zero code or
     * null data, nothing is shown.
     */
    private void loadWorkTypes() {
        RequestManager.getResumeWorkTypes()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<ResumeWorkTypeResponse>() {

                    @Override
                    public void onNext(ResumeWorkTypeResponse response) {
                        if (response != null && response.getCode() == 0) {
                            if (response.getData() != null) {
                                workTypeList = new ArrayList<>();
                                workTypeList.addAll(response.getData());
                                workTypePicker.setPicker(workTypeList);
                                workTypePicker.show();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(ErrorMessages.getErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }

    public String getBrief() {
        return briefEdit.getText().toString();
    }

    public String getName() {
        return nameEdit.getText().toString();
    }

    public String getPhone() {
        return phoneEdit.getText().toString();
    }

    /**
     * Copies the form text and the picker and role fields into the shared resume bean and returns
     * that same instance, so repeated calls overwrite the previous values. workerRole is sent as
     * its string form, e.g. 1 becomes "1".
     */
    public ResumeBean buildResume() {
        resume.setWorkerName(nameEdit.getText().toString());
        resume.setWorkerPhone(phoneEdit.getText().toString());
        resume.setWorkerJob(workType);
        resume.setResumeAreaCode(areaCode);
        resume.setResumeAreaCodeStr(areaName);
        resume.setWorkerRole(workerRole + "");
        resume.setBrief(briefEdit.getText().toString());
        // The version is the current time in epoch milliseconds as a string, so each build gets a
        // fresh value.
        resume.setResumeVersion(String.valueOf(new Date().getTime()));

        // Role 0 counts as one worker. Other roles parse the count field, which validate requires
        // to be non-empty for those roles.
        if (workerRole == 0) {
            resume.setWorkerNumber(1);
        } else {
            resume.setWorkerNumber(Integer.valueOf(workerNumberEdit.getText().toString()));
        }

        if (!TextUtils.isEmpty(jid)) {
            resume.setJid(jid);
        }

        return resume;
    }

    public int getWorkerRole() {
        return workerRole;
    }

    public TextView getWorkTypeView() {
        return workTypeView;
    }

    public String getWorkerNumber() {
        return workerNumberEdit.getText().toString();
    }

    @Override
    protected int getDialogWidth() {
        // 97% of the screen width, truncated, e.g. 1080 px gives 1047 px.
        return (int) (DensityUtils.getScreenWidth(getContext()) * 0.97);
    }

    @Override
    protected void bindViews(View view) {
        avatarView = view.findViewById(R.id.head);
        nameEdit = view.findViewById(R.id.et_name);
        phoneEdit = view.findViewById(R.id.et_phone);
        briefEdit = view.findViewById(R.id.et_message);
        workTypeView = view.findViewById(R.id.tv_work_type);
        addressView = view.findViewById(R.id.tv_address);
        commitView = view.findViewById(R.id.tv_commit);
        roleGroup = view.findViewById(R.id.radioGroup);
        workerNumberEdit = view.findViewById(R.id.et_worker_number);
        workerNumberLabel = view.findViewById(R.id.textView8);

        normalRadio = view.findViewById(R.id.rb_normal);
        leaderRadio = view.findViewById(R.id.rb_leader);
        contractorRadio = view.findViewById(R.id.rb_contractor);

        // Roles 1 and 2 reveal the count label and field, and role 0 hides them. validate and
        // buildResume read workerRole, so it must follow the radio selection.
        roleGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_contractor:
                        workerRole = 2;
                        workerNumberLabel.setVisibility(View.VISIBLE);
                        workerNumberEdit.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_leader:
                        workerRole = 1;
                        workerNumberLabel.setVisibility(View.VISIBLE);
                        workerNumberEdit.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_normal:
                        workerRole = 0;
                        workerNumberEdit.setVisibility(View.GONE);
                        workerNumberLabel.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        });

        // Order matters here: the bean must exist before loadMyResume's callback calls
        // resume.setJid, and areaPicker must be built before loadRegions' callback calls setPicker
        // on it.
        resume = new ResumeBean();
        loadMyResume();
        showAreaPicker();
        loadRegions();
        showWorkTypePicker();

        addressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                areaPicker.show();
            }
        });

        workTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadWorkTypes();
            }
        });
    }

    /**
     * Loads the avatar with loadHead and fills in name and phone; headImgUrl keeps its previous
     * value.
     */
    public void setInfo(String avatar, String name, String phone) {
        ImageLoader.loadHead(getContext(), avatar, avatarView);
        nameEdit.setText(name);
        phoneEdit.setText(phone);
    }

    /**
     * Checks fields in a fixed order and toasts the first failure: name, phone, work type, worker
     * count (only for roles 1 and 2), area name, then brief. The brief must be non-empty and at
     * least 10 characters by String length; a 9-character brief is rejected and a 10-character one
     * passes.
     */
    public boolean validate() {
        if (TextUtils.isEmpty(nameEdit.getText().toString())) {
            ToastUtils.show("请输入您的名字");
            return false;
        }

        if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
            ToastUtils.show("请输入您的手机号");
            return false;
        }

        if (TextUtils.isEmpty(workType)) {
            ToastUtils.show("请选择您的工种");
            return false;
        }

        if (workerRole != 0) {
            if (TextUtils.isEmpty(workerNumberEdit.getText().toString())) {
                ToastUtils.show("请输入成员人数");
                return false;
            }
        }

        // Checks areaName, which a picker selection or the loaded resume sets, rather than the
        // text of addressView.
        if (TextUtils.isEmpty(areaName)) {
            ToastUtils.show("请选择您的现居地");
            return false;
        }

        if (TextUtils.isEmpty(briefEdit.getText().toString())) {
            ToastUtils.show("请输入您的简介");
            return false;
        }

        if (briefEdit.getText().toString().length() < 10) {
            ToastUtils.show("简介的字数不得少于10个字");
            return false;
        }

        return true;
    }

    /**
     * Replaces the commit view's click listener; the dialog attaches no other handler to that
     * view.
     */
    public void setCommitClickListener(View.OnClickListener listener) {
        commitView.setOnClickListener(listener);
    }

    public TextView getAddressView() {
        return addressView;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public CircleImageView getAvatarView() {
        return avatarView;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_resume;
    }
}

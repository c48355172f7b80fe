/*
 * Builds the find-work screen: a search box plus three filters (region, work type, salary) whose
 * choices are passed to a child FindWorkListFragment that owns the actual list. Region data is
 * parsed from a bundled JSON asset into three index-aligned lists for a three-column picker. Work
 * types and salaries are fetched over the network the first time their filter is tapped, then kept
 * in the dialog and in salaryList for later taps. bindViews must create the child list fragment,
 * both pickers and the dialog before any callback runs, because every listener writes to them
 * without null checks.
 */
package com.solravio.jtg.mggz.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseFragment;
import com.solravio.jtg.mggz.entity.BaseResponse;
import com.solravio.jtg.mggz.entity.RegionResponse;
import com.solravio.jtg.mggz.entity.ResumeWorkTypeResponse;
import com.solravio.jtg.mggz.entity.SalaryListResponse;
import com.solravio.jtg.mggz.ui.activity.MyApplyWorkListActivity;
import com.solravio.jtg.mggz.ui.dialog.WorkTypeDialog;
import com.solravio.jtg.mggz.utils.ListUtil;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FindWorkFragment extends BaseFragment {
  private static final String TAG = "FindWorkFragment";
  @BindView(R.id.et_search)
  EditText mEtSearch;
  @BindView(R.id.iv_delete)
  ImageView mIvDelete;
  @BindView(R.id.option1_text)
  TextView mOption1Text;
  @BindView(R.id.option2_text)
  TextView mOption2Text;
  @BindView(R.id.option3_text)
  TextView mOption3Text;

  private WorkTypeDialog workTypeDialog;
  /**
   * Built once in showRegionPicker; its columns are filled later by loadRegions.
   */
  private OptionsPickerView<RegionResponse.RegionBean> regionPicker;
  private OptionsPickerView<SalaryListResponse.DataBean> salaryPicker;
  /**
   * regions holds provinces, cityList.get(i) holds the cities of province i, and
   * districtList.get(i).get(j) holds the districts of city j in province i, so a picker index
   * triple (i, j, k) reads the same position in all three lists.
   */
  private List<RegionResponse.RegionBean> regions;
  private List<List<RegionResponse.RegionBean>> cityList;
  private List<List<List<RegionResponse.RegionBean>>> districtList;
  /**
   * Null until the first successful salary fetch; onViewClicked treats null or empty as the signal
   * to fetch instead of reopening the picker.
   */
  private List<SalaryListResponse.DataBean> salaryList;

  /**
   * Receives every search and filter change; created in bindViews and used without null checks
   * afterwards.
   */
  private FindWorkListFragment listFragment;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_find_work;
  }

  @Override
  protected void bindViews() {
    super.bindViews();

    Log.d(TAG, "initView() called FindWorkFragment" + this);

    // Created before the listeners and pickers below because all their callbacks call into it.
    // commitAllowingStateLoss lets the add proceed even after state is saved, at the cost of the
    // transaction not being restored.
    listFragment = FindWorkListFragment.newInstance();
    getChildFragmentManager().beginTransaction()
        .add(R.id.fragment_container, listFragment).commitAllowingStateLoss();

    mEtSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Typing only updates the list fragment's query and the clear icon; a reload happens on
        // the keyboard search action below.
        mIvDelete.setVisibility(editable.length() > 0 ? View.VISIBLE : View.GONE);
        listFragment.setResumeContent(editable.toString());
      }
    });

    mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
      // Returning true consumes the search action; any other action falls through to default
      // handling.
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        listFragment.refreshData();
        return true;
      }
      return false;
    });

    // showRegionPicker must run before loadRegions, whose onNext calls regionPicker.setPicker; the
    // false flag fills the picker without opening it.
    showRegionPicker();
    loadRegions(false);
    initWorkTypeDialog();
    showSalaryPicker();
  }

  /**
   * Parses the region asset into regions, cityList and districtList and loads them into
   * regionPicker; performClick opens the picker once data is set, for the case where the user
   * tapped the region filter before data existed. onComplete hides the loading indicator and
   * onError does nothing.
   */
  private void loadRegions(boolean performClick) {
    showLoading();
    // A single placeholder response is emitted only so the parsing runs inside onNext under the
    // schedulers from applySchedulers.
    Observable.just(new BaseResponse<>())
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new Observer<BaseResponse<Object>>() {
          @Override
          public void onNext(BaseResponse<Object> response) {
            // If the asset cannot be read, readAssetFile returns only what it read, possibly an
            // empty string.
            String strJson = readAssetFile("ProvincialUrbanAreas.json", context);
            regions = new ArrayList<>();
            RegionResponse regionResponse = new Gson().fromJson(strJson, RegionResponse.class);
            regions = regionResponse.getData();
            cityList = new ArrayList<>();
            districtList = new ArrayList<>();
            for (RegionResponse.RegionBean firstGrade : regions) {
              List<RegionResponse.RegionBean> cityListInside = new ArrayList<>();
              List<List<RegionResponse.RegionBean>> districtListInside = new ArrayList<>();
              // Provinces with no children get an empty entry in cityList and districtList.
              if (firstGrade.getChildren() == null || firstGrade.getChildren().isEmpty()) {
                cityList.add(cityListInside);
                districtList.add(districtListInside);
                continue;
              }
              for (RegionResponse.RegionBean secondGrade : firstGrade.getChildren()) {
                // Cities are copied with only value, label and parent id, so the city column does
                // not carry the nested districts.
                RegionResponse.RegionBean city = new RegionResponse.RegionBean();
                city.setValue(secondGrade.getValue());
                city.setLabel(secondGrade.getLabel());
                city.setParentId(secondGrade.getParentId());
                cityListInside.add(city);
                // A city with no children is still added to cityListInside, with an empty district
                // list.
                if (secondGrade.getChildren() == null || secondGrade.getChildren().isEmpty()) {
                  districtListInside.add(new ArrayList<>());
                  continue;
                }
                List<RegionResponse.RegionBean> _districtListInside = new ArrayList<>();
                for (RegionResponse.RegionBean thirdGrade : secondGrade.getChildren()) {
                  RegionResponse.RegionBean district = new RegionResponse.RegionBean();
                  district.setValue(thirdGrade.getValue());
                  district.setLabel(thirdGrade.getLabel());
                  district.setParentId(thirdGrade.getParentId());
                  _districtListInside.add(district);
                }
                districtListInside.add(_districtListInside);
              }
              cityList.add(cityListInside);
              districtList.add(districtListInside);
              regionPicker.setPicker(regions, cityList, districtList);
              if (performClick) {
                regionPicker.show();
              }
            }
          }

          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onComplete() {
            hideLoading();
          }

          @Override
          public void onSubscribe(Disposable disposable) {

          }
        });
  }

  /**
   * Reads an asset as text by appending its lines with the line breaks dropped, which JSON parsing
   * tolerates. On IOException the stack trace is printed and whatever was read so far is returned.
   */
  public static String readAssetFile(String fileName, Context context) {
    StringBuilder input = new StringBuilder();
    try {
      InputStream is = context.getAssets().open(fileName);
      BufferedReader reader = new BufferedReader(new InputStreamReader(is));
      String line;
      while ((line = reader.readLine()) != null) {
        input.append(line);
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    return input.toString();
  }

  /**
   * Fetches all salary bands, replaces salaryList and opens salaryPicker with them; a null
   * response, a non-zero code or null data leaves the previous list untouched and opens nothing.
   */
  private void loadSalaries() {
    showLoading();
    RequestManager.getSalaryListAll()
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new Observer<SalaryListResponse>() {

          @Override
          public void onError(Throwable e) {
            FindWorkFragment.this.onRequestFailed(e);
          }

          @Override
          public void onComplete() {
            hideLoading();
          }

          @Override
          public void onSubscribe(Disposable disposable) {
            addDisposable(disposable);
          }

          @Override
          public void onNext(SalaryListResponse resp) {
            // A code of 0 is the only value treated as success.
            if (resp == null || resp.getCode() != 0 || resp.getData() == null) {
              return;
            }

            salaryList = new ArrayList<>();
            salaryList.addAll(resp.getData());
            salaryPicker.setPicker(salaryList);
            salaryPicker.show();
          }
        });
  }

  /**
   * Fetches work types and opens workTypeDialog with them, after the same success check as
   * loadSalaries.
   */
  private void loadWorkTypes() {
    showLoading();
    RequestManager.getResumeWorkTypes()
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new Observer<ResumeWorkTypeResponse>() {

          @Override
          public void onError(Throwable e) {
            FindWorkFragment.this.onRequestFailed(e);
          }

          @Override
          public void onComplete() {
            hideLoading();
          }

          @Override
          public void onSubscribe(Disposable disposable) {
            addDisposable(disposable);
          }

          @Override
          public void onNext(ResumeWorkTypeResponse resp) {
            if (resp == null || resp.getCode() != 0 || resp.getData() == null) {
              return;
            }

            // A synthetic first entry, pre-checked and labeled as all work types, goes ahead of
            // the server list, so dialog positions are one higher than positions in
            // resp.getData().
            List<ResumeWorkTypeResponse.DataBean> dataList = new ArrayList<>();
            ResumeWorkTypeResponse.DataBean firstBean = new ResumeWorkTypeResponse.DataBean();
            firstBean.setChecked(true);
            firstBean.setWorkerJob("全部工种");
            dataList.add(firstBean);
            dataList.addAll(resp.getData());

            workTypeDialog.setData(dataList);
            workTypeDialog.show();
          }
        });
  }

  /**
   * Builds the three-column region picker once; its selection callback reads regions, cityList and
   * districtList with the same indices, so those lists must be filled before it fires.
   */
  private void showRegionPicker() {
    regionPicker = new OptionsPickerBuilder(context, (options1, option2, options3, v) -> {
      String datas;
      // Province index 0 shows only its own label; any other province shows the three labels
      // joined by hyphens, e.g. indices (2, 1, 0) give the labels of regions[2], cityList[2][1]
      // and districtList[2][1][0].
      if (options1 == 0) {
        datas = regions.get(options1).getLabel();
      } else {
        datas = regions.get(options1).getLabel() + "-"
            + cityList.get(options1).get(option2).getLabel() + "-"
            + districtList.get(options1).get(option2).get(options3).getLabel();
      }
      String name = districtList.get(options1).get(option2).get(options3).getLabel();
      mOption1Text.setText(datas);
      // The value sent to the list fragment is the chosen district's value in both branches.
      listFragment.onAreaSelected(districtList.get(options1).get(option2).get(options3).getValue());
    }).setSubmitText("确定")
        .setCancelText("取消")
        .setTitleText("城市选择")
        .setSubCalSize(18)
        .setTitleSize(20)
        .setTitleColor(ContextCompat.getColor(context, R.color.FF6666))
        .setSubmitColor(ContextCompat.getColor(context, R.color.theme_color))
        .setCancelColor(ContextCompat.getColor(context, R.color.FF6666))
        .setTitleBgColor(ContextCompat.getColor(context, R.color.white))
        .setBgColor(ContextCompat.getColor(context, R.color.white))
        .setContentTextSize(18)
        .isCenterLabel(false)
        .setCyclic(false, false, false)
        .setSelectOptions(0, 0, 0)
        .setOutSideCancelable(true)
        .isDialog(false)
        .isAlphaGradient(true)
        .build();
  }

  /**
   * Only the first column is used: the confirmed index selects an entry of salaryList, and its jid
   * goes to the list fragment.
   */
  private void showSalaryPicker() {
    salaryPicker = new OptionsPickerBuilder(context,
        (options1, option2, options3, v) -> listFragment.onSalarySelected(salaryList.get(options1).getJid()))
        .setSubmitText("确定")
        .setCancelText("取消")
        .setTitleText("薪资待遇")
        .setSubCalSize(18)
        .setTitleSize(20)
        .setTitleColor(ContextCompat.getColor(context, R.color.FF6666))
        .setSubmitColor(ContextCompat.getColor(context, R.color.theme_color))
        .setCancelColor(ContextCompat.getColor(context, R.color.FF6666))
        .setTitleBgColor(ContextCompat.getColor(context, R.color.white))
        .setBgColor(ContextCompat.getColor(context, R.color.white))
        .setContentTextSize(18)
        .isCenterLabel(false)
        .setCyclic(false, false, false)
        .setSelectOptions(0, 0, 0)
        .setOutSideCancelable(true)
        .isDialog(false)
        .isAlphaGradient(true)
        .build();
  }

  /**
   * The confirm button collects every checked entry, including the prepended all-types entry when
   * it is checked, into a comma-joined label and a job list.
   */
  private void initWorkTypeDialog() {
    workTypeDialog = new WorkTypeDialog(context);
    workTypeDialog.setOnConfirmClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        List<ResumeWorkTypeResponse.DataBean> dataList = workTypeDialog.getDataList();
        if (dataList == null || dataList.isEmpty()) {
          return;
        }
        StringBuilder content = new StringBuilder();
        for (int i = 0; i < dataList.size(); i++) {
          ResumeWorkTypeResponse.DataBean bean = dataList.get(i);
          if (bean.isChecked()) {
            if (!TextUtils.isEmpty(content.toString())) {
              content.append(",");
            }
            content.append(bean.getWorkerJob());
          }
        }
        mOption2Text.setText(content.toString());
        workTypeDialog.dismiss();
        // Splitting the joined label rebuilds the list: checked jobs A and C give A,C and then [A,
        // C]; with nothing checked the list holds one empty string.
        String[] jobList = content.toString().split(",");
        listFragment.onJobsSelected(Arrays.asList(jobList));
      }
    });
  }

  @Override
  protected void initData() {

  }

  @OnClick({R.id.iv_delete,
      R.id.option1_container,
      R.id.option2_container,
      R.id.option3_container,
      R.id.tv_supply_list})
  public void onViewClicked(View view) {
    // Each filter first hides the keyboard, then reopens its picker or dialog if data is present,
    // or starts a fetch whose success opens it.
    switch (view.getId()) {
      case R.id.iv_delete:
        // Clearing the text fires afterTextChanged, which also hides the icon and sends an empty
        // query to the list fragment.
        mEtSearch.setText("");
        mIvDelete.setVisibility(View.GONE);
        break;
      case R.id.option1_container:
        hideKeyboard();
        // All three region lists must be non-empty; otherwise the asset is parsed again and the
        // picker opens when done.
        if (ListUtil.isNotEmpty(regions) && ListUtil.isNotEmpty(cityList) && ListUtil.isNotEmpty(districtList)) {
          regionPicker.show();
        } else {
          loadRegions(true);
        }
        break;
      case R.id.option2_container:
        hideKeyboard();
        // The dialog's own list serves as the cache, so the fetch repeats only until a response
        // with data arrives.
        List<ResumeWorkTypeResponse.DataBean> dataList = workTypeDialog.getDataList();
        if (dataList == null || dataList.isEmpty()) {
          // 立即显示
          loadWorkTypes();
        } else {
          workTypeDialog.show();
        }

        break;
      case R.id.option3_container:
        hideKeyboard();
        List<SalaryListResponse.DataBean> salaries = salaryList;
        if (salaries == null || salaries.isEmpty()) {
          // 立即显示
          loadSalaries();
        } else {
          salaryPicker.show();
        }
        break;
      case R.id.tv_supply_list:
        Intent intent = new Intent(context, MyApplyWorkListActivity.class);
        startActivity(intent);
        break;
    }
  }

  /**
   * Takes no arguments; all state is built in bindViews.
   */
  public static FindWorkFragment newInstance() {
    return new FindWorkFragment();
  }

  /**
   * Forwards a returned pick result to the list fragment; valid only after bindViews has created
   * it.
   */
  public void handleNewIntent(Intent intent) {
    listFragment.handlePickResult(intent);
  }
}

/*
 * Bottom sheet that collects a delivery address and purchase quantity, saves the address to the
 * server, then opens the payment screen for the goods. Construction starts loading the saved
 * address at once and fills the form, falling back to the application's cached location for the
 * region. Picking a region updates the text and, when a third level is picked, the county code.
 * Confirm validates the fields in order and saves; on success it copies the quantity into the
 * goods and starts WXPayEntryActivity. setGoods must be called before the increase button is
 * tapped or a save succeeds, since both read that object.
 */
package com.solravio.jtg.mggz.ui.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.insets.DensityUtils;

import cn.baseuilibrary.BaseDialog;
import cn.baseuilibrary.action.AnimAction;

import com.baidu.location.BDLocation;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.base.MyApplication;
import com.solravio.jtg.mggz.entity.AddressResponse;
import com.solravio.jtg.mggz.entity.BaseResponse;
import com.solravio.jtg.mggz.entity.GoodsBean;
import com.solravio.jtg.mggz.entity.ReceiveAddrBean;
import com.solravio.jtg.mggz.utils.CommonUtils;
import com.solravio.jtg.mggz.wxapi.WXPayEntryActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

public class OrderBottomDialog {
    public static class OrderBottomBuilder extends BaseDialog.Builder<OrderBottomBuilder> {
        private static final String TAG = "Builder";
        /**
         * The host activity supplies the loading indicator, toasts, error handling and disposable
         * tracking for both requests.
         */
        protected BaseActivity baseView;

        ImageView decreaseView;
        ShapeTextView countView;
        ShapeImageView increaseView;
        EditText nameEdit;
        EditText phoneEdit;
        TextView regionView;
        TextView regionChooseView;
        EditText addressEdit;
        ShapeTextView confirmView;

        /**
         * Id of the saved address from the load, sent back on save; it stays null if the load
         * returned no data.
         */
        private String receiveAddrId;
        /**
         * County code sent with the save. The load or the location fallback sets it, and a later
         * pick can change it.
         */
        private String countyCode;

        private AddressPickerDialog.Builder addressPicker;
        private GoodsBean goods;

        public OrderBottomBuilder(BaseActivity activity) {
            super(activity);
            baseView = activity;
            setContentView(R.layout.dialog_order_bottom_layout);
            setAnimStyle(AnimAction.ANIM_BOTTOM);
            setWidth(DensityUtils.getScreenWidth(activity));
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setGravity(Gravity.BOTTOM);

            decreaseView = findViewById(R.id.decrease);
            countView = findViewById(R.id.count);
            increaseView = findViewById(R.id.increase);
            nameEdit = findViewById(R.id.name);
            phoneEdit = findViewById(R.id.phone);
            regionView = findViewById(R.id.region);
            regionChooseView = findViewById(R.id.region_chose);
            addressEdit = findViewById(R.id.address);
            confirmView = findViewById(R.id.confirm);

            // The picker is created before anything else because the region click handler and the
            // picker callback both use the field.
            initAddressPicker();
            // Starts a network request during construction and shows the loading indicator
            // immediately.
            loadReceiveAddr();
            // Routes the two stepper buttons to this builder's onClick override.
            setOnClickListener(R.id.decrease, R.id.increase);
            regionChooseView.setOnClickListener(
                    (view) -> {
                        // Preloads the picker with the current region split on hyphens, e.g.
                        // "A-B-C" becomes three beans that carry only names. The length check
                        // matters because "-" alone splits to an empty array.
                        String region = CommonUtils.getTrimmedText(regionView);
                        if (!TextUtils.isEmpty(region)) {
                            String[] sp = region.split("-");
                            if (sp.length > 0) {
                                List<AddressResponse.DataBean> addressBeans = new ArrayList<>();
                                for (int i = 0; i < sp.length; i++) {
                                    AddressResponse.DataBean bean = new AddressResponse.DataBean();
                                    bean.setName(sp[i]);
                                    addressBeans.add(bean);
                                }
                                addressPicker.setInitialData(addressBeans);
                            }
                        }
                        // The picker opens even when there is no region text, just without initial
                        // data.
                        addressPicker.show();
                    });

            confirmView.setOnClickListener(
                    (view) -> {
                        if (validateInput()) {
                            submitAddress();
                        }
                    });
        }

        private void loadReceiveAddr() {
            baseView.showLoading();

            RequestManager.getReceiveAddress()
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(
                            new Observer<BaseResponse<ReceiveAddrBean>>() {
                                @Override
                                public void onError(Throwable throwable) {
                                    baseView.onRequestFailed(throwable);
                                }

                                @Override
                                public void onComplete() {
                                    baseView.hideLoading();
                                }

                                @Override
                                public void onSubscribe(Disposable d) {
                                    baseView.addDisposable(d);
                                }

                                @Override
                                public void onNext(BaseResponse<ReceiveAddrBean> baseResponse) {
                                    // Only a success code with non-null data fills the form;
                                    // otherwise the fields keep their current text.
                                    if (baseResponse != null && baseResponse.getCode() == 0) {
                                        ReceiveAddrBean data = baseResponse.getData();
                                        if (data != null) {
                                            receiveAddrId = data.getId();
                                            nameEdit.setText(data.getName());
                                            phoneEdit.setText(data.getPhone());
                                            String regionName = data.getRegionName();
                                            // This local shadows the field and is copied into it
                                            // at the end, after any fallback.
                                            String countyCode = data.getCountyCode();
                                            addressEdit.setText(data.getAddress());

                                            // fall back to the current location when no region is saved
                                            if(TextUtils.isEmpty(regionName) || TextUtils.isEmpty(countyCode))
                                            {
                                                // Uses the location cached on the application
                                                // object; if that is null, the saved values are kept
                                                // even if empty.
                                                BDLocation bdLocation = MyApplication.getInstance().location;
                                                if(null != bdLocation)
                                                {
                                                    String province = bdLocation.getProvince();
                                                    String city = bdLocation.getCity();
                                                    String area = bdLocation.getDistrict();
                                                    countyCode = bdLocation.getAdCode();
                                                    // Region text is built in the same hyphen-separated
                                                    // form the region click handler splits, and the
                                                    // location's adcode becomes the county code.
                                                    regionName = province+"-"+city+"-"+area;
                                                }
                                            }

                                            regionView.setText(regionName);
                                            OrderBottomBuilder.this.countyCode = countyCode;
                                        }
                                    }
                                }
                            });
        }

        private void initAddressPicker() {
            addressPicker =
                    new AddressPickerDialog.Builder(baseView)
                            .setOnAddressListener(
                                    new AddressPickerDialog.AddressPickedListener() {
                                        @Override
                                        public void onPicked(
                                                AddressPickerDialog.Builder builder,
                                                List<AddressResponse.DataBean> addressDatas) {
                                            if (!addressDatas.isEmpty()) {
                                                AddressResponse.DataBean area = null;
                                                // The county code changes only when at least three
                                                // levels are picked. With fewer, the region text
                                                // updates but the previous code remains.
                                                if (addressDatas.size() > 2) {
                                                    area = addressDatas.get(2);
                                                }
                                                if (area != null) {
                                                    countyCode = area.getCode();
                                                }
                                                regionView.setText(addressPicker.getResultText(null));
                                            }
                                        }
                                    });
        }

        private boolean validateInput() {
            // Checks run in form order and stop at the first failure, so each confirm tap shows at
            // most one toast.
            if (TextUtils.isEmpty(CommonUtils.getTrimmedText(nameEdit))) {
                showToast("请填写收货人姓名");
                return false;
            }

            String phone = CommonUtils.getTrimmedText(phoneEdit);
            if (TextUtils.isEmpty(phone)) {
                showToast("请填写收货人手机号");
                return false;
            }

            if (!CommonUtils.isPhoneNumber(phone)) {
                showToast("手机号格式不正确");
                return false;
            }

            if (TextUtils.isEmpty(CommonUtils.getTrimmedText(regionView))) {
                showToast("请选择收货人地区");
                return false;
            }

            if (TextUtils.isEmpty(CommonUtils.getTrimmedText(addressEdit))) {
                showToast("请填写收货人详细地址");
                return false;
            }
            return true;
        }

        private void submitAddress() {
            baseView.showLoading();
            // Sends the trimmed form values, plus the id and county code kept from the load or the
            // picker.
            ReceiveAddrBean bean = new ReceiveAddrBean();
            bean.setId(receiveAddrId);
            bean.setName(CommonUtils.getTrimmedText(nameEdit));
            bean.setPhone(CommonUtils.getTrimmedText(phoneEdit));
            bean.setRegionName(CommonUtils.getTrimmedText(regionView));
            bean.setCountyCode(countyCode);
            bean.setAddress(CommonUtils.getTrimmedText(addressEdit));

            RequestManager.saveReceiveAddress(bean)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(
                            new Observer<BaseResponse>() {

                                @Override
                                public void onError(Throwable e) {
                                    baseView.onRequestFailed(e);
                                }

                                @Override
                                public void onComplete() {
                                    baseView.hideLoading();
                                }

                                @Override
                                public void onSubscribe(Disposable d) {
                                    baseView.addDisposable(d);
                                }

                                @Override
                                public void onNext(BaseResponse o) {
                                    // On success the sheet closes before the payment screen
                                    // starts. The quantity is read from the stepper at that moment
                                    // and written into the goods object that setGoods supplied.
                                    if (o.getCode() == 0) {
                                        dismiss();
                                        showToast("地址保存成功");
                                        goods.quantity =
                                                Integer.parseInt(countView.getText().toString());
                                        WXPayEntryActivity.start(baseView, goods, 1);
                                    } else {
                                        // The server message is shown, and the sheet stays open
                                        // for corrections.
                                        showToast(o.getMsg());
                                    }
                                }
                            });
        }

        private void showToast(String msg) {
            baseView.showToast(msg);
        }

        public OrderBottomBuilder setGoods(GoodsBean goods) {
            this.goods = goods;
            return this;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.decrease: // 减号
                    boolean canDecrease = true;
                    // Assumes the count text is an integer; any other text makes parseInt throw.
                    int currentCount = Integer.parseInt(countView.getText().toString());
                    // At 1 the count stays and the minus button is disabled; above 1 it drops by
                    // one and plus is re-enabled, e.g. 3 becomes 2. Reaching 1 does not disable
                    // minus; that happens only on the next tap.
                    if (currentCount <= 1) {
                        canDecrease = false;
                        showToast("至少购买1件商品");
                    }

                    if (canDecrease) {
                        countView.setText(String.valueOf(currentCount - 1));
                        increaseView.setEnabled(true);
                    } else {
                        decreaseView.setEnabled(false);
                    }
                    break;
                case R.id.increase:
                    boolean canIncrease = true;
                    int count = Integer.parseInt(countView.getText().toString());
                    // There are three independent caps: stock, a per-order limit when buyLimitType
                    // is 1, and 99999. Each cap that is reached shows its own toast, and any of
                    // them blocks the step, e.g. with stock 10, limit 3 and count 3, only the
                    // limit toast appears and plus is disabled.
                    if (count >= goods.stock) {
                        canIncrease = false;
                        showToast(getString(R.string.stock_limit, goods.stock));
                    }
                    if (goods.buyLimitType == 1 && count >= goods.buyLimitNum) {
                        canIncrease = false;
                        showToast("购买数量已达上限");
                    }

                    if (count >= 99999) {
                        canIncrease = false;
                        showToast("购买数量已达上限");
                    }

                    // Stepping up re-enables minus, which a tap at 1 may have disabled.
                    if (canIncrease) {
                        countView.setText(String.valueOf(count + 1));
                        decreaseView.setEnabled(true);
                    } else {
                        increaseView.setEnabled(false);
                    }
                    break;
            }
        }
    }
}

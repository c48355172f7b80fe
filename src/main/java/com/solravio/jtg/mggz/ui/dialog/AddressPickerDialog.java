/*
 * Picks an address level by level (province, city, district, street), showing one list column at a
 * time and fetching each level from the network using the parent's code. show() builds one
 * AddressListView per entry of selectedFlags, restores any initial selection and loads the
 * provinces. A tap in a column records the choice and clears deeper choices, then either swaps in
 * the next column and loads it or ends the pick. The four chosen DataBeans are shared by the click
 * handler, the loader (which re-checks a previous choice in a freshly loaded list) and the result
 * text. On completion the listener gets the four-element list and the dialog dismisses.
 */
package com.solravio.jtg.mggz.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.insets.DensityUtils;
import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.entity.AddressResponse;
import com.solravio.jtg.mggz.ui.widget.AddressListView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Only a holder: the nested builder and listener types do all the work.
 */
public class AddressPickerDialog {
    public final static class Builder extends cn.baseuilibrary.BaseDialog.Builder<Builder> {
        private final static String TAG = "Builder";
        private FrameLayout container;
        private List<AddressListView> columns;
        /**
         * Current pick at each level; a change at one level nulls every deeper level, so the chain
         * never mixes areas from different parents.
         */
        private AddressResponse.DataBean province, city, district, street;
        private TextView resultView;
        /**
         * One flag per column. Its length sets how many columns createColumns builds, and each
         * flag is handed to its column and sent as the appendIgnoreItem argument when that level
         * is requested. The default of three gives province, city and district columns only.
         */
        private boolean[] selectedFlags = new boolean[3];
        private ImageView backView;
        private AddressPickedListener listener;
        /**
         * Set only when the hosting activity is a BaseActivity; otherwise loading display, error
         * handling and disposable tracking are all skipped.
         */
        private BaseActivity loadingCallback;
        /**
         * Prefilled chain in province, city, district, street order, applied by show() and used to
         * pre-check matching rows.
         */
        private List<AddressResponse.DataBean> initialList;
        /**
         * The column now attached to container; the back button steps from its index in columns.
         */
        private AddressListView currentColumn;

        public Builder(Activity activity) {
            super(activity);

            if (activity instanceof BaseActivity) {
                loadingCallback = (BaseActivity) getActivity();
            }
            setContentView(R.layout.dialog_address_picker);
            container = findViewById(R.id.address_container);
            resultView = findViewById(R.id.result_view);
            backView = findViewById(R.id.back);
            setGravity(Gravity.BOTTOM);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // Height is tied to the screen width, not its height: a 1080 px wide screen gives an
            // 864 px tall sheet.
            setHeight((int) (DensityUtils.getScreenWidth(getContext()) * 0.8));
            // Back steps one column left. Hiding the button when leaving index 1 (or when already
            // at 0) makes it disappear once the first column is showing again. At index 0 the
            // decrement gives -1 and nothing else changes.
            backView.setOnClickListener(view -> {
                int currentColumnIndex = columns.indexOf(currentColumn);
                if (currentColumnIndex == 1 || currentColumnIndex == 0) {
                    backView.setVisibility(View.GONE);
                }
                currentColumnIndex = currentColumnIndex - 1;
                if (currentColumnIndex < 0) return;

                // Only one column is ever attached to the container, so it is cleared before the
                // previous column is added.
                container.removeAllViews();
                currentColumn = columns.get(currentColumnIndex);
                container.addView(currentColumn);
            });
            findViewById(R.id.dismiss).setOnClickListener(v -> dismiss());
        }

        /**
         * Two areas count as the same when both codes are non-null and equal, or both names are
         * non-null and equal; either match is enough, and a null bean never matches. Used both to
         * detect a changed pick and to find the previous pick in a newly loaded list.
         */
        private boolean isSameArea(AddressResponse.DataBean a, AddressResponse.DataBean b) {
            if (a == null || b == null) {
                return false;
            }

            boolean result1 = false, result2 = false;
            if (a.getCode() != null && b.getCode() != null) {
                result1 = a.getCode().equals(b.getCode());
            }
            if (a.getName() != null && b.getName() != null) {
                result2 = a.getName().equals(b.getName());
            }

            return result1 || result2;
        }

        /**
         * Returns the column for the level after the given one (Province maps to index 1, the city
         * column), or null when that column was not built; Street and any other level fall through
         * to null. A null result is what lets a tap end the pick at the last built column.
         */
        private AddressListView getColumn(AddressListView.AddressLevel level) {
            switch (level) {
                case Province:
                    return columns != null && columns.size() > 1 ? columns.get(1) : null;
                case City:
                    return columns != null && columns.size() > 2 ? columns.get(2) : null;
                case District:
                    return columns != null && columns.size() > 3 ? columns.get(3) : null;
            }

            return null;
        }

        /**
         * Installs one handler per column; the level passed to the callback, not the loop index,
         * decides which branch runs.
         */
        private void setItemClickListeners() {
            for (int i = 0; i < columns.size(); i++) {
                AddressListView addressList = columns.get(i);
                addressList.setOnItemClick((level, position) -> {
                    AddressResponse.DataBean data = addressList.getData().get(position);
                    boolean reachEnd = true;
                    AddressListView currentColumn = getColumn(level);
                    // 判断该位置的列表 是否为第一项 或者 不能继续向下取值
                    if ((data.isFirstItem() || currentColumn == null)) {
                        reachEnd = true;
                    } else {
                        reachEnd = false;
                    }
                    if (level == AddressListView.AddressLevel.Province) {
                        // Re-tapping the province already chosen keeps the deeper picks, so they
                        // can be re-checked when the next level loads; a different province clears
                        // them.
                        if (!isSameArea(province, data)) {
                            province = data;
                            city = district = street = null;
                            updateResultText();
                        }
                        if (!reachEnd) {
                            container.removeAllViews();
                            currentColumn = columns.get(1);
                            // The local variable shadows the field, so the field is set separately
                            // to keep the back button in step with what is shown.
                            this.currentColumn = columns.get(1);
                            container.addView(currentColumn);
                            backView.setVisibility(View.VISIBLE);
                            // Loads the cities under the tapped province and passes the current
                            // city, so its row can be re-checked if it is still in the new list.
                            loadLevel(AddressListView.AddressLevel.City, data.getCode(), selectedFlags[1], city);
                        } else {
                            onReachEnd();
                        }

                    } else if (level == AddressListView.AddressLevel.City) {
                        if (!isSameArea(city, data)) {
                            city = data;
                            district = street = null;
                            updateResultText();
                        }

                        if (!reachEnd) {
                            container.removeAllViews();
                            currentColumn = columns.get(2);
                            this.currentColumn = columns.get(2);
                            container.addView(currentColumn);
                            backView.setVisibility(View.VISIBLE);
                            loadLevel(AddressListView.AddressLevel.District, data.getCode(), selectedFlags[2], district);
                        } else {
                            onReachEnd();
                        }
                    } else if (level == AddressListView.AddressLevel.District) {
                        if (!isSameArea(district, data)) {
                            district = data;
                            street = null;
                            updateResultText();
                        }

                        if (!reachEnd) {
                            container.removeAllViews();
                            currentColumn = columns.get(3);
                            this.currentColumn = columns.get(3);
                            container.addView(currentColumn);
                            backView.setVisibility(View.VISIBLE);
                            loadLevel(AddressListView.AddressLevel.Street, data.getCode(), selectedFlags[3], street);
                        } else {
                            onReachEnd();
                        }
                    } else if (level == AddressListView.AddressLevel.Street) {
                        // Street has no deeper level, so a street tap always records the pick and
                        // finishes.
                        street = data;
                        updateResultText();
                        backView.setVisibility(View.VISIBLE);
                        onReachEnd();
                    }
                });
            }
        }

        /**
         * Maps flag indexes 0 to 3 onto Province, City, District and Street; indexes past 3
         * produce no column. Runs on every show(), so columns from an earlier showing are replaced
         * together with their loaded data.
         */
        private void createColumns() {
            columns = new ArrayList<>(selectedFlags.length);
            for (int i = 0; i < selectedFlags.length; i++) {
                AddressListView.AddressLevel level = null;
                if (i == 0) {
                    level = AddressListView.AddressLevel.Province;
                } else if (i == 1) {
                    level = AddressListView.AddressLevel.City;
                } else if (i == 2) {
                    level = AddressListView.AddressLevel.District;
                } else if (i == 3) {
                    level = AddressListView.AddressLevel.Street;
                }

                if (level != null) {
                    columns.add(new AddressListView(getContext(), level, selectedFlags[i]));
                }
            }
        }

        /**
         * Hands the full chain to both listener callbacks in province, city, district, street
         * order; levels that were not reached stay null in the list. Without a listener the dialog
         * stays open.
         */
        private void onReachEnd() {
            Log.d(TAG, "reachEnd() called");
            if (listener != null) {
                List<AddressResponse.DataBean> list = new ArrayList<>();
                list.add(province);
                list.add(city);
                list.add(district);
                list.add(street);
                listener.onPickedList(list);
                listener.onPicked(this, list);

                dismiss();
            }
        }

        /**
         * Requests the children of parentCode and fills the column for the given level. bean is
         * the previous pick at that level; when a row in the new list matches it by isSameArea,
         * that row is checked and scrolled into view.
         */
        private void loadLevel(final AddressListView.AddressLevel level,
                               String parentCode, boolean appendIgnoreItem,
                               AddressResponse.DataBean bean) {
            if (loadingCallback != null) {
                loadingCallback.showLoading();
            }
            RequestManager
                    .getAddressList(parentCode, appendIgnoreItem, false)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Observer<AddressResponse>() {
                        // Errors go to the activity's handleError; the observer itself does
                        // nothing more with them.
                        @Override
                        public void onError(Throwable e) {
                            if (loadingCallback != null) {
                                loadingCallback.handleError(e);
                            }
                        }

                        @Override
                        public void onComplete() {
                            if (loadingCallback != null) {
                                loadingCallback.hideLoading();
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            if (loadingCallback != null) {
                                loadingCallback.addDisposable(d);
                            }
                        }

                        @Override
                        public void onNext(AddressResponse addressResponse) {
                            // A null response, a non-zero response code or an empty list leaves
                            // the column's previous contents in place.
                            if (addressResponse == null || addressResponse.getCode() != 0) {
                                return;
                            }

                            List<AddressResponse.DataBean> data = addressResponse.getData();

                            if (data == null || data.isEmpty()) {
                                return;
                            }

                            // Province results land in column 0, City in 1, District in 2 and
                            // Street in 3, the same order that createColumns uses.
                            if (level == AddressListView.AddressLevel.Province) {
                                AddressListView addressListView = columns.get(0);
                                addressListView.setNewData(data);

                                // The matching bean itself is marked checked, and only that row is
                                // refreshed after setNewData has shown the list.
                                int index = indexOfArea(data, bean);
                                if (index != -1) {
                                    addressListView.scrollToPosition(index);
                                    data.get(index).setChecked(true);
                                    addressListView.getAddressAdapter().notifyItemChanged(index);
                                }
                            } else if (level == AddressListView.AddressLevel.City) {
                                AddressListView addressListView = columns.get(1);
                                addressListView.setNewData(data);

                                int index = indexOfArea(data, bean);
                                if (index != -1) {
                                    addressListView.scrollToPosition(index);
                                    data.get(index).setChecked(true);
                                    addressListView.getAddressAdapter().notifyItemChanged(index);
                                }
                            } else if (level == AddressListView.AddressLevel.District) {
                                AddressListView addressListView = columns.get(2);
                                addressListView.setNewData(data);

                                int index = indexOfArea(data, bean);
                                if (index != -1) {
                                    addressListView.scrollToPosition(index);
                                    data.get(index).setChecked(true);
                                    addressListView.getAddressAdapter().notifyItemChanged(index);
                                }
                            } else if (level == AddressListView.AddressLevel.Street) {
                                AddressListView addressListView = columns.get(3);
                                addressListView.setNewData(data);

                                int index = indexOfArea(data, bean);
                                if (index != -1) {
                                    addressListView.scrollToPosition(index);
                                    data.get(index).setChecked(true);
                                    addressListView.getAddressAdapter().notifyItemChanged(index);
                                }
                            }
                        }
                    });
        }

        /**
         * Joins the non-null picks with "-": province A and city B give "A-B". A gap, such as a
         * null city, is simply skipped.
         */
        private void updateResultText() {
            StringBuilder sb = new StringBuilder();
            if (province != null) {
                sb.append(province.getName());
            }

            if (city != null) {
                sb.append("-").append(city.getName());
            }

            if (district != null) {
                sb.append("-").append(district.getName());
            }

            if (street != null) {
                sb.append("-").append(street.getName());
            }
            Log.d(TAG, "updateText() called" + sb.toString());
            resultView.setText(sb.toString());
        }

        /**
         * All setup happens here rather than in the constructor, so flags, initial data and the
         * listener set on the builder take effect. Calling show() while the dialog is already
         * showing skips the rebuild.
         */
        @Override
        public cn.baseuilibrary.BaseDialog show() {
            if (!isShowing()) {
                container.removeAllViews();

                // A null or empty flag array falls back to three false flags, because at least the
                // province column is needed for columns.get(0) below.
                if (selectedFlags == null || selectedFlags.length < 1) {
                    selectedFlags = new boolean[3];
                }

                createColumns();
                setItemClickListeners();

                // Initial entries fill the levels by position: a list of two sets only province
                // and city and leaves the other two as they were.
                if (initialList != null) {
                    int size = initialList.size();

                    if (size > 0) {
                        province = initialList.get(0);
                    }
                    if (size > 1) {
                        city = initialList.get(1);
                    }
                    if (size > 2) {
                        district = initialList.get(2);
                    }
                    if (size > 3) {
                        street = initialList.get(3);
                    }

                    updateResultText();
                }

                currentColumn = columns.get(0);
                container.addView(currentColumn);
                backView.setVisibility(View.GONE);
                // Provinces are requested with an empty parent code, and the restored province is
                // re-checked if it is in the list.
                loadLevel(AddressListView.AddressLevel.Province, "", selectedFlags[0], province);
            }
            return super.show();
        }

        /**
         * Linear scan that returns the first index whose bean matches by code or name, or -1 for a
         * null bean or a null or empty list.
         */
        public int indexOfArea(List<AddressResponse.DataBean> list, AddressResponse.DataBean bean) {
            if (bean == null || list == null || list.isEmpty()) {
                return -1;
            }

            for (int i = 0; i < list.size(); i++) {
                if (isSameArea(list.get(i), bean)) {
                    return i;
                }
            }

            return -1;
        }

        /**
         * Must be set before show(), which builds the columns from this array.
         */
        public Builder setSelectedFlags(boolean[] selectedFlags) {
            this.selectedFlags = selectedFlags;
            return this;
        }

        /**
         * Same join as the result text but with a separator chosen by the caller; a null or empty
         * separator falls back to "-". With separator "/" and picks A, B, C the result is "A/B/C".
         */
        public String getResultText(String separator) {
            if (TextUtils.isEmpty(separator)) {
                separator = "-";
            }
            StringBuilder sb = new StringBuilder();
            if (province != null) {
                sb.append(province.getName());
            }

            if (city != null) {
                sb.append(separator).append(city.getName());
            }

            if (district != null) {
                sb.append(separator).append(district.getName());
            }

            if (street != null) {
                sb.append(separator).append(street.getName());
            }

            return sb.toString();
        }

        public Builder setOnAddressListener(AddressPickedListener listener) {
            this.listener = listener;

            return this;
        }

        /**
         * Expected in province, city, district, street order; it is read only in show().
         */
        public Builder setInitialData(List<AddressResponse.DataBean> initialList) {
            this.initialList = initialList;

            return this;
        }
    }

    /**
     * Both callbacks do nothing by default, so callers override only the one they need; onReachEnd
     * calls onPickedList first, then onPicked with the builder.
     */
    public static abstract class AddressPickedListener {
        public void onPickedList(List<AddressResponse.DataBean> list) {
        }

        public void onPicked(Builder builder, List<AddressResponse.DataBean> list) {
        }
    }
}

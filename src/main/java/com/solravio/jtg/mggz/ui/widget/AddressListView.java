/*
 * A vertical list of address entries for one administrative level, with a hint header above the
 * rows. Tapping a row makes it the only checked entry in the adapter's data and redraws the rows,
 * then reports the level and position to the registered listener. Callers fill the list through
 * setNewData and record the parent entry it was loaded for, which getParentId and hasParentId
 * read; indexOfCode finds an entry by its code.
 */
package com.solravio.jtg.mggz.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.entity.AddressResponse;

import java.util.List;

public class AddressListView extends RecyclerView {

    private Context context;

    private AddressAdapter addressAdapter;

    /**
     * Entry of the level above whose children this list shows; only set through setParentAddress
     * and null until then.
     */
    private AddressResponse.DataBean parentAddress;

    public enum AddressLevel {
        /**
         * 省份
         */
        Province,

        /**
         * 城市
         */
        City,

        /**
         * 县/区
         */
        District,

        /**
         * 街道
         */
        Street
    }

    /**
     * Only stored and returned by isSelectable; nothing in this class reads it.
     */
    private boolean selectable;

    private AddressLevel addressLevel;

    public AddressListView(final Context context, AddressLevel addressLevel, boolean selectable) {
        super(context);
        this.context = context;
        this.addressLevel = addressLevel;
        this.selectable = selectable;

        setLayoutManager(new LinearLayoutManager(context));

        addressAdapter = new AddressAdapter();
        addressAdapter.bindToRecyclerView(this);

        // The header is inflated without being attached; addHeaderView below places it above the
        // data rows, so it is not one of the entries in getData().
        TextView headerView = (TextView) LayoutInflater.from(context).inflate(R.layout.header_address_layout, (ViewGroup) getParent(), false);
        String hintText = null;
        // Picks the prompt for this list's level, e.g. City shows the prompt to choose a city; a
        // null level would throw NullPointerException at this switch.
        switch (addressLevel) {
            case Province:
                hintText = "请选择省";
                break;
            case City:
                hintText = "请选择市";
                break;
            case District:
                hintText = "请选区";
                break;
            case Street:
                hintText = "请选择街道";
                break;
            default:
                break;
        }
        headerView.setText(hintText);
        addressAdapter.addHeaderView(headerView);

        initItemClick();

    }

    public static class AddressAdapter extends BaseQuickAdapter<AddressResponse.DataBean, BaseViewHolder> {

        public AddressAdapter() {
            super(R.layout.item_address_layout);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, AddressResponse.DataBean item) {
            helper.setText(R.id.address, item.getName())
                    .setTextColor(R.id.address, ContextCompat.getColor(mContext, item.isChecked() ? R.color.theme_color : R.color.FF3333))
                    .setGone(R.id.checked_tag, item.isChecked());
        }
    }

    private void initItemClick() {
        // The checked state is updated before the listener runs, so a listener reading getData()
        // already sees the new selection.
        addressAdapter.setOnItemClickListener((adapter, view, position) -> {
            setAddressChecked(position);
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(addressLevel, position);
            }
        });
    }

    /**
     * 设置地址选中状态
     *
     * @param position 选中的位置
     */
    private void setAddressChecked(int position) {
        // Single selection: with three entries and position 1, entries 0 and 2 become unchecked
        // and entry 1 checked; a position outside the list leaves every entry unchecked.
        List<AddressResponse.DataBean> dataBeans = addressAdapter.getData();
        for (int i = 0; i < dataBeans.size(); i++) {
            AddressResponse.DataBean dataBean = dataBeans.get(i);
            if (i == position) {
                dataBean.setChecked(true);
            } else {
                dataBean.setChecked(false);
            }

        }
        // Every row is rebound because the previously checked row can sit anywhere in the list.
        addressAdapter.notifyDataSetChanged();
    }

    public AddressAdapter getAddressAdapter() {
        return addressAdapter;
    }

    public AddressLevel getAddressEnum() {
        return addressLevel;
    }

    public List<AddressResponse.DataBean> getData() {
        return addressAdapter.getData();
    }

    public AddressResponse.DataBean getParentAddress() {
        return parentAddress;
    }

    public String getParentId() {
        // Yields an empty string rather than null when no parent is set, though a set parent's
        // code may itself be null or empty; hasParentId checks both cases.
        return parentAddress == null ? "" : parentAddress.getCode();
    }

    public int indexOfCode(String code) {
        // A null or empty code, or no match, gives -1; otherwise the first matching index in the
        // data list is returned.
        if (!TextUtils.isEmpty(code)) {
            List<AddressResponse.DataBean> list = addressAdapter.getData();
            for (int i = 0; i < list.size(); i++) {
                if (code.equals(list.get(i).getCode())) {
                    return i;
                }
            }
        }
        return -1;
    }

    public boolean hasParentId() {
        return !(parentAddress == null
                || TextUtils.isEmpty(parentAddress.getCode()));
    }

    public void setNewData(List<AddressResponse.DataBean> data) {
        addressAdapter.setNewData(data);
    }

    public OnAddressSelectedListener onItemClickListener;

    public interface OnAddressSelectedListener {
        void onItemClick(AddressLevel level, int position);
    }

    public void setOnItemClick(OnAddressSelectedListener listener) {
        this.onItemClickListener = listener;
    }

    public void setParentAddress(AddressResponse.DataBean parentAddress) {
        this.parentAddress = parentAddress;
    }

    public boolean isSelectable() {
        return selectable;
    }

}

/*
 * Shows a centered dialog listing bank cards to pick from, with an add button. The builder owns a
 * RecyclerView bound to BankCardAdapter. Callers supply the cards with setCards and receive picks
 * through the adapter's item click listener. The add button does nothing until setAddClickListener
 * is called.
 */
package com.solravio.jtg.mggz.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.insets.DensityUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import cn.baseuilibrary.BaseDialog;
import cn.baseuilibrary.action.AnimAction;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.entity.BankCardListResponse;

import java.util.List;

public class BankCardDialog {
    private static final String TAG = "ChooseBankCardDialog";

    public static final class BankCardChooseBuilder extends BaseDialog.Builder<BankCardChooseBuilder> {

        private RecyclerView recyclerView;
        private TextView addButton;
        private BankCardAdapter adapter;

        public BankCardChooseBuilder(Activity activity) {
            super(activity);
            setContentView(R.layout.dialog_choose_bank_card);
            setAnimStyle(AnimAction.ANIM_CENTER);
            setGravity(Gravity.CENTER);
            setWidth((int) (DensityUtils.getScreenWidth(activity) * 0.8));
            recyclerView = findViewById(R.id.card);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new BankCardAdapter();
            recyclerView.setAdapter(adapter);
            addButton = findViewById(R.id.add);

        }

        public BankCardChooseBuilder setAddClickListener(View.OnClickListener clickListener) {
            addButton.setOnClickListener(clickListener);
            return this;
        }

        /**
         * Replaces the whole list. Unlike the other setters it returns nothing, so it cannot be
         * chained.
         */
        public void setCards(List<BankCardListResponse.DataBean.RecordsBean> cards) {
            adapter.setNewData(cards);
        }

        /**
         * The listener receives the adapter and the clicked position, so the caller looks up the
         * chosen record through that adapter.
         */
        public BankCardChooseBuilder setCardSelectListener(BaseQuickAdapter.OnItemClickListener cardSelectListener) {
            adapter.setOnItemClickListener(cardSelectListener);
            return this;
        }

    }

    public static class BankCardAdapter extends BaseQuickAdapter<BankCardListResponse.DataBean.RecordsBean, BaseViewHolder> {

        public BankCardAdapter() {
            super(R.layout.item_choose_bank_card);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHelper, BankCardListResponse.DataBean.RecordsBean card) {
            baseViewHelper.setText(R.id.bank_name, card.getBankName())
                    .setText(R.id.card_num, "卡号：" + card.getCardNumber())
                    .setGone(R.id.type_second, card.getCardType() == 2);
        }
    }
}

/*
 * Shows the details of one message, passed in through the intent as a serialized RecordsBean.
 * start is the shown way to supply it, and initView reads it back to fill the title, body and time
 * views.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.entity.MessageResponse;

public class MessageDetailActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.message_title)
    TextView messageTitle;
    @BindView(R.id.content)
    TextView mTvContent;
    @BindView(R.id.time)
    TextView mTime;

    public static void start(Context context, MessageResponse.DataBean.RecordsBean recordsBean) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra("message", recordsBean);
        context.startActivity(intent);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setText("消息详情");
        // Precondition: the intent carries the "message" extra written by start; without it
        // recordsBean is null.
        MessageResponse.DataBean.RecordsBean recordsBean = (MessageResponse.DataBean.RecordsBean) getIntent()
                .getSerializableExtra("message");
        // Only the name is parsed as HTML; the description and creation time are shown as plain
        // text.
        messageTitle.setText(Html.fromHtml(recordsBean.getName()));
        mTvContent.setText(recordsBean.getDescs());
        mTime.setText(recordsBean.getCreateTime());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void initData() {

    }
}

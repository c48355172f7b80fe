/*
 * Binds a comment thread where type-1 items are top-level comments and type-2 items are replies
 * that name the person replied to. Section headers use an empty layout and convertHead binds
 * nothing, so headers show no content. Clicks on the avatar, the user area and the delete button
 * are registered as child clicks for the adapter's listener.
 */
package app.ui.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.entity.InsCommentMultipleItem;
import com.solravio.jtg.mggz.utils.ImageLoader;

import java.util.List;

public class InsCommentAdapter extends BaseSectionMultiItemQuickAdapter<InsCommentMultipleItem, BaseViewHolder> {

    public InsCommentAdapter() {
        super(R.layout.layout_empty, null);
        addItemType(1, R.layout.item_ins_comment);
        addItemType(2, R.layout.item_ins_reply);
    }

    /**
     * Passes straight to the base class, so payload binds behave as they would without this
     * override.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder helper, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(helper, position, payloads);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, InsCommentMultipleItem item) {
        helper.setText(R.id.tv_name, item.t.getNickName())
                .setText(R.id.tv_time, item.t.getCreateDate())
                .setGone(R.id.delete, item.t.isIsUserComment())
                .addOnClickListener(R.id.head)
                .addOnClickListener(R.id.user)
                .addOnClickListener(R.id.delete);
        if (TextUtils.isEmpty(item.t.getHead())) {
            helper.setImageDrawable(R.id.head, ContextCompat.getDrawable(helper.itemView.getContext(), R.mipmap.ins_head));
        } else {
            ImageLoader.loadOssImage(helper.itemView.getContext(), item.t.getHead(), (ImageView) helper.getView(R.id.head), 10);
        }
        switch (item.getItemType()) {
            case 1:
                helper.setText(R.id.tv_content, item.t.getComment());
                break;
            case 2:
                // A missing reply name is replaced with an empty string on the item itself, so the
                // text and span below never see null.
                if (TextUtils.isEmpty(item.t.getReplayNickName())) {
                    // 没有回复的人
                    item.t.setReplayNickName("");
                }
                String t = "回复　" + item.t.getReplayNickName() + "　" + item.t.getComment();
                SpannableStringBuilder style = new SpannableStringBuilder(t);
                style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.FF399FFB)), t.indexOf(item.t.getReplayNickName())
                        , t.indexOf(item.t.getReplayNickName()) + item.t.getReplayNickName().length()
                        , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tv_content, style);
                break;
            default:
                break;
        }
    }


    @Override
    protected void convertHead(BaseViewHolder helper, InsCommentMultipleItem item) {

    }
}

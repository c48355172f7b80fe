/*
 * Shows the avatar of each user in a like list; nothing else from the entry is bound.
 */
package app.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.entity.InsLikeListResponse;
import com.solravio.jtg.mggz.utils.ImageLoader;

/**
 * <pre>
 *     desc  : 点赞
 * </pre>
 */
public class InsLikeAdapter extends BaseQuickAdapter<InsLikeListResponse.DataBean, BaseViewHolder> {

    public InsLikeAdapter() {
        super(R.layout.item_ins_like);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, InsLikeListResponse.DataBean dataBean) {
        // An empty or null head URL shows the default avatar drawable; otherwise the URL is
        // loaded. Each bind sets the image, so a reused row drops the previous user's avatar.
        if (TextUtils.isEmpty(dataBean.getHead())) {
            helper.setImageDrawable(R.id.head, ContextCompat.getDrawable(helper.itemView.getContext(), R.mipmap.ins_head));
        } else {
            ImageLoader.loadOssImage(helper.itemView.getContext(), dataBean.getHead(), (ImageView) helper.getView(R.id.head), 10);
        }
    }
}

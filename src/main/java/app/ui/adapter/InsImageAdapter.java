/*
 * Shows one image per URL string from the list given to the constructor, loading each with
 * loadImageWithResize into the row's image view.
 */
package app.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.utils.ImageLoader;

import java.util.List;

public class InsImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public InsImageAdapter(List<String> data) {
        super(R.layout.item_ins_image, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.image);
        ImageLoader.loadImageWithResize(mContext, item, imageView, -1);
    }
}

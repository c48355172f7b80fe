/*
 * Shows goods in a two-column grid, fetched page by page and optionally narrowed by a goods id.
 * The id comes from the "goodsKey" argument read in bindViews, or from setGoodsIdAndRefresh, and
 * loadData reads it each time a request is built. Each row loads an image from the bucket prefix
 * plus the window path, shows the current price through the rmb string and shows the original
 * price struck through. Tapping a row opens GoodsDetailActivity for a result with request code 1.
 */
package com.solravio.jtg.mggz.ui.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solravio.jtg.app.helper.SpaceItemDecoration;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseRecyclerFragment;
import com.solravio.jtg.mggz.entity.GoodsListResponse;
import com.solravio.jtg.mggz.ui.activity.GoodsDetailActivity;
import com.solravio.jtg.mggz.utils.CommonUtils;
import com.solravio.jtg.mggz.utils.ImageLoader;

import app.insets.DensityUtils;
import app.net.api.RequestManager;
import app.net.api.RxSchedulers;
import com.chad.library.adapter.base.BaseViewHolder;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 商品列表
 */
public class GoodsListFragment extends BaseRecyclerFragment<GoodsListResponse.DataBean.RecordsBean> {

    /**
     * Stays null for fragments made by newInstance, which sets no arguments, and the request then
     * carries a null id.
     */
    private String goodsId;

    public static GoodsListFragment newInstance() {
        GoodsListFragment fragment = new GoodsListFragment();
        return fragment;
    }

    public static GoodsListFragment newInstanceWithGoodsId(String goodsId) {
        GoodsListFragment fragment = new GoodsListFragment();
        Bundle args = new Bundle();
        // The key must match the one bindViews reads back.
        args.putString("goodsKey", goodsId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(activity, 2);
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        // The span count given here must stay equal to the grid's two columns, and the 8 dp gap is
        // converted to pixels for the current display density.
        return new SpaceItemDecoration(2, DensityUtils.dpToPx(getContext(), 8), true);
    }

    @Override
    protected void loadData() {
        super.loadData();
        RequestManager.getGoodsList(currentPage, pageSize, goodsId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<GoodsListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(GoodsListResponse goodsListResponse) {
                        // Only code 0 with a non-null data block reaches setData. Other codes are
                        // dropped with nothing shown, and onComplete below does nothing.
                        if (goodsListResponse.getCode() == 0) {
                            GoodsListResponse.DataBean data = goodsListResponse.getData();
                            if (data != null) {
                                setData(data.getRecords());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onRequestFailed(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    @Override
    protected void bindViews() {
        super.bindViews();
        Bundle bundle = getArguments();
        if (bundle != null) {
            goodsId = bundle.getString("goodsKey");
        }
        // getItem(position) is the record under the tapped row. Its id goes to the detail screen,
        // whose result comes back under request code 1.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view1, int position) {
                GoodsDetailActivity.launchForResult(GoodsListFragment.this,
                        getItem(position).getId(), 1);
            }
        });
    }

    @Override
    protected void convertItem(BaseViewHolder baseViewHolder, GoodsListResponse.DataBean.RecordsBean dataBean) {
        super.convertItem(baseViewHolder, dataBean);
        ImageView imageView = baseViewHolder.getView(R.id.goods_img);
        // The window path is always prefixed, with no check for an already absolute URL.
        String cltUrl = "https://oss-bucket.example/" + dataBean.getWindowUrl();
        ImageLoader.loadOssImage(baseViewHolder.itemView.getContext(), cltUrl, imageView, -1);
        TextView originPriceText = baseViewHolder.getView(R.id.o_price);
        // OR-ing keeps the view's other paint flags, and setting it on every bind keeps recycled
        // rows struck through.
        originPriceText.setPaintFlags(originPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        baseViewHolder.setText(R.id.title, dataBean.getName())
                .setText(R.id.c_price, getString(R.string.rmb, CommonUtils.formatPrice(dataBean.getUnitPrice())))
                .setText(R.id.o_price, CommonUtils.formatPrice(dataBean.getOriginalPrice()));
    }

    @Override
    protected int getAdapterLayoutId() {
        return R.layout.item_goods_layout;
    }

    /**
     * The id is stored before refreshData so that the reload it triggers reads the new id.
     */
    public void setGoodsIdAndRefresh(String goodsId) {
        this.goodsId = goodsId;
        refreshData();
    }
}

/*
 * Builds a goods detail screen: a header with a picture banner, prices, title, purchase limit and
 * stock marker, placed above a list of further pictures. loadData chains three requests in order.
 * The description fills the header and builds a GoodsBean, then pictures of type 1 fill the
 * banner, then pictures of type 2 go to setData for the list. bindViews must have inflated the
 * header before the description arrives, because the chain writes to its views. getGoodsBean
 * exposes the bean built from the description.
 */
package com.solravio.jtg.mggz.ui.fragment;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseRecyclerFragment;
import com.solravio.jtg.mggz.entity.GoodsBean;
import com.solravio.jtg.mggz.entity.GoodsDescResponse;
import com.solravio.jtg.mggz.entity.GoodsPicResponse;
import com.solravio.jtg.mggz.ui.activity.PreviewImageActivity;
import com.solravio.jtg.mggz.utils.CommonUtils;
import com.solravio.jtg.mggz.utils.ImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;
import com.chad.library.adapter.base.BaseViewHolder;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class GoodsPicListFragment extends BaseRecyclerFragment<GoodsPicResponse.DataBean> {

    private static final String TAG = "GoodsPicListFragment";
    /**
     * Read again from the "goodsId" argument at the start of every loadData.
     */
    private String goodsId;
    /**
     * These header views are found in bindViews and written by the description step of loadData.
     */
    TextView priceText;
    TextView originalPriceText;
    TextView goodsTitleText;
    TextView goldExRmbText;
    TextView buyLimitText;
    private TextView subTitleText;
    private ImageView noMoreImage;
    Banner bannerView;
    /**
     * Starts empty and is the list the banner adapter is built on. loadData replaces the field
     * with the type 1 pictures, and the banner click handler reads the field at tap time, so it
     * sees the latest list.
     */
    private List<GoodsPicResponse.DataBean> picList = new ArrayList<>();
    /**
     * Null until a description with code 0 and a data block has been handled.
     */
    private GoodsBean goodsBean;

    public static GoodsPicListFragment newInstanceWithGoodsId(String goodsId) {
        GoodsPicListFragment fragment = new GoodsPicListFragment();
        Bundle args = new Bundle();
        args.putString("goodsId", goodsId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            goodsId = bundle.getString("goodsId");
        }
        // 商品描述Id不能为空
        if (goodsId == null) {
            // Returning before showLoading means no loading indicator is shown and no request is
            // sent.
            return;
        }
        // Unlike the paged lists, this skips super.loadData and brackets the chain with
        // showLoading here and hideLoading in onComplete.
        showLoading();
        RequestManager.getGoodsDescription(goodsId)
                .compose(RxSchedulers.applySchedulers())
                .flatMap(descriptionResultBean -> {
                    if (descriptionResultBean.getCode() == 0) {
                        GoodsDescResponse.DataBean descriptionBean = descriptionResultBean.getData();
                        if (descriptionBean != null) {
                            priceText.setText(getString(R.string.rmb, CommonUtils.formatPrice(descriptionBean.getUnitPrice() + "")));
                            originalPriceText.setText(CommonUtils.formatPrice(descriptionBean.getOriginalPrice()));
                            originalPriceText.setPaintFlags(originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            goodsTitleText.setText(descriptionBean.getName());
                            // The comparison is an exact string match: "0" hides the line, while
                            // "0.00" would be formatted and shown.
                            if (TextUtils.equals(descriptionBean.getGoldExRmb(), "0")) {
                                goldExRmbText.setVisibility(View.GONE);
                            } else {
                                goldExRmbText.setText(getString(R.string.gold_ex_rmb, CommonUtils.formatPrice(descriptionBean.getGoldExRmb())));
                                goldExRmbText.setVisibility(View.VISIBLE);
                            }
                            // Limit type 0 shows the literal 不限 text, and any other type shows
                            // buyLimitNum.
                            String buyLimitCount = descriptionBean.getBuyLimitType() == 0
                                    ? "不限" : String.valueOf(descriptionBean.getBuyLimitNum());
                            buyLimitText.setText(getString(R.string.limit_buy_text, buyLimitCount));
                            subTitleText.setText(descriptionBean.getTitle());

                            // A fresh bean replaces any earlier one on each successful
                            // description, copying the id, name, price, limit and stock fields.
                            goodsBean = new GoodsBean();
                            goodsBean.goldExRmb = descriptionBean.getGoldExRmb();
                            goodsBean.productId = descriptionBean.getId();
                            goodsBean.productName = descriptionBean.getName();
                            goodsBean.unitPrice = descriptionBean.getUnitPrice();
                            goodsBean.buyLimitNum = descriptionBean.getBuyLimitNum();
                            goodsBean.buyLimitType = descriptionBean.getBuyLimitType();
                            goodsBean.stock = descriptionBean.getStock();
                            // Stock above 0 hides the no-more image, and 0 or below shows it.
                            noMoreImage.setVisibility(descriptionBean.getStock() > 0 ? View.GONE : View.VISIBLE);
                        }
                    } else if (descriptionResultBean.getCode() == 2) {
                        // Code 2 shows the server message and closes the screen after 500 ms. The
                        // picture requests below are still sent for this code and for any other.
                        new Handler().postDelayed(() -> {
                            showToast(descriptionResultBean.getMsg());
                            finishActivity();
                        }, 500);
                    }

                    // Each inner request is subscribed on the io scheduler, and the observeOn
                    // after each flatMap moves the next step back to the Android main thread,
                    // where the banner and list are updated.
                    return RequestManager.getGoodsPics(1, goodsId)
                            .subscribeOn(Schedulers.io());
                }).observeOn(AndroidSchedulers.mainThread())
                .flatMap(response -> {
                    picList = response.getData();
                    bannerView.setDatas(picList);
                    // Type 2 pictures feed the list, and this request starts only after the banner
                    // has been given its data.
                    return RequestManager.getGoodsPics(2, goodsId)
                            .subscribeOn(Schedulers.io());
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsPicResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        onRequestFailed(e);
                    }

                    @Override
                    public void onComplete() {
                        // The loading indicator shown before the chain is hidden here, only after
                        // all three requests have completed.
                        hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(GoodsPicResponse goodsPicListResultBean) {
                        // Only code 0 fills the list. Errors from any of the three requests go to
                        // onRequestFailed.
                        if (goodsPicListResultBean.getCode() == 0) {
                            setData(goodsPicListResultBean.getData());
                        }
                    }
                });
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        // The header is inflated against the recycler's parent with attach set to false, so it
        // gets layout params without being added to that parent. It is passed to
        // adapter.setHeaderView at the end.
        View headerView = LayoutInflater.from(activity)
                .inflate(R.layout.header_goods_detail_layout,
                        (ViewGroup) recyclerView.getParent(), false);
        // The back arrow in the header closes the host activity through finishActivity.
        headerView.findViewById(R.id.g_back).setOnClickListener(v -> finishActivity());
        priceText = headerView.findViewById(R.id.price);
        originalPriceText = headerView.findViewById(R.id.original_price);
        goodsTitleText = headerView.findViewById(R.id.goods_title);
        goldExRmbText = headerView.findViewById(R.id.gold_ex_rmb);
        buyLimitText = headerView.findViewById(R.id.buy_limit_text);
        bannerView = headerView.findViewById(R.id.banner);
        noMoreImage = headerView.findViewById(R.id.no_more);
        subTitleText = headerView.findViewById(R.id.sub_title);

        // Registers the banner as an observer of this fragment's lifecycle before setting its
        // adapter, click handler and circle indicator.
        bannerView.addBannerLifecycleObserver(this)
                .setAdapter(new BannerImageAdapter<GoodsPicResponse.DataBean>(picList) {
                    @Override
                    public void onBindView(BannerImageHolder holder, GoodsPicResponse.DataBean data, int position, int size) {
                        // Absolute http URLs are used as they are; anything else gets the bucket
                        // prefix.
                        String cltUrl = ImageLoader.isHttpUrl(data.getUrl())
                                ? data.getUrl() : "https://oss-bucket.example/" + data.getUrl();
                        ImageLoader.loadOssImage(GoodsPicListFragment.this.getContext(), cltUrl, holder.imageView, -1);
                    }
                })
                .setOnBannerListener((data, position) -> {
                    ArrayList<String> url = new ArrayList<>();
                    for (GoodsPicResponse.DataBean dataBean : picList) {
                        String cltUrl = dataBean.getUrl();
                        if (cltUrl != null) {
                            if (cltUrl.startsWith("http")) {
                                url.add(cltUrl);
                            } else {
                                url.add("https://oss-bucket.example/" + cltUrl);
                            }
                        }
                    }
                    if (!url.isEmpty()) {
                        PreviewImageActivity.startAtIndex(getContext(), url, position);
                    }
                })
                .setIndicator(new CircleIndicator(getContext()));

        // The header becomes the adapter's header view, so it sits above the picture rows.
        adapter.setHeaderView(headerView);
    }

    @Override
    protected void convertItem(BaseViewHolder baseViewHolder, GoodsPicResponse.DataBean dataBean) {
        super.convertItem(baseViewHolder, dataBean);
        ImageView imageView = baseViewHolder.getView(R.id.goods_pic);
        Context context = baseViewHolder.itemView.getContext();
        String cltUrl;
        // Same URL rule as the banner: absolute http URLs pass through unchanged, and others get
        // the bucket prefix before Glide loads them as a bitmap.
        if (ImageLoader.isHttpUrl(dataBean.getUrl())) {
            cltUrl = dataBean.getUrl();
        } else {
            cltUrl = "https://oss-bucket.example/" + dataBean.getUrl();
        }
        Glide.with(context).asBitmap()
                .load(cltUrl)
                .into(imageView);
    }

    @Override
    protected int getAdapterLayoutId() {
        return R.layout.item_goods_pic_layout;
    }

    /**
     * Returns null before the description has loaded, or when it came back without code 0 and
     * data.
     */
    public GoodsBean getGoodsBean() {
        return goodsBean;
    }

    /**
     * Refresh and load-more are both switched off for this screen.
     */
    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }
}

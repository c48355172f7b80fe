/*
 * Shows one goods item by hosting a GoodsPicListFragment built from the "goodsId" extra, and turns
 * its two buttons into an order dialog or a QQ chat. Callers start it through launch or
 * launchForResult, which both put the id under the same "goodsId" key that initViews reads back.
 * initViews must run before any click or result, because onViewClicked and onActivityResult both
 * dereference detailFragment. A RESULT_OK result for REQUEST_CODE_REFRESH makes the fragment
 * reload its data.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.base.aop.SingleClick;
import com.solravio.jtg.mggz.entity.GoodsBean;
import com.solravio.jtg.mggz.ui.dialog.OrderBottomDialog;
import com.solravio.jtg.mggz.ui.fragment.GoodsPicListFragment;
import com.solravio.jtg.mggz.utils.AppUtil;

import app.config.model.AppLimits;

public class GoodsDetailActivity extends BaseActivity {

    private static final String TAG = "GoodsDetailActivity";

    /**
     * Request code that onActivityResult answers by reloading the fragment; any other code, or any
     * result other than RESULT_OK, is ignored.
     */
    public static final int REQUEST_CODE_REFRESH = 1;

    @BindView(R.id.service)
    ImageView mDragImageView;
    private GoodsPicListFragment detailFragment;

    public static void launch(Context context, String goodsId) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("goodsId", goodsId);
        context.startActivity(intent);
    }

    /**
     * The intent is built from the fragment's context and started from the fragment, so the result
     * goes back to that fragment with the caller's requestCode.
     */
    public static void launchForResult(Fragment fragment, String goodsId, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), GoodsDetailActivity.class);
        intent.putExtra("goodsId", goodsId);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Only this code triggers a reload, so a child screen must return RESULT_OK under
                // this code for the details to be fetched again.
                case REQUEST_CODE_REFRESH:
                    detailFragment.refreshData();
                    break;
            }
        }
    }

    @SingleClick
    @OnClick({R.id.service, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                // The bean comes from the fragment and is null until the fragment has loaded it;
                // that case, and zero or negative stock, stop before the order dialog opens.
                GoodsBean goodsBean = detailFragment.getGoodsBean();
                if (null == goodsBean) {
                    showToast("商品信息获取失败");
                    return;
                }
                if (goodsBean.stock <= 0) {
                    showToast("商品库存不足");
                    return;
                }
                new OrderBottomDialog.OrderBottomBuilder(this)
                        .setGoods(goodsBean)
                        .show();
                break;
            case R.id.service:
                if (AppUtil.isQqInstalled()) {
                    // Math.random() is in [0,1), so the cast gives an index from 0 to 3, which
                    // needs PRESET_CODES to hold at least four entries.
                    int i = (int) (Math.random() * 4);
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + AppLimits.PRESET_CODES[i];//uin是发送过去的qq号码
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else {
                    showToast("请先安装QQ或Tim");
                }
                break;
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        Intent intent = getIntent();
        String goodsId = intent.getStringExtra("goodsId");
        // The fragment is created once per activity instance and kept in detailFragment, which the
        // click and result handlers both rely on.
        detailFragment = GoodsPicListFragment.newInstanceWithGoodsId(goodsId);
        replaceFragment(R.id.fragment_container, detailFragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initData() {

    }

}

/*
 * Hosts the goods list in a child container and handles two taps: the search bar opens the goods
 * search screen, and the service icon opens a QQ chat with one of the preset codes, or shows a
 * toast when QQ is not installed.
 */
package com.solravio.jtg.mggz.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseFragment;
import com.solravio.jtg.mggz.ui.activity.GoodsSearchActivity;
import com.solravio.jtg.mggz.utils.AppUtil;

import app.config.model.AppLimits;

/**
 * 物资列表父容器
 */

public class GoodsListParentFragment extends BaseFragment {
  @BindView(R.id.service)
  ImageView mDragImageView;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_goods_list_parent;
  }

  /**
   * Attaches an empty argument bundle; no values are passed in.
   */
  public static GoodsListParentFragment newInstance() {
    GoodsListParentFragment fragment = new GoodsListParentFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void bindViews() {
    super.bindViews();

    replaceFragment(R.id.goods_list_container, GoodsListFragment.newInstance());
  }

  @Override
  protected void initData() {

  }

  @OnClick({R.id.search_container, R.id.service})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.search_container:
        GoodsSearchActivity.launch(getContext());
        break;
      case R.id.service:
        if (AppUtil.isQqInstalled()) {
          // Math.random() * 4 lies in [0, 4), so the cast picks index 0 to 3 with equal chance;
          // PRESET_CODES needs at least four entries.
          String presetCode = AppLimits.PRESET_CODES[(int) (Math.random() * 4)];
          String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + presetCode;
          startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else {
          showToast("请先安装QQ或Tim");
        }
        break;
    }
  }

}

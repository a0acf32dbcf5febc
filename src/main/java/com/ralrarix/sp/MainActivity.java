/*
 * Builds the home screen inside BaseActivity's init steps. initWidget sets up the recommended-app
 * list and the ads, and initClick wires the entries and list taps. The app list comes from one
 * OkGo POST whose result refills appList, the list handed to the adapter. On first launch the
 * consent dialog is shown instead of the matrix screen ad, and onDestroy releases the ads through
 * ADHelper.
 */
package com.ralrarix.sp;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralrarix.sp.activity.IssueHelpActivity;
import com.ralrarix.sp.activity.MallActivity;
import com.ralrarix.sp.activity.QingGanActivity;
import com.ralrarix.sp.ad.base.BaseActivity;
import com.ralrarix.sp.ad.dialog.UserPolicyDialog;
import com.ralrarix.sp.ad.help.ADHelper;
import com.ralrarix.sp.ad.matrix.JsonCallback;
import com.ralrarix.sp.ad.matrix.MatrixAD;
import com.ralrarix.sp.ad.matrix.Urls;
import com.ralrarix.sp.ad.util.AD;
import com.ralrarix.sp.ad.util.SharedPreUtils;
import com.ralrarix.sp.adapter.AppListAdapter;
import com.ralrarix.sp.entity.AppListEntity;
import com.ralrarix.sp.util.AnimationUtil;
import com.ralrarix.sp.view.AppDownLoadDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen: the entries to the mall, the tests and feedback, the consent dialog or the matrix
 * popup, the banner and floating ads, and the recommended apps.
 */
public class MainActivity extends BaseActivity {

    private FrameLayout flBanner;
    private ImageView ivFloat;
    private AppListAdapter appListAdapter;
    /**
     * Refilled in place and never reassigned, so the list object given to the adapter is the one
     * that gets updated.
     */
    private List<AppListEntity.DataBean> appList = new ArrayList<>();

    @Override
    protected int getContentId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        flBanner = findViewById(R.id.fl_banner);
        ivFloat = findViewById(R.id.iv_float);
        RecyclerView rvAppList = findViewById(R.id.rv_app_list);
        rvAppList.setLayoutManager(new LinearLayoutManager(this));
        appListAdapter = new AppListAdapter(appList, this);
        rvAppList.setAdapter(appListAdapter);

        //首次启动弹出用户协议，否则直接展示插屏
        if (!SharedPreUtils.getInstance().getBoolean(AD.IS_FIRST_START, false)) {
            // A missing flag reads as false, so a fresh install takes this branch.
            new UserPolicyDialog(this).show();
        } else {
            MatrixAD.showScreen(this, 2);
        }
        ADHelper.getInstance().showBannerAD(this, flBanner);
        MatrixAD.showFloat(this, ivFloat, 0);
        ivFloat.startAnimation(AnimationUtil.createTranslateAnimation(20, 500));
        // Runs after the adapter is attached, so a response can call notifyDataSetChanged on a
        // ready list.
        requestAppList();
    }

    @Override
    protected void initClick() {
        super.initClick();
        findViewById(R.id.tv_mall).setOnClickListener(v -> startActivity(new Intent(this, MallActivity.class)));
        findViewById(R.id.tv_ceshi).setOnClickListener(v -> startActivity(new Intent(this, QingGanActivity.class)));
        findViewById(R.id.tv_feedback).setOnClickListener(v -> startActivity(new Intent(this, IssueHelpActivity.class)));
        appListAdapter.setOnItemClickListener((adapter, view, position) -> {
            AppListEntity.DataBean item = appList.get(position);
            // The dialog gets the app name and a callback, and the VIEW intent for the entry's url
            // is fired only if the dialog runs that callback.
            new AppDownLoadDialog(this, item.getAname(),
                    () -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getUrl())))).show();
        });
    }

    //推荐应用列表
    private void requestAppList() {
        // tag(this) labels the request with this activity so OkGo can cancel it by tag; appid is
        // the only parameter sent.
        OkGo.<AppListEntity>post(Urls.APP_LIST).tag(this)
                .params("appid", Urls.APPID)
                .execute(new JsonCallback<AppListEntity>(AppListEntity.class) {
                    @Override
                    public void onSuccess(Response<AppListEntity> response) {
                        AppListEntity body = response.body();
                        // A null body (Gson returns null for an empty response) or an absent data
                        // array leaves the shown list as it was. A present array replaces the
                        // list, even an empty one.
                        if (null != body && null != body.getData()) {
                            appList.clear();
                            appList.addAll(body.getData());
                            appListAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, which has already unbound the views through BaseActivity.
        ADHelper.getInstance().destroyBannerAD();
        ADHelper.getInstance().destroyInfoAD();
    }
}

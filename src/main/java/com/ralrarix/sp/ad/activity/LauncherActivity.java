/*
 * Entry screen that fetches the ad list and decides which splash screen to open. initData starts
 * the ad-list POST and then, on Android 6.0+, asks for phone, storage and location permissions;
 * below 6.0 it goes straight to skipToSplashActivity. The POST's success callback refills
 * AD.AdMatrixList independently of navigation. The flow continues only when every requested
 * permission is granted, and a denial either closes the screen or opens the app's system settings
 * page. skipToSplashActivity uses AD.AD_COOPEN_SORT and a stored counter to pick
 * SplashJrttActivity or SplashTencentActivity, or opens MainActivity when AD.isShowGoldLayout() is
 * false.
 */
package com.ralrarix.sp.ad.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.view.KeyEvent;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralrarix.sp.App;
import com.ralrarix.sp.MainActivity;
import com.ralrarix.sp.R;
import com.ralrarix.sp.ad.base.BaseActivity;
import com.ralrarix.sp.ad.matrix.JsonCallback;
import com.ralrarix.sp.ad.matrix.MadsListEntity;
import com.ralrarix.sp.ad.matrix.Urls;
import com.ralrarix.sp.ad.matrix.Utils;
import com.ralrarix.sp.ad.util.AD;
import com.ralrarix.sp.ad.util.Logger;

import java.util.List;
import java.util.UUID;

public class LauncherActivity extends BaseActivity {
    private final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_PHONE_STATE,//电话权限
            Manifest.permission.WRITE_EXTERNAL_STORAGE,//写入存储权限
            Manifest.permission.ACCESS_FINE_LOCATION//地理位置权限（GPS）
    };
    /**
     * Request code matched in onRequestPermissionsResult; results with any other code are ignored.
     */
    private final int PERMISSION_CODE = 200;

    @Override
    protected int getContentId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The request is sent before the permission prompt, so it does not wait for the user's
        // answer, and its callback may run after navigation has started.
        requestAdMatrix();
        //6.0及以上先申请权限，否则直接进入开屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(PERMISSIONS, PERMISSION_CODE);
        } else {
            skipToSplashActivity();
        }
    }

    private void requestAdMatrix() {
        // A random UUID hashed with makeMD5 is sent as the uuid param and also fed into getToken,
        // so both must use this same value.
        String uuid = Utils.makeMD5("" + UUID.randomUUID());
        String vsCode = Utils.getAppVersion(App.getContext().getApplicationContext()) + "";
        OkGo.<MadsListEntity>post("https://api.admatrix.example/run/api/v1/mads/list").tag(this)
                .params("appid", Urls.APPID)
                .params("brand", Urls.brand)
                .params("imei", Urls.imei)
                .params("imsi", Urls.imsi)
                .params("model", Urls.model)
                .params("uuid", uuid)
                .params("cid", "cid")
                .params("rtype", "0")
                .params("vscode", vsCode)
                .params("mac", Utils.getMacFromHardware(App.getContext()))
                .params("token", Utils.getToken(Urls.APPID, "0", vsCode, uuid))
                .execute(new JsonCallback<MadsListEntity>(MadsListEntity.class) {
                    @Override
                    public void onSuccess(Response<MadsListEntity> response) {
                        MadsListEntity body = response.body();
                        if (null != body) {
                            // The shared list is cleared only when a body arrives, so a null body
                            // or an error keeps the previous entries.
                            AD.AdMatrixList.clear();
                            List<MadsListEntity.DataBean> data = body.getData();
                            if (null != data) {
                                Logger.outPut("debug",data.toString());
                                AD.AdMatrixList.addAll(data);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<MadsListEntity> response) {
                        super.onError(response);
                    }
                });
    }

    private void skipToSplashActivity() {
        if (AD.isShowGoldLayout()) {
            int coopen = AD.getShareValue(AD.Coopen);
            // Value 1 always opens SplashJrttActivity and 2 always opens SplashTencentActivity,
            // while 3 and 4 decide from the stored Coopen value. Any other value starts nothing
            // and leaves this screen open.
            switch (AD.AD_COOPEN_SORT) {
                case 1:
                    startJrttCoopen();
                    break;
                case 2:
                    startTencentCoopen();
                    break;
                case 3:
                    //根据上次记录的值轮流选择开屏
                    if (coopen == 0 || coopen == 1) {
                        AD.setShareValue(AD.Coopen, 2);
                        startJrttCoopen();
                    } else {
                        AD.setShareValue(AD.Coopen, 1);
                        startTencentCoopen();
                    }
                    break;
                case 4:
                    // For 4, a stored 0 or 1 opens SplashTencentActivity, and both branches store
                    // 1.
                    if (coopen == 0 || coopen == 1) {
                        AD.setShareValue(AD.Coopen, 1);
                        startTencentCoopen();
                    } else {
                        AD.setShareValue(AD.Coopen, 1);
                        startJrttCoopen();
                    }
                    break;
                default:
                    break;
            }
        } else {
            goToMainActivity();
        }

    }
    private void startTencentCoopen() {
        startActivity(new Intent(this, SplashTencentActivity.class));
        finish();
        // Zero enter and exit animations make the switch to the splash screen instant.
        overridePendingTransition(0, 0);
    }

    private void startJrttCoopen() {
        startActivity(new Intent(this, SplashJrttActivity.class));
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_CODE:
                // Rationale flags are read right after the result because they tell a plain denial
                // apart from one with "don't ask again".
                boolean[] shouldShowRequestPermissionRationale = new boolean[permissions.length];
                for (int i = 0; i < permissions.length; i++) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        shouldShowRequestPermissionRationale[i] = shouldShowRequestPermissionRationale(permissions[i]);
                    }
                }
                onRequestPermissionsResult(permissions, grantResults, shouldShowRequestPermissionRationale);
                break;
        }
    }

    public void onRequestPermissionsResult(String[] permissions, int[] grantResults, boolean[] shouldShowRequestPermissionRationale) {
        int len = permissions.length;
        int i = 0;
        int count = 0;
        while (i < len) {
            // Permissions are checked in request order, and the first denial without a rationale
            // opens settings and returns at once.
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale[i]) {
                    // finish() does not leave the loop, so a later permission can still open the
                    // settings page. After any denial count cannot reach len, so the splash never
                    // starts.
                    finish();//被拒绝，直接退出
                } else {//被拒绝且不再询问，打开应用设置页
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Uri uri = Uri.fromParts("package", getApplication().getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                    finish();
                    return;
                }
            } else {
                count++;
            }
            i++;
        }
        // Only an all-granted result continues. With zero permissions, len and count are both 0
        // and the splash still starts.
        if (count == len) {
            skipToSplashActivity();
        }
    }

    private void goToMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();

    }

    /**
     * 屏蔽back键，或者home键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is swallowed so the user cannot leave while the launcher decides; the HOME key code
        // is normally not delivered to apps.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

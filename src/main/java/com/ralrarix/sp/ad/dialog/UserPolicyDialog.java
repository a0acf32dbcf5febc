/*
 * Asks the user to answer the terms, with links to read the user agreement and the privacy
 * statement first. Both answer buttons close the dialog and start the screen ad through
 * MatrixAD.showScreen. Only agreeing also writes AD.IS_FIRST_START as true through SharedPreUtils.
 * The two link views open WebActivity on top while the dialog stays shown.
 */
package com.ralrarix.sp.ad.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.ralrarix.sp.R;
import com.ralrarix.sp.activity.WebActivity;
import com.ralrarix.sp.ad.matrix.MatrixAD;
import com.ralrarix.sp.ad.util.AD;
import com.ralrarix.sp.ad.util.SharedPreUtils;

public class UserPolicyDialog extends Dialog implements View.OnClickListener {


    /**
     * The constructor's context, used to start WebActivity and the screen ad.
     */
    private final Context context;

    public UserPolicyDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_policy);
        setCanceledOnTouchOutside(true);
        // This follows setCanceledOnTouchOutside(true), which turns cancelable on, so the dialog
        // ends up non-cancelable. Back and outside touches do nothing, and the user must pick one
        // of the two buttons.
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparent)));
        // Full screen width, with the height taken from the layout's content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initView();
    }

    private void initView() {
        findViewById(R.id.tv_dialog_disagree).setOnClickListener(this);
        findViewById(R.id.tv_dialog_agree).setOnClickListener(this);

        findViewById(R.id.tv_yonghu).setOnClickListener(this);
        findViewById(R.id.tv_yinsi).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_agree:
                dismiss();
                showAd();
                // Only this branch stores the flag, so a user who disagrees gets the same ad but
                // nothing is recorded.
                SharedPreUtils.getInstance().putBoolean(AD.IS_FIRST_START, true);
                break;
            case R.id.tv_dialog_disagree:
                dismiss();
                showAd();
                break;
            case R.id.tv_yonghu://用户协议
                Intent uintent = new Intent(context, WebActivity.class);
                uintent.putExtra("title", "用户协议");
                // WebActivity gets a title and an flg of 2 here, and 1 for the privacy link. The
                // dialog is not dismissed, so it is still showing when the user comes back.
                uintent.putExtra("flg", 2);
                context.startActivity(uintent);
                break;
            case R.id.tv_yinsi://隐私声明
                Intent yintent = new Intent(context, WebActivity.class);
                yintent.putExtra("title", "隐私声明");
                yintent.putExtra("flg", 1);
                context.startActivity(yintent);
                break;
        }
    }

    private void showAd() {
        // Shared by both answer buttons, and always called after dismiss().
        MatrixAD.showScreen(context,2);
    }


}

/*
 * Shows a titled dialog with two buttons and, as it is built, fills a container in its layout with
 * an info-flow ad from ADHelper. Disagree only closes it. Agree runs the constructor's listener,
 * when present, and then closes it.
 */
package com.ralrarix.sp.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrarix.sp.R;
import com.ralrarix.sp.ad.help.ADHelper;

public class JieSuoDialog extends Dialog implements View.OnClickListener {
    private final Context context;
    private final String title;
    /**
     * Set only by the constructor and never changed afterwards, so a null listener means agree
     * just closes the dialog.
     */
    private OnClickSureListener listener;


    public JieSuoDialog(@NonNull Context context, String title, OnClickSureListener listener) {
        super(context);
        this.context = context;
        this.title = title;
        this.listener = listener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_jiesuo);
        setCanceledOnTouchOutside(true);
        // Because setCancelable(false) comes after the touch-outside setting, neither outside taps
        // nor the back key close the dialog.
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparent)));
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        initView();
    }

    private void initView() {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
        findViewById(R.id.tv_dialog_disagree).setOnClickListener(this);
        findViewById(R.id.tv_dialog_agree).setOnClickListener(this);
        FrameLayout mFrameContainer = findViewById(R.id.frame_ad);
        // The context must be an Activity, or this cast throws ClassCastException when the dialog
        // is created; the ad request runs each time onCreate does.
        ADHelper.getInstance().showInfoAD((Activity) context, mFrameContainer, 20);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_disagree:
                dismiss();
                break;
            case R.id.tv_dialog_agree:
                Log.e("debug", "同意");
                if (listener != null) {
                    Log.e("debug", "onClickSureListener != null");
                    // The listener runs before dismiss, so it sees the dialog still showing.
                    listener.onClick();
                } else {
                    Log.e("debug", "onClickSureListener == null");
                }
                dismiss();
                break;
        }
    }


    public interface OnClickSureListener {
        void onClick();
    }

}

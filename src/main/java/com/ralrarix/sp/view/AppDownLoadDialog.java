/*
 * Shows a confirmation dialog with a title and two buttons. Disagree only closes it. Agree closes
 * it, then runs the constructor's listener followed by the one set through setOnClickSureListener,
 * skipping either when null.
 */
package com.ralrarix.sp.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrarix.sp.R;

public class AppDownLoadDialog extends Dialog implements View.OnClickListener {
    private final Context context;
    private final String title;
    private final OnClickSureListener listener;
    /**
     * The agree button calls this listener after the one passed to the constructor.
     */
    private OnClickSureListener onClickSureListener;


    public AppDownLoadDialog(@NonNull Context context, String title, OnClickSureListener listener) {
        super(context);
        this.context = context;
        this.title = title;
        this.listener = listener;


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_app_load);
        setCanceledOnTouchOutside(true);
        // Because this runs after setCanceledOnTouchOutside(true), neither the back key nor
        // outside touches close the dialog; only the two buttons do.
        setCancelable(false);
        // A transparent window background removes the default dialog frame behind the layout.
        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparent)));
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Must follow setContentView, since initView looks up views in that layout and would get
        // null before it.
        initView();
    }

    private void initView() {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
        findViewById(R.id.tv_dialog_disagree).setOnClickListener(this);
        findViewById(R.id.tv_dialog_agree).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_disagree:
                dismiss();
                break;
            case R.id.tv_dialog_agree:
                // The dialog is closed before the callbacks run, the reverse of JieSuoDialog's
                // order.
                dismiss();
                if (listener != null) {
                    listener.onClick();
                }
                if (onClickSureListener != null) {
                    onClickSureListener.onClick();
                }
                break;
        }
    }

    public interface OnClickSureListener {
        void onClick();
    }

    /**
     * Can be set or replaced at any time before the agree tap; passing null disables only this
     * second callback.
     */
    public void setOnClickSureListener(AppDownLoadDialog.OnClickSureListener onClickSureListener) {
        this.onClickSureListener = onClickSureListener;
    }
}

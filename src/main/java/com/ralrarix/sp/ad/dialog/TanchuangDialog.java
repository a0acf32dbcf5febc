/*
 * Shows a full-window promotional image built from one MadsListEntity.DataBean, and closes when
 * either of its two views is tapped. onCreate sets up the window and then calls initView. initView
 * binds both views to this dialog's onClick and loads the bean's icon into the image through
 * Glide. Tapping the image may open the bean's link through MatrixAD and record a Umeng event
 * before closing. Tapping close only dismisses.
 */
package com.ralrarix.sp.ad.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralrarix.sp.R;
import com.ralrarix.sp.ad.matrix.MadsListEntity;
import com.ralrarix.sp.ad.matrix.MatrixAD;
import com.umeng.analytics.MobclickAgent;

public class TanchuangDialog extends Dialog implements View.OnClickListener {

    /**
     * May be null. Both the icon load and the click handling check it. With null, the image keeps
     * what the layout gives it, and a tap only dismisses.
     */
    private final MadsListEntity.DataBean bean;
    private final Context context;

    public TanchuangDialog(@NonNull Context context, MadsListEntity.DataBean bean) {
        super(context);
        this.bean = bean;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tanchuang);
        // Order matters here. setCanceledOnTouchOutside(true) also turns cancelable on, and the
        // setCancelable(false) after it turns it off again. As a result, neither back nor an
        // outside touch closes the dialog; only the two views do.
        setCanceledOnTouchOutside(true);
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparent)));
        // MATCH_PARENT in both directions, together with the transparent background, lets the
        // layout cover the whole screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        initView();
    }

    private void initView() {
        ImageView ivTanchuang = findViewById(R.id.iv_tanchuang);
        ivTanchuang.setOnClickListener(this);
        if (bean != null) {
            Glide.with(context).load(bean.getIcon()).into(ivTanchuang);
        }
        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_tanchuang://0 打开网页广告
                if (bean != null) {
                    // Only jtype 0 opens the link and logs the click; for any other value the tap
                    // just closes the dialog.
                    if (bean.getJtype() == 0) {
                        MatrixAD.openWebAd(context, "免费领福利", bean.getLinks());

                        MobclickAgent.onEvent(context, "shouyechaping", "shouyechaping");// 统计按钮点击

                    } else if (bean.getJtype() == 1) {
                    }
                }
                // Runs for every tap on the image, whether or not a link was opened.
                dismiss();
                // 消失
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}

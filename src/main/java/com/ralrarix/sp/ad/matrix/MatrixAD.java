/*
 * Shows server-configured promo entries from the shared AD.AdMatrixList, either as a pop-up dialog
 * or as a floating image that opens a web page when tapped. Both show methods do nothing until
 * AD.isShowGoldLayout() allows it, and both pick the entry by its list index. The list must
 * already be filled before these calls, or nothing is shown. Web links open through openWebAd,
 * which starts WebActivity with the title and URL as extras.
 */
package com.ralrarix.sp.ad.matrix;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralrarix.sp.activity.WebActivity;
import com.ralrarix.sp.ad.dialog.TanchuangDialog;
import com.ralrarix.sp.ad.util.AD;
import com.ralrarix.sp.ad.util.Logger;
import com.umeng.analytics.MobclickAgent;

public class MatrixAD {
    //插屏广告
    public static void showScreen(final Context context, int adIndex){
        if(!AD.isShowGoldLayout()){
            return;
        }
        final MadsListEntity.DataBean bean;
        // An index at or past the end of the server's list shows nothing.
        if(AD.AdMatrixList != null && AD.AdMatrixList.size() > adIndex){
            bean = AD.AdMatrixList.get(adIndex);
            Logger.outPut("debug", "bean = " + bean);
            // Only an entry with astatus 1 opens the dialog; a null entry or any other status
            // shows nothing.
            if(bean != null && bean.getAstatus() == 1){
                TanchuangDialog tanchuangDialog = new TanchuangDialog(context, bean);
                tanchuangDialog.show();
            }
        }
    }

    //动图广告
    public static void showFloat(final Context context, ImageView imageView, final int adIndex){
        if(!AD.isShowGoldLayout()){
            return;
        }
        final MadsListEntity.DataBean bean;
        // Same rule as showScreen: an index past the list shows nothing.
        if(AD.AdMatrixList != null && AD.AdMatrixList.size() > adIndex){
            bean = AD.AdMatrixList.get(adIndex);
            Logger.outPut("debug", "bean = " + bean);
            if(bean != null){
                // Status 1 makes the image visible and loads the icon into it. Any other status
                // hides it with INVISIBLE, which keeps its layout space. A null entry leaves the
                // view as it was.
                if(bean.getAstatus() == 1){
                    imageView.setVisibility(View.VISIBLE);
                    Glide.with(context).load(bean.getIcon()).into(imageView);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //跳转
                            if(bean.getJtype() == 0){
                                openWebAd(context, "每日福利领起来", bean.getLinks());
                                if(adIndex == 0){
                                    MobclickAgent.onEvent(context, "shouyefubiao","shouyefubiao");
                                }else if(adIndex == 1){
                                    MobclickAgent.onEvent(context, "paizhaofubiao","paizhaofubiao");
                                }
                            }else if(bean.getJtype() == 1){

                            }
                        }
                    });
                }else{
                    imageView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    public static void openWebAd(Context context, String title, String url){
        Intent intent = new Intent(context, WebActivity.class);
        // The context may not be an Activity, and starting an activity from a non-Activity context
        // needs FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("flg", 3);
        intent.putExtra("title",title);
        intent.putExtra("url",url);
        context.startActivity(intent);
    }
}

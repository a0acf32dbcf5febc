/*
 * Shows one product's detail screen. On start it fetches the product for the "id" extra, and the
 * callback fills a banner pager, the text fields, a shop block and a list of description photos
 * from the first entry of the response. The banner is built in three steps: goodDetailSuccess
 * turns the pipe-separated image string into Lunbo entries, initviewpager creates the page
 * indicator helper and page listener, and setBannerview inflates one page per entry. When the
 * response has a video URL, page 0 holds a video player, and its playback follows page selection
 * and the activity's pause and destroy callbacks. The buy button opens the product's coupon link
 * in one of two store apps if installed, or else in any handler of the link.
 */
package com.ralrarix.sp.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralrarix.sp.R;
import com.ralrarix.sp.ad.matrix.Utils;
import com.ralrarix.sp.ad.base.BaseActivity;
import com.ralrarix.sp.ad.matrix.JsonCallback;
import com.ralrarix.sp.ad.matrix.Urls;
import com.ralrarix.sp.util.NToast;
import com.ralrarix.sp.view.GoodRoundImageView;

import java.util.ArrayList;
import java.util.List;

public class GoodDetailActivity extends BaseActivity {

    private final static String TAG = "gooddetailsAD";
    /**
     * Banner page views. setBannerview appends to this list and hands it to the pager adapter; it
     * is never cleared, so it grows with each call.
     */
    private List<View> mViewlist = new ArrayList<>();
    /**
     * Page indicator helper. initviewpager creates it, and it must exist before setBannerview sets
     * its page count.
     */
    private ViewSwitcherHelper mViewSwitchHelper;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.del)
    LinearLayout del;
    @BindView(R.id.delete_this_layout)
    ImageView deleteThisLayout;
    /**
     * Banner entries built from the response. Tag "1" marks the video page when videourl is set.
     */
    List<Lunbo> ads = new ArrayList<>();
    /**
     * Video URL of the product. An empty value means no video page, and the page listener,
     * goodDetailSuccess and setBannerview all branch on that.
     */
    String videourl = "";

    @BindView(R.id.scrollview_main)
    NestedScrollView scrollviewMain;
    @BindView(R.id.tv_good_title)
    TextView tvGoodTitle;
    @BindView(R.id.tv_seal_count)
    TextView tvSealCount;
    @BindView(R.id.tv_good_quan_price)
    TextView tvGoodQuanPrice;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;
    @BindView(R.id.icon_shop_icon)
    GoodRoundImageView iconShopIcon;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.iv_good_pingtai)
    ImageView ivGoodPingtai;
    @BindView(R.id.tv_score1)
    TextView tvScore1;
    @BindView(R.id.tv_score2)
    TextView tvScore2;
    @BindView(R.id.tv_score3)
    TextView tvScore3;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.iv_jinpai)
    ImageView ivJinpai;
    @BindView(R.id.tv_jinpai)
    TextView tvJinpai;
    @BindView(R.id.ll_shop_details)
    LinearLayout llShopDetails;
    @BindView(R.id.fl_video)
    FrameLayout flVideo;
    /**
     * First content entry of the last successful response. It stays null until one arrives, and
     * both the field filling and the buy button check it.
     */
    private GoodDetailEntity.ContentBean bean;

    private ShopDetailPhotosAdapter shopDetailPhotosAdapter;
    /**
     * Description photo URLs shown by recyclerView. The adapter holds this same list, so it is
     * cleared and refilled in place and then notified rather than replaced.
     */
    private List<String> photos = new ArrayList<>();

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initEventAndData();
    }

    protected void initEventAndData() {
        scrollviewMain.setNestedScrollingEnabled(false);
        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        // The response is handled in a callback after this method has set up the adapter that
        // goodDetailSuccess notifies.
        goodDetail(id);

        shopDetailPhotosAdapter = new ShopDetailPhotosAdapter(photos, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(shopDetailPhotosAdapter);
    }

    /**
     * Requests the detail for the product id with fixed query parameters. The callback parses the
     * body into GoodDetailEntity and passes it to goodDetailSuccess; errors only reach the base
     * callback and leave the screen unfilled.
     */
    private void goodDetail(String id) {
        OkGo.<GoodDetailEntity>get(Urls.GOOD_DETAIL_API)     // 请求方式和请求url
                .tag(this)                 // 请求的 tag, 主要用于取消对应的请求
                .params("appkey", "YOUR_APP_KEY")
                .params("sid", 498)
                .params("pid", "YOUR_PID")
                .params("num_iid", id)
                .params("signurl", 5)

                .execute(new JsonCallback<GoodDetailEntity>(GoodDetailEntity.class) {
                    @Override
                    public void onSuccess(Response<GoodDetailEntity> response) {
                        GoodDetailEntity goodDetailEntity = response.body();
                        GoodDetailActivity.this.goodDetailSuccess(goodDetailEntity);
                    }

                    @Override
                    public void onError(Response<GoodDetailEntity> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Creates the indicator helper over the del container with its two drawables and registers the
     * page listener. goodDetailSuccess calls this just before setBannerview, which depends on
     * mViewSwitchHelper.
     */
    private void initviewpager() {
        mViewSwitchHelper = new ViewSwitcherHelper(this, del,
                this.getResources().getDrawable(R.drawable.icon_lunbo_one),
                this.getResources().getDrawable(R.drawable.icon_lunbo_two)
        );

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves the indicator to the selected page.
                mViewSwitchHelper.setCurrent(position);

                // Without a video there is no player page, so nothing else needs to follow the
                // selection.
                if (TextUtils.isEmpty(videourl))
                    return;

                // Page 0 is the video page whenever videourl is set, since its Lunbo is added
                // first. Leaving that page pauses playback and returning to it resumes playback.
                if (position == 0) {
                    JZVideoPlayerStandard.goOnPlayOnResume();
                } else {
                    JZVideoPlayerStandard.goOnPlayOnPause();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Fills the screen only for status 200; any other status leaves every view untouched. A null
     * or empty content list leaves bean null, and the early return below then skips all the text
     * fields.
     */
    public void goodDetailSuccess(GoodDetailEntity entity) {
        if (entity.getStatus() == 200) {
            List<GoodDetailEntity.ContentBean> content = entity.getContent();
            if (content != null) {
                if (entity.getContent().size() > 0) {
                    bean = entity.getContent().get(0);
                    String small_images = bean.getSmall_images();
                    // The pipe is escaped because split takes a regular expression, in which a
                    // bare pipe means alternation.
                    String[] split = small_images.split("\\|");
                    videourl = bean.getZhibo_url();
                    Log.e("Fans", "videourl = " + videourl);

                    // Worked example with a video and small_images "a|b": ads becomes (a,"1"),
                    // (a,"2"), (b,"3"), so the first image serves both as the video thumbnail and
                    // as its own page. Without a video it becomes (a,"1"), (b,"2").
                    if (!TextUtils.isEmpty(videourl)) {
                        // The first banner page shows the video, using the first image as its thumbnail
                        Lunbo videoLunbo = new Lunbo(split[0], "1");
                        ads.add(videoLunbo);
                        for (int i = 0; i < split.length; i++) {
                            String url = split[i];
                            Log.e("Fans", "s = " + url);

                            Lunbo lun = new Lunbo(url, "" + (i + 2));
                            ads.add(lun);
                        }
                    } else {
                        for (int i = 0; i < split.length; i++) {
                            String url = split[i];
                            Log.e("Fans", "s = " + url);

                            Lunbo lun = new Lunbo(url, "" + (i + 1));
                            ads.add(lun);
                        }
                    }
                    // initviewpager must run first because setBannerview uses the helper it
                    // creates.
                    initviewpager();
                    setBannerview(ads);
                }
            }

            // bean is still null here when content was null or empty and no earlier response set
            // it.
            if (bean == null) {
                return;
            }

            tvGoodTitle.setText(bean.getTitle() + "\n简介：" + bean.getJianjie());
            tvSealCount.setText(bean.getVolume());
            tvGoodQuanPrice.setText("¥" + bean.getQuanhou_jiage());
            // The value shown as the original price comes from getSize.
            tvGoodPrice.setText("¥" + bean.getSize() + " 原价");

            Glide.with(this).load(bean.getShopIcon()).into(iconShopIcon);
            tvShopName.setText(bean.getShop_title());
            tvShopAddress.setText(bean.getProvcity());
            // User type 0 gets the icon_tao badge and any other number gets icon_mao. A
            // non-numeric value throws NumberFormatException here.
            if (Integer.parseInt(bean.getUser_type()) == 0) {
                Glide.with(this).load(R.drawable.icon_tao).into(ivGoodPingtai);
            } else {
                Glide.with(this).load(R.drawable.icon_mao).into(ivGoodPingtai);
            }

            tvScore1.setText(bean.getScore1());
            tvScore2.setText(bean.getScore2());
            tvScore3.setText(bean.getScore3());


            // An empty description hides the details block and shows flVideo instead; a non-empty
            // one does the reverse.
            if (TextUtils.isEmpty(bean.getPcDescContent())) {
                llShopDetails.setVisibility(View.GONE);
                flVideo.setVisibility(View.VISIBLE);
            } else {
                llShopDetails.setVisibility(View.VISIBLE);
                flVideo.setVisibility(View.GONE);
                String pcDescContent = bean.getPcDescContent();
                String[] spl = pcDescContent.split("\\|");
                // The length check matters because a string of only pipes, such as "||", splits to
                // an empty array. In that case the previous photos are kept and the adapter is not
                // notified.
                if (spl.length > 0) {
                    photos.clear();
                    for (int i = 0; i < spl.length; i++) {
                        String s = spl[i];
                        photos.add(s);
                    }
                    shopDetailPhotosAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    /**
     * Both bound views call this handler; the close view only finishes the activity.
     */
    @OnClick({R.id.delete_this_layout, R.id.tv_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete_this_layout:
                finish();
                break;

            case R.id.tv_buy:
                // bean is null until a successful response arrives, so a tap before then only
                // shows a toast.
                if (bean != null) {
                    // Type "0" tries the first store app's browser activity, then the second app's
                    // launch intent, then a plain view intent. Other types try the two apps in the
                    // opposite order. Every path opens getCoupon_click_url.
                    if ("0".equals(bean.getUser_type())) {
                        if (Utils.isInstallApp(GoodDetailActivity.this, "com.taobao.taobao")) {
                            try {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setClassName("com.taobao.taobao", "com.taobao.browser.BrowserActivity");
                                intent.setData(Uri.parse(bean.getCoupon_click_url()));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (Utils.isInstallApp(GoodDetailActivity.this, "com.tmall.wireless")) {
                            try {
                                Intent intent;
                                PackageManager packageManager = this.getPackageManager();
                                // getLaunchIntentForPackage can return null; the exception that
                                // follows lands in the catch below.
                                intent = packageManager.getLaunchIntentForPackage("com.tmall.wireless");
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(bean.getCoupon_click_url()));
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // With neither app installed, the link goes to whatever activity
                            // handles its URI.
                            Intent it = new Intent();
                            it.setAction(Intent.ACTION_VIEW);
                            it.setData(Uri.parse(bean.getCoupon_click_url()));
                            startActivity(it);
                        }
                    } else {
                        if (Utils.isInstallApp(GoodDetailActivity.this, "com.tmall.wireless")) {
                            try {
                                Intent intent;
                                PackageManager packageManager = this.getPackageManager();
                                intent = packageManager.getLaunchIntentForPackage("com.tmall.wireless");
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(bean.getCoupon_click_url()));
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (Utils.isInstallApp(GoodDetailActivity.this, "com.taobao.taobao")) {
                            try {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setClassName("com.taobao.taobao", "com.taobao.browser.BrowserActivity");
                                intent.setData(Uri.parse(bean.getCoupon_click_url()));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Intent it = new Intent();
                            it.setAction(Intent.ACTION_VIEW);
                            it.setData(Uri.parse(bean.getCoupon_click_url()));
                            startActivity(it);
                        }
                    }
                } else {
                    NToast.shortToast(this, "暂无数据");
                }
                break;
        }
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_good_detail;
    }


    /**
     * One banner entry: an image URL and a tag. When videourl is set, "1" marks the video page and
     * the other tags number the image pages.
     */
    class Lunbo {

        String url;
        String tag;

        public Lunbo(String url, String tag) {
            this.url = url;
            this.tag = tag;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }

    /**
     * Inflates one page per entry into mViewlist and sets a new BannerAdapter on the pager. Tags
     * only matter when videourl is set; then the entry tagged "1" gets a video player that uses
     * its URL as the thumbnail. This must run after initviewpager.
     */
    protected void setBannerview(List<Lunbo> dataUrl) {

        if (!TextUtils.isEmpty(videourl)) {
            for (int i = 0; i < dataUrl.size(); i++) {

                if (dataUrl.get(i).getTag().equals("1")) {
                    View view = LayoutInflater.from(this).inflate(R.layout.view_guide_video, null);
                    JZVideoPlayerStandard videoplayer = view.findViewById(R.id.videoplayer);
                    videoplayer.setUp(videourl
                            , 0, "");

                    Glide.with(this)
                            .load(dataUrl.get(i).getUrl())
                            .into(videoplayer.thumbImageView);

                    mViewlist.add(view);
                } else {
                    View view = LayoutInflater.from(this).inflate(R.layout.view_guide_pic, null);
                    ImageView imageView = view.findViewById(R.id.iv_center);
                    Glide.with(this)
                            .load(dataUrl.get(i).getUrl())
                            .into(imageView);
                    mViewlist.add(view);
                }
            }
        } else {
            for (int i = 0; i < dataUrl.size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.view_guide_pic, null);
                ImageView imageView = view.findViewById(R.id.iv_center);
                Glide.with(this)
                        .load(dataUrl.get(i).getUrl())
                        .into(imageView);
                mViewlist.add(view);
            }
        }

        viewPager.setAdapter(new BannerAdapter(mViewlist));
        // Sets the indicator to the page count, with page 0 selected.
        mViewSwitchHelper.setViewSwitcherTip(mViewlist.size(), 0);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pauses any playing video when the screen leaves the foreground.
        JZVideoPlayerStandard.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player so none outlives the activity.
        JZVideoPlayerStandard.releaseAllVideos();
    }
}

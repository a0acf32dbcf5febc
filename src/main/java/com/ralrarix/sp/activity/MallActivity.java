/*
 * Shows a paged list of goods fetched from Urls.GOOD_LIST_API, with sort choices, a list/grid
 * toggle and a tap-through to GoodDetailActivity by tao id. initData calls initView, which builds
 * the adapter and loads page 1 through iniData. The adapter's load-more hook then calls
 * onLoadMoreRequested for each later page. Both requests share page, sort, viewType and
 * contentBeans, and each success edits contentBeans and then calls notifyDataSetChanged. viewType
 * sets the item type stamped on every entry, 1 for list and 2 for grid, after each load and each
 * toggle.
 */
package com.ralrarix.sp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.ralrarix.sp.R;
import com.ralrarix.sp.ad.base.BaseActivity;
import com.ralrarix.sp.ad.matrix.JsonCallback;
import com.ralrarix.sp.ad.matrix.Urls;
import com.ralrarix.sp.ad.matrix.Utils;

import java.util.ArrayList;
import java.util.List;

public class MallActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.iv_view)
    ImageView ivView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_hide_layout)
    LinearLayout llHideLayout;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_zonghe)
    TextView tvZonghe;
    @BindView(R.id.tv_price_down)
    TextView tvPriceDown;
    @BindView(R.id.tv_price_up)
    TextView tvPriceUp;

    @BindView(R.id.tv_coupon_up)
    TextView tvCouponUp;
    @BindView(R.id.tv_coupon_down)
    TextView tvCouponDown;
    @BindView(R.id.ll_view_layout)
    LinearLayout llViewLayout;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.iv_sort)
    ImageView ivSort;
    @BindView(R.id.ll_sort_layout)
    LinearLayout llSortLayout;
    /**
     * Built in initView over contentBeans; every later change is made to contentBeans and then
     * announced with notifyDataSetChanged.
     */
    private GoodListAdapter goodListAdapter;

    //new 综合，total_sale_num_desc
    private String sort = "new";//排序规则
    private int viewType = 0;//0 线性排列，1田字格排列

    /**
     * Page numbers start at 1. Every reload resets page to 1, and each load-more request raises it
     * by one before the request goes out. A failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Entries in adapter order; the item click handler indexes this list directly by adapter
     * position.
     */
    private List<GoodListEntity.ContentBean> contentBeans = new ArrayList<>();
    private Good good;//传入的实体对象

    @Override
    protected int getContentId() {
        return R.layout.activity_mall;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initView();
    }

    protected void initView() {
        // Resets to the defaults the sort label and arrow colors below show: sort "new", linear
        // layout, page 1.
        sort = "new";
        viewType = 0;
        page = 1;

        //获取传入的实体对象
        good = (Good) getIntent().getSerializableExtra("good");
        tvSort.setTextColor(getResources().getColor(R.color.yellow));
        ivSort.setImageResource(R.drawable.icon_triangle_down_yellow);

        // The adapter gets its load-more listener together with the RecyclerView, and only then is
        // it attached, so scrolling near the end can call onLoadMoreRequested.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        goodListAdapter = new GoodListAdapter(contentBeans, this);
        goodListAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(goodListAdapter);

        // The fetch is asynchronous, so the list stays empty until the first reply arrives.
        iniData();

        //点击事件
        goodListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position maps straight into contentBeans because that list is the adapter's data
                // in the same order.
                GoodListEntity.ContentBean contentBean = contentBeans.get(position);
                Intent intent = new Intent(MallActivity.this, GoodDetailActivity.class);
                //跳转到商品详情页面，只传商品的id
                intent.putExtra("id", contentBean.getTao_id());
                startActivity(intent);
            }
        });
    }

    /**
     * Every listed id lands here; clicks on recyclerView and ll_hide_layout match no case below
     * and do nothing.
     */
    @OnClick({R.id.iv_view, R.id.ll_search_click, R.id.recyclerView, R.id.tv_zonghe, R.id.iv_sort, R.id.ll_sort_layout, R.id.tv_sort, R.id.tv_price_down, R.id.tv_price_up, R.id.tv_coupon_up, R.id.tv_coupon_down, R.id.tv_sales, R.id.ll_view_layout, R.id.ll_hide_layout})
    public void onViewClicked(View view) {
        // Returns early whenever Utils.isFastClick reports true, so a burst of taps acts once.
        if (Utils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_view_layout://点击切换视图形式
            case R.id.iv_view:
                // GridLayoutManager extends LinearLayoutManager, so both casts below hold
                // whichever manager is in place.
                if (viewType == 0) {
                    //切换成田字格，维持数据之前的位置
                    int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    viewType = 1;//1 田字格
                    ivView.setImageResource(R.drawable.icon_view_grid);
                    GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
                    recyclerView.setLayoutManager(layoutManager);
                    // Every entry gets type 2 so the adapter rebinds with the grid item layout;
                    // notifyDataSetChanged redraws all rows.
                    for (int i = 0; i < contentBeans.size(); i++) {
                        contentBeans.get(i).setType(2);//2 田字格item
                    }
                    goodListAdapter.notifyDataSetChanged();

                    // NO_POSITION comes back when nothing is visible, such as an empty list, and
                    // then no scroll is tried.
                    if (firstVisibleItem != RecyclerView.NO_POSITION) {
                        layoutManager.scrollToPositionWithOffset(firstVisibleItem, 0);
                    }
                } else {
                    int firstVisibleItem = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    viewType = 0;//0 线性排序
                    ivView.setImageResource(R.drawable.icon_view_list);
                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    for (int i = 0; i < contentBeans.size(); i++) {
                        contentBeans.get(i).setType(1);//1 线性排序item
                    }
                    goodListAdapter.notifyDataSetChanged();

                    if (firstVisibleItem != RecyclerView.NO_POSITION) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        layoutManager.scrollToPositionWithOffset(firstVisibleItem,0);
                        layoutManager.setStackFromEnd(true);
                    }
                }
                // Either toggle also closes the sort dropdown.
                llHideLayout.setVisibility(View.GONE);
                break;
            case R.id.ll_search_click://搜索
                startActivity(new Intent(this, GoodSearchActivity.class));
                break;
            // Each sort choice closes the dropdown, resets the arrow, relabels tvSort, sets the
            // sort key and reloads from page 1 through iniData.
            case R.id.tv_zonghe:
                llHideLayout.setVisibility(View.GONE);
                ivSort.setImageResource(R.drawable.icon_triangle_down_yellow);
                tvSort.setText("综合");
                sort = "new";
                iniData();
                break;

            case R.id.iv_sort:
            case R.id.ll_sort_layout:
            case R.id.tv_sort:
                //点击弹出、收起
                if (llHideLayout.getVisibility() == View.GONE) {
                    llHideLayout.setVisibility(View.VISIBLE);
                    ivSort.setImageResource(R.drawable.icon_triangle_up_yellow);
                } else {
                    llHideLayout.setVisibility(View.GONE);
                    ivSort.setImageResource(R.drawable.icon_triangle_down_yellow);
                }
                // Opening or closing the dropdown also makes tvSort the highlighted tab and
                // tvSales plain, even before a sort is picked.
                tvSales.setTextColor(getResources().getColor(R.color.colorBlack1));
                tvSort.setTextColor(getResources().getColor(R.color.yellow));
                break;

            case R.id.tv_price_up:
                ivSort.setImageResource(R.drawable.icon_triangle_down_yellow);
                llHideLayout.setVisibility(View.GONE);
                tvSort.setText("价格升序");
                sort = "price_asc";
                iniData();
                break;
            case R.id.tv_price_down:
                llHideLayout.setVisibility(View.GONE);
                ivSort.setImageResource(R.drawable.icon_triangle_down_yellow);
                tvSort.setText("价格降序");
                sort = "price_desc";
                iniData();
                break;
            case R.id.tv_coupon_up:
                llHideLayout.setVisibility(View.GONE);
                ivSort.setImageResource(R.drawable.icon_triangle_down_yellow);
                tvSort.setText("优惠券金额升序");
                sort = "coupon_info_money_asc";
                iniData();
                break;
            case R.id.tv_coupon_down:
                llHideLayout.setVisibility(View.GONE);
                ivSort.setImageResource(R.drawable.icon_triangle_down_yellow);
                tvSort.setText("优惠券金额降序");
                sort = "coupon_info_money_desc";
                iniData();
                break;
            // Sales sits outside the dropdown, so it takes the highlight, greys tvSort, gives it
            // the plain arrow and resets its label.
            case R.id.tv_sales:
                sort = "total_sale_num_desc";
                tvSales.setTextColor(getResources().getColor(R.color.yellow));
                tvSort.setText("综合");
                tvSort.setTextColor(getResources().getColor(R.color.colorBlack1));
                ivSort.setImageResource(R.drawable.icon_triangle_down);
                llHideLayout.setVisibility(View.GONE);
                iniData();
                break;
        }
    }

    private void iniData() {
        // Resetting page here makes any load-more reply still in flight see a page different from
        // its loadPage and only end the footer.
        page = 1;
        OkGo.<GoodListEntity>get(Urls.GOOD_LIST_API)
                .tag(this)
                .params("appkey", "YOUR_ZHETAOKE_APPKEY")
                .params("page", page)
                .params("page_size", 10)
                .params("cid", "3")
                .params("sort", sort)
                .params("price", "0.0-9.9")
                .execute(new JsonCallback<GoodListEntity>(GoodListEntity.class) {
                    @Override
                    public void onSuccess(Response<GoodListEntity> response) {
                        GoodListEntity entity = response.body();
                        // On any status other than 200 the list and footer are left as they are.
                        if (entity.getStatus() == 200) {
                            //第一页清空列表，否则结束加载更多
                            if (page == 1) {
                                contentBeans.clear();
                            } else {
                                goodListAdapter.loadMoreComplete();
                            }
                            contentBeans.addAll(entity.getContent());

                            // A page shorter than page_size 10 is taken as the last one: 7 items
                            // turn load-more off, while exactly 10 keep it on, so the next request
                            // may return none.
                            if (entity.getContent().size() < 10) {
                                goodListAdapter.setEnableLoadMore(false);
                            } else {
                                goodListAdapter.setEnableLoadMore(true);
                            }
                            // New entries need the type for the current view, so every entry is
                            // stamped again, old ones included.
                            if (viewType == 0) {
                                for (int i = 0; i < contentBeans.size(); i++) {
                                    contentBeans.get(i).setType(1);//1 线性排序item
                                }
                            } else {
                                for (int i = 0; i < contentBeans.size(); i++) {
                                    contentBeans.get(i).setType(2);//2 田字格排序item
                                }
                            }
                            goodListAdapter.notifyDataSetChanged();

                        }
                    }

                    @Override
                    public void onError(Response<GoodListEntity> response) {
                        // Only the JsonCallback handling runs; the list stays as it was.
                        super.onError(response);

                    }
                });
    }

    //加载更多
    @Override
    public void onLoadMoreRequested() {
        // Raised before sending so this request asks for the next page; loadPage keeps the value
        // sent. From page 2 this requests page 3 with loadPage 3, and if a reload sets page to 1
        // meanwhile the reply sees 3 != 1.
        page = page + 1;
        final int loadPage = page;
        OkGo.<GoodListEntity>get(Urls.GOOD_LIST_API)
                .tag(this)
                .params("appkey", "YOUR_ZHETAOKE_APPKEY")
                .params("page", page)
                .params("page_size", 10)
                .params("cid", "3")
                .params("sort", sort)
                .params("price", "0.0-9.9")
                .execute(new JsonCallback<GoodListEntity>(GoodListEntity.class) {
                    @Override
                    public void onSuccess(Response<GoodListEntity> response) {
                        // This handler is the same as the one in iniData, and picks between clear
                        // and append by page. A reply that comes after a reload has reset page
                        // only ends the footer.
                        GoodListEntity entity = response.body();
                        if (loadPage != page) {
                            goodListAdapter.loadMoreComplete();
                        } else if (entity.getStatus() == 200) {
                            //第一页清空列表，否则结束加载更多
                            if (page == 1) {
                                contentBeans.clear();
                            } else {
                                goodListAdapter.loadMoreComplete();
                            }
                            contentBeans.addAll(entity.getContent());

                            // Same threshold as in iniData: fewer than 10 entries stops further
                            // load-more calls.
                            if (entity.getContent().size() < 10) {
                                goodListAdapter.setEnableLoadMore(false);
                            } else {
                                goodListAdapter.setEnableLoadMore(true);
                            }
                            if (viewType == 0) {
                                for (int i = 0; i < contentBeans.size(); i++) {
                                    contentBeans.get(i).setType(1);//1 线性排序item
                                }
                            } else {
                                for (int i = 0; i < contentBeans.size(); i++) {
                                    contentBeans.get(i).setType(2);//2 田字格排序item
                                }
                            }
                            goodListAdapter.notifyDataSetChanged();

                        } else {
                            // A non-200 reply undoes the raise, so the next load-more asks for the
                            // same page, and the footer shows as failed.
                            page = page - 1;
                            goodListAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Response<GoodListEntity> response) {
                        super.onError(response);
                        // The failed page is asked for again by the next load-more.
                        if (loadPage == page) {
                            page = page - 1;
                        }
                        // The footer is marked failed in both cases so it stops showing as
                        // loading.
                        goodListAdapter.loadMoreFail();
                    }
                });
    }
}

/*
 * Searches goods by keyword through a paged GET request made with OkGo and shows the results in a
 * RecyclerView that can switch between a one-column list and a two-column grid. initEventAndData
 * wires the adapter and fires the first request. iniData restarts from page 1 with the current
 * sort key and query, and onLoadMoreRequested fetches the pages after it; both hand their replies
 * to goodListSearchSuccess. The page, sort, query and viewType fields are shared state. Sort
 * options change sort and reload, the view toggle changes viewType without a request, and the
 * response handler reads page and viewType to decide whether to replace or append and which item
 * type to set.
 */
package com.ralrarix.sp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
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

public class GoodSearchActivity extends BaseActivity
        implements BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * These view fields are set and later cleared by GoodSearchActivity_ViewBinding.
     */
    @BindView(R.id.et_book_name)
    EditText etBookName;
    @BindView(R.id.ll_search_click)
    LinearLayout llSearchClick;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.iv_sort)
    ImageView ivSort;
    @BindView(R.id.ll_sort_layout)
    LinearLayout llSortLayout;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.iv_view)
    ImageView ivView;
    @BindView(R.id.ll_view_layout)
    LinearLayout llViewLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_zonghe)
    TextView tvZonghe;
    @BindView(R.id.tv_price_down)
    TextView tvPriceDown;
    @BindView(R.id.tv_price_up)
    TextView tvPriceUp;
    @BindView(R.id.tv_coupon_down)
    TextView tvCouponDown;
    @BindView(R.id.tv_coupon_up)
    TextView tvCouponUp;
    @BindView(R.id.ll_hide_layout)
    LinearLayout llHideLayout;


    /**
     * Created in initEventAndData over contentBeans and kept for the life of the screen.
     */
    private GoodListAdapter goodListAdapter;
    /**
     * Sort key sent with every request. "new" is also the value tv_zonghe restores, and each sort
     * option replaces it before reloading.
     */
    private String sort = "new";
    /**
     * 0 means the list, with a LinearLayoutManager and items of type 1; 1 means the two-column
     * grid, with items of type 2. The view toggle casts the current layout manager according to
     * this value, so it must only change together with the manager.
     */
    private int viewType = 0;
    /**
     * 1-based; iniData resets it to 1 and onLoadMoreRequested advances it by one per request. A
     * failed load-more takes it back.
     */
    private int page = 1;
    /**
     * The query box as iniData read it; load-more pages ask for the same query.
     */
    private String query = "";

    /**
     * Backing list handed to the adapter. It is changed in place, followed by
     * notifyDataSetChanged, and the item click handler indexes it with the adapter position, so
     * the two must stay in step.
     */
    private List<GoodListEntity.ContentBean> contentBeans = new ArrayList<>();


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Runs the base set-up first, then wires the list and starts the first search.
        super.initData(savedInstanceState);
        initEventAndData();
    }

    protected void initEventAndData() {
        // Starts with the sort header highlighted and its triangle pointing down, the same state
        // the dropdown options restore.
        tvSort.setTextColor(getResources().getColor(R.color.yellow));

        ivSort.setImageResource(R.drawable.icon_triangle_down_yellow);


        recyclerView.setLayoutManager(new LinearLayoutManager(GoodSearchActivity.this));
        goodListAdapter = new GoodListAdapter(contentBeans, GoodSearchActivity.this);
        // Scrolling to the footer calls back into onLoadMoreRequested on this activity.
        goodListAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(goodListAdapter);
        // Opens GoodDetailActivity for the tapped item, passing its tao_id as the "id" extra.
        goodListAdapter.setOnItemClickListener((adapter, view, position) -> {
            GoodListEntity.ContentBean contentBean = contentBeans.get(position);
            Intent intent = new Intent(GoodSearchActivity.this, GoodDetailActivity.class);
            intent.putExtra("id", contentBean.getTao_id());
            startActivity(intent);
        });
        // The first request uses the default sort "new" and whatever is in the search box at this
        // point.
        iniData();
    }

    /**
     * Shared result handler for the first page and for load-more pages. Responses whose status is
     * not 200 leave the list unchanged; on a load-more page they give the page back and fail the
     * footer.
     */
    public void goodListSearchSuccess(GoodListEntity goodListEntity) {
        // Only status 200 counts as success; its content list is appended as received.
        if (goodListEntity.getStatus() == 200) {
            // Page 1 replaces the list, as after a new search or sort; later pages append and end
            // the footer's loading state.
            if (page == 1) {
                contentBeans.clear();
            } else {
                goodListAdapter.loadMoreComplete();
            }

            contentBeans.addAll(goodListEntity.getContent());
            // 不足一页时关闭上拉加载
            if (goodListEntity.getContent().size() < 10) {
                // With page_size 10, a reply of 7 items turns load-more off and a reply of 10
                // turns it on. A full last page therefore still allows one more request, which
                // then returns fewer items.
                goodListAdapter.setEnableLoadMore(false);
            } else {
                goodListAdapter.setEnableLoadMore(true);
            }
            // Every item, old and new, is retagged, so the whole list is drawn in the current
            // mode.
            if (viewType == 0) {
                for (int i = 0; i < contentBeans.size(); i++) {
                    contentBeans.get(i).setType(1);
                }
            } else {
                for (int i = 0; i < contentBeans.size(); i++) {
                    contentBeans.get(i).setType(2);
                }
            }

            goodListAdapter.notifyDataSetChanged();
        } else if (page > 1) {
            // A failed first page keeps page at 1. A failed load-more steps back so the next swipe
            // asks for the same page; for example, a failing page 3 returns page to 2.
            page -= 1;
            goodListAdapter.loadMoreFail();
        }
    }

    private void iniData() {

        // Later load-mores count up from here. A reply to an earlier load-more then no longer
        // matches page and is not appended.
        page = 1;
        // Captured once, so load-more pages search the text that was submitted, not whatever has
        // been typed in the box since.
        query = etBookName.getText().toString();

        // 按当前排序和关键字重新请求第一页
        OkGo.<GoodListEntity>get(Urls.GOOD_LIST_SEARCH_API)
                .tag(this)
                .params("appkey", "YOUR_APP_KEY")
                .params("page", page)
                .params("page_size", 10)
                .params("sort", sort)
                .params("q", query)
                .execute(new JsonCallback<GoodListEntity>(GoodListEntity.class) {
                    @Override
                    public void onSuccess(Response<GoodListEntity> response) {
                        GoodListEntity goodListEntity = response.body();
                        goodListSearchSuccess(goodListEntity);
                    }

                    @Override
                    public void onError(Response<GoodListEntity> response) {
                        // Errors only go to the callback's base handling; the list and page stay
                        // as they were.
                        super.onError(response);
                    }
                });

    }

    /**
     * Same request as iniData except for the page number. A reply that comes after a reload has
     * reset page only ends the footer.
     */
    @Override
    public void onLoadMoreRequested() {
        page += 1;
        // loadPage remembers which page this request is for, because page is shared and iniData
        // may reset it before the reply arrives.
        final int loadPage = page;
        OkGo.<GoodListEntity>get(Urls.GOOD_LIST_SEARCH_API)
                .tag(this)
                .params("appkey", "YOUR_APP_KEY")
                .params("page", page)
                .params("page_size", 10)
                .params("sort", sort)
                .params("q", query)
                .execute(new JsonCallback<GoodListEntity>(GoodListEntity.class) {
                    @Override
                    public void onSuccess(Response<GoodListEntity> response) {
                        GoodListEntity goodListEntity = response.body();
                        // Example: load-more raises page to 3, then a new search resets it to 1.
                        // The page-3 reply sees 3 != 1 and only ends the footer, so its items are
                        // not mixed into the new results.
                        if (loadPage == page) {
                            goodListSearchSuccess(goodListEntity);
                        } else {
                            goodListAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Response<GoodListEntity> response) {
                        super.onError(response);
                        // The failed page is asked for again by the next load-more.
                        if (loadPage == page) {
                            // Only a still-current request rolls page back; after a reset, page
                            // belongs to the new search.
                            page -= 1;
                        }
                        goodListAdapter.loadMoreFail();
                    }
                });
    }

    @OnClick({R.id.tv_search, R.id.ll_sort_layout, R.id.ll_view_layout,
            R.id.iv_close, R.id.iv_sort, R.id.iv_view, R.id.tv_zonghe, R.id.tv_price_down, R.id.tv_price_up
            , R.id.tv_sales, R.id.recyclerView, R.id.ll_hide_layout, R.id.tv_coupon_up, R.id.tv_coupon_down, R.id.tv_sort})
    public void onViewClicked(View view) {
        // Clicks that Utils.isFastClick flags are dropped before any branch runs.
        if (Utils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_search:
                // Re-reads the search box and starts again from page 1 with the current sort.
                iniData();
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.ll_sort_layout:
            case R.id.iv_sort:
            case R.id.tv_sort:
                // The sort header toggles the dropdown and flips its triangle. It also recolors
                // the two headers, but it neither changes sort nor reloads.
                if (llHideLayout.getVisibility() == View.GONE) {
                    llHideLayout.setVisibility(View.VISIBLE);
                    ivSort.setImageResource(R.drawable.icon_triangle_up_yellow);
                } else {
                    llHideLayout.setVisibility(View.GONE);
                    ivSort.setImageResource(R.drawable.icon_triangle_down_yellow);
                }
                tvSales.setTextColor(getResources().getColor(R.color.colorBlack1));
                tvSort.setTextColor(getResources().getColor(R.color.yellow));
                break;
            case R.id.tv_coupon_up:
                // Each dropdown option closes the dropdown, puts its label on the header, stores
                // its sort key and reloads from page 1.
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

            case R.id.iv_view:
            case R.id.ll_view_layout:
                // The first visible position is read from the outgoing manager before it is
                // replaced, then restored on the new one. NO_POSITION, as on an empty or unlaid
                // list, skips the scroll.
                if (viewType == 0) {
                    // 记录偏移的位置
                    int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager())
                            .findFirstVisibleItemPosition();
                    viewType = 1;
                    ivView.setImageResource(R.drawable.icon_view_grid);
                    // Two columns; items are retagged to type 2 before the refresh so the grid
                    // draws them in grid form.
                    recyclerView.setLayoutManager(new GridLayoutManager(GoodSearchActivity.this, 2));
                    for (int j = 0; j < contentBeans.size(); j++) {
                        contentBeans.get(j).setType(2);
                    }
                    goodListAdapter.notifyDataSetChanged();
                    if (firstVisibleItem != RecyclerView.NO_POSITION) {
                        ((GridLayoutManager) recyclerView.getLayoutManager())
                                .scrollToPositionWithOffset(firstVisibleItem, 0);
                    }
                } else {
                    int firstVisibleItem = ((GridLayoutManager) recyclerView.getLayoutManager())
                            .findFirstVisibleItemPosition();
                    viewType = 0;
                    ivView.setImageResource(R.drawable.icon_view_list);
                    // Back to one column; items return to type 1.
                    recyclerView.setLayoutManager(new LinearLayoutManager(GoodSearchActivity.this));
                    for (int j = 0; j < contentBeans.size(); j++) {
                        contentBeans.get(j).setType(1);
                    }
                    goodListAdapter.notifyDataSetChanged();
                    if (firstVisibleItem != RecyclerView.NO_POSITION) {
                        LinearLayoutManager mLayoutManager =
                                (LinearLayoutManager) recyclerView.getLayoutManager();
                        mLayoutManager.scrollToPositionWithOffset(firstVisibleItem, 0);
                        mLayoutManager.setStackFromEnd(true);
                    }
                }
                // Switching the view also closes the dropdown; no request is sent, and the loaded
                // items are kept.
                llHideLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_sales:
                // Sales ordering highlights the sales header, resets the sort header to its
                // default label and shows the plain triangle, then reloads.
                sort = "total_sale_num_desc";
                tvSales.setTextColor(getResources().getColor(R.color.yellow));
                tvSort.setText("综合");
                tvSort.setTextColor(getResources().getColor(R.color.colorBlack1));
                ivSort.setImageResource(R.drawable.icon_triangle_down);
                llHideLayout.setVisibility(View.GONE);
                iniData();

                break;
            case R.id.tv_zonghe:
                llHideLayout.setVisibility(View.GONE);
                ivSort.setImageResource(R.drawable.icon_triangle_down_yellow);
                tvSort.setText("综合");
                // Returns to the default sort key, the same as the field's initial value.
                sort = "new";
                iniData();
                break;
            case R.id.tv_price_down:
                llHideLayout.setVisibility(View.GONE);
                ivSort.setImageResource(R.drawable.icon_triangle_down_yellow);
                tvSort.setText("价格降序");
                sort = "price_desc";
                iniData();
                break;
            case R.id.tv_price_up:
                ivSort.setImageResource(R.drawable.icon_triangle_down_yellow);
                llHideLayout.setVisibility(View.GONE);
                tvSort.setText("价格升序");
                sort = "price_asc";
                iniData();
                break;
            // recyclerView and ll_hide_layout are registered for clicks, but they reach here and
            // do nothing.
            default:
                break;
        }
    }

    @Override
    protected int getContentId() {
        // The layout this screen is built from; it must contain every id bound by
        // GoodSearchActivity_ViewBinding.
        return R.layout.activity_good_search;
    }

}

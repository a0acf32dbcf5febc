/*
 * Shows a list of web-based tests in a RecyclerView, switchable between three tabs: a recommended
 * mix, one list built by initShiYeList and one built by initGanQingList. initData fills the three
 * lists in a fixed order, and initWidget then binds the adapter to the recommended list. Each tab
 * click swaps the adapter's data and records the active tab in flg. openCeShi reads flg to turn an
 * adapter position back into an entry of the same list. Plain clicks open the test at once. Locked
 * clicks first pass through a confirmation dialog and a reward video, then start WebYunShiActivity
 * with the entry's URL.
 */
package com.ralrarix.sp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrarix.sp.R;
import com.ralrarix.sp.ad.base.BaseActivity;
import com.ralrarix.sp.ad.help.ADHelper;
import com.ralrarix.sp.ad.help.RewardVideoHelper;
import com.ralrarix.sp.ad.util.Tool;
import com.ralrarix.sp.adapter.CeshiAdapter;
import com.ralrarix.sp.entity.CeShi;
import com.ralrarix.sp.view.JieSuoDialog;

import java.util.ArrayList;

public class QingGanActivity extends BaseActivity implements CeshiAdapter.OnClickListener{


    /**
     * The three source lists are filled once in initData and never cleared, so each holds the same
     * entries for the life of the activity.
     */
    private ArrayList<CeShi> recommendArrayList=new ArrayList<>();
    private ArrayList<CeShi> shiYeCeShiArrayList=new ArrayList<>();
    private ArrayList<CeShi> ganQingCeShiArrayList=new ArrayList<>();
    private CeshiAdapter mCategoryAdapter;
    /**
     * Active tab: 1 is the recommended list, 2 the shiYe list and 3 the ganQing list. It starts at
     * 1 because initWidget binds the recommended list first, and it must always name the list the
     * adapter is showing.
     */
    private int flg=1;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Order matters: initTuiJianList reads the other two lists by index, so running it earlier
        // would throw IndexOutOfBoundsException on the empty lists.
        initShiYeList();
        initGanQingList();
        initTuiJianList();
    }

    // Recommended list: alternately picks random entries from the love and career lists
    private void initTuiJianList(){
        // Each call draws an index from a small fixed range. The ranges only stay valid while the
        // shiYe list has more than 10 entries (it has 14) and the ganQing list more than 15 (it
        // has 19). Removing entries from either list below those sizes breaks this method.
        recommendArrayList.add(ganQingCeShiArrayList.get(Tool.getRandomNum(0,1)));
        recommendArrayList.add(shiYeCeShiArrayList.get(Tool.getRandomNum(0,1)));
        recommendArrayList.add(ganQingCeShiArrayList.get(Tool.getRandomNum(2,3)));
        recommendArrayList.add(shiYeCeShiArrayList.get(Tool.getRandomNum(2,3)));
        recommendArrayList.add(shiYeCeShiArrayList.get(Tool.getRandomNum(4,5)));
        recommendArrayList.add(ganQingCeShiArrayList.get(Tool.getRandomNum(4,5)));
        recommendArrayList.add(shiYeCeShiArrayList.get(Tool.getRandomNum(6,7)));
        recommendArrayList.add(ganQingCeShiArrayList.get(Tool.getRandomNum(6,7)));
        recommendArrayList.add(shiYeCeShiArrayList.get(Tool.getRandomNum(8,9)));
        recommendArrayList.add(ganQingCeShiArrayList.get(Tool.getRandomNum(8,9)));
        recommendArrayList.add(shiYeCeShiArrayList.get(Tool.getRandomNum(10,10)));
        recommendArrayList.add(ganQingCeShiArrayList.get(Tool.getRandomNum(10,15)));


    }
    private void initGanQingList(){
        // Several tests appear twice, once with type 0 and once with type 1. The adapter receives
        // the type, and positions in this list are what openCeShi indexes when flg is 3.
        ganQingCeShiArrayList.add(addCeShi(R.drawable.fenshou,"我应该分手吗？","失望？心累？纠结改不改分手？塔罗牌占卜，指引你做出正确的选择","https://tests.example/taluobreakup/index.html?channel=xlmshsj",0));
        ganQingCeShiArrayList.add(addCeShi(R.drawable.fenshou,"我应该分手吗？","失望？心累？纠结改不改分手？塔罗牌占卜，指引你做出正确的选择","https://tests.example/taluobreakup/index.html?channel=xlmshsj",1));
        ganQingCeShiArrayList.add(addCeShi(R.drawable.hunyinzhiliangceping,"婚姻质量评估","你能拥有幸福的婚姻吗？","https://tests.example/hunyinzhiliang/index?channel=xlmshsj",0));
        ganQingCeShiArrayList.add(addCeShi(R.drawable.icon_sanshengsanshi,"2020三世书","三世情缘  今生续你在为谁停留？","https://tests.example/sanshishuji/index.html?channel=xlmshsj",0));

        ganQingCeShiArrayList.add(addCeShi(R.drawable.icon_sanshengsanshi,"2020三世书","三世情缘  今生续你在为谁停留？","https://tests.example/sanshishuji/index.html?channel=xlmshsj",1));

        ganQingCeShiArrayList.add(addCeShi(R.drawable.jiaruhaomen,"你有当少奶奶的命吗","苦逼的生活合适结束，你有当少奶奶的名吗？","https://tests.example/shaonaiming/index.html?channel=xlmshsj",0));
        ganQingCeShiArrayList.add(addCeShi(R.drawable.jiduanhunyin,"你一生会有几段婚姻","今生你的婚姻质量如何？会结几次婚？","https://tests.example/jiduanyinyuan/index.html?channel=xlmshsj",0));
        ganQingCeShiArrayList.add(addCeShi(R.drawable.jiduanhunyin,"你一生会有几段婚姻","今生你的婚姻质量如何？会结几次婚？","https://tests.example/jiduanyinyuan/index.html?channel=xlmshsj",1));
        ganQingCeShiArrayList.add(addCeShi(R.drawable.jiehun,"我什么时候结婚","我什么时候能结婚？Ta什么时候会出现？","https://tests.example/taluobemarried/index.html?channel=xlmshsj",0));

        ganQingCeShiArrayList.add(addCeShi(R.drawable.lianaitaohuayun,"塔罗-未来三个月桃花运预测","2020年塔罗预测，未来三个月桃花运指数","https://tests.example/weilaitaohua/index.html?channel=xlmshsj",0));

        ganQingCeShiArrayList.add(addCeShi(R.drawable.qizhileixingpinggu,"气质类型评估","你有没有发现，每个人天生的个性都不一样？","https://tests.example/xlmqizhileixing/index?channel=xlmshsj",0));
        ganQingCeShiArrayList.add(addCeShi(R.drawable.taduiniyouganjuema,"TA对你有感觉吗","Ta对你有感觉吗？你会是Ta喜欢的类型吗？丘比特塔罗帮你争取他的心","https://tests.example/taluoanlian/index.html?channel=xlmshsj",0));
        ganQingCeShiArrayList.add(addCeShi(R.drawable.taluo,"塔罗出轨","塔罗预测：Ta会出轨吗？他对感情有什么看法？","https://tests.example/taluochugui/index.html?channel=xlmshsj",0));

        ganQingCeShiArrayList.add(addCeShi(R.drawable.taohuayun,"恋爱桃花运","八字恋爱桃花运，不可不知的桃花命盘精准剖析你一生的桃花命数","https://tests.example/lianaitaohuayun/index.html?channel=xlmshsj",0));
        ganQingCeShiArrayList.add(addCeShi(R.drawable.tongnianyinying,"童年阴影测试","童年阴影对你伤害到底有多大？","https://tests.example/tongnianyinying/index?channel=xlmshsj",0));
        ganQingCeShiArrayList.add(addCeShi(R.drawable.xinggemangdian,"性格盲点测试","你的性格有哪些盲点？","https://tests.example/xinggemangdian/index?channel=xlmshsj",0));
        ganQingCeShiArrayList.add(addCeShi(R.drawable.yixingxiyinli,"异性吸引力评估","颜值并非王道 你的异性魅力有多高","https://tests.example/yixingxiyin/index?channel=xlmshsj",0));

        ganQingCeShiArrayList.add(addCeShi(R.drawable.zhenmingqishi,"真命启示录","逾40万用户的选择，好评率高达98%的星盘爱情婚姻指南，让你和爱侣白头偕老！","https://tests.example/zhenmingqishilu/index.html?channel=xlmshsj",0));
        ganQingCeShiArrayList.add(addCeShi(R.drawable.zhuanyeaiqing,"专业爱情测评","为什么遇不到想要的爱情？立刻寻找原因","https://tests.example/zhuanyeaiqing/index?channel=xlmshsj",0));

    }
    private void initShiYeList(){
        // Positions here are what openCeShi indexes when flg is 2, and what the recommended picks
        // use, so reordering entries also changes which tests get recommended.
        shiYeCeShiArrayList.add(addCeShi(R.drawable.anheirenge,"暗黑人格测试","你有哪些被隐藏很深的暗黑面？","https://tests.example/anheirenge/index?channel=xlmshsj",0));
        shiYeCeShiArrayList.add(addCeShi(R.drawable.anheirenge,"暗黑人格测试","你有哪些被隐藏很深的暗黑面？","https://tests.example/anheirenge/index?channel=xlmshsj",1));
        shiYeCeShiArrayList.add(addCeShi(R.drawable.caiyun,"财运","不知道怎么赚钱？不知道在哪些地方容易破财？不知道有哪些旺财的好方法？？","https://tests.example/caiyun/index.html?channel=xlmshsj",0));
        shiYeCeShiArrayList.add(addCeShi(R.drawable.qiancaoshi,"浅草寺灵签","求姻缘 求事业 求财运  求流年  求工作 ","https://tests.example/ribenlingqian/index.html?channel=xlmshsj",0));
        shiYeCeShiArrayList.add(addCeShi(R.drawable.qiancaoshi,"浅草寺灵签","求姻缘 求事业 求财运  求流年  求工作 ","https://tests.example/ribenlingqian/index.html?channel=xlmshsj",1));
        shiYeCeShiArrayList.add(addCeShi(R.drawable.ruiwenzhili,"瑞文智力测试","你的智商有多高？也许你和爱因斯坦只差一点点 ","https://tests.example/wbruiwenzhishang/index?channel=xlmshsj",0));
        shiYeCeShiArrayList.add(addCeShi(R.drawable.shiniandayun,"十年大运2020","要拼搏，就应该在对的时间，做对的事。未来十年 大运详批 ","https://tests.example/shiniandayun/index.html?channel=xlmshsj",0));

        shiYeCeShiArrayList.add(addCeShi(R.drawable.shiniandayun,"十年大运2020","要拼搏，就应该在对的时间，做对的事。未来十年 大运详批 ","https://tests.example/shiniandayun/index.html?channel=xlmshsj",1));
        shiYeCeShiArrayList.add(addCeShi(R.drawable.shoujihaoma,"手机号码吉凶测试","知晓号码运势，扭转人生局势，吉利的手机号码可以给你带来好运","https://tests.example/xlmphonejixiong/index.html?channel=xlmshsj",0));

        shiYeCeShiArrayList.add(addCeShi(R.drawable.shunianyunshi,"李丞责鼠年运势详批","为你准确预测2020下半年运程！ 财富 事业 爱情 健康全预知 ","https://tests.example/lichengze/index.html?channel=xlmshsj",0));
        shiYeCeShiArrayList.add(addCeShi(R.drawable.suminfeng,"苏民峰","2020你的流年运势如何？","https://tests.example/suminfeng/index.html?channel=xlmshsj",0));

        shiYeCeShiArrayList.add(addCeShi(R.drawable.yinyuzheng,"抑郁症专业自测","抑郁测试 你的情绪“感冒”了吗？ ","https://tests.example/yinyuzheng/index?channel=xlmshsj",0));

        shiYeCeShiArrayList.add(addCeShi(R.drawable.zhiyexingge,"职业性格测试","职业性格测试，决定你在职场走多远 ","https://tests.example/zhiyexingge/index?channel=xlmshsj",0));

        shiYeCeShiArrayList.add(addCeShi(R.drawable.ziweidoushu,"紫薇斗数","融合了天文地理风水周易卦象，星象学以及社会学心理学等内容，更加注重人和环境的关系 ","https://tests.example/ziweidoushu/index.html?channel=xlmshsj",0));

    }

    /**
     * Builds one entry. The rating and test-count texts come from fresh Tool.getRandomNum calls,
     * so even duplicated entries get their own figures, and the figures change each time the
     * activity is created. For example, a draw of 95 gives the text "95%好评".
     */
    private CeShi addCeShi(int iconId,String name,String jieshao,String url,int type){
        CeShi ceShi=new CeShi();
        ceShi.setIconId(iconId);
        ceShi.setName(name);
        ceShi.setIntroduce(jieshao);
        ceShi.setGood(Tool.getRandomNum(90,100)+"%好评");
        ceShi.setTest(Tool.getRandomNum(3000,40000)+"人已测试");
        ceShi.setUrl(url);
        ceShi.setType(type);
        return ceShi;
    }
    @BindView(R.id.banner_yunshi)
    ImageView bannerYunshi;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;  @BindView(R.id.text1)
    TextView text1;

    @BindView(R.id.text2)
    TextView text2;

    @BindView(R.id.text3)
    TextView text3;

    @Override
    protected void initWidget() {
        super.initWidget();
        // Highlights the first tab to match the default flg of 1 and the recommended list bound
        // just below.
        text1.setTextColor(getResources().getColor(R.color.colorBar));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts on the recommended list. Later tab clicks replace its data through
        // setCeShis, and this activity receives both its onClick and onLock callbacks.
        mCategoryAdapter = new CeshiAdapter(recommendArrayList,this);
        recyclerView.setAdapter(mCategoryAdapter);
        mCategoryAdapter.setOnLockListener(this);

    }
    @OnClick({R.id.banner_yunshi,R.id.text1,R.id.text2,R.id.text3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.banner_yunshi:
                // The banner only plays a reward video. Its close callback is empty, so nothing
                // follows when the video ends.
                ADHelper.getInstance().showVideoAD(this, new RewardVideoHelper.OnRewardVideoListener() {
                    @Override
                    public void onVideoClose() {

                    }
                });
                break;

            case R.id.text1:
                text1.setTextColor(getResources().getColor(R.color.colorBar));
                text2.setTextColor(getResources().getColor(R.color.colorBlack2));
                text3.setTextColor(getResources().getColor(R.color.colorBlack2));
                // The list is swapped and notifyDataSetChanged redraws the rows. flg is then
                // updated so that later clicks resolve positions against this same list.
                mCategoryAdapter.setCeShis(recommendArrayList);
                mCategoryAdapter.notifyDataSetChanged();
                flg=1;
                break;
            case R.id.text2:
                text1.setTextColor(getResources().getColor(R.color.colorBlack2));
                text2.setTextColor(getResources().getColor(R.color.colorBar));
                text3.setTextColor(getResources().getColor(R.color.colorBlack2));
                // Same pattern for the second tab. flg 2 makes openCeShi read shiYeCeShiArrayList.
                mCategoryAdapter.setCeShis(shiYeCeShiArrayList);

                mCategoryAdapter.notifyDataSetChanged();
                flg=2;
                break;
            case R.id.text3:
                text3.setTextColor(getResources().getColor(R.color.colorBar));
                text1.setTextColor(getResources().getColor(R.color.colorBlack2));
                text2.setTextColor(getResources().getColor(R.color.colorBlack2));
                // Same pattern for the third tab. flg 3 makes openCeShi read
                // ganQingCeShiArrayList.
                mCategoryAdapter.setCeShis(ganQingCeShiArrayList);
                mCategoryAdapter.notifyDataSetChanged();
                flg=3;
                break;
        }
    }

    @Override
    protected int getContentId() {
        // Layout that holds the banner, the three tab labels and the recycler_view bound above.
        return R.layout.activity_qing_gan;
    }

    @Override
    public void onClick(int position) {
        // Unlocked entries open straight away, with no dialog or video.
        openCeShi(position);
    }

    @Override
    public void onLock(final int position) {
        // Locked entries ask for confirmation first. Dismissing the dialog without confirming
        // opens nothing.
        new JieSuoDialog(this, "是否解锁此项测试", new JieSuoDialog.OnClickSureListener() {
            @Override
            public void onClick() {
                // The lambda implements the listener's onVideoClose, so the test opens once the
                // video closes. position is captured here, and it is resolved against whichever
                // list flg names at that later moment.
                ADHelper.getInstance().showVideoAD(QingGanActivity.this, () -> openCeShi(position));
            }
        })
                .show();
    }
    /**
     * Maps an adapter position to a URL through flg. This is correct only while flg matches the
     * list last given to the adapter, which the tab handlers keep in step. For any flg other than
     * 1–3 no list is read.
     */
    final void openCeShi(int position){
        String url="";
        switch (flg){
            case 1:
                url=recommendArrayList.get(position).getUrl();
                break;
            case 2:
                url=shiYeCeShiArrayList.get(position).getUrl();
                break;
            case 3:
                url=ganQingCeShiArrayList.get(position).getUrl();
                break;
            default:
                break;
        }
        Intent intent = new Intent(QingGanActivity.this, WebYunShiActivity.class);
        // WebYunShiActivity receives isGoMain set to false along with the chosen url.
        intent.putExtra("isGoMain",false);
        intent.putExtra("url",url);
        startActivity(intent);
    }
}

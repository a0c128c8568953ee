/*
 * Tests the shop screens against the back end that is started before each test. Screens helpers
 * open activities from intents, let requests finish with settle, and read texts, rows and the next
 * started intent. Each tap that leads to a product is checked by assertGoods, which expects
 * GoodsDetailActivity with the goods id in the data extra. reviewBought takes one goods item
 * through settlement, payment, shipping, receipt and review through the API. pull sends a down,
 * two moves and an up to a pull-to-refresh view.
 */
package com.example.ninerecovery.home1;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.example.ninerecovery.BackEnd;
import com.example.ninerecovery.MainActivity;
import com.example.ninerecovery.R;
import com.example.ninerecovery.base.WebViewActivity;
import com.example.ninerecovery.home4.CollectActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;

import static com.example.ninerecovery.Screens.addAddress;
import static com.example.ninerecovery.Screens.api;
import static com.example.ninerecovery.Screens.fragment;
import static com.example.ninerecovery.Screens.intent;
import static com.example.ninerecovery.Screens.lay;
import static com.example.ninerecovery.Screens.next;
import static com.example.ninerecovery.Screens.open;
import static com.example.ninerecovery.Screens.row;
import static com.example.ninerecovery.Screens.rows;
import static com.example.ninerecovery.Screens.settle;
import static com.example.ninerecovery.Screens.texts;
import static com.example.ninerecovery.Screens.toast;
import static com.example.ninerecovery.Screens.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Browsing the shop: home page, more goods, search, categories, goods detail, favourites.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    @Before
    public void setUp() throws Exception {
        BackEnd.start();
    }

    @Test
    public void homePageShowsSectionsAndTapsOpenGoodsOrWebPage() throws Exception {
        MainActivity main = open(MainActivity.class, null);
        // settle lets the home page's requests finish before any of its texts are read.
        settle();
        View home = lay(main);
        assertTrue(texts(home).containsAll(Arrays.asList("原木抽纸 3层100抽 6包", "再生纸笔记本 A5")));
        // The home sections show only some goods, so the test checks that one known item is absent
        // as well as that others are present.
        assertFalse(texts(home).contains("浓缩洗衣液 2kg"));
        // The new-goods section holds six rows.
        assertEquals(6, rows(home, R.id.rl_new_goods));
        // Each tap is checked before the next one, so each assertGoods reads the intent started by
        // that tap.
        row(home, R.id.rl_best_goods, "东北大米 5kg").performClick();
        assertGoods(main, "6");
        ((RecyclerView) home.findViewById(R.id.rl_new_goods)).getChildAt(1).performClick();
        assertGoods(main, "11");
        home.findViewById(R.id.img_hot_goodsname3).performClick();
        assertGoods(main, "8");
        home.findViewById(R.id.img_hot_goodsname5).performClick();
        assertGoods(main, "12");
        // Not every hot-goods slot opens a product: slot 1 starts a page by url instead.
        home.findViewById(R.id.img_hot_goodsname1).performClick();
        assertTrue(next(main).getStringExtra("url").endsWith("/page/activity.html"));
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0).performClick();
        // The click on the first banner image starts WebViewActivity with the guide page's url.
        Intent page = next(main);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("/page/guide.html"));
        // Opening the started intent checks that the web screen shows its title and loads exactly
        // the url it was given.
        WebViewActivity web = open(WebViewActivity.class, page);
        assertTrue(texts(lay(web)).contains("首页活动"));
        assertEquals(page.getStringExtra("url"), shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void moreGoodsLoadsMoreOnPullUpAndStartsOverOnPullDown() throws Exception {
        // The extra data 1 chooses the list whose hot-goods title is checked next.
        MoreGoodsActivity more = open(MoreGoodsActivity.class, intent(MoreGoodsActivity.class).putExtra("data", 1));
        settle();
        View root = lay(more);
        assertTrue(texts(root).contains("热门商品"));
        // The first page holds ten rows.
        assertEquals(10, rows(root, R.id.recycler));
        // A negative dy drags upward, which loads the next page: 10 rows become 12, so the second
        // page adds two.
        pull(root.findViewById(R.id.refresh_layout), -400);
        settle();
        assertEquals(12, rows(root, R.id.recycler));
        // A positive dy pulls down to refresh, and the list is emptied at once, before the reply
        // arrives.
        pull(root.findViewById(R.id.refresh_layout), 400);
        // Until the reply the list keeps no row of the old page to tap.
        assertEquals(0, rows(root, R.id.recycler));
        settle();
        // After the reply only the first page of ten is shown again.
        assertEquals(10, rows(root, R.id.recycler));
        row(root, R.id.recycler, "东北大米 5kg").performClick();
        assertGoods(more, "6");
    }

    @Test
    public void searchByKeywordFromHomePage() throws Exception {
        BackEnd.newAccount("123456");
        MainActivity main = open(MainActivity.class, null);
        settle();
        ((EditText) main.findViewById(R.id.et_search)).setText("纸");
        // The search button starts SearchActivity; the test opens that intent to run the search.
        main.findViewById(R.id.tv_search).performClick();
        SearchActivity search = open(SearchActivity.class, next(main));
        settle();
        View root = lay(search);
        // The keyword matches two goods.
        assertEquals(2, rows(root, R.id.rl_search_goods));
        assertTrue(texts(root).contains("原木抽纸 3层100抽 6包"));
        // A new search from the search screen empties the rows until the reply, and then the
        // matching goods return.
        search.findViewById(R.id.tv_search).performClick();
        assertEquals(0, rows(root, R.id.rl_search_goods));
        settle();
        row(root, R.id.rl_search_goods, "再生纸笔记本 A5").performClick();
        assertGoods(search, "11");
    }

    @Test
    public void categoriesShowSubCategoriesWhichSearchTheirGoods() throws Exception {
        MainActivity main = open(MainActivity.class, null);
        settle();
        main.findViewById(R.id.rb_home2).performClick();
        settle();
        View cats = fragment(main, "HomeFragment2");
        assertTrue(texts(lay(main)).containsAll(Arrays.asList("生活日用", "粮油食品", "数码文具", "纸品清洁", "环保袋")));
        // The click goes to the category's text view inside its row in the left list.
        row(cats, R.id.rl_left, "粮油食品").findViewById(R.id.tv_text).performClick();
        settle();
        List<String> texts = texts(lay(main));
        assertTrue(texts.containsAll(Arrays.asList("米面", "食用油")));
        assertFalse(texts.contains("纸品清洁"));
        // A tap on a subcategory starts a search for its goods, two of them here.
        row(cats, R.id.rl_right, "米面").performClick();
        SearchActivity search = open(SearchActivity.class, next(main));
        settle();
        View root = lay(search);
        assertEquals(2, rows(root, R.id.rl_search_goods));
        assertTrue(texts(root).containsAll(Arrays.asList("东北大米 5kg", "高筋面粉 2.5kg")));
    }

    @Test
    public void goodsDetailShowsItsPageAndItsReviewsTab() throws Exception {
        // newAccount returns the mobile number; it makes the review unique and is checked in
        // masked form below.
        String mobile = BackEnd.newAccount("123456");
        String review = "餐具很好用" + mobile;
        // The account must buy and receive goods 4 before it can review it.
        reviewBought("4", review);
        GoodsDetailActivity detail = open(GoodsDetailActivity.class, intent(GoodsDetailActivity.class).putExtra("data", "4"));
        settle();
        View root = lay(detail);
        // The name and price of goods 4.
        assertTrue(texts(root).containsAll(Arrays.asList("竹制餐具套装", "25")));
        WebView page = (WebView) root.findViewById(R.id.web_view);
        // The first tab loads a page named after the goods id.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/goods/4.html"));
        // Reviews are not part of the first tab's texts.
        assertFalse(texts(root).contains(review));
        ((TabLayout) root.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Selecting the reviews tab hides the page.
        assertFalse(page.isShown());
        // The reviewer appears as the mobile with its middle hidden: the first three digits, four
        // asterisks, then the digits from the eighth on, so 13812345678 becomes 138****5678.
        assertTrue(texts(lay(detail)).containsAll(Arrays.asList(review, mobile.substring(0, 3) + "****" + mobile.substring(7))));
    }

    @Test
    public void favouriteFromDetailIsListedAndRemovedThere() throws Exception {
        BackEnd.newAccount("123456");
        GoodsDetailActivity detail = open(GoodsDetailActivity.class, intent(GoodsDetailActivity.class).putExtra("data", "5"));
        settle();
        CheckBox collect = (CheckBox) detail.findViewById(R.id.cb_collect);
        // The label before any favourite is set.
        assertEquals("收藏", collect.getText().toString());
        // The click adds the favourite; the label changes once the reply is handled.
        collect.performClick();
        settle();
        assertEquals("收藏成功", toast());
        assertEquals("已收藏", collect.getText().toString());
        // A new detail screen reads the favourite state from the back end, not from the earlier
        // screen.
        detail = open(GoodsDetailActivity.class, intent(GoodsDetailActivity.class).putExtra("data", "5"));
        settle();
        assertEquals("已收藏", ((CheckBox) detail.findViewById(R.id.cb_collect)).getText().toString());
        // The back end's favourites list has goods 5 first.
        assertEquals("5", collects().getJSONObject(0).getString("goodsid"));
        CollectActivity list = open(CollectActivity.class, null);
        settle();
        // A long press asks whether to remove the item, and the positive button confirms it.
        row(lay(list), R.id.rl_collect, "可折叠环保购物袋").performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("已取消收藏", toast());
        // With its only favourite removed, the list shows its empty text.
        assertTrue(texts(lay(list)).contains("暂无收藏"));
        assertEquals(0, collects().length());
    }

    private static JSONArray collects() throws Exception {
        // The current account's favourites, read through the API as the lists array.
        return api("api/culpuser/collect_index?token=" + token()).getJSONObject("info").getJSONArray("lists");
    }

    /**
     * Through the back end: the account buys the goods, receives it and reviews it.
     */
    private static void reviewBought(String goodsId, String content) throws Exception {
        // Settles the goods directly to a newly added address; the reply's info is the order
        // number that every later step uses.
        String orderNo = api("api/culpuser/order_settlement?type=1&num=1&cartidstr=" + goodsId + "&addressid="
                + addAddress("张三", 0) + "&token=" + token()).getString("info");
        // Payment goes through the buyer-side alipay endpoint, and shipping is then set through an
        // admin call before the buyer receives the order.
        api("api/alipay/index?orderno=" + orderNo + "&token=" + token());
        BackEnd.admin("ship?orderno=" + orderNo);
        api("api/culpuser/order_receipt?orderno=" + orderNo + "&token=" + token());
        JSONObject order = api("api/culpuser/order_details?orderno=" + orderNo + "&token=" + token());
        // The review targets the order line's ordergoodsid; the content is URL-encoded because it
        // holds Chinese text.
        api("api/culpuser/order_evaluate?ordergoodsid=" + order.getJSONObject("info").getJSONArray("goods")
                .getJSONObject(0).getInt("ordergoodsid") + "&content=" + URLEncoder.encode(content, "UTF-8") + "&token=" + token());
    }

    /**
     * A finger down in the middle of the view, moved by dy and lifted.
     */
    private static void pull(View view, int dy) {
        // Every event shares one timestamp, so the gesture has no duration.
        long time = SystemClock.uptimeMillis();
        // Each step holds an action and a vertical offset from the centre: down at the centre,
        // then two moves and the lift at dy; with dy -400 the finger ends 400 pixels higher.
        int[][] steps = {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, dy}, {MotionEvent.ACTION_MOVE, dy},
                {MotionEvent.ACTION_UP, dy}};
        for (int[] step : steps) {
            MotionEvent event = MotionEvent.obtain(time, time, step[0], view.getWidth() / 2f, view.getHeight() / 2f + step[1], 0);
            view.dispatchTouchEvent(event);
            // Events from obtain come from a pool and are recycled after dispatch.
            event.recycle();
        }
    }

    private static void assertGoods(Activity activity, String goodsId) {
        // Reads the started intent and checks its target screen and its goods id.
        Intent intent = next(activity);
        assertEquals(GoodsDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(goodsId, intent.getStringExtra("data"));
    }
}

/*
 * Tests the cart and the order confirmation screen against the back end that is started before
 * each test. Goods go into the cart from the detail screen, and the cart fragment's checkboxes
 * drive its points total. Delete and settle use the bottom buttons, with tv_function switching
 * between the two modes. ConfimOrderActivity opens from a started intent or from createIntent, and
 * every successful purchase is checked by assertPaid. carts and orders read the account's state
 * back through the API so that what the screens show can be checked against it.
 */
package com.example.ninerecovery.home3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.ninerecovery.BackEnd;
import com.example.ninerecovery.MainActivity;
import com.example.ninerecovery.MyApplication;
import com.example.ninerecovery.R;
import com.example.ninerecovery.home1.GoodsDetailActivity;
import com.example.ninerecovery.home1.SearchActivity;
import com.example.ninerecovery.home4.AddressActivity;
import com.example.ninerecovery.home4.order.AllOrderActivity;
import com.example.ninerecovery.utils.Prefer;
import com.alipay.sdk.app.PayTask;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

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
 * The cart and buying: add from the detail page, select, total, remove, settle; confirm and pay.
 */
@RunWith(RobolectricTestRunner.class)
public class CartAndBuyTest {
    /**
     * The paper goods' name, used to find its cart row.
     */
    private static final String PAPER = "原木抽纸 3层100抽 6包";

    @Before
    public void setUp() throws Exception {
        BackEnd.start();
    }

    @Test
    public void cartFilledFromDetailSelectsTotalsRemovesAndSettlesWithPoints() throws Exception {
        BackEnd.newAccount("123456");
        // Goods 1 and 2 are added one at a time, and each add is confirmed by its toast before the
        // next.
        for (String goodsId : new String[]{"1", "2"}) {
            GoodsDetailActivity detail = open(GoodsDetailActivity.class, intent(GoodsDetailActivity.class).putExtra("data", goodsId));
            settle();
            detail.findViewById(R.id.ll_add_car).performClick();
            settle();
            assertEquals("加入购物车成功", toast());
        }
        MainActivity main = open(MainActivity.class, null);
        settle();
        main.findViewById(R.id.rb_home3).performClick();
        settle();
        View cart = fragment(main, "HomeFragment3");
        TextView total = (TextView) cart.findViewById(R.id.tv_price_all);
        assertEquals(2, rows(cart, R.id.rl_right));
        // The row for goods 2 shows 45 points and a count of 1.
        assertTrue(texts(row(cart, R.id.rl_right, "浓缩洗衣液 2kg")).containsAll(Arrays.asList("积分:45", "x1")));
        // Totals traced from the rows: checking the paper alone gives 30; select-all adds the
        // other 45 for 75; unchecking the paper leaves 45.
        row(cart, R.id.rl_right, PAPER).findViewById(R.id.cb_check).performClick();
        assertEquals("合计：30积分", total.getText().toString());
        cart.findViewById(R.id.cb_all).performClick();
        assertEquals("合计：75积分", total.getText().toString());
        row(cart, R.id.rl_right, PAPER).findViewById(R.id.cb_check).performClick();
        assertEquals("合计：45积分", total.getText().toString());
        // tv_function switches to delete mode, where tv_buy removes the checked rows; only the
        // 45-point row is checked, so one row stays.
        cart.findViewById(R.id.tv_function).performClick();
        cart.findViewById(R.id.tv_buy).performClick();
        settle();
        assertEquals("删除成功", toast());
        assertEquals(1, rows(cart, R.id.rl_right));
        // The back end agrees that one cart entry is left, and its cartid is expected in the
        // settle intent later.
        JSONArray left = carts();
        assertEquals(1, left.length());
        // Switching back to normal mode lets tv_pay settle the checked rows.
        cart.findViewById(R.id.tv_function).performClick();
        row(cart, R.id.rl_right, PAPER).findViewById(R.id.cb_check).performClick();
        cart.findViewById(R.id.tv_pay).performClick();
        Intent settleIntent = next(main);
        // The settle intent carries the cart id, not the goods id, under carId.
        assertEquals(left.getJSONObject(0).getString("cartid"), settleIntent.getStringExtra("carId"));
        // The confirm screen reads its address when it loads, so the address is added before that
        // screen opens.
        addAddress("张三", 1);
        ConfimOrderActivity confirm = open(ConfimOrderActivity.class, settleIntent);
        settle();
        assertTrue(texts(lay(confirm)).containsAll(Arrays.asList(PAPER, "张三", "结算(1)")));
        confirm.findViewById(R.id.tv_next).performClick();
        settle();
        // Settling from the cart empties it and orders goods 1, the paper.
        assertPaid(confirm, "兑换成功");
        assertEquals(0, carts().length());
        assertEquals("1", orders().getJSONObject(0).getJSONArray("goods").getJSONObject(0).getString("goodsid"));
    }

    @Test
    public void buyOneItemWithPointsAtAnAddressPickedFromTheList() throws Exception {
        BackEnd.newAccount("123456");
        // Two addresses are added; the confirm screen first shows the one added with 1.
        addAddress("张三", 1);
        addAddress("李四", 0);
        GoodsDetailActivity detail = open(GoodsDetailActivity.class, intent(GoodsDetailActivity.class).putExtra("data", "3"));
        settle();
        detail.findViewById(R.id.tv_buy).performClick();
        ConfimOrderActivity confirm = open(ConfimOrderActivity.class, next(detail));
        settle();
        assertTrue(texts(lay(confirm)).containsAll(Arrays.asList("不锈钢保温杯 500ml", "张三", "共1件商品  合计", "80", "100",
                "￥0", "积分+￥0", "结算(1)")));
        // The address tap starts AddressActivity for a result; the test opens that intent itself
        // and passes the result back.
        confirm.findViewById(R.id.item_address).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(confirm).getNextStartedActivityForResult();
        AddressActivity addresses = open(AddressActivity.class, pick.intent);
        settle();
        row(lay(addresses), R.id.rl_address, "李四").performClick();
        // Picking a row finishes the address list with a result.
        assertTrue(addresses.isFinishing());
        // The picked address's result code and intent go back to the confirm screen as the system
        // would deliver them.
        shadowOf(confirm).receiveResult(pick.intent, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertTrue(texts(lay(confirm)).contains("李四"));
        confirm.findViewById(R.id.tv_next).performClick();
        settle();
        assertPaid(confirm, "兑换成功");
        // The new order is stored with status 2.
        assertEquals(2, orders().getJSONObject(0).getInt("status"));
        assertEquals("李四", api("api/culpuser/order_details?orderid=" + orders().getJSONObject(0).getInt("orderid")
                + "&token=" + token()).getJSONObject("info").getString("name"));
        // The integral left is 20, which matches the 100 shown less the goods' 80-point price.
        assertEquals("20", api("api/culpuser/userinfo?token=" + token()).getJSONObject("info").getString("integral"));
    }

    @Test
    public void aCountAboveOneIsConfirmedAndOrdered() throws Exception {
        BackEnd.newAccount("123456");
        addAddress("张三", 1);
        // Goods 1 with a count of 2: goods 1 costs 30 points, which gives the total of 60 asserted
        // next.
        ConfimOrderActivity confirm = open(ConfimOrderActivity.class, ConfimOrderActivity.createIntent(app(), "", "1", 2));
        settle();
        assertTrue(texts(lay(confirm)).containsAll(Arrays.asList("共2件商品  合计", "60", "结算(2)")));
        confirm.findViewById(R.id.tv_next).performClick();
        settle();
        assertPaid(confirm, "兑换成功");
        // The order line keeps the count of 2.
        assertEquals(2, orders().getJSONObject(0).getJSONArray("goods").getJSONObject(0).getInt("num"));
    }

    @Test
    public void cashPartIsPaidByAlipayOnlyWhenPaidAndNotByWeChatWithoutWeChat() throws Exception {
        BackEnd.newAccount("123456");
        addAddress("张三", 1);
        ConfimOrderActivity confirm = open(ConfimOrderActivity.class, ConfimOrderActivity.createIntent(app(), "", "9", 1));
        settle();
        // Goods 9 has a cash part of 50.00, so settling goes through a payment instead of
        // finishing on points alone.
        assertTrue(texts(lay(confirm)).containsAll(Arrays.asList("150", "100", "￥50.00", "积分+￥50.00")));
        confirm.findViewById(R.id.tv_next).performClick();
        // Without the paid flag the payment fails, the toast reports it, and the screen stays
        // open.
        BackEnd.idleUntil(() -> "支付失败".equals(toast()));
        assertFalse(confirm.isFinishing());
        // setPaidForTest makes the payment succeed; finally resets it, so a failure here cannot
        // leave later tests paying.
        PayTask.setPaidForTest(true);
        try {
            confirm.findViewById(R.id.tv_next).performClick();
            BackEnd.idleUntil(() -> "支付成功".equals(toast()));
        } finally {
            PayTask.setPaidForTest(false);
        }
        assertPaid(confirm, "支付成功");
        // A second confirm screen for the same goods tries WeChat pay; with no WeChat app it is
        // refused with a toast and stays open.
        ConfimOrderActivity weChat = open(ConfimOrderActivity.class, ConfimOrderActivity.createIntent(app(), "", "9", 1));
        settle();
        weChat.findViewById(R.id.rb_weixinpay).performClick();
        weChat.findViewById(R.id.tv_next).performClick();
        BackEnd.idleUntil(() -> "未安装微信,请安装微信支付!".equals(toast()));
        assertFalse(weChat.isFinishing());
    }

    @Test
    public void settlingWithoutAChosenAddressIsRefused() throws Exception {
        BackEnd.newAccount("123456");
        ConfimOrderActivity confirm = open(ConfimOrderActivity.class, ConfimOrderActivity.createIntent(app(), "", "1", 1));
        settle();
        // A new account has no address, so the empty-address prompt shows.
        assertTrue(confirm.findViewById(R.id.tv_address_empty).isShown());
        confirm.findViewById(R.id.tv_address_empty).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(confirm).getNextStartedActivityForResult();
        // Cancelling the address pick leaves no address chosen, so settling is refused.
        shadowOf(confirm).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        confirm.findViewById(R.id.tv_next).performClick();
        settle();
        assertEquals("请选择地址", toast());
        // An address shown and then deleted elsewhere: the back end refuses it.
        int addressId = addAddress("张三", 1);
        // This screen loads the address, and the address is then deleted through the API before
        // settling, so the screen shows an address the back end no longer has.
        ConfimOrderActivity stale = open(ConfimOrderActivity.class, ConfimOrderActivity.createIntent(app(), "", "1", 1));
        settle();
        api("api/culpuser/address_delete?addressid=" + addressId + "&token=" + token());
        // Cleared so that the toast checked below comes from this refusal and not from the earlier
        // one with the same text.
        ShadowToast.reset();
        stale.findViewById(R.id.tv_next).performClick();
        settle();
        assertEquals("请选择地址", toast());
        assertFalse(stale.isFinishing());
        // Neither refusal created an order.
        assertEquals(0, orders().length());
    }

    @Test
    public void emptyCartAndEmptySearchShowTheirEmptyViews() throws Exception {
        BackEnd.newAccount("123456");
        MainActivity main = open(MainActivity.class, null);
        settle();
        main.findViewById(R.id.rb_home3).performClick();
        settle();
        View cart = fragment(main, "HomeFragment3");
        // A new account's cart is empty, so its empty view shows and it has no rows.
        assertTrue(cart.findViewById(R.id.empty_view).isShown());
        assertEquals(0, rows(cart, R.id.rl_right));
        // Paying with nothing checked is refused with a toast.
        cart.findViewById(R.id.tv_pay).performClick();
        assertEquals("请选择商品", toast());
        ShadowToast.reset();
        cart.findViewById(R.id.tv_function).performClick();
        // Delete mode with nothing checked gives the same refusal.
        cart.findViewById(R.id.tv_buy).performClick();
        assertEquals("请选择商品", toast());
        // Neither tap started an activity.
        assertEquals(null, next(main));
        // A keyword that no goods match gives no rows and the empty text.
        SearchActivity search = open(SearchActivity.class, SearchActivity.createIntent(main, "没有这种商品", 0));
        settle();
        assertEquals(0, rows(lay(search), R.id.rl_search_goods));
        assertTrue(texts(lay(search)).contains("暂无商品"));
    }

    @Test
    public void failedRepliesAreToldAndFillNothing() throws Exception {
        // Clearing the token in both Prefer and MyApplication makes the calls that need a login
        // fail.
        Prefer.getInstance().setToken("");
        MyApplication.getInstance().setToken("");
        // An unknown goods id shows the back end's message and leaves the name blank.
        GoodsDetailActivity missing = open(GoodsDetailActivity.class, intent(GoodsDetailActivity.class).putExtra("data", "999"));
        settle();
        assertEquals("商品不存在", toast());
        assertEquals("", ((TextView) missing.findViewById(R.id.tv_goodsname)).getText().toString());
        GoodsDetailActivity detail = open(GoodsDetailActivity.class, intent(GoodsDetailActivity.class).putExtra("data", "1"));
        settle();
        ShadowToast.reset();
        detail.findViewById(R.id.ll_add_car).performClick();
        settle();
        // Adding to the cart without a login is refused with the login-expired message.
        assertEquals("登录已失效，请重新登录", toast());
        ShadowToast.reset();
        detail.findViewById(R.id.cb_collect).performClick();
        settle();
        assertEquals("登录已失效，请重新登录", toast());
        // The favourite box keeps its unset label when the call fails.
        assertEquals("收藏", ((TextView) detail.findViewById(R.id.cb_collect)).getText().toString());
        ShadowToast.reset();
        ConfimOrderActivity confirm = open(ConfimOrderActivity.class, ConfimOrderActivity.createIntent(app(), "", "1", 1));
        settle();
        assertEquals("登录已失效，请重新登录", toast());
        // With the order preview refused, the confirm screen shows zero goods.
        assertTrue(texts(lay(confirm)).contains("共0件商品  合计"));
        ShadowToast.reset();
        MainActivity main = open(MainActivity.class, null);
        settle();
        main.findViewById(R.id.rb_home3).performClick();
        settle();
        assertEquals("登录已失效，请重新登录", toast());
        // The cart fragment also reports the expired login and shows its empty view.
        assertTrue(fragment(main, "HomeFragment3").findViewById(R.id.empty_view).isShown());
    }

    private static Context app() {
        // The application context that is passed to createIntent.
        return MyApplication.getInstance();
    }

    /**
     * Checks the toast, then the started orders screen with data 2, and then that the confirm
     * screen has finished.
     */
    private static void assertPaid(ConfimOrderActivity confirm, String told) {
        assertEquals(told, toast());
        Intent orders = next(confirm);
        assertEquals(AllOrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(2, orders.getIntExtra("data", 0));
        assertTrue(confirm.isFinishing());
    }

    private static JSONArray carts() throws Exception {
        // The current account's cart entries, read through the API with the saved token.
        return api("api/culpuser/goods_cart_index?token=" + token()).getJSONObject("info").getJSONArray("lists");
    }

    private static JSONArray orders() throws Exception {
        // The account's orders; each test that reads index 0 has made exactly one order by then.
        return api("api/culpuser/order_index?token=" + token()).getJSONObject("info").getJSONArray("lists");
    }
}

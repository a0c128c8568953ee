/*
 * Exercises the order screens against BackEnd. Orders are made through the same API the app calls
 * (newOrder, through the api helper that adds the account's token), and BackEnd.admin calls mark
 * them paid and shipped. Results are then checked on screen and in the order_details reply. The
 * statuses read back follow one order: 0 cancelled, 1 unpaid, 2 paid, 3 shipped, 4 received, 5
 * reviewed. AllOrderActivity has tab 0 for all orders and tabs 1 to 4 for unpaid to received. The
 * test starts each screen itself from the intent a tap recorded, and feeds touch gestures to the
 * refresh layout through drag and pull.
 */
package com.example.ninerecovery.home4.order;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.example.ninerecovery.BackEnd;
import com.example.ninerecovery.R;
import com.example.ninerecovery.Screens;
import com.example.ninerecovery.model.OrderDetialBean;
import com.example.ninerecovery.utils.Constants;
import com.example.ninerecovery.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static com.example.ninerecovery.Screens.idle;
import static com.example.ninerecovery.Screens.intent;
import static com.example.ninerecovery.Screens.open;
import static com.example.ninerecovery.Screens.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My orders (AllOrderActivity, OrderFragment), paying (PayActivity), the detail (OrderDetialActivity)
 * and a review (PingJiaActivity), against the back-end replacement, each test with a fresh account.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    private final Context mContext = RuntimeEnvironment.getApplication();
    /**
     * The address used for new orders, made on the first newOrder call; 0 means none yet. JUnit
     * makes a new instance for each test, so each test makes its own address.
     */
    private int mAddressId;

    @Before
    public void setUp() throws Exception {
        BackEnd.start();
        // Logs in a new account, whose token both the api helper and the screens use.
        BackEnd.newAccount("123456");
    }

    @Test
    public void ordersInFiveTabsWithRefreshAndLoadMore() throws Exception {
        // The oldest order is paid, then ten more are made; with ten orders a page, the first page
        // of the all tab holds the ten newest, newest first, and the paid order is the eleventh.
        String first = newOrder(5, 1);
        BackEnd.admin("paid?orderno=" + first);
        String newest = null;
        for (int i = 0; i < 10; i++) {
            newest = newOrder(5, 1);
        }
        AllOrderActivity activity = openOrders(0);
        ViewGroup tabs = activity.findViewById(R.id.tl_3);
        assertEquals(5, tabs.getChildCount());
        assertEquals("待评价", ((TextView) tabs.getChildAt(4)).getText().toString());
        final RecyclerView all = list(activity, 0);
        waitRows(all, 10);
        assertEquals("订单号：" + newest, text(all, 0, R.id.tv_order_no));

        // The user scrolls down to the last order of the page, then pulls up for the next page.
        View refresh = page(activity, 0).findViewById(R.id.refresh_layout);
        // Scrolls until the tenth row is wholly visible, so the list is at its end and the next
        // drag pulls up to load more.
        swipeUntil(refresh, -300, () -> onScreen(row(all, 9)));
        assertEquals(10, all.getAdapter().getItemCount());
        drag(refresh, -300);
        waitRows(all, 11);
        // The second page adds one row: the oldest order, the paid one.
        assertEquals("订单号：" + first, text(all, 10, R.id.tv_order_no));

        // Back at the top a pull down reloads the first page, now with an order made meanwhile.
        String another = newOrder(5, 1);
        swipeUntil(refresh, 300, () -> onScreen(row(all, 0)));
        drag(refresh, 300);
        // The top row changes only once the reload brings in the twelfth order made above.
        BackEnd.idleUntil(() -> text(all, 0, R.id.tv_order_no).equals("订单号：" + another));
        // The reload replaces the list with the first page, so the count drops back from 11 to 10.
        assertEquals(10, all.getAdapter().getItemCount());

        // Tapping the third tab moves the pager to page 2, whose list holds only the paid order.
        tabs.getChildAt(2).performClick();
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.vp)).getCurrentItem());
        RecyclerView paid = list(activity, 2);
        waitRows(paid, 1);
        assertEquals("订单号：" + first, text(paid, 0, R.id.tv_order_no));
        assertEquals("待发货", text(paid, 0, R.id.tv_states));
    }

    /** A pull down empties the list at once: no row of the old list is left to tap before the reply. */
    @Test
    public void aReloadingListKeepsNoStaleRows() throws Exception {
        String orderNo = newOrder(5, 1);
        AllOrderActivity activity = openOrders(0);
        RecyclerView all = list(activity, 0);
        waitRows(all, 1);
        // pull, not drag: the refresh starts, but the looper runs nothing, so the reply cannot
        // have arrived.
        pull(page(activity, 0).findViewById(R.id.refresh_layout), 300);
        // Measuring and laying out by hand makes the RecyclerView show the adapter as it is now,
        // without running the queued work that would deliver the reply.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        // No child views means no old row is left to tap.
        assertEquals(0, all.getChildCount());
        waitRows(all, 1);
        assertEquals("订单号：" + orderNo, text(all, 0, R.id.tv_order_no));
    }

    @Test
    public void cancelAnOrder() throws Exception {
        String orderNo = newOrder(5, 1);
        AllOrderActivity activity = openOrders(1);
        final RecyclerView unpaid = list(activity, 1);
        waitRows(unpaid, 1);
        // Tab 1 lists unpaid orders; cancelling needs the confirmation dialog.
        row(unpaid, 0).findViewById(R.id.tv_cancel_order).performClick();
        confirm("确认取消该订单？");
        BackEnd.idleUntil(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()));
        // Status 0 is cancelled; afterwards the unpaid tab shows its empty view and the all tab
        // marks the order 已取消.
        assertEquals(0, detail(orderNo).getInt("status"));
        final View empty = page(activity, 1).findViewById(R.id.empty_layout);
        BackEnd.idleUntil(() -> empty.getVisibility() == View.VISIBLE);
        final RecyclerView all = list(activity, 0);
        BackEnd.idleUntil(() -> text(all, 0, R.id.tv_states).equals("已取消"));
    }

    @Test
    public void confirmReceiptOfAShippedOrder() throws Exception {
        String orderNo = newOrder(5, 1);
        // Paid and then shipped by admin calls, the order sits in tab 3.
        BackEnd.admin("paid?orderno=" + orderNo);
        BackEnd.admin("ship?orderno=" + orderNo);
        AllOrderActivity activity = openOrders(3);
        RecyclerView shipped = list(activity, 3);
        waitRows(shipped, 1);
        row(shipped, 0).findViewById(R.id.tv_shouhuo).performClick();
        confirm("确认已收到货？");
        BackEnd.idleUntil(() -> "确认收货成功".equals(ShadowToast.getTextOfLatestToast()));
        // Received is status 4, and the order moves to tab 4 with its review button shown.
        assertEquals(4, detail(orderNo).getInt("status"));
        RecyclerView received = list(activity, 4);
        waitRows(received, 1);
        assertEquals(View.VISIBLE, row(received, 0).findViewById(R.id.tv_pingjia).getVisibility());
    }

    @Test
    public void payAnUnpaidOrderWithPoints() throws Exception {
        // Two pieces: the points pay the whole order, so it is settled without Alipay or WeChat.
        String orderNo = newOrder(5, 2);
        AllOrderActivity orders = openOrders(1);
        RecyclerView unpaid = list(orders, 1);
        waitRows(unpaid, 1);
        row(unpaid, 0).findViewById(R.id.tv_pay).performClick();
        Intent next = shadowOf(orders).getNextStartedActivity();
        // The order number goes to PayActivity as the data extra.
        assertEquals(orderNo, next.getStringExtra("data"));
        final PayActivity activity = Robolectric.buildActivity(PayActivity.class, next).setup().get();
        activity.findViewById(R.id.btn_pay).performClick();
        BackEnd.idleUntil(activity::isFinishing);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // Paid is status 2; PayActivity then opens the order list on tab 2.
        assertEquals(2, detail(orderNo).getInt("status"));
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(AllOrderActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(2, list.getIntExtra("data", -1));
    }

    @Test
    public void paymentThePointsDoNotCoverGoesToAlipayOrWeChat() throws Exception {
        // Twenty pieces are more than the points cover, so paying goes to the chosen outside
        // service.
        String orderNo = newOrder(5, 20);
        // Makes the Alipay call report failure, so the first attempt shows 支付失败.
        PayTask.setPaidForTest(false);
        final PayActivity activity = Robolectric.buildActivity(PayActivity.class,
                new Intent(mContext, PayActivity.class).putExtra("data", orderNo)).setup().get();
        activity.findViewById(R.id.btn_pay).performClick();
        BackEnd.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // With WeChat chosen, the missing WeChat app is reported; the screen stays open and the
        // order stays unpaid, status 1.
        activity.findViewById(R.id.rb_weixinpay).performClick();
        activity.findViewById(R.id.btn_pay).performClick();
        BackEnd.idleUntil(() -> "未安装微信,请安装微信支付!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals(1, detail(orderNo).getInt("status"));
    }

    /** WeChat hands its answer to the app's wxapi.WXPayEntryActivity: both are told, a paid one reloads the lists. */
    @Test
    public void weChatsAnswerIsToldAndAPaidOneReloadsTheOrderLists() throws Exception {
        String orderNo = newOrder(5, 20);
        // The unpaid tab is loaded with the one order before any answer comes in.
        AllOrderActivity orders = openOrders(1);
        waitRows(list(orders, 1), 1);
        assertEquals("支付失败", weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL));
        // A cancelled answer sends no broadcast.
        assertTrue(shadowOf((Application) mContext).getBroadcastIntents().isEmpty());
        // The order is marked paid first, so when the success broadcast reloads the lists, the
        // unpaid tab comes back empty.
        BackEnd.admin("paid?orderno=" + orderNo);
        assertEquals("支付成功", weChatAnswers(BaseResp.ErrCode.ERR_OK));
        assertEquals(Constants.ACTION_UPDATE_PAY_SUCCESS, shadowOf((Application) mContext).getBroadcastIntents().get(0).getAction());
        View empty = page(orders, 1).findViewById(R.id.empty_layout);
        BackEnd.idleUntil(() -> empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void orderDetailAndCopyingItsNumber() throws Exception {
        // Three pieces, so the detail counts 共3件商品; an unpaid order reads 待兑换.
        String orderNo = newOrder(5, 3);
        AllOrderActivity orders = openOrders(0);
        RecyclerView all = list(orders, 0);
        waitRows(all, 1);
        row(all, 0).performClick();
        Intent next = shadowOf(orders).getNextStartedActivity();
        // Built from the intent the row tap recorded; the wait ends when the order number arrives
        // from the back end.
        final OrderDetialActivity activity = Robolectric.buildActivity(OrderDetialActivity.class, next).setup().get();
        final TextView number = activity.findViewById(R.id.tv_order_no);
        BackEnd.idleUntil(() -> number.getText().toString().equals("订单号：" + orderNo));
        assertEquals("订单待兑换", ((TextView) activity.findViewById(R.id.tv_order_states)).getText().toString());
        assertEquals("共3件商品", ((TextView) activity.findViewById(R.id.tv_num)).getText().toString());
        activity.findViewById(R.id.tv_copy).performClick();
        assertEquals("订单号复制成功！", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds the bare number, without the 订单号： prefix.
        assertEquals(orderNo, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void reviewAnItem() throws Exception {
        // A received order waits in tab 4; its review button leads to the detail screen, and the
        // goods row there leads to PingJiaActivity.
        String orderNo = receivedOrder();
        AllOrderActivity orders = openOrders(4);
        RecyclerView toReview = list(orders, 4);
        waitRows(toReview, 1);
        row(toReview, 0).findViewById(R.id.tv_pingjia).performClick();
        OrderDetialActivity detail = Robolectric.buildActivity(OrderDetialActivity.class,
                shadowOf(orders).getNextStartedActivity()).setup().get();
        final RecyclerView goods = detail.findViewById(R.id.recycler_inner);
        waitRows(goods, 1);
        TextView button = row(goods, 0).findViewById(R.id.tv_pingjia);
        assertEquals("评价", button.getText().toString());
        button.performClick();
        final PingJiaActivity activity = Robolectric.buildActivity(PingJiaActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("订单号:" + orderNo, ((TextView) activity.findViewById(R.id.tv_order_no)).getText().toString());
        // The order number makes the text unique, so finding it among the reviews of goods 5
        // proves that this review was stored.
        String content = "很好用 " + orderNo;
        ((TextView) activity.findViewById(R.id.et_pingjia)).setText(content);
        activity.findViewById(R.id.tv_put).performClick();
        BackEnd.idleUntil(activity::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // A reviewed order is status 5.
        assertEquals(5, detail(orderNo).getInt("status"));
        assertTrue(BackEnd.get("api/pubindex/goods_details_evaluate?g=5&p=1&n=1000").contains(content));
    }

    @Test
    public void eachOrderStateShowsItsLabelButtonsAndTab() throws Exception {
        // Order i is moved along i steps: 0 is cancelled, 1 left unpaid, 2 to 5 paid, 3 to 5
        // shipped, 4 and 5 received, and 5 reviewed, so each order i ends with status i.
        String[] orders = new String[6];
        for (int i = 0; i < 6; i++) {
            orders[i] = newOrder(5, 1);
        }
        api("order_cancel?orderno=" + orders[0]);
        for (int i = 2; i < 6; i++) {
            BackEnd.admin("paid?orderno=" + orders[i]);
        }
        for (int i = 3; i < 6; i++) {
            BackEnd.admin("ship?orderno=" + orders[i]);
        }
        for (int i = 4; i < 6; i++) {
            api("order_receipt?orderno=" + orders[i]);
        }
        api("order_evaluate?content=ok&ordergoodsid=" + goods(orders[5]).getOrdergoodsid());
        AllOrderActivity activity = openOrders(0);
        RecyclerView all = list(activity, 0);
        waitRows(all, 6);
        String[] labels = {"已取消", "待兑换", "待发货", "待收货", "待评价", "已完成"};
        int[] buttons = {R.id.tv_pay, R.id.tv_cancel_order, R.id.tv_shouhuo, R.id.tv_pingjia};
        // The texts of the visible buttons, in the order of buttons, each followed by a space; an
        // empty string means no button shows.
        String[] shown = {"", "去支付 取消订单 ", "", "确认收货 ", "去评价 ", ""};
        for (int status = 0; status < 6; status++) {
            // The list is newest first, so order 5 is row 0 and order 0, the oldest, is row 5.
            View row = row(all, 5 - status);
            assertEquals("订单号：" + orders[status], ((TextView) row.findViewById(R.id.tv_order_no)).getText().toString());
            assertEquals(labels[status], ((TextView) row.findViewById(R.id.tv_states)).getText().toString());
            StringBuilder visible = new StringBuilder();
            for (int id : buttons) {
                TextView button = row.findViewById(id);
                if (button.getVisibility() == View.VISIBLE) {
                    visible.append(button.getText()).append(' ');
                }
            }
            // The label is the failure message, naming the state whose buttons differ.
            assertEquals(labels[status], shown[status], visible.toString());
        }
        // Each of tabs 1 to 4 holds exactly the order whose index is the tab: 1 unpaid, 2 paid, 3
        // shipped, 4 received.
        for (int tab = 1; tab <= 4; tab++) {
            RecyclerView list = list(activity, tab);
            waitRows(list, 1);
            assertEquals("订单号：" + orders[tab], text(list, 0, R.id.tv_order_no));
        }
    }

    @Test
    public void anEmptyReviewOrOneWithoutItsGoodsIsRefused() throws Exception {
        String orderNo = receivedOrder();
        // Built with the order's first goods item and its number as extras.
        final PingJiaActivity activity = Robolectric.buildActivity(PingJiaActivity.class,
                new Intent(mContext, PingJiaActivity.class).putExtra("data", goods(orderNo)).putExtra("orderNo", orderNo))
                .setup().get();
        activity.findViewById(R.id.tv_put).performClick();
        // An empty text is refused at once, with a toast.
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        ((TextView) activity.findViewById(R.id.et_pingjia)).setText("   ");
        activity.findViewById(R.id.tv_put).performClick();
        // A text of spaces is refused too; after the second toast, the screen is open, the review
        // flag is still 0 and the order is still received, status 4.
        BackEnd.idleUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(0, goods(orderNo).getIs_evaluate());
        assertEquals(4, detail(orderNo).getInt("status"));

        // Opened without its goods item: the back end refuses the review.
        PingJiaActivity bare = open(PingJiaActivity.class, intent(PingJiaActivity.class));
        ((TextView) bare.findViewById(R.id.et_pingjia)).setText("很好用");
        bare.findViewById(R.id.tv_put).performClick();
        BackEnd.idleUntil(() -> "订单商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bare.isFinishing());
    }

    @Test
    public void aCopyBeforeTheOrderHasLoaded() throws Exception {
        String orderNo = newOrder(5, 1);
        // Shown but not yet resumed, so the order is not asked for yet (it is in onResume): the
        // screen as it is while its request is under way, without a race with the reply.
        OrderDetialActivity activity = Robolectric.buildActivity(OrderDetialActivity.class,
                new Intent(mContext, OrderDetialActivity.class).putExtra("data", detail(orderNo).getInt("orderid")))
                .create().start().visible().get();
        idle();
        // With no order loaded, copying is refused and the clipboard stays empty.
        activity.findViewById(R.id.tv_copy).performClick();
        assertEquals("订单号不存在", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        assertNull(clipboard.getPrimaryClip());

        // Another account's order does not load at all.
        int orderId = detail(orderNo).getInt("orderid");
        // The order id was read with the first account's token; newAccount now logs in a second
        // account.
        BackEnd.newAccount("123456");
        final OrderDetialActivity other = Robolectric.buildActivity(OrderDetialActivity.class,
                new Intent(mContext, OrderDetialActivity.class).putExtra("data", orderId))
                .setup().get();
        // Fully set up this time, so the request is made, and the back end refuses the other
        // account's order.
        BackEnd.idleUntil(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        other.findViewById(R.id.tv_copy).performClick();
        assertEquals("订单号不存在", ShadowToast.getTextOfLatestToast());
        assertNull(clipboard.getPrimaryClip());
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** A request of the account's own to api/culpuser/...; the reply's JSON. */
    private static JSONObject api(String pathAndQuery) throws Exception {
        // pathAndQuery must already hold a '?', since the token is appended with '&'.
        return Screens.api("api/culpuser/" + pathAndQuery + "&token=" + token());
    }

    /** An unpaid order of num pieces of the goods item, settled as ConfimOrderActivity does; its number. */
    private String newOrder(int goodsId, int num) throws Exception {
        // The first call makes a default address and keeps the id of the first address listed;
        // later calls reuse it.
        if (mAddressId == 0) {
            api("address_addchanges?name=Li&mobile=13800000000&province=Beijing&city=Beijing&district=Dongcheng"
                    + "&address=Road1&isdefault=1");
            mAddressId = api("address_index?p=1").getJSONObject("info").getJSONArray("lists")
                    .getJSONObject(0).getInt("addressid");
        }
        // The info of the settlement reply is the new order's number.
        return api("order_settlement?type=1&payway=1&cartidstr=" + goodsId + "&num=" + num
                + "&addressid=" + mAddressId).getString("info");
    }

    /** An order paid, shipped and received: waiting for its review. */
    private String receivedOrder() throws Exception {
        String orderNo = newOrder(5, 1);
        BackEnd.admin("paid?orderno=" + orderNo);
        BackEnd.admin("ship?orderno=" + orderNo);
        api("order_receipt?orderno=" + orderNo);
        return orderNo;
    }

    /** WeChat's pay response with the code, handed to the entry screen; the toast it shows. */
    private static String weChatAnswers(int errCode) {
        // The answer is handed straight to onResp, and the entry screen must finish after either
        // code.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        return ShadowToast.getTextOfLatestToast();
    }

    private static JSONObject detail(String orderNo) throws Exception {
        // The info object of the order_details reply, which holds status and orderid.
        return api("order_details?orderno=" + orderNo).getJSONObject("info");
    }

    private static OrderDetialBean.InfoBean.GoodsBean goods(String orderNo) throws Exception {
        // The same reply read into OrderDetialBean, giving the order's first goods item.
        return new Gson().fromJson(api("order_details?orderno=" + orderNo).toString(), OrderDetialBean.class)
                .getInfo().getGoods().get(0);
    }

    private AllOrderActivity openOrders(int tab) {
        // The tab index goes as the data extra.
        return open(AllOrderActivity.class, intent(AllOrderActivity.class).putExtra("data", tab));
    }

    private static View page(AllOrderActivity activity, int tab) {
        // Idling first runs pending fragment transactions; the tag is the one FragmentPagerAdapter
        // gives the fragment at that pager position.
        idle();
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + tab).getView();
    }

    private static RecyclerView list(AllOrderActivity activity, int tab) {
        return page(activity, tab).findViewById(R.id.recycler);
    }

    private static void waitRows(final RecyclerView list, final int count) throws Exception {
        // The count alone is not enough: row needs at least one child laid out.
        BackEnd.idleUntil(() -> list.getAdapter().getItemCount() == count && list.getChildCount() > 0);
    }

    private static View row(RecyclerView list, int position) {
        idle();
        // Only rows laid out on screen have a holder here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean onScreen(View view) {
        Rect rect = new Rect();
        // True only when the whole height of the view is visible, not just part of it.
        return view.getGlobalVisibleRect(rect) && rect.height() == view.getHeight();
    }

    /** Swipes by dy (a list scrolls while it can, then pulls) until the condition holds, at most 20 times. */
    private static void swipeUntil(View view, float dy, Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 20 && !condition.call(); i++) {
            drag(view, dy);
        }
        // Fails if twenty swipes were not enough.
        assertTrue(condition.call());
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private static void confirm(String title) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The title is checked before the positive button is tapped.
        assertEquals(title, ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** A finger put on the view near its bottom (up) or top (down) and moved by dy, then lifted. */
    private static void drag(View view, float dy) {
        pull(view, dy);
        // Then idles, running what the gesture posted.
        idle();
    }

    /** The gesture of drag, with nothing that it posted run yet. */
    private static void pull(View view, float dy) {
        // Starts 10 pixels from the bottom for an upward move and from the top for a downward one:
        // for dy -300 on a view h high, y goes from h-10 through h-85, h-160 and h-235 to h-310.
        float y = dy < 0 ? view.getHeight() - 10 : 10;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        for (int i = 1; i <= 4; i++) {
            // Four moves, 500 ms apart, each a quarter of dy further.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 500, MotionEvent.ACTION_MOVE, 50, y + dy * i / 4, 0));
        }
        // Held still before it is lifted: no fling.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_UP, 50, y + dy, 0));
    }
}

/*
 * Tests a scan from the home page, plus fragments and screens checked on their own. The scan test
 * answers the scanner's intent twice, first cancelled and then with an invite link that carries a
 * referrer's identifier, and it checks the referrer's news through the API. host() attaches
 * fragments to Host, a bare BaseActivity whose only content is an empty container, and sets the
 * goodId argument before the transaction. The reviews test first builds a received and reviewed
 * order through API and admin calls, so the fragment has a review to show.
 */
package com.example.ninerecovery.home1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.ninerecovery.BackEnd;
import com.example.ninerecovery.MainActivity;
import com.example.ninerecovery.R;
import com.example.ninerecovery.base.BaseActivity;
import com.example.ninerecovery.home4.CommentActivity;
import com.example.ninerecovery.home4.PrefectInfoActivity;
import com.example.ninerecovery.utils.Prefer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Scanning a code from the home page (MainActivity.scanCode), and the parts no screen hosts yet:
 * GoodsDetailCommentFragment, ProductDesFragment, Prefer's objects, CommentActivity and
 * PrefectInfoActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanAndPartsTest {

    /** A plain screen to host a fragment, as a screen of the app would. */
    public static class Host extends BaseActivity {

        @Override
        protected String getTitleText() {
            // The title is empty because this screen only holds a fragment.
            return "";
        }

        @Override
        public void initWidget(Bundle savedInstanceState) {
            FrameLayout content = new FrameLayout(this);
            // The container takes the id fl_container, so host() can add a fragment into it by
            // that id.
            content.setId(R.id.fl_container);
            setContentView(content);
        }
    }

    @Test
    public void scanACodeFromTheHomePage() throws Exception {
        BackEnd.start();
        // newAccount returns the identifier that the invite link below carries.
        String referrer = BackEnd.newAccount("123456");
        // Read now, because the second newAccount leaves Prefer holding the token of the account
        // that scans.
        String referrerToken = Prefer.getInstance().getToken();
        BackEnd.newAccount("123456");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Reset so that the count below covers only the cancelled scan.
        ShadowToast.reset();

        // The scanner app is another program: it answers the started activity with its result.
        activity.findViewById(R.id.img_scan).performClick();
        // The scan button starts an activity for a result; the test plays the scanner's part
        // through receiveResult.
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.google.zxing.client.android.SCAN", scan.intent.getAction());
        // A cancelled scan with no data must raise no toast.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_CANCELED, null);
        // Drains the main looper so that any toast the result would raise is already shown when
        // the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ShadowToast.shownToastCount());

        activity.findViewById(R.id.img_scan).performClick();
        scan = shadowOf(activity).getNextStartedActivityForResult();
        // The scanner returns its text in the SCAN_RESULT extra; an invite link with the
        // referrer's identifier binds the scanning account to that referrer.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "ninerecovery://invite/" + referrer));
        BackEnd.idleUntil(() -> "绑定推荐人成功".equals(ShadowToast.getTextOfLatestToast()));
        // Binding also posts a news item to the referrer, which is read with the referrer's token
        // saved earlier.
        assertTrue(BackEnd.get("api/culpuser/news_index?p=1&n=100&token=" + referrerToken)
                .contains("通过您的二维码成为您的推荐用户"));
    }

    @Test
    public void goodsReviewsFragmentHostedByAnActivity() throws Exception {
        BackEnd.start();
        BackEnd.newAccount("123456");
        // Starts with & so it can be added to the end of any query.
        String token = "&token=" + Prefer.getInstance().getToken();
        // An order needs an address, so one is added first and its id is read from the first list
        // entry.
        BackEnd.get("api/culpuser/address_addchanges?name=Li&mobile=13800000000&address=Road1" + token);
        String addressId = new JSONObject(BackEnd.get("api/culpuser/address_index?p=1" + token))
                .getJSONObject("info").getJSONArray("lists").getJSONObject(0).getString("addressid");
        // cartidstr carries goods 4 with quantity 1, the goods the fragment is later shown for;
        // the reply's info is the order number.
        String orderNo = new JSONObject(BackEnd.get("api/culpuser/order_settlement?type=1&cartidstr=4&num=1&addressid="
                + addressId + token)).getString("info");
        // The order is marked paid and shipped through admin calls and then received by the buyer
        // before the review is written.
        BackEnd.admin("paid?orderno=" + orderNo);
        BackEnd.admin("ship?orderno=" + orderNo);
        BackEnd.get("api/culpuser/order_receipt?orderno=" + orderNo + token);
        // The review is written against the order line's ordergoodsid, not the goods id.
        int orderGoodsId = new JSONObject(BackEnd.get("api/culpuser/order_details?orderno=" + orderNo + token))
                .getJSONObject("info").getJSONArray("goods").getJSONObject(0).getInt("ordergoodsid");
        // The order number makes the review text unique, so a match on the first row is this
        // test's own review.
        String review = "餐具很好 " + orderNo;
        BackEnd.get("api/culpuser/order_evaluate?ordergoodsid=" + orderGoodsId + "&content="
                + URLEncoder.encode(review, "UTF-8") + token);

        final View view = host(new GoodsDetailCommentFragment(), "4");
        final RecyclerView list = view.findViewById(R.id.rl_comment);
        // Rows arrive after the reply, so the wait checks both that the list is visible and that a
        // row has been laid out.
        BackEnd.idleUntil(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() > 0);
        assertEquals(review, ((TextView) list.getChildAt(0).findViewById(R.id.tv_comment_des)).getText().toString());

        // A goods item the back end does not know: its answer is shown and the list stays empty.
        final View unknown = host(new GoodsDetailCommentFragment(), "999999");
        BackEnd.idleUntil(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        // With no reviews the empty layout is shown together with its no-reviews text.
        assertEquals(View.VISIBLE, unknown.findViewById(R.id.empty_layout).getVisibility());
        assertEquals("暂无评论", ((TextView) unknown.findViewById(R.id.empty_layout_text)).getText().toString());
    }

    @Test
    public void productDescriptionLoadsTheUrlItIsGiven() throws Exception {
        ProductDesFragment fragment = new ProductDesFragment();
        View view = host(fragment, null);
        String url = "https://app.ninerecovery.example/goods/1.html";
        // setUrl is called after the view exists, and the WebView loads the url without any
        // idling, as getLastLoadedUrl shows.
        fragment.setUrl(url);
        assertEquals(url, shadowOf((WebView) view.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void preferStoresAnObjectAndReadsItBack() {
        ArrayList<String> history = new ArrayList<>(Arrays.asList("纸箱", "塑料瓶"));
        // A list of two strings goes through Prefer and back; assertEquals on the ArrayList
        // compares contents.
        Prefer.getInstance().putObject("search_history", history);
        assertEquals(history, Prefer.getInstance().getObject("search_history", ArrayList.class));
        // A key that was never written reads back as null, not as an empty list.
        assertNull(Prefer.getInstance().getObject("never_stored", ArrayList.class));
    }

    @Test
    public void commentAndPrefectInfoScreensOpen() {
        CommentActivity comment = Robolectric.buildActivity(CommentActivity.class).setup().get();
        assertEquals("评价", ((TextView) comment.findViewById(R.id.tv_title)).getText().toString());
        comment.findViewById(R.id.tv_comment).performClick();
        // The comment button closes the screen.
        assertTrue(comment.isFinishing());

        PrefectInfoActivity info = Robolectric.buildActivity(PrefectInfoActivity.class).setup().get();
        assertEquals("完善信息", ((TextView) info.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, info.findViewById(R.id.tv_next).getVisibility());
        info.findViewById(R.id.tv_next).performClick();
        // The next button is shown, but a click on it does not close this screen.
        assertFalse(info.isFinishing());
    }

    /** The fragment in a Host screen, with the argument "goodId" when one is given; its view. */
    private static View host(Fragment fragment, String goodId) {
        // Arguments are set before the fragment is added, so it has them when it builds its view;
        // a null goodId leaves it with no arguments.
        if (goodId != null) {
            Bundle arguments = new Bundle();
            arguments.putString("goodId", goodId);
            fragment.setArguments(arguments);
        }
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // commitNow attaches the fragment synchronously to the resumed host, so the fragment has
        // its view when getView is read on the next line.
        host.getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commitNow();
        return fragment.getView();
    }
}

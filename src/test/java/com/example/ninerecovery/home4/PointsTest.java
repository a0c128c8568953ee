/*
 * Drives the points screens against BackEnd, with accounts the tests treat as starting at 100
 * points. The first test moves points between two accounts through the transfer API, then follows
 * the points entry of MainActivity's 我的 tab to check the balance and the newest history page. The
 * other tests fill in SendJiFenActivity and read both balances back through userinfo.
 * BackEnd.newAccount leaves the new account's token in Prefer, so a token read right after a call
 * belongs to that account until the next call.
 */
package com.example.ninerecovery.home4;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.ninerecovery.BackEnd;
import com.example.ninerecovery.MainActivity;
import com.example.ninerecovery.R;
import com.example.ninerecovery.utils.Prefer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.example.ninerecovery.Screens.api;
import static com.example.ninerecovery.Screens.row;
import static com.example.ninerecovery.Screens.tap;
import static com.example.ninerecovery.Screens.text;
import static com.example.ninerecovery.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * My points (the balance 我的 keeps, the history a page at a time) and giving points.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    @Before
    public void setUp() throws Exception {
        BackEnd.start();
    }

    @Test
    public void myPointsShowTheBalanceAndTheFirstPageOfTheHistory() throws Exception {
        String other = BackEnd.newAccount("abc123");
        String otherToken = Prefer.getInstance().getToken();
        String mobile = BackEnd.newAccount("abc123");
        // The second account gives the first one point twenty times, then gets five back: 100 - 20
        // + 5 = 85, the balance asserted below.
        for (int i = 0; i < 20; i++) {
            BackEnd.get("api/culpuser/water_transfer?account=" + other + "&money=1&token=" + Prefer.getInstance().getToken());
        }
        BackEnd.get("api/culpuser/water_transfer?account=" + mobile + "&money=5&token=" + otherToken);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_home4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BackEnd.idleUntil(() -> main.findViewById(R.id.cl_login).getVisibility() == View.VISIBLE);
        // The tap only records the started intent, so the test builds MyJiFenActivity from that
        // intent itself.
        main.findViewById(R.id.tv_myjifen).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MyJiFenActivity.class.getName(), intent.getComponent().getClassName());
        MyJiFenActivity points = Robolectric.buildActivity(MyJiFenActivity.class, intent).setup().get();
        assertEquals("85积分", text(points, R.id.tv_jifen_num));
        RecyclerView list = points.findViewById(R.id.rl_jifen);
        // The history arrives with a back-end reply, so the list stays empty until this wait ends.
        BackEnd.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // 22 records, 20 a page
        assertEquals(20, list.getAdapter().getItemCount());
        // Newest first: the +5 received was the last transfer, so it is row 0, and the last of the
        // twenty -1s is row 1; gains and losses are told apart by colour.
        TextView first = row(list, 0).findViewById(R.id.tv_num);
        assertEquals("+5", first.getText().toString());
        assertEquals(points.getResources().getColor(R.color.red2a), first.getCurrentTextColor());
        assertEquals("来自" + other + "的转赠", ((TextView) row(list, 0).findViewById(R.id.tv_des)).getText().toString());
        TextView second = row(list, 1).findViewById(R.id.tv_num);
        assertEquals("-1", second.getText().toString());
        assertEquals(points.getResources().getColor(R.color.redd42a), second.getCurrentTextColor());
        assertEquals("转赠给" + other, ((TextView) row(list, 1).findViewById(R.id.tv_des)).getText().toString());
    }

    @Test
    public void givePointsToAnotherAccount() throws Exception {
        String other = BackEnd.newAccount("abc123");
        String otherToken = Prefer.getInstance().getToken();
        BackEnd.newAccount("abc123");
        SendJiFenActivity send = Robolectric.buildActivity(SendJiFenActivity.class).setup().get();
        type(send, R.id.et_phone, other);
        type(send, R.id.et_money, "30");
        ShadowToast.reset();
        send.findViewById(R.id.ll_send).performClick();
        BackEnd.idleUntil(send::isFinishing);
        assertEquals("转赠成功", ShadowToast.getTextOfLatestToast());
        // Both accounts started at 100: 100 - 30 and 100 + 30.
        assertEquals("70", points(Prefer.getInstance().getToken()));
        assertEquals("130", points(otherToken));
    }

    @Test
    public void givingChecksTheAccountAndTheAmountAndTheBalance() throws Exception {
        String other = BackEnd.newAccount("abc123");
        BackEnd.newAccount("abc123");
        SendJiFenActivity send = Robolectric.buildActivity(SendJiFenActivity.class).setup().get();
        View go = send.findViewById(R.id.ll_send);
        // Dropping the first character leaves an account the screen rejects before any request is
        // made.
        type(send, R.id.et_phone, other.substring(1));
        assertEquals("请输入正确账号", tap(go));
        type(send, R.id.et_phone, other);
        assertEquals("请输入金额", tap(go));
        type(send, R.id.et_money, "101");
        // The reset sets the latest toast to null, so the wait below ends on the reply's toast and
        // not on an earlier one.
        ShadowToast.reset();
        go.performClick();
        BackEnd.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // 101 is one above the starting balance; the screen stays open and nothing is taken from
        // the account.
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        assertFalse(send.isFinishing());
        assertEquals("100", points(Prefer.getInstance().getToken()));
    }

    /**
     * Reads the balance of the account behind the token from info.integral of the userinfo reply,
     * as a string.
     */
    private static String points(String token) throws Exception {
        return api("api/culpuser/userinfo?token=" + token).getJSONObject("info").getString("integral");
    }
}

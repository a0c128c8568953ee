/*
 * Checks the message list against the BackEnd test server. Registering an account gives it a
 * welcome message, and a points transfer gives the sender a second one, which the list must show
 * first. Deleting through a long press and its confirm dialog must shrink both the list and the
 * server's copy. Deleting the last message shows the empty view.
 */
package com.example.ninerecovery.home4;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.ninerecovery.BackEnd;
import com.example.ninerecovery.R;
import com.example.ninerecovery.utils.Prefer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.example.ninerecovery.Screens.row;
import static com.example.ninerecovery.Screens.rowText;
import static org.junit.Assert.assertEquals;

/**
 * My messages: listed newest first, one deleted by a long press, then the empty state.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Before
    public void setUp() throws Exception {
        BackEnd.start();
    }

    @Test
    public void listAndDeleteMessages() throws Exception {
        String other = BackEnd.newAccount("abc123");
        // The second account stays logged in, so its token is the one read from the preferences.
        BackEnd.newAccount("abc123");
        String token = Prefer.getInstance().getToken();
        // Sending 7 points to the first account adds a newer message to this account.
        BackEnd.get("api/culpuser/water_transfer?account=" + other + "&money=7&token=" + token);

        MyNewsActivity news = Robolectric.buildActivity(MyNewsActivity.class).setup().get();
        RecyclerView list = news.findViewById(R.id.rl_news);
        // The adapter is set only once the list arrives from the server.
        BackEnd.idleUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("您向" + other + "转赠了7积分", content(list, 0));
        assertEquals("欢迎注册，赠送您100积分", content(list, 1));

        delete(list, 0);
        // Deletion is asynchronous, so the wait ends once the list has shrunk.
        BackEnd.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("欢迎注册，赠送您100积分", content(list, 0));
        // The server must hold the one remaining message too, not only the screen.
        assertEquals(1, new JSONObject(BackEnd.get("api/culpuser/news_index?p=1&n=100&token=" + token))
                .getJSONObject("info").getJSONArray("lists").length());

        delete(list, 0);
        View empty = news.findViewById(R.id.empty_layout);
        BackEnd.idleUntil(() -> empty.getVisibility() == View.VISIBLE);
        // With no messages left, the list is hidden and the empty view is shown.
        assertEquals(View.GONE, list.getVisibility());
        assertEquals("暂无消息", ((TextView) news.findViewById(R.id.empty_layout_text)).getText().toString());
    }

    /** Long-presses the row and confirms the question. */
    private static void delete(RecyclerView list, int position) {
        row(list, position).findViewById(R.id.item).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cleared before confirming, so the toast checked after the delete can only come from this
        // deletion.
        ShadowToast.reset();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private static String content(RecyclerView list, int position) {
        return rowText(list, position, R.id.tv_content);
    }
}

/*
 * Drives the booking screens against the back end that BackEnd reaches. In the first test a new
 * account books a pickup through the form and adds a second booking through the API. The bookings
 * list is made to load again by pausing and resuming its activity, and review outcomes set through
 * BackEnd.admin are then expected on its rows. The second test taps the submit row after each
 * field is filled and reads back the message that blocks it, so the order of the asserts fixes the
 * order of the form's checks.
 */
package com.example.ninerecovery.home1;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.ninerecovery.BackEnd;
import com.example.ninerecovery.R;
import com.example.ninerecovery.home4.MyYuYueActivity;
import com.example.ninerecovery.utils.Prefer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.example.ninerecovery.Screens.idle;
import static com.example.ninerecovery.Screens.pick;
import static com.example.ninerecovery.Screens.rowText;
import static com.example.ninerecovery.Screens.tap;
import static com.example.ninerecovery.Screens.text;
import static com.example.ninerecovery.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Book a door-to-door pickup; my bookings and their review state as the back office accepts or
 * refuses them; the booking form's checks.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so each test starts the back end again before it creates its own
        // account.
        BackEnd.start();
    }

    @Test
    public void bookAPickupAndFollowItsReview() throws Exception {
        BackEnd.newAccount("abc123");
        // Read after newAccount, so the token belongs to the account just made; the direct API
        // calls below use it.
        String token = Prefer.getInstance().getToken();
        ActivityController<MyYuYueActivity> controller = Robolectric.buildActivity(MyYuYueActivity.class).setup();
        MyYuYueActivity mine = controller.get();
        View empty = mine.findViewById(R.id.empty_layout);
        // The list fills in after the screen is built, so the test waits for the empty layout
        // before it checks that a fresh account has no bookings.
        BackEnd.idleUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("暂无预约", text(mine, R.id.empty_layout_text));

        YuYueActivity book = Robolectric.buildActivity(YuYueActivity.class).setup().get();
        type(book, R.id.et_des, "旧报纸20公斤");
        // DatePickerDialog takes a zero-based month, so 0 here is January, which matches the
        // 2030-01-15 text read back next.
        pickTime(book, 2030, 0, 15, 14, 30);
        assertEquals("2030-01-15 14:30", text(book, R.id.tv_time));
        type(book, R.id.et_name, "李明");
        type(book, R.id.et_phone, "13900001111");
        book.findViewById(R.id.ll_address).performClick();
        // pick answers the region picker that the address row opens; these three positions must
        // give the region asserted on the next line.
        pick(10, 0, 2);
        assertEquals("浙江省杭州市西湖区", text(book, R.id.tv_address));
        type(book, R.id.et_address, "文三路1号");
        // Cleared so that the toast read after submitting is the one the booking raised.
        ShadowToast.reset();
        book.findViewById(R.id.ll_yuyue).performClick();
        // A successful booking finishes the form, so isFinishing marks the reply as handled.
        BackEnd.idleUntil(book::isFinishing);
        assertEquals("预约成功，等待审核", ShadowToast.getTextOfLatestToast());

        // A second booking, with a later appointment, made straight through the API so that the
        // account holds two.
        BackEnd.get("api/culpuser/pickup_add?content=clothes&appointment=2030-01-16&name=Li&mobile=13900001111"
                + "&address=Beijing&token=" + token);
        JSONArray booked = new JSONObject(BackEnd.get("api/culpuser/pickup_index?p=1&n=100&token=" + token))
                .getJSONObject("info").getJSONArray("lists");
        // Index 1 is the booking made through the form, so the API lists the booking added later
        // at index 0.
        JSONObject first = booked.getJSONObject(1);
        // The stored address is the region text and the street joined with no separator.
        assertEquals("浙江省杭州市西湖区文三路1号", first.getString("address"));
        assertEquals("13900001111", first.getString("mobile"));

        // Pausing and resuming makes the bookings screen load again, which is how it shows
        // bookings made after it opened.
        controller.pause().resume();
        RecyclerView list = mine.findViewById(R.id.rl_collect);
        BackEnd.idleUntil(() -> list.getVisibility() == View.VISIBLE);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("旧报纸20公斤", rowText(list, 1, R.id.tv_name));
        assertEquals("待审核", rowText(list, 1, R.id.tv_states));
        assertEquals("预约时间：2030-01-15 14:30", rowText(list, 1, R.id.tv_time));
        assertEquals("预约地点：浙江省杭州市西湖区文三路1号", rowText(list, 1, R.id.tv_address));

        // Judged by the rows after the reload, ischeck=2 on the form booking at row 1 shows as
        // passed and ischeck=1 on the API booking at row 0 shows as refused.
        BackEnd.admin("pickup?ischeck=2&pickupid=" + first.getInt("pickupid"));
        BackEnd.admin("pickup?ischeck=1&pickupid=" + booked.getJSONObject(0).getInt("pickupid"));
        controller.pause().resume();
        // The test waits only on row 0's label and reads row 1 at once, so both rows have to come
        // from the same reload.
        BackEnd.idleUntil(() -> "已拒绝".equals(rowText(list, 0, R.id.tv_states)));
        assertEquals("已通过", rowText(list, 1, R.id.tv_states));
    }

    @Test
    public void theBookingFormChecksItsFieldsInOrder() throws Exception {
        BackEnd.newAccount("abc123");
        YuYueActivity book = Robolectric.buildActivity(YuYueActivity.class).setup().get();
        View go = book.findViewById(R.id.ll_yuyue);
        // A description of spaces only is refused in the same way as an empty one.
        type(book, R.id.et_des, "  ");
        // tap clicks the submit row and returns the message it raised; each assert names the first
        // check that still fails.
        assertEquals("请输入回收物品描述", tap(go));
        type(book, R.id.et_des, "旧报纸");
        assertEquals("请选择预约时间", tap(go));
        // Month 5 is June, because the month is zero-based.
        pickTime(book, 2030, 5, 1, 9, 0);
        assertEquals("请输入联系人", tap(go));
        type(book, R.id.et_name, "李明");
        assertEquals("请输入手机号", tap(go));
        // Ten digits: a number is present but is refused as wrong, which gives a different message
        // from a missing one.
        type(book, R.id.et_phone, "1390000111");
        assertEquals("请输入正确手机号", tap(go));
        type(book, R.id.et_phone, "13900001111");
        assertEquals("请选择所在地区", tap(go));
        book.findViewById(R.id.ll_address).performClick();
        // Any region will do here; only the street address is still empty.
        pick(0, 0, 0);
        assertEquals("请输入详细地址", tap(go));
        // Every submit was refused, so the form never finished.
        assertFalse(book.isFinishing());
    }

    /** Sets the date, then the time, in the dialogs the time row opens. */
    private static void pickTime(Activity book, int year, int month, int day, int hour, int minute) {
        book.findViewById(R.id.ll_time).performClick();
        // The date dialog is the latest one shown after the click; the time dialog only appears
        // once the date is confirmed.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, month, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the date button's handler run and open the time dialog before the next
        // lookup.
        idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the time handler write the chosen value to the time row before the caller reads it.
        idle();
    }
}

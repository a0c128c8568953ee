/*
 * Covers the address book against the BackEnd test server: listing, adding, editing and deleting
 * addresses, and the save form's field checks. setUp starts a fresh back end and registers an
 * account, which leaves its token stored for the screens and the addresses helper. The list screen
 * reloads when resumed, so the test pauses and resumes its controller after each save. The
 * server's copy is read back to confirm what the screens claim.
 */
package com.example.ninerecovery.home4;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.example.ninerecovery.BackEnd;
import com.example.ninerecovery.R;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static com.example.ninerecovery.Screens.api;
import static com.example.ninerecovery.Screens.lay;
import static com.example.ninerecovery.Screens.next;
import static com.example.ninerecovery.Screens.open;
import static com.example.ninerecovery.Screens.pick;
import static com.example.ninerecovery.Screens.row;
import static com.example.ninerecovery.Screens.settle;
import static com.example.ninerecovery.Screens.texts;
import static com.example.ninerecovery.Screens.toast;
import static com.example.ninerecovery.Screens.token;
import static com.example.ninerecovery.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Addresses: the list (AddressActivity), adding and editing (EditAddressActivity), deleting.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    /**
     * The text the area picker writes into the form and that the list shows before the street
     * address.
     */
    private static final String AREA = "湖北省武汉市洪山区";

    @Before
    public void setUp() throws Exception {
        BackEnd.start();
        BackEnd.newAccount("123456");
    }

    @Test
    public void addressIsAddedEditedAndDeletedFromTheList() throws Exception {
        ActivityController<AddressActivity> controller = Robolectric.buildActivity(AddressActivity.class).setup();
        AddressActivity list = controller.get();
        settle();
        assertTrue(texts(lay(list)).contains("暂无地址"));
        list.findViewById(R.id.tv_add).performClick();
        // The add button must start EditAddressActivity, which is then built from that intent.
        EditAddressActivity add = open(EditAddressActivity.class, next(list));
        assertTrue(texts(lay(add)).contains("新增收货地址"));
        type(add, R.id.et_name, "王五");
        type(add, R.id.et_phone, "13900001111");
        pickArea(add);
        type(add, R.id.et_address_des, "长安街1号");
        add.findViewById(R.id.tv_function).performClick();
        settle();
        assertEquals("保存成功", toast());
        assertTrue(add.isFinishing());
        // The list is refreshed by its resume, so a pause and resume stands in for returning from
        // the editor.
        controller.pause().resume();
        settle();
        assertTrue(texts(row(lay(list), R.id.rl_address, "王五")).contains(AREA + "长安街1号"));
        row(lay(list), R.id.rl_address, "王五").performClick();
        // A row is matched by the name it shows; clicking it opens the editor filled from that
        // address.
        EditAddressActivity edit = open(EditAddressActivity.class, next(list));
        assertTrue(texts(lay(edit)).containsAll(Arrays.asList("编辑收货地址", "王五", "13900001111", AREA, "长安街1号")));
        type(edit, R.id.et_name, "赵六");
        edit.findViewById(R.id.tv_function).performClick();
        settle();
        assertTrue(edit.isFinishing());
        JSONArray saved = addresses();
        // Editing must change the one address in place, not add a second.
        assertEquals(1, saved.length());
        assertEquals("赵六", saved.getJSONObject(0).getString("name"));
        assertEquals("洪山区", saved.getJSONObject(0).getString("district"));
        controller.pause().resume();
        settle();
        // A long press asks for confirmation, and the positive button deletes the address.
        row(lay(list), R.id.rl_address, "赵六").performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("删除成功", toast());
        assertTrue(texts(lay(list)).contains("暂无地址"));
        assertEquals(0, addresses().length());
    }

    @Test
    public void incompleteAddressIsNotSaved() throws Exception {
        // Built with no intent, the editor is in add mode, which the field checks below use.
        EditAddressActivity add = open(EditAddressActivity.class, null);
        View save = add.findViewById(R.id.tv_function);
        save.performClick();
        assertEquals("请输入收货人", toast());
        type(add, R.id.et_name, "王五");
        save.performClick();
        assertEquals("请输入手机号", toast());
        // Ten digits, one short of a mobile number, so the format check fails.
        type(add, R.id.et_phone, "1390000111");
        save.performClick();
        assertEquals("请输入正确手机号", toast());
        type(add, R.id.et_phone, "13900001111");
        save.performClick();
        assertEquals("请选择所在地区", toast());
        pickArea(add);
        save.performClick();
        assertEquals("请输入详细地址", toast());
        assertFalse(add.isFinishing());
        // No refused save reached the server.
        assertEquals(0, addresses().length());
    }

    /**
     * Opens the area picker and takes 湖北省 武汉市 洪山区.
     */
    private static void pickArea(EditAddressActivity activity) throws Exception {
        // Opens the picker, takes an entry in each of its three columns, and checks the text that
        // lands in the form.
        activity.findViewById(R.id.ll_address).performClick();
        pick(16, 0, 6);
        settle();
        assertEquals(AREA, ((TextView) activity.findViewById(R.id.tv_address)).getText().toString());
    }

    private static JSONArray addresses() throws Exception {
        // Reads the saved addresses from the server with the stored token.
        return api("api/culpuser/address_index?token=" + token()).getJSONObject("info").getJSONArray("lists");
    }
}

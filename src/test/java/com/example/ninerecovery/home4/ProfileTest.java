/*
 * Runs the profile screen against BackEnd for a fresh account. It checks the loaded values, edits
 * the text fields and the sex and city pickers, picks an avatar through ImageGridActivity and
 * saves. It then checks the saved values both in the userinfo reply and in a second screen built
 * afterwards. The picker only sees what is on the device, so the test first writes one red picture
 * into the public pictures folder. Native graphics mode makes the bitmaps really drawn, compressed
 * and decoded.
 */
package com.example.ninerecovery.home4;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.example.ninerecovery.BackEnd;
import com.example.ninerecovery.R;
import com.example.ninerecovery.utils.Prefer;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import static com.example.ninerecovery.Screens.pick;
import static com.example.ninerecovery.Screens.text;
import static com.example.ninerecovery.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile: shown from the back end, edited with the pickers, an avatar picked from the pictures
 * folder and uploaded, saved and shown again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {

    @Before
    public void setUp() throws Exception {
        BackEnd.start();
    }

    @Test
    public void showAndEditTheProfileWithAnAvatarUpload() throws Exception {
        String mobile = BackEnd.newAccount("abc123");
        // Camera and storage permissions are granted before the screen opens, for the avatar flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // A 40 by 20 picture, all red, is the only file written to the folder, so the picker grid
        // below holds exactly one item.
        Bitmap picture = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "me.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        PersonInfoActivity info = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        // The phone number shows once the profile reply has been applied, so this wait marks the
        // end of loading.
        BackEnd.idleUntil(() -> mobile.equals(text(info, R.id.tv_phone)));
        assertEquals(mobile, text(info, R.id.et_phone));
        assertEquals("", text(info, R.id.et_nike_name));
        assertEquals("男", text(info, R.id.tv_sex));
        assertEquals("100", Prefer.getInstance().getJifen());

        type(info, R.id.et_nike_name, "小绿");
        type(info, R.id.et_name, "王芳");
        info.findViewById(R.id.tv_sex).performClick();
        // pick chooses options of the open picker by index: 0 gives 女 here, and 18 then 2 give
        // 深圳市.
        pick(0);
        assertEquals("女", text(info, R.id.tv_sex));
        info.findViewById(R.id.tv_city).performClick();
        pick(18, 2);
        assertEquals("深圳市", text(info, R.id.tv_city));

        info.findViewById(R.id.ll_heard).performClick();
        // Robolectric records the picker start instead of running it, so the test builds the
        // picker from the same intent and later hands its result back by hand.
        Intent toPicker = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(ImageGridActivity.class.getName(), toPicker.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(ImageGridActivity.class, toPicker).setup().get();
        ViewGroup content = picker.findViewById(android.R.id.content);
        // The grid is the first child of the picker's root layout.
        AdapterView<?> grid = (AdapterView<?>) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(1, grid.getAdapter().getCount());
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        assertTrue(picker.isFinishing());
        shadowOf(info).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The latest dialog is the one shown while the picked avatar is handled; the wait ends
        // when it closes.
        BackEnd.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());

        ShadowToast.reset();
        info.findViewById(R.id.tv_function).performClick();
        BackEnd.idleUntil(info::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        JSONObject user = new JSONObject(BackEnd.get("api/culpuser/userinfo?token=" + Prefer.getInstance().getToken()))
                .getJSONObject("info");
        assertEquals("小绿", user.getString("nickname"));
        assertEquals("王芳", user.getString("name"));
        // 女 is stored as gender 0.
        assertEquals("0", user.getString("gender"));
        assertEquals("深圳市", user.getString("city"));
        try (InputStream in = new URL(user.getString("avatar")).openStream()) {
            Bitmap avatar = BitmapFactory.decodeStream(in);
            // The 40 by 20 picture comes back as 1000 by 1000, so it was resized along the way;
            // the centre pixel is checked against loose bounds for red, not for exact equality.
            assertEquals(1000, avatar.getWidth());
            assertEquals(1000, avatar.getHeight());
            assertTrue(Color.red(avatar.getPixel(500, 500)) > 200 && Color.green(avatar.getPixel(500, 500)) < 60);
        }

        // A new screen loads everything from the back end again, so these checks prove the save
        // and not just the edited fields.
        PersonInfoActivity again = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        BackEnd.idleUntil(() -> mobile.equals(text(again, R.id.tv_phone)));
        assertEquals("小绿", text(again, R.id.et_nike_name));
        assertEquals("王芳", text(again, R.id.et_name));
        assertEquals("女", text(again, R.id.tv_sex));
        assertEquals("深圳市", text(again, R.id.tv_city));
    }
}

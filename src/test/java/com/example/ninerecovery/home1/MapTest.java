package com.example.ninerecovery.home1;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.ninerecovery.BackEnd;
import com.example.ninerecovery.R;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.example.ninerecovery.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Nearby bins (MapActivity): the location stand-in's position, the bins around it as markers, a tap
 * on one, and a pan that searches around the new centre.
 */
@RunWith(RobolectricTestRunner.class)
public class MapTest {

    @After
    public void tearDown() {
        // System properties live for the whole JVM. Clearing them keeps the fixed position out of
        // later tests.
        System.clearProperty("baidu.location.latitude");
        System.clearProperty("baidu.location.longitude");
    }

    @Test
    public void nearbyBinsAroundTheLocationAndAfterAPan() throws Exception {
        BackEnd.start();
        // The device is at People's Square in Shanghai, far from the Beijing bins.
        System.setProperty("baidu.location.latitude", "31.2304");
        System.setProperty("baidu.location.longitude", "121.4737");
        // Granted before setup so the screen starts locating at once instead of asking for
        // permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MapActivity activity = Robolectric.buildActivity(MapActivity.class).setup().get();
        final ViewGroup map = activity.findViewById(R.id.bmap_view);
        // Waits for the search reply to fill the map view. The last child is an ImageView; child 0
        // is a bin marker.
        BackEnd.idleUntil(() -> map.getChildCount() == 10);
        assertTrue(map.getChildAt(9) instanceof ImageView);
        map.getChildAt(0).performClick();
        assertEquals("人民广场环保站:SH0002", ShadowToast.getTextOfLatestToast());

        // A drag to the west and up moves the centre east and north, onto Lujiazui (zoom 15: 2^15 * 256
        // pixels are 360 degrees).
        float perDegree = (float) (Math.pow(2, 15) * 256 / 360);
        final View before = map.getChildAt(0);
        // At zoom 15 one degree is 2^15 * 256 / 360 ≈ 23301.7 px, so the drag is about −608 px
        // across and +217 px down.
        drag(map, -0.0261f * perDegree, 0.0093f * perDegree);
        // A tap on a bin still shown while the new search is under way names that bin.
        before.performClick();
        assertEquals("人民广场环保站:SH0002", ShadowToast.getTextOfLatestToast());
        // The old marker object is gone only once the new search's markers have replaced the
        // children.
        BackEnd.idleUntil(() -> map.getChildCount() == 10 && map.getChildAt(0) != before);
        map.getChildAt(0).performClick();
        assertEquals("陆家嘴环保站:SH0001", ShadowToast.getTextOfLatestToast());
    }

    /** A user who refused before is told why on the map screen, and the request goes on from there. */
    @Test
    public void theReasonForThePermissionsShowsOnTheMapScreen() throws Exception {
        BackEnd.start();
        // Makes the permission request show its reason before asking.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        MapActivity activity = Robolectric.buildActivity(MapActivity.class).setup().get();
        // The map screen hands the request to PermissionActivity. Building that activity runs the
        // request, which brings up the reason dialog.
        Robolectric.buildActivity(PermissionActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog is built on the map screen, not on PermissionActivity.
        assertSame(activity, ((ContextWrapper) dialog.getContext()).getBaseContext());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Accepting the reason starts the request again.
        assertEquals(PermissionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static void drag(ViewGroup view, float dx, float dy) {
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Four moves at 100 ms steps, each a quarter of the way, then the lift at 500 ms on the
        // end point.
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x + dx * i / 4, y + dy * i / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }
}

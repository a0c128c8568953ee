package com.example.ninerecovery;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.ninerecovery.utils.Prefer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the screen tests share: opening screens, laying them out, reading their texts and list rows,
 * typing and tapping, the pickers, and the account's own requests to the back end.
 */
public final class Screens {

    private Screens() {
    }

    /**
     * Saves an address of the account through the back end and returns its id.
     */
    public static int addAddress(String name, int isDefault) throws Exception {
        // The mobile, province and address are fixed and only the name varies, so addresses are
        // told apart by name.
        api("api/culpuser/address_addchanges?name=" + URLEncoder.encode(name, "UTF-8") + "&mobile=13800000000&province="
                + URLEncoder.encode("北京市", "UTF-8") + "&address=1&isdefault=" + isDefault + "&token=" + token());
        // The id comes from the list read after saving, not from the save's reply.
        JSONArray lists = api("api/culpuser/address_index?token=" + token()).getJSONObject("info").getJSONArray("lists");
        // No end condition: a name missing from the list stops with a JSONException past the end.
        for (int i = 0; ; i++) {
            if (lists.getJSONObject(i).getString("name").equals(name)) {
                return lists.getJSONObject(i).getInt("addressid");
            }
        }
    }

    public static JSONObject api(String pathAndQuery) throws Exception {
        return new JSONObject(BackEnd.get(pathAndQuery));
    }

    public static String token() {
        return Prefer.getInstance().getToken();
    }

    public static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup runs create, start, resume and visible, so the views exist when this returns.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Runs only what is already due on the paused main looper; it does not wait for replies.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs what the taps posted, then waits until the requests are answered: no loading dialog shows.
     */
    public static void settle() throws Exception {
        // Idles first, so the dialog a tap posted is showing before the wait checks for it.
        idle();
        BackEnd.idleUntil(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog
                && ShadowDialog.getLatestDialog().isShowing()));
    }

    /**
     * Lays the activity's window out on a tall screen, so that every list row exists; the window.
     */
    public static View lay(Activity activity) {
        return lay(activity.getWindow().getDecorView());
    }

    /**
     * 720 by 4000 exactly, far taller than a phone, so every list builds all its rows.
     */
    private static View lay(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 4000);
        return root;
    }

    /**
     * Matched by simple class name; the view is null if the fragment has none yet.
     */
    public static View fragment(MainActivity main, String name) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass().getSimpleName().equals(name)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + name);
    }

    /**
     * The texts shown under the view.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            // Empty texts are skipped, and a hidden view hides everything under it.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * The rows the list shows, or 0 when it is hidden.
     */
    public static int rows(View root, int listId) {
        View list = root.findViewById(listId);
        lay(list.getRootView());
        // Laid out first so that getChildCount counts every row; isShown is false when the list or
        // any parent is hidden.
        return list.isShown() ? ((ViewGroup) list).getChildCount() : 0;
    }

    /**
     * The list's row that shows the text.
     */
    public static View row(View root, int listId, String text) {
        ViewGroup list = (ViewGroup) root.findViewById(listId);
        lay(list.getRootView());
        for (int i = 0; i < list.getChildCount(); i++) {
            // The first row whose visible texts include the text exactly.
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /** The list's row at the position, laid out as on a phone's screen. */
    public static View row(RecyclerView list, int position) {
        // Only the rows that fit in 1280 are built, so a holder for a far position is null and the
        // next lines fail.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text in the list's row at the position, laid out as on a phone's screen. */
    public static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    public static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the view; the toast it shows. */
    public static String tap(View view) {
        // Reset so an older toast is not taken for this tap's; the result is null when the tap
        // shows none.
        ShadowToast.reset();
        view.performClick();
        return toast();
    }

    /** Turns the wheels of the open options picker to the positions and taps 确定. */
    public static void pick(int... positions) {
        // Child 0 of the picker's content is the title bar, with 确定 at index 2; child 1 holds the
        // wheels in order.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup wheels = (ViewGroup) root.getChildAt(1);
        // The wheels are turned in order, since each one refills those after it.
        for (int i = 0; i < positions.length; i++) {
            // as a turn of the wheel ends: the wheels after it follow
            ReflectionHelpers.callInstanceMethod(wheels.getChildAt(i), "setValueInternal",
                    ClassParameter.from(int.class, positions[i]), ClassParameter.from(boolean.class, true));
        }
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
    }
}

package com.daltedor.yixiuge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.daltedor.yixiuge.appdata.entity.YiXiuUser;
import com.daltedor.yixiuge.appdata.utils.SharePreferenceManager;
import com.daltedor.yixiuge.utils.CustomToast;
import com.daltedor.yixiuge.view.activity.ADPopActivity;
import com.daltedor.yixiuge.view.activity.AppApplication;
import com.daltedor.yixiuge.view.activity.MainActivity;
import com.daltedor.yixiuge.view.activity.SplashActivity;
import com.daltedor.yixiuge.view.fragment.UserCenterFragment;
import com.lzy.imagepicker.ui.ImageGridActivity;

import cn.sharesdk.framework.ShareSDK;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import server.Store;
import server.StubServer;

/**
 * Base of the job tests: the server stand-in runs in-process (fresh data per test), the app's
 * EventBus starts empty, and the helpers wait for replies by idling the main looper. Below them,
 * the steps the areas' tests share.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.ensureStarted();
        Field f = EventBus.class.getDeclaredField("defaultInstance");
        f.setAccessible(true);
        f.set(null, null);
        // The application registered on the old bus when it was created for this test.
        EventBus.getDefault().register(AppApplication.getInstance());
        // Frames run only as the clock moves, so an endless animation (a spinner) can't keep the
        // looper busy for ever; the helpers below move the clock.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // What outlives a test in static fields starts afresh: CustomToast's one toast (made for an
        // earlier test's application), the shares and the test payment (unpaid). The player
        // (Robolectric's MediaPlayer) plays any clip as one second of sound.
        Field toast = CustomToast.class.getDeclaredField("mToast");
        toast.setAccessible(true);
        toast.set(null, null);
        ShareSDK.SHARED.clear();
        TestPayment.pays = false;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Runs what is due on the main looper and one frame (layout and drawing). */
    protected static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Idles the main looper until the condition holds, failing after ten seconds. */
    protected static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                frame();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
        fail("timed out waiting for " + what);
    }

    /** Lets pending background replies reach the main looper. */
    protected static void settle() {
        for (int i = 0; i < 25; i++) {
            frame();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        frame();
    }

    /** Signs a stored user in as the login screen does: the user, with its token, saved in preferences. */
    protected YiXiuUser signIn(long userId) {
        JSONObject record = Store.ownUser(server.store.get("users", userId));
        YiXiuUser user = JSON.parseObject(record.toJSONString(), YiXiuUser.class);
        SharePreferenceManager.saveUserInfos(RuntimeEnvironment.getApplication(), user);
        AppApplication.getInstance().reloadUserInfo();
        return user;
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        T activity = controller.setup().get();
        frame();
        return activity;
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Starts the activity with an intent that holds the one extra. */
    protected static <T extends Activity> T start(Class<T> cls, String extra, Serializable value) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls).putExtra(extra, value));
    }

    /** Starts the activity that the given one started last, with the intent it was given. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), next);
        if (!next.getComponent().getClassName().equals(expected.getName())) {
            fail("expected " + expected.getSimpleName() + " but " + next.getComponent().getClassName() + " was started");
        }
        return start(expected, next);
    }

    protected static void click(Activity activity, int id) {
        View v = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), v);
        click(v);
    }

    /** Every visible text under the view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    protected static boolean shows(Activity activity, String text) {
        for (String t : texts(activity.getWindow().getDecorView())) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Lets the clock run on by the given milliseconds (timers, delayed posts, recordings). */
    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets more than the half second pass (by the wall clock it reads) that the double-tap guard (ClickUtil) wants between taps. */
    protected static void pause() {
        try {
            Thread.sleep(550);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        frame();
    }

    protected List<JSONObject> records(String table, String field, Object value) {
        return server.store.where(table, field, value);
    }

    /** The launcher, then the main screen. */
    protected static MainActivity openMain() {
        return follow(start(SplashActivity.class), MainActivity.class);
    }

    /** The launcher, then the main screen with its first replies in, the screens it opens by itself (the advert) passed over. */
    protected static MainActivity launch() {
        MainActivity main = openMain();
        settle();
        while (shadowOf(main).getNextStartedActivity() != null) {
            continue;
        }
        return main;
    }

    /** Signs the user in, then the launcher, the main screen and its me tab. */
    protected MainActivity openMeTab(long userId) {
        signIn(userId);
        MainActivity main = launch();
        click(main, R.id.layout_uesr_center);
        return main;
    }

    /** Signs the user in, then the screen the entry of the me tab's header opens. */
    protected <T extends Activity> T fromMeTab(long userId, int entryId, Class<T> cls) {
        MainActivity main = openMeTab(userId);
        click(meRow(main, entryId));
        return follow(main, cls);
    }

    /** A view of the me tab's header, once the profile is in. */
    protected static View meRow(MainActivity main, int id) {
        View me = fragment(main, UserCenterFragment.class).getView();
        waitFor("profile", () -> ((TextView) me.findViewById(R.id.tv_fans_count)).length() > 0);
        return view(me, id);
    }

    /** The first fragment of the class the activity holds, its own first, then those its fragments hold. */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            Fragment f = all.get(i);
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            all.addAll(f.getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no " + cls.getSimpleName() + " in " + activity.getClass().getSimpleName());
    }

    /** The intent of the screen opened last, the home advert (opened by the main screen on its own) passed over; or null. */
    protected static Intent next(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(ADPopActivity.class.getName())) {
            next = shadowOf(from).getNextStartedActivity();
        }
        return next;
    }

    /** Waits until the activity opens a screen (the advert passed over), which must be of the class; its intent. */
    protected static Intent opened(final Activity from, Class<? extends Activity> cls) {
        final Intent[] next = new Intent[1];
        waitFor("a screen opened from " + from.getClass().getSimpleName(), () -> (next[0] = next(from)) != null);
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** The screen the activity opens next, once it is opened (see opened), started. */
    protected static <T extends Activity> T open(Activity from, Class<T> cls) {
        return start(cls, opened(from, cls));
    }

    /** Hands the result the opened screen finished with back to the screen that opened it. */
    protected static void returnResult(Activity opener, Activity opened) {
        assertTrue(opened.isFinishing());
        shadowOf(opener).receiveResult(opened.getIntent(), shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        frame();
    }

    protected static <T extends View> T view(View root, int id) {
        T v = root.findViewById(id);
        assertNotNull("no view " + root.getResources().getResourceEntryName(id), v);
        return v;
    }

    /** The first view of the type under root (root itself included), or null. */
    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The text the TextView with the id shows. */
    protected static String text(View root, int id) {
        return ((TextView) view(root, id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static void type(View root, int id, String text) {
        ((EditText) view(root, id)).setText(text);
        frame();
    }

    protected static void type(Activity activity, int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }

    /** Taps the view as a finger would (see reachable) and lets the looper run what the tap posted. */
    protected static void click(View v) {
        reachable(v);
        v.performClick();
        frame();
    }

    /** Presses the view long as a finger would (see reachable). */
    protected static void longPress(View v) {
        reachable(v);
        v.performLongClick();
        frame();
    }

    /** The list's row at the position as it is shown, scrolled onto the screen. */
    protected static View shownRow(AdapterView<?> list, int position) {
        list.setSelection(position);
        frame();
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        assertNotNull("row " + position + " not shown", row);
        return row;
    }

    /** Taps the list's row at the position, scrolled onto the screen, as a finger would (see reachable). */
    protected static void tapItem(AdapterView<?> list, int position) {
        View row = shownRow(list, position);
        reachable(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        frame();
    }

    /** Drags the list (or scrolling page) up, as a finger does, until its end shows, and lifts the finger there. */
    protected static void dragToEnd(View list) {
        reachable(list);
        int x = list.getWidth() / 2;
        int y = list.getHeight() * 3 / 4;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 40; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 100, 0));
            frame();
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_MOVE, x, y - 4000, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 850, MotionEvent.ACTION_UP, x, y - 4000, 0));
        frame();
    }

    /**
     * Fails unless a user could see and tap the view: shown, scrolled onto the screen as a user
     * would, with a width and a height, and showing a text, a hint or a picture (itself or a child).
     */
    protected static void reachable(View v) {
        String name = v.getId() != View.NO_ID ? v.getResources().getResourceEntryName(v.getId()) : v.toString();
        assertTrue(name + " is not shown", v.isShown());
        if (v.getWidth() == 0 || v.getHeight() == 0) {
            frame(); // a view just shown is laid out on the next frame, before a finger could reach it
        }
        assertTrue(name + " has no width or height", v.getWidth() > 0 && v.getHeight() > 0);
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        frame();
        assertTrue(name + " is off the screen", v.getGlobalVisibleRect(new Rect()));
        assertTrue(name + " shows no text, hint or picture", showsSomething(v));
    }

    private static boolean showsSomething(View v) {
        if (v.getVisibility() != View.VISIBLE || v.getWidth() == 0 || v.getHeight() == 0) {
            return false;
        }
        if (v instanceof TextView && (((TextView) v).length() > 0 || !TextUtils.isEmpty(((TextView) v).getHint()))) {
            return true;
        }
        if (v instanceof ImageView && ((ImageView) v).getDrawable() != null || v instanceof CompoundButton
                || v.getBackground() != null && !(v.getBackground() instanceof ColorDrawable)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (showsSomething(((ViewGroup) v).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    protected static void click(View root, int id) {
        click(view(root, id));
    }

    /** The first visible view under root that shows exactly the text, or null. */
    protected static View viewWithText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = viewWithText(g.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Taps the text as a finger would: the nearest view holding it that takes clicks, or its list item. */
    protected static void tapText(View root, String text) {
        View v = viewWithText(root, text);
        assertNotNull("no text " + text, v);
        while (!v.isClickable() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                reachable(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                frame();
                return;
            }
            v = (View) v.getParent();
        }
        click(v);
    }

    protected static void tapText(Activity activity, String text) {
        tapText(activity.getWindow().getDecorView(), text);
    }

    /**
     * Taps the tab until its page has slid in: the view with the id, on that page, shows whole across
     * the screen. The pager slides as it is drawn and Robolectric draws no frames, so its draw-time
     * step (computeScroll) is run here; a page that turns its pager back when it reloads gets the
     * tab tapped again.
     */
    protected static void showTab(final Activity activity, final String tab, final int id) {
        waitFor(tab + " tab", () -> {
            View v = activity.findViewById(id);
            View pager = v;
            while (!(pager instanceof ViewPager)) {
                pager = (View) pager.getParent();
            }
            pager.computeScroll();
            Rect shown = new Rect();
            if (v.getGlobalVisibleRect(shown) && shown.width() == v.getWidth()) {
                return true;
            }
            tapText(activity, tab);
            return false;
        });
    }

    protected static void waitShows(final Activity activity, final String text) {
        waitFor("\"" + text + "\" on " + activity.getClass().getSimpleName(), () -> shows(activity, text));
    }

    /** The text of the latest toast. */
    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void waitToast(final String text) {
        waitFor("toast " + text, () -> text.equals(toast()));
    }

    /** The showing dialog (the last one opened) that holds the text: its window's views. */
    protected static View dialog(String text) {
        return dialog(text, 0);
    }

    /** The showing dialog (the last one opened) that holds the view: its window's views. */
    protected static View dialog(int id) {
        return dialog(null, id);
    }

    private static View dialog(final String text, final int id) {
        final View[] found = new View[1];
        waitFor("dialog with " + (text != null ? text : "view " + id), () -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0 && found[0] == null; i--) {
                View root = shown.get(i).getWindow().getDecorView();
                if (shown.get(i).isShowing() && (text != null ? viewWithText(root, text) != null : root.findViewById(id) != null)) {
                    found[0] = root;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    protected static void clickInDialog(String text) {
        tapText(dialog(text), text);
    }

    protected static void clickInDialog(int id) {
        click(dialog(id), id);
    }

    /** Whether the dialog shown last shows the text (in part). */
    protected static boolean dialogShows(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) {
            return false;
        }
        for (String t : texts(d.getWindow().getDecorView())) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The content of the popup window shown last. */
    protected static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Waits until the list holds the number of items, laid out as rows. */
    protected static void waitItems(final RecyclerView list, final int count) {
        waitFor(count + " items", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count
                && !list.isLayoutRequested());
    }

    protected static void waitItems(final AdapterView<?> list, final int count) {
        waitFor(count + " items", () -> list.getAdapter() != null && list.getAdapter().getCount() == count
                && !list.isLayoutRequested());
    }

    /** The list laid out whole (tall enough for every row), and the texts its rows show. */
    protected static List<String> rowTexts(Activity activity, int listId) {
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return texts(list);
    }

    /** The row at the position, scrolled onto the screen. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        frame();
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not shown", h);
        return h.itemView;
    }

    /** The list row (the child of a RecyclerView or ListView) that shows the text. */
    protected static View rowOf(View root, String text) {
        View v = viewWithText(root, text);
        assertNotNull("no text " + text, v);
        while (!(v.getParent() instanceof RecyclerView || v.getParent() instanceof AbsListView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * Puts a small PNG in the device's pictures folder, picks it in the image picker the activity
     * opened for a result (which lets pick up to limit pictures) and hands the pick back.
     */
    protected static void pickPicture(Activity from, int limit) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        Files.write(new File(dir, "picture.png").toPath(), Store.png(7));
        ShadowActivity.IntentForResult pick = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("no screen opened for a result", pick);
        ImageGridActivity picker = open(from, ImageGridActivity.class);
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class);
        // The picker loads its pictures in the background; a user waits for them.
        waitFor("the picture", () -> grid.getChildCount() > 0
                && find(grid.getChildAt(0), ImageView.class).getDrawable() != null);
        tapItem(grid, 0);
        tapText(picker, "完成(1/" + limit + ")");
        shadowOf(from).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        frame();
    }

    /**
     * The soft keyboard (a host service): up, it takes the lower part of the window and the
     * screen's content shrinks above it (adjustResize), as after a tap on a text field; down, the
     * content has the whole window again.
     */
    protected static void keyboard(Activity activity, boolean up) {
        View content = activity.findViewById(android.R.id.content);
        content.getLayoutParams().height = up ? content.getHeight() - 250 : ViewGroup.LayoutParams.MATCH_PARENT;
        content.requestLayout();
        frame();
        frame();
    }

    protected static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Waits for the one share the ShareSDK stand-in gets after the given number of shares, and gives it. */
    protected static ShareSDK.Shared shared(final int before) {
        waitFor("a share", () -> ShareSDK.SHARED.size() == before + 1);
        return ShareSDK.SHARED.get(before);
    }
}

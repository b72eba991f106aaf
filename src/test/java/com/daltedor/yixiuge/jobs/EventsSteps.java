package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.fail;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.daltedor.yixiuge.AppTestBase;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.activity.MainActivity;
import com.daltedor.yixiuge.view.activity.SplashActivity;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import server.Store;

/** Steps shared by the Events tests: the app from its start to the activities tab, lists and their rows. */
public abstract class EventsSteps extends AppTestBase {

    /** The launcher, then the main screen. */
    protected MainActivity main() {
        return follow(start(SplashActivity.class), MainActivity.class);
    }

    /** The fragment of the given class the activity shows (for a pager, its current page). */
    @SuppressWarnings("unchecked")
    protected static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.isVisible() && f.getUserVisibleHint()) {
                return (F) f;
            }
        }
        fail("no visible " + cls.getSimpleName());
        return null;
    }

    /** The list under the view, once it shows at least the given number of rows. */
    protected static RecyclerView rows(final View root, int id, final int atLeast) {
        final RecyclerView rv = (RecyclerView) root.findViewById(id);
        assertNotNull("no list " + root.getResources().getResourceEntryName(id), rv);
        waitFor(atLeast + " rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rv.getAdapter() != null && rv.getAdapter().getItemCount() >= atLeast && rv.getChildCount() > 0;
            }
        });
        return rv;
    }

    /** The row view at the position (laid out on screen). */
    protected static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        frame();
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not shown", h);
        return h.itemView;
    }

    protected static void waitShows(final android.app.Activity a, final String text) {
        waitFor("\"" + text + "\"", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(a, text);
            }
        });
    }

    protected static String text(View v, int id) {
        return ((android.widget.TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Answers the image picker the activity opened: a small PNG is put in the pictures folder,
     * picked and returned to the activity's onActivityResult.
     */
    protected static void pickPicture(android.app.Activity from) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "work.png"))) {
            out.write(Store.png(7));
        }
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("no picker opened", request);
        assertEquals(ImageGridActivity.class.getName(), request.intent.getComponent().getClassName());
        ImageGridActivity picker = Robolectric.buildActivity(ImageGridActivity.class, request.intent).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((GridView) root.getChildAt(1)).performItemClick(null, 0, 0);
        ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick();
        shadowOf(from).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        frame();
    }

    /** Taps the activity's own view with the id (not a same-named one inside a fragment of it). */
    protected static void clickOwn(FragmentActivity a, int id) {
        View v = own(a.getWindow().getDecorView(), id, a);
        assertNotNull("no view " + a.getResources().getResourceEntryName(id), v);
        tap(v);
    }

    private static View own(View v, int id, FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getView() == v) {
                return null;
            }
        }
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = own(((ViewGroup) v).getChildAt(i), id, a);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks the item with the title in the share sheet (BottomDialog) on screen. */
    protected static void shareVia(String title) {
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no share sheet", sheet);
        View item = withText(sheet.getWindow().getDecorView(), title);
        assertNotNull("no " + title, item);
        tap((View) item.getParent());
    }

    /** Taps the view showing exactly this text on the activity's screen. */
    protected static void tapText(android.app.Activity a, String text) {
        View v = withText(a.getWindow().getDecorView(), text);
        assertNotNull("no " + text, v);
        tap(v);
    }

    private static View withText(View v, String text) {
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for a share to reach the ShareSDK stand-in after the given count, and returns it. */
    protected static cn.sharesdk.framework.ShareSDK.Shared shared(final int before) {
        waitFor("a share", () -> cn.sharesdk.framework.ShareSDK.SHARED.size() > before);
        return cn.sharesdk.framework.ShareSDK.SHARED.get(before);
    }

    /** Pulls up the list's refresh layout for the next page and waits out its delay and reply. */
    protected static void loadMore(View root) {
        ((com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) root.findViewById(R.id.classify_detail_swipe)).startLoadMore();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2100));
        settle();
    }

    /** Taps the view and lets the looper run what the tap posted. */
    protected static void tap(View v) {
        v.performClick();
        frame();
    }

    /** The text of the TextView with the id. */
    protected static String text(android.app.Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }
}

/*
 * Exercises a user's home page, with its posts tab and homework tab, against the stub server. The
 * page is opened either from user 1's me tab or by an intent with a userId while another user is
 * signed in. Each tab's RecyclerView is found through its fragment, and adapter rows are awaited
 * before any action. Praises and follows are checked as records in the server tables. The paging
 * tests add twelve records, drag a list to its end and compare the ids shown with user 1's stored
 * records, so a page lost or loaded twice shows as a count mismatch.
 */
package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.HomeWorkUserCenter;
import com.daltedor.yixiuge.bean.NewsFragBean;
import com.daltedor.yixiuge.view.activity.MainActivity;
import com.daltedor.yixiuge.view.activity.PersonalHomePageActivity;
import com.daltedor.yixiuge.view.activity.ProductionDetailActivity;
import com.daltedor.yixiuge.view.adapter.ProductListAdapter;
import com.daltedor.yixiuge.view.adapter.WorkHotListAdapter;
import com.daltedor.yixiuge.view.adapter.baseadapter.BaseAdapter;
import com.daltedor.yixiuge.view.fragment.ProductionFragment;
import com.daltedor.yixiuge.view.fragment.WorkHotListFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** A user's home page with their posts and homework, and following them from it. */
public class AccountHomePageTest extends AccountSteps {

    @Test
    public void myHomePageShowsPostsAndHomework() {
        // The my_works row of user 1's me tab leads to their own home page, which opens on the
        // posts tab; the homework tab must be tapped first.
        PersonalHomePageActivity home = fromMeTab(1, R.id.my_works, PersonalHomePageActivity.class);
        waitFor("profile and posts", () -> shows(home, "小画家") && shows(home, "风筝"));
        assertTrue(shows(home, "喜欢画画"));
        tap(home, R.id.tv_tab_work);
        RecyclerView works = (RecyclerView) home.findViewById(R.id.work_hot_ListView);
        waitFor("homework", () -> works.getAdapter() != null && works.getAdapter().getItemCount() > 0);
    }

    @Test
    public void praiseAPostAndAHomeworkOnTheirPage() {
        MainActivity main = openMeTab(4);
        PersonalHomePageActivity home = start(PersonalHomePageActivity.class,
                new android.content.Intent(main, PersonalHomePageActivity.class).putExtra("userId", 1L));
        // Both tabs use the id work_hot_ListView, so each list is looked up in its own fragment's
        // view rather than in the activity.
        RecyclerView posts = (RecyclerView) fragment(home, ProductionFragment.class).getView().findViewById(R.id.work_hot_ListView);
        waitFor("posts", () -> posts.getAdapter().getItemCount() > 0);
        long post = ((ProductListAdapter) posts.getAdapter()).getItem(0).id;
        click(row(posts, 0), R.id.iv_praise_num);
        // The praise is matched by user 4, who is signed in, and by the post id read from the
        // adapter before the click.
        waitFor("the post's praise stored", () -> praisedBy4("dynamicPraises", "dynamicId", post));

        tap(home, R.id.tv_tab_work);
        RecyclerView works = (RecyclerView) fragment(home, WorkHotListFragment.class).getView().findViewById(R.id.work_hot_ListView);
        waitFor("homework", () -> works.getAdapter() != null && works.getAdapter().getItemCount() > 0);
        long work = ((WorkHotListAdapter) works.getAdapter()).getItem(0).id;
        click(row(works, 0), R.id.iv_praise_num);
        waitFor("the homework's praise stored", () -> praisedBy4("studentWorkPraises", "studentWorkId", work));
    }

    @Test
    public void myHomeworkPagesOnWithEachWorkOnce() {
        // These homework fields are given to every added work; twelve added works push the list
        // past the first ten rows awaited, so a second page is needed.
        JSONObject lesson = new JSONObject();
        lesson.put("homeworkId", 101);
        lesson.put("movie", 1);
        addTwelve("studentWorks", lesson, "练习", "http://images.example/seed/w1.png");
        PersonalHomePageActivity home = fromMeTab(1, R.id.my_works, PersonalHomePageActivity.class);
        tap(home, R.id.tv_tab_work);
        RecyclerView works = (RecyclerView) fragment(home, WorkHotListFragment.class).getView().findViewById(R.id.work_hot_ListView);
        waitFor("first page", () -> works.getAdapter() != null && itemIds(works).size() >= 10);
        dragToEnd(works);
        // The second page counts as arrived once id 1 is listed. After settling, the shown ids
        // must equal user 1's stored works in number, and the set of ids must be as large as the
        // list, so no work is shown twice.
        waitFor("second page", () -> itemIds(works).contains(1L));
        settle();
        int all = records("studentWorks", "userId", 1).size();
        assertEquals(all, itemIds(works).size());
        assertEquals(all, new HashSet<>(itemIds(works)).size());
    }

    /** The posts page on from where they stopped after the homework tab has paged its own list. */
    @Test
    public void myPostsPageOnAfterTheHomeworkTab() {
        // Twelve more posts of user 1 force a second page; the homework tab loads its own list
        // before the posts list is paged on.
        addTwelve("dynamics", new JSONObject(), "小画", "http://images.example/seed/p1.png");
        PersonalHomePageActivity home = fromMeTab(1, R.id.my_works, PersonalHomePageActivity.class);
        RecyclerView posts = (RecyclerView) fragment(home, ProductionFragment.class).getView().findViewById(R.id.work_hot_ListView);
        waitFor("first page of posts", () -> itemIds(posts).size() >= 10);
        tap(home, R.id.tv_tab_work);
        RecyclerView works = (RecyclerView) fragment(home, WorkHotListFragment.class).getView().findViewById(R.id.work_hot_ListView);
        waitFor("homework", () -> works.getAdapter() != null && itemIds(works).size() > 0);
        tap(home, R.id.tv_tab_production);
        dragToEnd(posts);
        // More than ten rows means the next page arrived; settle() runs before the counts, so a
        // late extra load would also be counted.
        waitFor("second page of posts", () -> itemIds(posts).size() > 10);
        settle();
        int all = records("dynamics", "userId", 1).size();
        assertEquals(all, new HashSet<>(itemIds(posts)).size());
        assertEquals(all, itemIds(posts).size());
    }

    /** Twelve more records of user 1 in the table, each with the given fields and one picture. */
    private void addTwelve(String table, JSONObject fields, String content, String picture) {
        // Each record starts from a clone of fields, so the records do not share one map and the
        // caller's object is untouched. The user, numbered content, one picture with its size and
        // a createTime are then set; the times run from 1733000000000 to 1733000000011, all
        // distinct and in order.
        for (int i = 0; i < 12; i++) {
            JSONObject r = (JSONObject) fields.clone();
            r.put("userId", 1);
            r.put("content", content + i);
            r.put("pictures", Arrays.asList(picture));
            r.put("size", Arrays.asList("60x80"));
            r.put("createTime", 1733000000000L + i);
            server.store.insert(table, r);
        }
    }

    /**
     * Collects the ids of the list's item rows, counting only positions whose view type equals
     * that of position 0, so rows of any other type are skipped. Each item is read as a
     * NewsFragBean on the posts tab or a HomeWorkUserCenter on the homework tab. On an empty
     * adapter the loop never runs, so getItemViewType(0) is not called.
     */
    private static List<Long> itemIds(RecyclerView list) {
        BaseAdapter<?> adapter = (BaseAdapter<?>) list.getAdapter();
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) == adapter.getItemViewType(0)) {
                Object item = adapter.getItem(i);
                ids.add(item instanceof NewsFragBean ? ((NewsFragBean) item).id : ((HomeWorkUserCenter) item).id);
            }
        }
        return ids;
    }

    @Test
    public void openAHomeworkFromTheirPage() {
        MainActivity main = openMeTab(4);
        PersonalHomePageActivity home = start(PersonalHomePageActivity.class,
                new android.content.Intent(main, PersonalHomePageActivity.class).putExtra("userId", 1L));
        tap(home, R.id.tv_tab_work);
        RecyclerView works = (RecyclerView) fragment(home, WorkHotListFragment.class).getView().findViewById(R.id.work_hot_ListView);
        waitFor("homework", () -> works.getAdapter() != null && works.getAdapter().getItemCount() > 0);
        // The first work's id is read before the click, and the detail intent it opens must carry
        // the same id.
        long work = ((WorkHotListAdapter) works.getAdapter()).getItem(0).id;
        click(row(works, 0));
        assertEquals(work, opened(home, ProductionDetailActivity.class).getLongExtra("id", 0));
    }

    /**
     * True when any record in the table whose key column equals id was made by user 4, the user
     * signed in by openMeTab(4).
     */
    private boolean praisedBy4(String table, String key, long id) {
        return records(table, key, id).stream().anyMatch(p -> p.getLongValue("userId") == 4);
    }

    @Test
    public void followAndUnfollowFromTheirPage() {
        MainActivity main = openMeTab(4);
        PersonalHomePageActivity home = start(PersonalHomePageActivity.class,
                new android.content.Intent(main, PersonalHomePageActivity.class).putExtra("userId", 2L));
        waitFor("profile", () -> shows(home, "小美") && shows(home, "关注"));
        // User 4 views user 2's page: following raises user 4's follows records from one to two,
        // and the second tap on the same button brings them back to one.
        tap(home, R.id.tv_follow);
        waitToast("关注成功");
        waitShows(home, "已关注");
        assertEquals(2, records("follows", "userId", 4).size());
        tap(home, R.id.tv_follow);
        waitToast("取消成功");
        assertEquals(1, records("follows", "userId", 4).size());
    }
}

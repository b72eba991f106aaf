/*
 * Exercises the info article detail screen and a teacher's drafts list. openInfo starts the
 * article screen by id and waits for its comment list to have an adapter and a row. Each test then
 * acts on the screen and checks the rows the test server's store keeps, such as infoPraises,
 * infoComments and commentPraises. The keyboard is opened before typing into the bottom comment
 * box and closed after sending.
 */
package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.MyDraftBean;
import com.daltedor.yixiuge.view.activity.InformationDetailActivity;
import com.daltedor.yixiuge.view.activity.MyDraftActivity;
import com.daltedor.yixiuge.view.activity.PublishPreDayCourseActivity;

import org.junit.Test;

/** An info article and the drafts. */
public class WorksInfoTest extends WorksSteps {

    private static InformationDetailActivity openInfo(long id) {
        InformationDetailActivity info = start(InformationDetailActivity.class, "id", id);
        RecyclerView comments = info.findViewById(R.id.recyclerView);
        waitFor("the article", () -> comments.getAdapter() != null && comments.getChildCount() > 0);
        return info;
    }

    /** Read an article, like it, comment, reply, like and delete a comment, share it. */
    @Test
    public void articleLikeCommentReplyDelete() {
        signIn(4);
        InformationDetailActivity info = openInfo(3);
        RecyclerView comments = info.findViewById(R.id.recyclerView);
        assertTrue(shows(info, "资讯详情"));
        // Seeded article 3 shows its read count and one existing comment.
        assertTrue(shows(info, "阅读 31"));
        assertTrue(shows(info, "学到了"));

        click(info.findViewById(R.id.relvlayout), R.id.iv_praise_num);
        // User 4's like is added to the one seeded like, so the count reads 2.
        waitFor("the like", () -> records("infoPraises", "infoId", 3).size() == 2);
        assertEquals("2", text(info, R.id.tv_praise_num));

        click(info, R.id.et_comment_input_all);
        keyboard(info, true);
        type(info, R.id.et_comment_input_all, "很有意思");
        click(info, R.id.btn_comment_all);
        waitToast("留言成功");
        keyboard(info, false);
        assertEquals("很有意思", last(records("infoComments", "infoId", 3)).getString("content"));
        waitItems(comments, 2);
        settle();
        // Tapping another user's comment opens a reply dialog. The reply is stored with
        // replyUserId 2, the author of that comment.
        tapText(comments, "学到了");
        type(dialog(R.id.editContent), R.id.editContent, "一起加油");
        clickInDialog(R.id.comment_btn);
        waitFor("the reply", () -> records("infoComments", "infoId", 3).size() == 3);
        assertEquals(2, last(records("infoComments", "infoId", 3)).getLongValue("replyUserId"));

        waitItems(comments, 3);
        settle();
        View theirs = null;
        // New comments change the row order, so the row is found by its text; if several match,
        // the last one is used.
        for (int i = 0; i < comments.getChildCount(); i++) {
            if (texts(comments.getChildAt(i)).contains("学到了")) {
                theirs = comments.getChildAt(i);
            }
        }
        click(theirs, R.id.iv_praise_num);
        waitFor("the comment like", () -> records("commentPraises", "model", "info").size() == 1);

        // User 4's comment is the first infoComments row for that user, and its id is kept to
        // check the delete.
        long mine = records("infoComments", "userId", 4).get(0).getLongValue("id");
        for (int i = 0; i < comments.getChildCount(); i++) {
            if (texts(comments.getChildAt(i)).contains("很有意思")) {
                click(comments.getChildAt(i), R.id.tv_pro_comment_deltet);
                break;
            }
        }
        waitFor("the delete", () -> server.store.find("infoComments", mine) == null);
        // After the delete, the list is back to the seeded comment and the reply.
        waitItems(comments, 2);
        settle();

        click(info, R.id.share_image);
        clickInDialog("微信好友");
        assertEquals("亲子绘画小游戏", shared(0).params.getTitle());
    }

    /** An empty comment and a reply to oneself are refused on screen. */
    @Test
    public void emptyCommentAndSelfReplyAreRefused() {
        signIn(2);
        InformationDetailActivity info = openInfo(3);
        click(info, R.id.et_comment_input_all);
        keyboard(info, true);
        click(info, R.id.btn_comment_all);
        // Both refusals show only toasts. The second one comes from tapping user 2's own seeded
        // comment, and the stored count stays at that single comment.
        assertEquals("请输入内容", toast());
        keyboard(info, false);
        tapText(info.findViewById(R.id.recyclerView), "学到了");
        assertEquals("不能评论自己", toast());
        settle();
        assertEquals(1, records("infoComments", "infoId", 3).size());
    }

    /** A teacher's drafts from the me tab: the list, a draft opened for editing, a delete. */
    @Test
    public void draftsListOpenDelete() {
        MyDraftActivity drafts = fromMeTab(3, R.id.user_head_draft, MyDraftActivity.class);
        RecyclerView list = drafts.findViewById(R.id.id_message_recyclerView);
        // Teacher 3 has exactly one draft.
        waitFor("the drafts", () -> list.getAdapter() != null && list.getChildCount() == 1);
        assertTrue(shows(drafts, "草稿箱"));
        assertTrue(texts(list).contains("线条小练习（草稿）"));
        assertTrue(texts(list).contains("周一·线条"));

        click(list.getChildAt(0));
        PublishPreDayCourseActivity editing = follow(drafts, PublishPreDayCourseActivity.class);
        // The draft reaches the editor as a serialized extra. Its name and first course step match
        // the list row.
        assertEquals("线条小练习（草稿）", ((MyDraftBean) editing.getIntent().getSerializableExtra("myDraftBeanList")).name);
        assertEquals("先画一条直线", ((MyDraftBean) editing.getIntent().getSerializableExtra("myDraftBeanList"))
                .publishCourseBeanList.get(0).edTextContent);

        click(list.getChildAt(0), R.id.tv_delete);
        // Deleting the draft removes movie 901 from the store and empties the list.
        waitFor("the delete", () -> server.store.find("movies", 901) == null);
        waitItems(list, 0);
    }
}

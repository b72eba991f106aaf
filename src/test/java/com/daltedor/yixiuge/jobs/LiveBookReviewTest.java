/*
 * Exercises reviews of picture book 14, which user 1 has joined, reading them back from
 * courseComments by course id. One test posts text from the reviews tab of SaleBookActivityTwo
 * after an empty send is refused. The other writes a review with a picture in
 * PublishSingleActivity, opened from the older SaleBookActivity, hands the result back to the book
 * page and deletes it there.
 */
package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.activity.PublishSingleActivity;
import com.daltedor.yixiuge.view.activity.SaleBookActivity;
import com.daltedor.yixiuge.view.activity.SaleBookActivityTwo;

import org.junit.Test;

import java.util.List;

/** Reviewing a joined picture book, on its reviews tab and, with a picture, on the older book page. */
public class LiveBookReviewTest extends LiveSteps {

    private List<JSONObject> reviews() {
        return records("courseComments", "courseId", 14);
    }

    @Test
    public void reviewsTabSendsAReview() {
        signIn(1);
        SaleBookActivityTwo book = book(14, "已加入学习");
        // showTab brings up the reviews tab and waits for its send button; the first tap, with an
        // empty input, must store nothing.
        showTab(book, "评价", R.id.btn_comment);
        click(book, R.id.btn_comment);
        settle();
        assertTrue(reviews().isEmpty());
        type(book, R.id.et_comment_input, "孩子很喜欢");
        click(book, R.id.btn_comment);
        waitShows(book, "孩子很喜欢");
        assertEquals("评论成功", toast());
        assertEquals("孩子很喜欢", reviews().get(0).getString("content"));
    }

    @Test
    public void reviewWithAPictureIsPostedAndDeleted() throws Exception {
        signIn(1);
        SaleBookActivity book = start(SaleBookActivity.class, "id", 14L);
        waitShows(book, "写评价");
        tapText(book, "写评价");
        PublishSingleActivity write = open(book, PublishSingleActivity.class);
        click(write, R.id.tv_publish);
        assertEquals("您还未发表您的评论哦", toast());
        click(write, R.id.image_drawee_add);
        // The preview becoming visible marks the first picked picture as uploaded.
        pickPicture(write, 1);
        waitFor("upload", () -> write.findViewById(R.id.image_drawee).getVisibility() == android.view.View.VISIBLE);
        // a second pick replaces the shown picture, and only it is sent
        final int before = server.store.media.size();
        click(write, R.id.image_drawee_add);
        pickPicture(write, 1);
        // The media count is compared with the size taken before the second pick, so only a new
        // upload ends the wait.
        waitFor("second upload", () -> server.store.media.size() > before);
        settle();
        type(write, R.id.editContent, "照着画了一只小熊");
        click(write, R.id.tv_publish);
        waitFor("sent", write::isFinishing);
        JSONObject review = reviews().get(0);
        // Exactly one picture is sent, and its URL, stripped of the media host, names a stored
        // file.
        assertEquals(1, review.getJSONArray("pictures").size());
        assertTrue(server.store.media.containsKey(review.getJSONArray("pictures").getString(0).replace("http://images.media.example", "")));

        // returnResult delivers the writer's result to the book page, which then lists the new
        // review.
        returnResult(book, write);
        waitShows(book, "照着画了一只小熊");
        click(book, R.id.tv_news_delete);
        // Both the store and the page are polled: the review leaves the table, then its text
        // leaves the screen.
        waitFor("deleted", () -> reviews().isEmpty());
        waitFor("gone", () -> !shows(book, "照着画了一只小熊"));
        assertFalse(shows(book, "照着画了一只小熊"));
    }
}

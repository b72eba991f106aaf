/*
 * Works through lesson 2, a picture-text page, as user 1. It checks the read count and the loaded
 * page, praises, and posts a comment while the keyboard is up. It then replies to another learner,
 * deletes its own comment and shares to WeChat Moments. Each action is checked on screen and in
 * the store's moviePraises and movieComments records. The second test adds the article list
 * fragment straight to the main screen, opens its first article and checks the id passed on.
 */
package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ExpandableListView;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.InfoTitleBean;
import com.daltedor.yixiuge.view.activity.CourseDetailActivity;
import com.daltedor.yixiuge.view.activity.CourseInformationDetailActivity;
import com.daltedor.yixiuge.view.activity.InformationDetailActivity;
import com.daltedor.yixiuge.view.activity.MainActivity;
import com.daltedor.yixiuge.view.fragment.CoursePicTextFragment;

import org.junit.Test;

import cn.sharesdk.wechat.moments.WechatMoments;

/** A picture-text lesson: read, praise, comment, reply, delete the own comment, share; the article list. */
public class CourseLessonTextTest extends CourseSteps {

    /**
     * Finds the comment on movie 2 with exactly this content, or returns null.
     */
    private JSONObject comment(String content) {
        return record("movieComments", "movieId", 2, "content", content);
    }

    @Test
    public void readPraiseCommentReplyDeleteShare() {
        CourseDetailActivity detail = openCourse(1, R.id.iv_PaintCircle_img010, "少儿素描入门");
        clickRow(catalog(detail), "第2课 图文讲解");
        CourseInformationDetailActivity page = follow(detail, CourseInformationDetailActivity.class);
        waitShows(page, "阅读次数 13");
        // The web view loads the lesson's own page, named by movie id 2.
        assertEquals("http://www.app.example/pages/movie/2.html", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        RecyclerView comments = (RecyclerView) page.findViewById(R.id.recyclerView);
        // Two comments exist before the test adds any.
        waitItems(comments, 2);

        click(page, R.id.iv_praise_num);
        // The praise count changes on screen at once, before the stored praise is seen.
        assertEquals("1", text(page, R.id.tv_praise_num));
        waitFor("praise kept", () -> record("moviePraises", "movieId", 2, "userId", 1) != null);

        // the send button shows while the keyboard is up
        click(page, R.id.et_comment_input_all);
        // Shows the keyboard, so the send button can be tapped.
        keyboard(page, true);
        type(page, R.id.et_comment_input_all, "很好懂");
        click(page, R.id.btn_comment_all);
        keyboard(page, false);
        // The posted comment makes three rows.
        waitRows(comments, 3);
        assertNotNull(comment("很好懂"));

        // a tap on the other learner's comment replies to them
        for (int i = 0; i < 3; i++) {
            if (viewWithText(row(comments, i), "颜色怎么调得更淡？") != null) {
                click(row(comments, i));
            }
        }
        type(dialog(R.id.editContent), R.id.editContent, "多加水");
        clickInDialog(R.id.comment_btn);
        waitFor("reply", () -> comment("多加水") != null);
        // The reply is stored with replyUserId 2, the author of the tapped comment.
        assertEquals(2, comment("多加水").getLongValue("replyUserId"));

        waitRows(comments, 4);
        // The test's own comment is found by its text and deleted through that row's delete
        // button, and the loop stops at the first match.
        for (int i = 0; i < 4; i++) {
            if (viewWithText(row(comments, i), "很好懂") != null) {
                click(row(comments, i), R.id.tv_pro_comment_deltet);
                break;
            }
        }
        // Deletion is checked in the store first, then by the list falling back to three items.
        waitFor("deleted", () -> comment("很好懂") == null);
        waitItems(comments, 3);

        click(page, R.id.share_image);
        clickInDialog("朋友圈");
        // Sharing to Moments is the first recorded share.
        assertEquals(WechatMoments.NAME, shared(0).platform);
    }

    @Test
    public void articleListOpensAnArticle() {
        MainActivity main = openMain();
        // The fragment is added straight into the content view and committed at once, so its list
        // can be looked up on the next line.
        main.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, CoursePicTextFragment.newInstance(new Bundle())).commitNow();
        ExpandableListView list = (ExpandableListView) main.findViewById(R.id.expandablelistview);
        waitFor("articles", () -> list.getExpandableListAdapter().getGroupCount() > 0);
        InfoTitleBean article = (InfoTitleBean) list.getExpandableListAdapter().getChild(0, 0);
        // The first group is shown expanded, so flat row 1, after the group row at 0, is that
        // group's first article and shows its title.
        assertNotNull(viewWithText(shownRow(list, 1), article.title));
        tapItem(list, 1);
        Intent open = opened(main, InformationDetailActivity.class);
        // The detail screen gets the article's id, and that id exists in the infos table.
        assertEquals(article.id, open.getLongExtra("id", 0));
        assertNotNull(server.store.find("infos", article.id));
    }
}

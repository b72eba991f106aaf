/*
 * Drives each publish flow end to end under Robolectric. It signs a user in, reaches a publish
 * screen (from the main screen, the circle page, a homework page, or by starting it with an
 * extra), fills in words and a picture or voice, taps publish, and checks the screen that follows.
 * The posted record is read back with records(...), taking the last entry for that user or
 * homework as the new one. Its picture address is checked against server.store.media by the path
 * after the host. selectPhoto needs a picture that photoInGallery has already put in the gallery.
 */
package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.HomeWorkDetailProduction;
import com.daltedor.yixiuge.multiselect.ImagesSelectorActivity;
import com.daltedor.yixiuge.bean.SaveHomeWorkPictureBean;
import com.daltedor.yixiuge.bean.CommitBean;
import com.daltedor.yixiuge.view.activity.CourseCatalogHomeWorkActivity;
import com.daltedor.yixiuge.view.activity.CardCollectActivity;
import com.daltedor.yixiuge.view.activity.MainActivity;
import com.daltedor.yixiuge.view.activity.SaveCompleteHomeWork;
import com.daltedor.yixiuge.view.activity.PubishSuccessForTicketShareActivity;
import com.daltedor.yixiuge.view.activity.PublishActivity;
import com.daltedor.yixiuge.view.activity.WorkDetailActivity;
import com.daltedor.yixiuge.view.fragment.CircleFragment;
import com.daltedor.yixiuge.view.fragment.NewsFragment;
import com.daltedor.yixiuge.view.activity.PubDynamicActivity;
import com.daltedor.yixiuge.view.activity.PubDynamicActivityTwo;
import com.daltedor.yixiuge.view.activity.SaveCompleteHomeWorkTwo;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** Publishing: a painting, a circle update, a homework work, and the study cards. */
public class WorksPublishTest extends WorksSteps {

    /** Holds a record button down for the given time, as a finger does. */
    private static void hold(View button, long millis) {
        reachable(button);
        // Both events share the down time t, and the up event is stamped t + millis after
        // idle(millis) has run. So the button sees a press lasting exactly millis.
        long t = SystemClock.uptimeMillis();
        // The touch lands at (5, 5), inside the button's bounds, with meta state 0.
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        idle(millis);
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + millis, MotionEvent.ACTION_UP, 5, 5, 0));
        frame();
    }

    /** The main screen's publish button, a picture from the gallery, text and voice, the study card. */
    @Test
    public void publishPaintingWithPictureAndVoice() throws Exception {
        grantStorage();
        signIn(1);
        MainActivity main = launch();
        click(main, R.id.img_publish);
        pickPicture(main, 9);
        PubDynamicActivityTwo publish = open(main, PubDynamicActivityTwo.class);
        type(publish, R.id.editContent, "我的新画");
        // A 2000 ms hold is expected to be stored as a duration of 2 (seconds); see the check on
        // duration below.
        hold(publish.findViewById(R.id.img_play), 2000);
        // Right after release the audio row is still hidden. It only shows once the voice upload
        // has answered, which the next line waits for.
        assertEquals(View.GONE, publish.findViewById(R.id.audio_item).getVisibility());
        waitFor("the voice upload", () -> publish.findViewById(R.id.audio_item).getVisibility() == View.VISIBLE);
        click(publish, R.id.tv_publish);
        SaveCompleteHomeWorkTwo card = open(publish, SaveCompleteHomeWorkTwo.class);

        List<JSONObject> mine = records("dynamics", "userId", 1);
        // The last record is the new post, because user 1 may already have earlier dynamics.
        JSONObject posted = mine.get(mine.size() - 1);
        assertEquals("我的新画", posted.getString("content"));
        String picture = posted.getJSONArray("pictures").getString(0);
        assertTrue(picture, picture.matches("http://images.example/images/.+\\.jpg"));
        assertTrue(server.store.media.containsKey(picture.substring(picture.indexOf('/', 7))));
        String audio = posted.getString("audio");
        assertTrue(audio, audio.matches("http://images.example/radio/.+\\.mp3"));
        assertEquals(2, posted.getIntValue("duration"));

        assertTrue(shows(card, "学习卡片"));
        assertTrue(shows(card, "小画家"));
        assertTrue(shows(card, "我的新画"));
        // The card shows the user's post count, and mine.size() already includes the new post.
        assertTrue(shows(card, String.valueOf(mine.size())));
    }

    /** The circle page, which the main screen can host like its tabs (nothing in the app adds it). */
    static CircleFragment circle(MainActivity main) {
        CircleFragment circle = new CircleFragment();
        // commitNow attaches the fragment synchronously, so its view exists when the caller looks
        // up R.id.imgBtn_publish.
        main.getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, circle).commitNow();
        settle();
        return circle;
    }

    /** Picks the first picture in the multi-image selector the screen opened for a result. */
    static void selectPhoto(Activity from) {
        // Takes the selector start that the publish screen made for a result.
        ShadowActivity.IntentForResult pick = shadowOf(from).getNextStartedActivityForResult();
        // startActivityForResult also records the start in the plain started-activity queue.
        // Draining it here keeps a later check of the next started activity from meeting the
        // selector.
        shadowOf(from).getNextStartedActivity();
        assertEquals(ImagesSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
        ImagesSelectorActivity selector = start(ImagesSelectorActivity.class, pick.intent);
        GridView grid = selector.findViewById(R.id.grid_images);
        // Waits for at least two grid children and a loaded drawable at position 1, the cell
        // tapped below.
        waitFor("the photo", () -> grid.getChildCount() > 1
                && ((ImageView) grid.getChildAt(1).findViewById(R.id.iv_image)).getDrawable() != null);
        tapItem(grid, 1);
        click(selector, R.id.tv_done);
        // Robolectric does not return the selector's result by itself. This hands its result code
        // and intent to the publish screen's onActivityResult.
        shadowOf(from).receiveResult(pick.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
    }

    /** The circle's publish button posts an update with a photo; it leads the circle's list. */
    @Test
    public void postCircleUpdate() throws Exception {
        photoInGallery("photo.png");
        signIn(2);
        MainActivity main = launch();
        CircleFragment circle = circle(main);
        ListView news = view(fragment(main, NewsFragment.class).getView(), R.id.newsFragListView);
        // The news list must already hold 10 rows, so the final check sees the new update arrive
        // in a loaded list.
        waitForRows(news, 10);
        click(circle.getView(), R.id.imgBtn_publish);
        PublishActivity publish = follow(main, PublishActivity.class);
        selectPhoto(publish);
        type(publish, R.id.editContent, "今天画了一只狗");
        // "今天画了一只狗" is seven characters, so the counter reads 7 of a 120 limit.
        assertTrue(shows(publish, "7/120"));
        click(publish, R.id.tv_publish);
        open(publish, PubishSuccessForTicketShareActivity.class);
        // The publish screen must close itself once the success page has opened.
        assertTrue(publish.isFinishing());

        List<JSONObject> mine = records("dynamics", "userId", 2);
        JSONObject posted = mine.get(mine.size() - 1);
        assertEquals("今天画了一只狗", posted.getString("content"));
        String picture = posted.getJSONArray("pictures").getString(0);
        assertTrue(server.store.media.containsKey(picture.substring(picture.indexOf('/', 7))));
        waitFor("the update in the circle", () -> texts(news).contains("今天画了一只狗"));
    }

    /** Taps the page's "+", hands in a work with a photo and the words; the success page follows. */
    private static PublishActivity handIn(Activity page, String words) {
        // Returns the publish screen after it opened the success page, so a caller can pass its
        // result back.
        click(page, R.id.work_detail_add);
        PublishActivity publish = open(page, PublishActivity.class);
        selectPhoto(publish);
        type(publish, R.id.editContent, words);
        click(publish, R.id.tv_publish);
        open(publish, PubishSuccessForTicketShareActivity.class);
        return publish;
    }

    /** From a homework's page, hand in a work with a photo; the success page follows. */
    @Test
    public void submitHomeworkWithPhoto() throws Exception {
        photoInGallery("homework.png");
        signIn(4);
        MainActivity main = launch();
        WorkDetailActivity homework = WorksHomeworkTest.openHomework(main, 1);
        handIn(homework, "我和爷爷");

        // Homework 101 is where the work is expected, and the newest record for it is the one
        // handed in.
        List<JSONObject> works = records("studentWorks", "homeworkId", 101);
        JSONObject work = works.get(works.size() - 1);
        assertEquals(4, work.getLongValue("userId"));
        assertEquals("我和爷爷", work.getString("content"));
        String picture = work.getJSONArray("pictures").getString(0);
        assertTrue(server.store.media.containsKey(picture.substring(picture.indexOf('/', 7))));
        ListView list = homework.findViewById(R.id.workDetailListView);
        // Six adapter items are awaited, and the new work is expected at adapter position 3.
        waitItems(list, 1 + 2 + 3);
        assertEquals("我和爷爷", ((HomeWorkDetailProduction) list.getAdapter().getItem(3)).content);
    }

    /** Handing in without a picture is refused on screen. */
    @Test
    public void homeworkWithoutPictureIsRefused() {
        signIn(4);
        MainActivity main = launch();
        WorkDetailActivity homework = WorksHomeworkTest.openHomework(main, 1);
        click(homework, R.id.work_detail_add);
        PublishActivity publish = follow(homework, PublishActivity.class);
        // Takes the selector start directly, without photoInGallery, so the gallery has nothing to
        // choose.
        ShadowActivity.IntentForResult pick = shadowOf(publish).getNextStartedActivityForResult();
        ImagesSelectorActivity selector = start(ImagesSelectorActivity.class, pick.intent);
        // Done is pressed with no picture selected.
        click(selector, R.id.tv_done);
        shadowOf(publish).receiveResult(pick.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        click(publish, R.id.tv_publish);
        assertEquals("请选择图片", toast());
        // The count stays at 2, the works homework 101 had before, so the refused attempt posted
        // nothing.
        assertEquals(2, records("studentWorks", "homeworkId", 101).size());
    }

    /**
     * The study card after a homework (opened with the publish reply, as the lesson's homework
     * page does) draws a collection card; leaving it shows the card won.
     */
    @Test
    public void studyCardDrawsCollectionCard() {
        signIn(4);
        // The bean carries the fields the study card reads from the publish reply, under the extra
        // "saveHomeWorkPictureBean".
        SaveHomeWorkPictureBean published = new SaveHomeWorkPictureBean();
        published.id = 101;
        published.nickName = "阿明";
        published.content = "我和爷爷";
        published.studyDays = 1;
        published.nowDayPicture = "http://images.example/seed/w1.png";
        SaveCompleteHomeWork card = start(SaveCompleteHomeWork.class, "saveHomeWorkPictureBean", published);
        assertTrue(shows(card, "学习卡片"));
        assertTrue(shows(card, "我和爷爷"));
        // Opening the card draws exactly one collection card for user 4 on the server.
        waitFor("the drawn card", () -> records("userCards", "userId", 4).size() == 1);
        // The activity's private activeGetCardBean is read by reflection. Once it is set, the
        // drawn card has reached the screen and going back will show the prize.
        waitFor("the card on the screen", () -> ReflectionHelpers.getField(card, "activeGetCardBean") != null);
        // The won card's name is looked up through the drawn record's cardId, so the
        // congratulation text can be matched whatever card was drawn.
        String name = server.store.get("cards", records("userCards", "userId", 4).get(0).getLongValue("cardId")).getString("name");

        click(card, R.id.imageButton_back);
        CardCollectActivity won = follow(card, CardCollectActivity.class);
        assertTrue(shows(won, "恭喜你获得一张" + name));
    }

    /**
     * A lesson's homework handed in from the lesson's homework page: back on that page
     * the list shows the new work and the study card opens with it.
     */
    @Test
    public void lessonHomeworkReloadsAndOpensStudyCard() throws Exception {
        photoInGallery("lesson.png");
        signIn(4);
        CommitBean lesson = new CommitBean();
        lesson.listId = 5;
        // The lesson is passed as a CommitBean under the extra "id". Only listId is set.
        CourseCatalogHomeWorkActivity works = start(CourseCatalogHomeWorkActivity.class, "id", lesson);
        ListView list = works.findViewById(R.id.workDetailListView);
        waitItems(list, 1);
        // The finished publish screen's result goes back to the lesson's homework page, which is
        // what makes it reload and then open the study card.
        returnResult(works, handIn(works, "我的课后作业"));

        // The list grows from the one seeded work to two.
        waitItems(list, 2);
        assertTrue(texts(list).contains("我的课后作业"));
        SaveCompleteHomeWork card = open(works, SaveCompleteHomeWork.class);
        assertTrue(shows(card, "学习卡片"));
        assertTrue(shows(card, "我的课后作业"));
    }

    /** The single-picture publish screen (opened with the uploaded picture's address) posts it. */
    @Test
    public void publishSinglePicture() {
        signIn(2);
        // The picture address comes in the "url" extra, so no gallery or selector is involved.
        PubDynamicActivity publish = start(PubDynamicActivity.class, "url", "http://images.example/seed/p5.png");
        type(publish, R.id.editContent, "再画一幅星空");
        click(publish, R.id.tv_publish);
        waitFor("the post", () -> records("dynamics", "content", "再画一幅星空").size() == 1);
        // Lets the screen's remaining callbacks run after the record appears, before the record is
        // read.
        settle();
        JSONObject posted = records("dynamics", "content", "再画一幅星空").get(0);
        assertEquals(2, posted.getLongValue("userId"));
        // The given address is posted unchanged as the first picture.
        assertEquals("http://images.example/seed/p5.png", posted.getJSONArray("pictures").getString(0));
    }
}

/*
 * Checks the narrated slides of lesson 85 in two pages: ElectricActivity2, opened from the lesson,
 * and ElectricPptActivity, started with the id. Each test waits until the page's voice clip file
 * under the cache directory's audio folder holds bytes and the shared AudioPlayManager is playing.
 * It then taps the right arrow and expects the title to read 2/3 and the second clip to play.
 */
package com.daltedor.yixiuge.jobs;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.manager.AudioPlayManager;
import com.daltedor.yixiuge.view.activity.ElectricActivity2;
import com.daltedor.yixiuge.view.activity.ElectricPptActivity;
import com.daltedor.yixiuge.view.activity.SaleVideoDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** A lesson's narrated slides: each page downloads its voice clip and plays it; the arrows turn the pages. */
public class LiveNarratedSlidesTest extends LiveSteps {

    /**
     * The path is the cache dir, the download_audio_dir string and the clip name. File.length() is
     * 0 for a missing file, so the waits hold until the download has written bytes.
     */
    private static File clip(String name) {
        return new File(RuntimeEnvironment.getApplication().getCacheDir(),
                RuntimeEnvironment.getApplication().getString(R.string.download_audio_dir) + "/" + name);
    }

    @Test
    public void slidesFromALessonPlayPageByPage() {
        signIn(1);
        SaleVideoDetailActivity lesson = start(SaleVideoDetailActivity.class, "id", 85L);
        waitShows(lesson, "有声画页");
        tapText(lesson, "有声画页");
        ElectricActivity2 slides = open(lesson, ElectricActivity2.class);
        waitFor("first clip", () -> clip("guide1.mp3").length() > 0 && AudioPlayManager.getInstance().isPlaying());

        click(slides, R.id.img_right);
        // The title shows page over total: 2/3 after one right-arrow tap.
        waitFor("second page", () -> "2/3".equals(text(slides, R.id.tv_title)));
        waitFor("second clip", () -> clip("guide2.mp3").length() > 0 && AudioPlayManager.getInstance().isPlaying());
    }

    @Test
    public void slidesFetchedByLessonPlayToo() {
        signIn(1);
        ElectricPptActivity slides = start(ElectricPptActivity.class, "id", 85L);
        waitFor("first clip", () -> clip("guide1.mp3").length() > 0 && AudioPlayManager.getInstance().isPlaying());
        click(slides, R.id.img_right);
        waitFor("second page", () -> "2/3".equals(text(slides, R.id.tv_title)));
        waitFor("second clip", () -> clip("guide2.mp3").length() > 0 && AudioPlayManager.getInstance().isPlaying());
    }
}

package com.daltedor.yixiuge.jobs;

import android.content.Intent;
import android.widget.TextView;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.manager.AudioPlayManager;
import com.daltedor.yixiuge.view.activity.ElectricActivity2;
import com.daltedor.yixiuge.view.activity.ElectricPptActivity;
import com.daltedor.yixiuge.view.activity.SaleVideoDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** C16: a lesson's narrated slides: each page downloads its voice clip and plays it; the arrows turn the pages. */
public class LiveNarratedSlidesTest extends LiveSteps {

    private static File clip(String name) {
        return new File(RuntimeEnvironment.getApplication().getCacheDir(),
                RuntimeEnvironment.getApplication().getString(R.string.download_audio_dir) + "/" + name);
    }

    @Test
    public void slidesFromALessonPlayPageByPage() {
        signIn(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaleVideoDetailActivity.class);
        intent.putExtra("id", 85L);
        SaleVideoDetailActivity lesson = start(SaleVideoDetailActivity.class, intent);
        waitShows(lesson, "有声画页");
        tapText(lesson, "有声画页");
        ElectricActivity2 slides = open(lesson, ElectricActivity2.class);
        waitFor("first clip", () -> clip("guide1.mp3").length() > 0 && AudioPlayManager.getInstance().isPlaying());

        click(slides, R.id.img_right);
        waitFor("second page", () -> "2/3".equals(((TextView) slides.findViewById(R.id.tv_title)).getText().toString()));
        waitFor("second clip", () -> clip("guide2.mp3").length() > 0 && AudioPlayManager.getInstance().isPlaying());
    }

    @Test
    public void slidesFetchedByLessonPlayToo() {
        signIn(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ElectricPptActivity.class);
        intent.putExtra("id", 85L);
        ElectricPptActivity slides = start(ElectricPptActivity.class, intent);
        waitFor("first clip", () -> clip("guide1.mp3").length() > 0 && AudioPlayManager.getInstance().isPlaying());
        click(slides, R.id.img_right);
        waitFor("second page", () -> "2/3".equals(((TextView) slides.findViewById(R.id.tv_title)).getText().toString()));
        waitFor("second clip", () -> clip("guide2.mp3").length() > 0 && AudioPlayManager.getInstance().isPlaying());
    }
}

package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertTrue;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.activity.AdvisoryActivity;
import com.daltedor.yixiuge.view.activity.CourseDetailActivity;

import org.junit.Test;

/** A course page (opened as the course tiles open it) and its 咨询, which opens the consult pop-up, which closes again. */
public class LiveAdvisoryTest extends LiveSteps {

    @Test
    public void consultOpensFromACourseAndCloses() {
        signIn(1);
        CourseDetailActivity course = start(CourseDetailActivity.class, "beanbean", 1L);
        click(course, R.id.zixun_tv);
        AdvisoryActivity advisory = open(course, AdvisoryActivity.class);
        click(advisory, R.id.zixun_close);
        assertTrue(advisory.isFinishing());
    }
}

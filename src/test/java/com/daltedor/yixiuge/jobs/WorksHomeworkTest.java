package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.RadioButton;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.HomeWorkBean;
import com.daltedor.yixiuge.bean.HomeWorkDetailProduction;
import com.daltedor.yixiuge.view.activity.MainActivity;
import com.daltedor.yixiuge.view.activity.WorkDetailActivity;
import com.daltedor.yixiuge.view.fragment.CircleFragment;
import com.daltedor.yixiuge.view.fragment.HomeWorkFragment;

import org.junit.Test;

import cn.sharesdk.framework.ShareSDK;

/** Homework and student works (F10, F11, F13, F14). */
public class WorksHomeworkTest extends WorksSteps {

    /** The circle's homework tab, with its rows in. */
    static ListView homeworks(MainActivity main) {
        CircleFragment circle = WorksPublishTest.circle(main);
        ((RadioButton) circle.getView().findViewById(R.id.title_rbo_two)).performClick();
        settle();
        ListView list = view(fragment(main, HomeWorkFragment.class).getView(), R.id.homeWorkListView);
        waitForRows(list, 2);
        return list;
    }

    static WorkDetailActivity openHomework(MainActivity main, int position) {
        ListView list = homeworks(main);
        list.performItemClick(list.getChildAt(position), position, position);
        WorkDetailActivity detail = follow(main, WorkDetailActivity.class);
        ListView works = detail.findViewById(R.id.workDetailListView);
        waitFor("the works", () -> works.getAdapter().getCount() > 1);
        return detail;
    }

    /** F10: the homework assignments, newest first. */
    @Test
    public void browseHomeworks() {
        signIn(1);
        ListView list = homeworks(launch());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(102, ((HomeWorkBean) list.getAdapter().getItem(0)).id);
        assertTrue(texts(list).contains("四季的树"));
        assertTrue(texts(list).contains("画一画你的家人"));
    }

    /** F11: a homework's works (hot ones first), praise one, share one, delete my own. */
    @Test
    public void homeworkWorksPraiseShareDelete() {
        ShareSDK.SHARED.clear();
        signIn(2);
        WorkDetailActivity detail = openHomework(launch(), 1);
        ListView works = detail.findViewById(R.id.workDetailListView);
        assertTrue(shows(detail, "王老师"));
        assertTrue(shows(detail, "画一画你的家人"));
        assertTrue(shows(detail, "热门作品"));
        assertEquals(1 + 2 + 2, works.getAdapter().getCount());
        assertEquals(1, ((HomeWorkDetailProduction) works.getAdapter().getItem(1)).id);
        assertTrue(texts(works).contains("我的爸爸妈妈"));

        click(row(works, 2), R.id.ll_praiseBtn);
        waitFor("the praise", () -> rows("studentWorkPraises", "studentWorkId", 2).size() == 2);
        assertEquals("赞成功", toast());

        click(row(works, 1), R.id.ll_share);
        clickText(dialog(), "微信好友");
        waitFor("the share", () -> ShareSDK.SHARED.size() == 1);
        assertEquals("小画家的作品", ShareSDK.SHARED.get(0).params.getTitle());

        click(row(works, 3), R.id.tv_news_publish_delete);
        click(popup(), R.id.tv_pop_delete);
        waitFor("the delete", () -> server.store.find("studentWorks", 2) == null);
        assertEquals(1 + 3, works.getAdapter().getCount());
    }
}

/*
 * Serializable holder that pairs a CourseCommentListBean list with an int borId.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.CourseCommentListBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CouseCommentListBeanAll implements Serializable {
    /**
     * Initialised to an empty ArrayList, so a new instance never holds null here.
     */
    public List<CourseCommentListBean>couseCommentListBeanList=new ArrayList<>();
    public int borId;
}

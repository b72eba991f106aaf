package com.daltedor.yixiuge.bean;

import java.io.Serializable;

/**
 * One page of a course guide or of an electric PPT ("list" inside a video's content).
 */
public class CourseGuideBean implements Serializable {
    public long id;
    public String title;
    public String description;
    public String picture;//图片
    public String voice;//音频
    /**
     * Copied from the "v" flag of the enclosing content: true shows the page in portrait with the
     * full picture.
     */
    public boolean v;
}

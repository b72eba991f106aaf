/*
 * Serializable group that pairs a title with a BookVideoList list that starts empty.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//绘本视频
    public class VideosBean implements Serializable {
        public String title;
        public List<BookVideoList> list=new ArrayList<>();
}

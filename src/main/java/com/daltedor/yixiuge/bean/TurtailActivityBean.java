/*
 * Holds one item's display data (name, poster, url), lock and commit flags, a type code, an id and
 * a list of CourseGuideBean entries, and can be passed by Java serialization.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TurtailActivityBean implements Serializable{
    public String name;
    public String poster;
    public String url;
    public boolean islock;
    public boolean hasCommit;
    public int type;
    /**
     * Starts as an empty list, so it is never null unless someone assigns null.
     */
    public List<CourseGuideBean> courseGuideBeanList=new ArrayList<>();
    public long id;
}

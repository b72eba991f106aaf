package com.daltedor.yixiuge.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of category courses with its cursor.
 */
public class ClassfyForBorid implements Serializable {
    public int borderId;
    public List<ClassFixBean> classfixbeanList = new ArrayList<>();
}

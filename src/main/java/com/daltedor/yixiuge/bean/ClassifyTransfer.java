package com.daltedor.yixiuge.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Carries the parsed filters together with the list and grid positions to select.
 */
public class ClassifyTransfer implements Serializable {
    public int listPosition;
    public int gridPosition;
    public List<ClassMycustomBean> mListData = new ArrayList<>();
}

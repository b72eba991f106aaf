/*
 * Extends NewsFragBean with a float value and a related list that starts null.
 */
package com.daltedor.yixiuge.bean;

import java.util.List;

    public class PaittingDetailBean extends NewsFragBean{
        public float relatedValue;//相关度
        public List<DynamicRelatedBean> relatedList;//相关列表
    }

/*
 * Supplies an ApkUpdateBean for an app-update response string, and each call returns a newly
 * created bean.
 */
package com.daltedor.yixiuge.mapper;

import com.daltedor.yixiuge.bean.ApkUpdateBean;

/**
 * 升级信息数据mapper
 *
 */
public class ApkUpdateMapper extends BaseModelDataMapper {
    public ApkUpdateBean parseApkUpdateDataBean(String result) {

        ApkUpdateBean bean=new ApkUpdateBean();
        return bean;
    }
}

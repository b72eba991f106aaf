/*
 * Delivers a TixianRecordBean list, alongside setBirthDayTime and alterBirthSuccess, which both
 * take plain strings.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.TixianRecordBean;

import java.util.List;

public interface GetTixianView {
    void getCrachRecorderListData(List<TixianRecordBean> TixianRecordBeanList);
    void setBirthDayTime(String time);
    void alterBirthSuccess(String time);
}

/*
 * Defines a mapper whose one method returns a new, empty HomeWorkBean list for any input string.
 */
package com.daltedor.yixiuge.mapper;

import com.daltedor.yixiuge.bean.HomeWorkBean;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkFragDataMapper extends BaseModelDataMapper {

    public List<HomeWorkBean> parseHomeWorkFragInfo(String str) {
        List<HomeWorkBean> data = new ArrayList<HomeWorkBean>();

        return data;
    }

}

/*
 * Declares the single conversion that turns a raw String response into a RESTResult.
 */
package com.daltedor.yixiuge.appdomain.mapper;

import com.daltedor.yixiuge.appdomain.bean.RESTResult;

public interface FragListDataMapper {

    RESTResult transform(String response);

}

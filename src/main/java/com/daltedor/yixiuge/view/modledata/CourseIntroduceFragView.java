/*
 * Interface with no methods; implementing it adds no contract.
 */
package com.daltedor.yixiuge.view.modledata;

public interface CourseIntroduceFragView {
}

/*
 * Declares an empty mapper that only inherits from BaseModelDataMapper.
 */
package com.daltedor.yixiuge.mapper;

public class MyCourseDataMapper extends BaseModelDataMapper {
}

package com.daltedor.yixiuge.utils;

/**
 * List store of the search screens. They only declare a field of this type and ListDataSaveUtils
 * locks on this class; the storing itself is done by ListDataSaveUtils.
 */
public class ListDataSave {
}

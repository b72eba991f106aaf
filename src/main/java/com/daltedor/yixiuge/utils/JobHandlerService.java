/*
 * Declares an empty class with no fields or methods.
 */
package com.daltedor.yixiuge.utils;

public class JobHandlerService {
}

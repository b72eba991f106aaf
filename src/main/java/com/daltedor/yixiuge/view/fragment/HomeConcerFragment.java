/*
 * Declares an empty class with no fields, methods or supertype.
 */
package com.daltedor.yixiuge.view.fragment;

public class HomeConcerFragment {
}

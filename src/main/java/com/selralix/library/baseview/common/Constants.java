/*
 * Holds one shared string constant as a public static field.
 */
package com.selralix.library.baseview.common;

public class Constants {
    public static final String SINGLE_VIEW_BASE_LIST_DATA = "ListData";
}

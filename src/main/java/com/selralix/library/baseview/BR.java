/*
 * Holds the binding-resource ids for the baseview library, where _all at 0 is the only one.
 */
package com.selralix.library.baseview;

public class BR {
  public static final int _all = 0;
}

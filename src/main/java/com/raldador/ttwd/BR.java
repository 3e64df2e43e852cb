/*
 * Integer ids for bindable names; DataBinderMapperImpl maps them back to strings.
 */
package com.raldador.ttwd;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}

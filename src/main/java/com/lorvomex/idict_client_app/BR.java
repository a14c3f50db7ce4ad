/*
 * Holds one integer constant, _all, set to zero, and nothing else.
 */
package com.lorvomex.idict_client_app;

public class BR {
  public static final int _all = 0;
}

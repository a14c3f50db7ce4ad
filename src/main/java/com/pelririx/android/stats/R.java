package com.pelririx.android.stats;

public final class R {

  private R() {
  }

  /** This class is used to access res/xml folder. */
  public static final class xml {

    public static int stats_backup_rules = 2132148272;

    private xml() {
    }
  }
}

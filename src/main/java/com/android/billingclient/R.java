package com.android.billingclient;

public final class R {

  private R() {
  }

  /** This class is used to access res/xml folder. */
  public static final class xml {

    public static int com_android_billingclient_phenotype = 2132148231;

    private xml() {
    }
  }

  /** This class is used to access res/raw folder. */
  public static final class raw {

    public static int com_android_billingclient_heterodyne_info = 2131886081;
    public static int com_android_billingclient_registration_info = 2131886082;

    private raw() {
    }
  }
}

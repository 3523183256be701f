package com.torbevik;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pa.kidzdocnow";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "paUniversal";
  public static final int VERSION_CODE = 45091;
  public static final String VERSION_NAME = "4.2.0.3091-pa";
  public static final String DEFAULT_SERVER_URL = "app-cloud.example";
  public static final boolean SECURE_VIEW = true;
  public static final int DEFAULT_ORGANIZATION_ID = 2;
  public static final boolean IS_UI_TEST = false;
  public static final boolean IS_TEST = false;
  public static final boolean ALLOW_SERVER_SELECTION = false;
  public static final String DEBUG_USER_NAME = "";
  public static final String DEBUG_USER_PASSOWRD = "";
  public static final String FLAVOR_architecture = "universal";
  public static final String FLAVOR_company = "pa";
}

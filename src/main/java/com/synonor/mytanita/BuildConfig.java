package com.synonor.mytanita;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.synonor.mytanita";
  public static final String BUILD_TYPE = "release";
  public static final String ENVIRONMENT = "production";
  public static final int VERSION_CODE = 241;
  public static final String VERSION_NAME = "4.0.6";
}

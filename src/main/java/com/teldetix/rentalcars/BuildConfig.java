package com.teldetix.rentalcars;

/** Build settings the code reads (a Gradle build would generate this class). */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.teldetix.rentalcars";
    public static final String MIXPANEL_TOKEN = System.getProperty("mixpanel.token", "");

    private BuildConfig() {
    }
}

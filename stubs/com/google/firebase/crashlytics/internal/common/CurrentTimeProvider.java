// Stand-in for Crashlytics' CurrentTimeProvider: the clock settings are stamped with.
package com.google.firebase.crashlytics.internal.common;

public interface CurrentTimeProvider {
    long getCurrentTimeMillis();
}

// Stand-in for Firebase SdkHeartBeatResult: the SDK name and time of one heartbeat.
package com.google.firebase.heartbeatinfo;

public abstract class SdkHeartBeatResult {
    public abstract String getSdkName();

    public abstract long getMillis();
}

// Stand-in for Firebase DefaultHeartBeatInfo: no heartbeats are stored here, so the header it builds is empty.
package com.google.firebase.heartbeatinfo;

public class DefaultHeartBeatInfo {
    /** The work behind getHeartBeatsHeader(): the stored heartbeats as a header value. */
    public String readHeartBeatsHeader() {
        return "";
    }
}

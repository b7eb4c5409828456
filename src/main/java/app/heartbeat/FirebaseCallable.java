/*
 * Wraps a single Firebase call as a Callable, so the work can be handed to an executor and run
 * later on whatever object was captured.
 */
package app.heartbeat;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatInfo;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Runs one of several Firebase tasks on {@code arg}, chosen by {@code methodNo}.
 */
public final class FirebaseCallable implements Callable<Object> {
    public final int methodNo;
    public final Object arg;

    public FirebaseCallable(Object arg, int methodNo) {
        this.methodNo = methodNo;
        this.arg = arg;
    }

    @Override
    public final Object call() throws IOException {
        // The cast in each case fails with ClassCastException when arg is not the type that
        // methodNo expects.
        switch (methodNo) {
            case 0:
                return ((DefaultHeartBeatInfo) arg).readHeartBeatsHeader();
            case 1:
                return ((FirebaseInstallations) arg).deleteFirebaseInstallationId();
            case 2:
                return ((FirebaseRemoteConfig) arg).clearActivated();
            default:
                // Any methodNo other than 0, 1 or 2 lands here, so 7 and -1 both read from
                // ConfigStorageClient.
                return ((ConfigStorageClient) arg).read();
        }
    }
}

/*
 * Immutable value holding an SDK name and a millisecond count, with value-based equality and
 * hashing over both fields.
 */
package app.heartbeat;

import com.google.firebase.heartbeatinfo.SdkHeartBeatResult;

public final class HeartBeatResult extends SdkHeartBeatResult {
    public final String sdkName;
    public final long millis;

    public HeartBeatResult(String sdkName, long millis) {
        // Rejecting null here lets equals and hashCode call sdkName methods without checks.
        if (sdkName == null) {
            throw new NullPointerException("Null sdkName");
        }
        this.sdkName = sdkName;
        this.millis = millis;
    }

    @Override
    public final String getSdkName() {
        return sdkName;
    }

    @Override
    public final long getMillis() {
        return millis;
    }

    @Override
    public final String toString() {
        return "SdkHeartBeatResult{"
                + "sdkName="
                + sdkName
                + ", "
                + "millis="
                + millis
                + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any SdkHeartBeatResult and compares through its getters, so it can equal a
        // different subclass with the same values.
        if (o instanceof SdkHeartBeatResult) {
            SdkHeartBeatResult that = (SdkHeartBeatResult) o;
            return this.sdkName.equals(that.getSdkName()) && this.millis == that.getMillis();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.sdkName.hashCode();
        h$ *= 1000003;
        // Folds the 64-bit millis into 32 bits by XOR of its halves; for millis 4294967297 the
        // high and low halves are both 1, giving 0.
        h$ ^= (int) ((this.millis >>> 32) ^ this.millis);
        return h$;
    }

}

/*
 * Supplies Kotlin's default platform Random, choosing its implementation by the Android SDK level.
 * SdkVersion reads that level once through reflection, when its class is first initialized, and
 * caches it in sdkInt. defaultPlatformRandom reads the cached value on every call and returns a
 * new Random instance each time.
 */
package app.compat;

import kotlin.internal.jdk7.JDK7PlatformImplementations;
import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;
import kotlin.random.jdk8.PlatformThreadLocalRandom;

public class PlatformAdapterFactory extends JDK7PlatformImplementations {

    public static final class SdkVersion {

        public static final Integer sdkInt = getAndroidSdkVersion();

        private static Integer getAndroidSdkVersion() {
            Integer version;
            try {
                // Reflection lets this class load where android.os.Build is absent. The lookup
                // then throws, the Throwable is caught and the version becomes null.
                Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get((Object) null);
                version = value instanceof Integer ? (Integer) value : null;
            } catch (Throwable th) {
                version = null;
            }
            // Only a positive value counts as a known version
            return version != null && version.intValue() > 0 ? version : null;
        }
    }

    @Override
    public final Random defaultPlatformRandom() {
        Random result;
        Integer sdkInt = SdkVersion.sdkInt;
        boolean unknownOrAtLeast34 = true;
        // An unknown version takes the same branch as API 34 and above. Only a known version below
        // 34 gets FallbackThreadLocalRandom.
        if (sdkInt != null && sdkInt.intValue() < 34) {
            unknownOrAtLeast34 = false;
        }
        if (unknownOrAtLeast34) {
            result = new PlatformThreadLocalRandom();
        } else {
            result = new FallbackThreadLocalRandom();
        }
        return result;
    }
}

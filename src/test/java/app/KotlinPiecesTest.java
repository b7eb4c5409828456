/*
 * Calls small Kotlin runtime pieces from Java under Robolectric: a generator sequence, the
 * platform random chosen by PlatformAdapterFactory, and a filter over reflected function
 * descriptors.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.compat.PlatformAdapterFactory;
import app.filter2.KeyPresentFilter;
import app.sequence.IterateSequence;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.random.jdk8.PlatformThreadLocalRandom;
import kotlin.reflect.KCallable;
import kotlin.reflect.jvm.internal.KFunctionImpl;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class KotlinPiecesTest {

    @Test
    public void sequenceYieldsFromSeedUntilNull() {
        List<Integer> items = new ArrayList<>();
        // The lambda wraps the sequence's iterator as an Iterable for the for-each loop. Trace:
        // seed 1, then 2, 3 and 4; at 4 the step returns null, so 4 is the last item.
        for (Integer i : (Iterable<Integer>) () -> new IterateSequence<Integer>(() -> 1, x -> x < 4 ? x + 1 : null).iterator()) {
            items.add(i);
        }
        assertEquals(List.of(1, 2, 3, 4), items);
    }

    @Test
    public void platformRandomOnApi35IsThreadLocal() {
        assertTrue(new PlatformAdapterFactory().defaultPlatformRandom() instanceof PlatformThreadLocalRandom);
    }

    /**
     * Finds a member of Kotlin's Number by name and casts down to reach its descriptor; if no
     * member has that name, the test fails with the name.
     */
    private static SimpleFunctionDescriptor numberMember(String name) {
        for (KCallable<?> c : JvmClassMappingKt.getKotlinClass(Number.class).getMembers()) {
            if (c.getName().equals(name)) {
                return (SimpleFunctionDescriptor) ((KFunctionImpl) c).getDescriptor();
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void filterKeepsBuiltinsWithAnotherJvmName() {
        // Kotlin's toByte is the JVM's byteValue, so the filter accepts it; hashCode keeps its JVM
        // name and is rejected.
        SimpleFunctionDescriptor toByte = numberMember("toByte");
        assertTrue(new KeyPresentFilter(toByte).invoke(toByte));
        SimpleFunctionDescriptor hashCode = numberMember("hashCode");
        assertFalse(new KeyPresentFilter(hashCode).invoke(hashCode));
    }
}

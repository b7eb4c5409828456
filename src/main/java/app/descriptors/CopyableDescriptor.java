/*
 * Callable member descriptor that can produce a copy of itself from two types, a parameter list
 * and a pair.
 */
package app.descriptors;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public interface CopyableDescriptor extends CallableMemberDescriptor {
    CopyableDescriptor createCopy(KotlinType firstType, ArrayList parameters, KotlinType secondType, Pair data);
}

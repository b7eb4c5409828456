/*
 * Marker interface that extends ClassDescriptor and adds no members.
 */
package app.descriptors;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

public interface ClassRef extends ClassDescriptor {
}

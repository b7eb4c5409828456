/*
 * Builds a Java property descriptor from a getter function, an optional setter function and an
 * existing property.
 */
package app.descriptors;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaPropertyDescriptor;

public final class SyntheticPropertyDescriptor extends JavaPropertyDescriptor {

    public SyntheticPropertyDescriptor(ClassDescriptor ownerDescriptor, SimpleFunctionDescriptor getterMethod, SimpleFunctionDescriptor setterMethod, PropertyDescriptor property) {
        // The getter supplies modality, visibility and source, and the property supplies only its
        // name. The result is mutable exactly when a setter is given, so setterMethod may be null,
        // but getterMethod and property must not be.
        super(ownerDescriptor, Annotations.Companion.getEMPTY(), getterMethod.getModality(), getterMethod.getVisibility(), setterMethod != null, property.getName(),
                getterMethod.getSource(), null, CallableMemberDescriptor.Kind.DECLARATION, false, null);
    }
}

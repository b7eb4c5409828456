package app.filter2

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.BuiltinMethodsWithDifferentJvmName

class KeyPresentFilter(val source: SimpleFunctionDescriptor) : (CallableMemberDescriptor) -> Boolean {
    override fun invoke(descriptor: CallableMemberDescriptor): Boolean {
        // The argument is ignored; only the key derived from source is checked.
        return BuiltinMethodsWithDifferentJvmName.INSTANCE.getJvmName(source) != null
    }
}

package app.filter2

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor as b_2
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor as f0_2
import kotlin.reflect.jvm.internal.impl.load.java.BuiltinMethodsWithDifferentJvmName

class KeyPresentFilter(val source: f0_2) : (b_2) -> Boolean {
    override fun invoke(commonMetaTags: b_2): Boolean {
        // The tag argument is ignored; only the key derived from source is checked.
        return BuiltinMethodsWithDifferentJvmName.INSTANCE.getJvmName(source) != null
    }
}

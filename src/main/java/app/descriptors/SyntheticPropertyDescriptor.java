package app.descriptors;

import mc.b0_2;
import mc.f0_2;

public final class SyntheticPropertyDescriptor extends PropertyDescriptorBase {

    /**
     * getterMethod must not be null. setterMethod may be null, and only its presence is passed on,
     * as a boolean.
     */
    public SyntheticPropertyDescriptor(mc.e_2 ownerDescriptor, f0_2 getterMethod, f0_2 setterMethod, b0_2 property) {
        super(ownerDescriptor, nc.h_2.a_2.a, getterMethod.m(), getterMethod.g(), setterMethod != null, property.getName(),
                getterMethod.getSource(), null, mc.b_2.a_2.DECLARATION, false, null);
    }
}

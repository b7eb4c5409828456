package app.descriptors;

import java.util.ArrayList;

import xd.b0_2;

public interface CopyableDescriptor extends mc.b_2 {
    /**
     * parameters is a raw ArrayList, so its element type is not checked at compile time.
     */
    CopyableDescriptor createCopy(b0_2 firstType, ArrayList parameters, b0_2 secondType, jb.h_2 data);
}

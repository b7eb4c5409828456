/*
 * Holds a fixed-width bit field as one link in a parent-linked node chain; write appends it to a
 * ZXing BitArray, and toString prints it as padded binary.
 */
package app.bitcode;

import com.google.zxing.common.BitArray;

/** A sequence node for a fixed-width number of bits. */
public final class BitsNode extends Node {
    public final short value;
    public final short width;

    public BitsNode(Node parent, int value, int width) {
        super(parent);
        this.value = (short) value;
        this.width = (short) width;
    }

    @Override
    public final void write(BitArray bitWriter, byte[] data) {
        bitWriter.appendBits(value, width);
    }

    @Override
    public final String toString() {
        // A 1 is set just above the masked value so toBinaryString keeps leading zeros, and
        // substring(1) drops it again: value 5 with width 4 gives 16 | 5 = 21, "10101", printed
        // <0101>.
        int binary = 1 << width;
        binary |= value & (binary - 1);
        return "<" + Integer.toBinaryString(binary).substring(1) + ">";
    }
}

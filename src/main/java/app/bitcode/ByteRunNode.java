package app.bitcode;

import com.google.zxing.common.BitArray;

/**
 * Node that writes a run of raw bytes. Each segment of the run is announced by a 5-bit
 * escape code and a length field (5 bits, or 16 bits for runs longer than 62 bytes).
 */
public final class ByteRunNode extends Node {
    /**
     * Stored as a short, like length, so both must fit in the short range.
     */
    public final short start; // index of the first byte of the run in the input
    public final short length; // number of bytes in the run

    public ByteRunNode(Node parent, int start, int length) {
        super(parent);
        this.start = (short) start;
        this.length = (short) length;
    }

    @Override
    public final void write(BitArray bitWriter, byte[] data) {
        int i = 0;
        while (i < length) {
            int r = length;

            // A header precedes the first byte, and for runs of 32 to 62 bytes also the 32nd byte.
            // For example, length 40 writes the length fields 31 and then 9.
            if (i == 0 || (i == 31 && length <= 62)) {
                bitWriter.appendBits(31, 5);

                // Runs over 62 bytes get a single 16-bit field holding length minus 31, so 100
                // bytes writes 69.
                if (r > 62) {
                    int w = r - 31;
                    bitWriter.appendBits(w, 16);
                } else if (i == 0) {
                    bitWriter.appendBits(Math.min(r, 31), 5);
                } else {
                    int w = r - 31;
                    bitWriter.appendBits(w, 5);
                }
            }

            bitWriter.appendBits(data[(start + i)], 8);
            i++;
        }
    }

    @Override
    public final String toString() {
        return "<" + start + "::" + (start + length - 1) + ">";
    }
}

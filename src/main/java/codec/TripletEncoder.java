/*
 * Shared base for encoders that gather values in a StringBuilder and flush them three at a time
 * through writeNextTriplet. Subclasses supply the mode, the values for each character and the end
 * handling.
 */
package codec;

import barcode.Encoder;
import barcode.EncoderContext;

/** Base of the DataMatrix encoders that pack three values of 0 to 39 into two codewords. */
public abstract class TripletEncoder implements Encoder {

    public final int kind;

    protected TripletEncoder(int kind) {
        this.kind = kind;
    }

    public abstract int getEncodingMode();

    /** Appends the value(s) for c to builder and returns how many it appended. */
    public abstract int encodeChar(char c, StringBuilder builder);

    /** Finishes the encodation once the input runs out or another mode is chosen. */
    public abstract void handleEnd(EncoderContext context, StringBuilder builder);

    /** Writes the first three values of builder as two codewords (1600 a + 40 b + c + 1) and drops them. */
    public static void writeNextTriplet(EncoderContext context, StringBuilder builder) {
        // Needs at least three values in builder. Example 1, 2, 3: v = 1684, written as 6 and 148.
        // The largest triplet, 39, 39, 39, gives 64000, written as 250 and 0.
        int v = 1600 * builder.charAt(0) + 40 * builder.charAt(1) + builder.charAt(2) + 1;
        context.writeCodeword((char) (v / 256));
        context.writeCodeword((char) (v % 256));
        builder.delete(0, 3);
    }
}

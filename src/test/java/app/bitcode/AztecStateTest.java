/*
 * Builds EncoderState chains by hand. Writing each chain must give the same bits as ZXing's
 * HighLevelEncoder for the same input, and each recorded cost must equal that bit length.
 */
package app.bitcode;

import static org.junit.Assert.assertEquals;

import com.google.zxing.aztec.encoder.HighLevelEncoder;
import com.google.zxing.common.BitArray;

import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;

public class AztecStateTest {

    /**
     * Nodes link back to their parent, so pushing from the last node onto a stack and iterating it
     * writes from the root forward. Literal-only chains pass null data; only byte runs read from
     * it.
     */
    private static BitArray write(EncoderState state, byte[] data) {
        Deque<Node> chain = new ArrayDeque<>();
        for (Node n = state.node; n != null; n = n.parent) {
            chain.push(n);
        }
        BitArray bits = new BitArray();
        for (Node n : chain) {
            n.write(bits, data);
        }
        return bits;
    }

    private static String zxing(byte[] data) {
        return new HighLevelEncoder(data).encode().toString();
    }

    @Test
    public void latchesAndShiftsWriteTheTableCodes() {
        // "a": latch upper->lower (28), 'a' = 2
        EncoderState a = EncoderState.emptyState.appendLiteralBits(1, 2);
        assertEquals(zxing("a".getBytes(StandardCharsets.ISO_8859_1)), write(a, null).toString());
        // 5 bits for the latch plus 5 for the character.
        assertEquals(10, a.cost);
        // "aA": then shift to upper (28) for 'A' = 2
        EncoderState aA = a.appendDistanceBits(0, 2);
        assertEquals(zxing("aA".getBytes(StandardCharsets.ISO_8859_1)), write(aA, null).toString());
        // "12": latch to digit (30), then 4-bit digits 3 and 4
        EncoderState digits = EncoderState.emptyState.appendLiteralBits(2, 3).appendLiteralBits(2, 4);
        assertEquals(zxing("12".getBytes(StandardCharsets.ISO_8859_1)), write(digits, null).toString());
        // One 5-bit latch plus two 4-bit digits: 5 + 4 + 4 = 13.
        assertEquals(13, digits.cost);
    }

    @Test
    public void byteRunWritesBinaryShift() {
        byte[] data = {(byte) 0xE9, (byte) 0x80};
        EncoderState run = EncoderState.emptyState.advance(0).advance(1).closeRun(2);
        assertEquals(zxing(data), write(run, data).toString());
        // A 5-bit binary shift, a 5-bit length for two bytes, then 8 bits per byte: 5 + 5 + 16 =
        // 26.
        assertEquals(26, run.cost);
    }
}

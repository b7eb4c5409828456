/*
 * Compares the package's Data Matrix encoding steps with ZXing's encoder. The X12 test runs one
 * encoder pass over an EncoderContext and checks the codewords written, the input position, the
 * next mode and the symbol format chosen. It also checks that ZXing writes the same triplets after
 * its X12 latch. The other tests cover X12 rejecting a character outside its set,
 * SymbolFormat.lookup picking the large 144 format, and ModuleMatrix placing codeword bits in the
 * same modules as ZXing's DefaultPlacement.
 */
package barcode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.zxing.datamatrix.encoder.DefaultPlacement;
import com.google.zxing.datamatrix.encoder.HighLevelEncoder;

import org.junit.Test;

public class DataMatrixTest {

    /**
     * Turns a string of codewords into an int array so assertArrayEquals can report which position
     * differs.
     */
    private static int[] codes(CharSequence s) {
        return s.chars().toArray();
    }

    @Test
    public void x12PacksTripletsAndUnlatchesAtTheEnd() {
        EncoderContext context = new EncoderContext("ABC>12*XYZ");
        new X12Encoder().encode(context);
        // ABC = 14,15,16 -> 1600*14 + 40*15 + 16 + 1 = 23017 = 89*256 + 233; ">12" and "*XY" likewise
        assertArrayEquals(new int[] {89, 233, 13, 79, 12, 47, 254}, codes(context.codewords));
        // ZXing latches to X12 (238) for the same text and writes the same triplets
        String zxing = HighLevelEncoder.encodeHighLevel("ABC>12*XYZ");
        assertEquals(238, zxing.charAt(0));
        // ZXing's output begins with the latch codeword, so its characters 1 to 6 are compared
        // with the first six written here.
        assertArrayEquals(codes(zxing.substring(1, 7)), codes(context.codewords.substring(0, 6)));
        // the trailing Z is handed back to ASCII
        assertEquals(9, context.pos);
        assertEquals(0, context.nextMode);
        // Six triplet codewords plus the 254 unlatch make seven, and the symbol format chosen
        // holds 8 data codewords.
        assertEquals(8, context.symbolFormat.dataCapacity);
    }

    @Test
    public void x12RejectsCharactersOutsideItsSet() {
        // A lowercase letter is outside the X12 set, so encoding throws instead of writing
        // codewords.
        assertThrows(IllegalArgumentException.class, () -> new X12Encoder().encode(new EncoderContext("ABc")));
    }

    @Test
    public void largeSymbolLookupGivesThe144Format() {
        // A request for 1500 data codewords with no shape hint must give the SymbolInfo144
        // subclass, which splits its data into 10 blocks.
        SymbolFormat format = SymbolFormat.lookup(1500, com.google.zxing.datamatrix.encoder.SymbolShapeHint.FORCE_NONE, null, null);
        assertEquals(SymbolInfo144.class, format.getClass());
        assertEquals(10, format.getBlockCount());
        assertEquals(155, format.getBlockDataLength(9));
    }

    @Test
    public void placementMatchesZxing() {
        String codewords = "\u0042\u0043\u0044\u00c5\u0011\u0093\u00a7\u003a";
        DefaultPlacement reference = new DefaultPlacement(codewords, 8, 8);
        reference.place();
        ModuleMatrix matrix = new ModuleMatrix(codewords, 8, 8);
        // ZXing places the first three codewords of an 8x8 region with their corners at these spots
        matrix.placeCodeword(4, 0, 0);
        matrix.placeCodeword(2, 2, 1);
        matrix.placeCodeword(0, 4, 2);
        int placed = 0;
        for (int row = 0; row < 8; row++) {
            for (int col = 0; col < 8; col++) {
                byte bit = matrix.bits[row * 8 + col];
                // Modules left unset hold a negative value, so only placed bits are counted and
                // compared.
                if (bit >= 0) {
                    placed++;
                    // The reference takes column before row, while this matrix is indexed row * 8
                    // + col.
                    assertEquals("module " + row + "," + col, reference.getBit(col, row), bit == 1);
                }
            }
        }
        // Three codewords of 8 bits each make the 24 placed modules.
        assertEquals(24, placed);
    }
}

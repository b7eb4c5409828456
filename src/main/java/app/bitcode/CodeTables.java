/*
 * Constant tables for moving between the five Aztec encoding modes. Each entry packs a bit count
 * and the bits into one int. A reader splits them with entry >>> 16 for the width and entry &
 * 0xFFFF for the bits. Example: the lower-to-upper entry (9 << 16) + (30 << 4) + 14 holds 9 bits,
 * made of 30 in the top five bits and 14 in the low four. Zero on the diagonal means no switch is
 * needed.
 */
package app.bitcode;

import java.util.Arrays;

/**
 * Aztec code tables (ISO/IEC 24778) for the modes 0 upper, 1 lower, 2 digit, 3 mixed, 4 punct.
 * A latch or shift code packs its width in bits in the upper 16 bits and its bits in the lower 16.
 */
public final class CodeTables {

    public static final String[] modeNames = {"UPPER", "LOWER", "DIGIT", "MIXED", "PUNCT"};

    /** modeSwitchCodes[from][to]: the shortest latch sequence from one mode to another. */
    public static final int[][] modeSwitchCodes = {
            // upper: L/L 28, D/L 30, M/L 29, then P/L 30 from mixed
            {0, (5 << 16) + 28, (5 << 16) + 30, (5 << 16) + 29, (10 << 16) + (29 << 5) + 30},
            // lower: no U/L, so D/L 30 then the 4-bit U/L 14 of digit
            {(9 << 16) + (30 << 4) + 14, 0, (5 << 16) + 30, (5 << 16) + 29, (10 << 16) + (29 << 5) + 30},
            // digit: 4-bit U/L 14, then on from upper
            {(4 << 16) + 14, (9 << 16) + (14 << 5) + 28, 0, (9 << 16) + (14 << 5) + 29,
                    (14 << 16) + (14 << 10) + (29 << 5) + 30},
            // mixed: U/L 29, L/L 28, P/L 30
            {(5 << 16) + 29, (5 << 16) + 28, (10 << 16) + (29 << 5) + 30, 0, (5 << 16) + 30},
            // punct: U/L 31, then on from upper
            {(5 << 16) + 31, (10 << 16) + (31 << 5) + 28, (10 << 16) + (31 << 5) + 30, (10 << 16) + (31 << 5) + 29, 0},
    };

    /** shiftCodes[from][to]: the one-character shift code, -1 where there is none. */
    public static final int[][] shiftCodes = new int[5][5];

    static {
        for (int[] row : shiftCodes) {
            Arrays.fill(row, -1);
        }
        shiftCodes[0][4] = 0; // P/S
        shiftCodes[1][4] = 0;
        shiftCodes[1][0] = 28; // U/S
        shiftCodes[2][4] = 0;
        shiftCodes[2][0] = 15; // U/S in digit mode
        shiftCodes[3][4] = 0;
    }

    /**
     * Private so the class holds only static tables and is never instantiated.
     */
    private CodeTables() {
    }
}

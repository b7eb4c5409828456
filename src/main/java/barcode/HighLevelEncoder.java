/*
 * Picks the next Data Matrix encodation mode by pricing every mode over the characters ahead.
 * lookAheadTest wraps lookAhead, and keeps X12 only while X12 characters follow. lookAhead adds up
 * fractional codeword costs per character and rounds them up. After at least four characters it
 * returns a mode as soon as one wins clearly; if the message ends first, it breaks ties there.
 */
package barcode;

/** The encodation look-ahead of ISO/IEC 16022 (ECC 200) that the mode encoders consult. */
final class HighLevelEncoder {

    /**
     * These mode numbers are also indexes into the cost arrays, so their order must match the
     * initial cost tables.
     */
    static final int ASCII = 0, C40 = 1, TEXT = 2, X12 = 3, EDIFACT = 4, BASE256 = 5;

    private HighLevelEncoder() {
    }

    /**
     * Always throws; it never returns normally.
     */
    static void illegalCharacter(char c) {
        throw new IllegalArgumentException(String.format("Illegal character: %c (0x%04X)", c, (int) c));
    }

    /** The mode to go on in from startpos, coming from currentMode. */
    static int lookAheadTest(CharSequence msg, int startpos, int currentMode) {
        int mode = lookAhead(msg, startpos, currentMode);
        // X12 goes on only while the next three characters are X12 ones.
        if (currentMode == X12 && mode == X12) {
            // Near the end of the message, fewer than three characters are checked.
            for (int i = startpos; i < Math.min(startpos + 3, msg.length()); i++) {
                if (!isNativeX12(msg.charAt(i))) {
                    return ASCII;
                }
            }
        }
        return mode;
    }

    private static int lookAhead(CharSequence msg, int startpos, int currentMode) {
        // Past the end of the message, the current mode is kept.
        if (startpos >= msg.length()) {
            return currentMode;
        }
        // Codewords spent so far per mode; leaving the current mode costs a latch.
        float[] cost = currentMode == ASCII ? new float[] {0, 1, 1, 1, 1, 1.25f} : new float[] {1, 2, 2, 2, 2, 2.25f};
        // Staying in the current mode costs nothing; for example, starting from C40 gives {1, 0,
        // 2, 2, 2, 2.25}.
        cost[currentMode] = 0;
        for (int n = 1; ; n++) {
            int p = startpos + n - 1;
            if (p == msg.length()) {
                // At the end of the message, ASCII wins any tie it is part of. Otherwise a single
                // cheapest mode wins, checked in the order Base256, EDIFACT, Text, X12. Anything
                // else goes to C40.
                int[] c = ceil(cost);
                int min = Math.min(c[ASCII], minOthers(c, ASCII, ASCII));
                if (c[ASCII] == min) {
                    return ASCII;
                }
                int ties = 0;
                for (int v : c) {
                    ties += v == min ? 1 : 0;
                }
                if (ties == 1) {
                    for (int m : new int[] {BASE256, EDIFACT, TEXT, X12}) {
                        if (c[m] == min) {
                            return m;
                        }
                    }
                }
                return C40;
            }
            char ch = msg.charAt(p);
            boolean extended = ch >= 128 && ch <= 255;
            if (ch >= '0' && ch <= '9') {
                // Digits pack two to an ASCII codeword, so each one adds half.
                cost[ASCII] += 0.5f;
            } else {
                // Other characters first round up any pending half digit; characters from 128 to
                // 255 cost two codewords, otherwise one.
                cost[ASCII] = (float) Math.ceil(cost[ASCII]) + (extended ? 2 : 1);
            }
            // C40, Text and X12 pack three values into two codewords, so a native character costs
            // 2/3; other characters need more values.
            cost[C40] += isNativeC40(ch) ? 2f / 3 : extended ? 8f / 3 : 4f / 3;
            cost[TEXT] += isNativeText(ch) ? 2f / 3 : extended ? 8f / 3 : 4f / 3;
            cost[X12] += isNativeX12(ch) ? 2f / 3 : extended ? 13f / 3 : 10f / 3;
            // EDIFACT packs four values into three codewords, so each character from space to '^'
            // costs 3/4.
            cost[EDIFACT] += ch >= ' ' && ch <= '^' ? 3f / 4 : extended ? 17f / 4 : 13f / 4;
            cost[BASE256] += 1;
            // No decision is made before four characters have been seen.
            if (n < 4) {
                continue;
            }
            int[] c = ceil(cost);
            // Example: "1234" starting from ASCII rounds to ASCII 2, C40, Text, X12 and EDIFACT 4,
            // and Base256 6; since 2 < 4, ASCII is returned.
            if (c[ASCII] < minOthers(c, ASCII, ASCII)) {
                return ASCII;
            }
            // Base256 wins when it is cheaper than ASCII, or cheaper than every other mode except
            // ASCII by more than one codeword.
            if (c[BASE256] < c[ASCII] || c[BASE256] + 1 < minOthers(c, BASE256, ASCII)) {
                return BASE256;
            }
            for (int m : new int[] {EDIFACT, TEXT, X12}) {
                // Passing m twice leaves ASCII among the rivals, so each of these modes must beat
                // all others by more than one codeword.
                if (c[m] + 1 < minOthers(c, m, m)) {
                    return m;
                }
            }
            // X12 is left out of this comparison and weighed against C40 directly below.
            if (c[C40] + 1 < minOthers(c, C40, X12)) {
                if (c[C40] < c[X12]) {
                    return C40;
                }
                if (c[C40] == c[X12]) {
                    // A tie goes to X12 when an X12 terminator or separator follows in an X12 run.
                    for (int q = p + 2; q < msg.length() && isNativeX12(msg.charAt(q)); q++) {
                        char t = msg.charAt(q);
                        if (t == '\r' || t == '*' || t == '>') {
                            return X12;
                        }
                    }
                    return C40;
                }
            }
        }
    }

    private static int[] ceil(float[] cost) {
        // Costs are rounded up because a partly used codeword still takes a whole one.
        int[] c = new int[cost.length];
        for (int i = 0; i < c.length; i++) {
            c[i] = (int) Math.ceil(cost[i]);
        }
        return c;
    }

    /**
     * Returns the smallest cost among modes other than the two skipped; passing the same mode
     * twice skips only that one.
     */
    private static int minOthers(int[] c, int skip1, int skip2) {
        int min = Integer.MAX_VALUE;
        for (int i = 0; i < c.length; i++) {
            if (i != skip1 && i != skip2) {
                min = Math.min(min, c[i]);
            }
        }
        return min;
    }

    private static boolean isNativeC40(char ch) {
        return ch == ' ' || (ch >= '0' && ch <= '9') || (ch >= 'A' && ch <= 'Z');
    }

    private static boolean isNativeText(char ch) {
        return ch == ' ' || (ch >= '0' && ch <= '9') || (ch >= 'a' && ch <= 'z');
    }

    private static boolean isNativeX12(char ch) {
        return ch == '\r' || ch == '*' || ch == '>' || isNativeC40(ch);
    }
}

/*
 * Grid of numRows by numCols modules stored row by row, where each module holds one bit of a
 * codeword, or -1 while unplaced. placeCodeword spreads the eight bits of the codeword at pos over
 * a fixed shape ending at (row, col). setModule folds negative coordinates back into the grid
 * before writing.
 */
package barcode;

import java.util.Arrays;

public final class ModuleMatrix {

    public final CharSequence codewords;

    public final int numCols;

    public final int numRows;

    public final byte[] bits;

    public ModuleMatrix(String codewords, int numCols, int numRows) {
        this.codewords = codewords;
        this.numCols = numCols;
        this.numRows = numRows;
        byte[] moduleBits = new byte[(numCols * numRows)];
        this.bits = moduleBits;
        // -1 marks a module that has not been placed yet
        Arrays.fill(moduleBits, (byte) -1);
    }

    public final void setModule(int row, int col, int pos, int bit) {
        int value;
        // Positions outside the matrix wrap around to the opposite edge
        if (row < 0) {
            col += 4 - ((this.numRows + 4) % 8);
            row += this.numRows;
        }
        if (col < 0) {
            row += 4 - ((this.numCols + 4) % 8);
            col += this.numCols;
        }
        // Bit 1 is the most significant, testing mask 128, and bit 8 tests mask 1.
        if ((this.codewords.charAt(pos) & (1 << (8 - bit))) == 0) {
            value = 0;
        } else {
            value = 1;
        }
        int index = (row * this.numCols) + col;
        byte module = (byte) value;
        this.bits[index] = module;
    }

    // Places the eight bits of one codeword in the block ending at (row, col)
    public final void placeCodeword(int row, int col, int pos) {
        // Bits 1 and 2 fill row-2 at columns col-2 and col-1, while bits 3 to 5 and 6 to 8 fill
        // row-1 and row from col-2 to col.
        int rowMinus2 = row - 2;
        int colMinus2 = col - 2;
        setModule(rowMinus2, colMinus2, pos, 1);
        int colMinus1 = col - 1;
        setModule(rowMinus2, colMinus1, pos, 2);
        int rowMinus1 = row - 1;
        setModule(rowMinus1, colMinus2, pos, 3);
        setModule(rowMinus1, colMinus1, pos, 4);
        setModule(rowMinus1, col, pos, 5);
        setModule(row, colMinus2, pos, 6);
        setModule(row, colMinus1, pos, 7);
        setModule(row, col, pos, 8);
    }
}

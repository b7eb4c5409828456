/*
 * Describes a Data Matrix symbol size. It builds one by asking ZXing's SymbolInfo.lookup for the
 * smallest size that fits, then copying its figures. The size with 1558 data codewords is swapped
 * for SymbolInfo144, whose block lengths are not all equal.
 */
package barcode;

import com.google.zxing.Dimension;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

/** One ECC 200 symbol size: its data and error codewords and the layout of its data regions. */
public class SymbolFormat {

    public final boolean rectangular;
    public final int dataCapacity;
    public final int errorCodewords;
    public final int matrixWidth;
    public final int matrixHeight;
    public final int dataRegions;
    /**
     * Data and error codewords per interleaved Reed-Solomon block, the same for every block of
     * this size.
     */
    public final int rsBlockData;
    public final int rsBlockError;

    public SymbolFormat(boolean rectangular, int dataCapacity, int errorCodewords, int matrixWidth,
                        int matrixHeight, int dataRegions, int rsBlockData, int rsBlockError) {
        this.rectangular = rectangular;
        this.dataCapacity = dataCapacity;
        this.errorCodewords = errorCodewords;
        this.matrixWidth = matrixWidth;
        this.matrixHeight = matrixHeight;
        this.dataRegions = dataRegions;
        this.rsBlockData = rsBlockData;
        this.rsBlockError = rsBlockError;
    }

    /**
     * index is ignored, since every block holds rsBlockData codewords.
     */
    public int getBlockDataLength(int index) {
        return rsBlockData;
    }

    public int getBlockCount() {
        // Example: a capacity of 280 with 140 codewords per block gives 2 blocks.
        return dataCapacity / rsBlockData;
    }

    /**
     * The smallest symbol of the given shape and size limits that holds len data codewords, taken
     * from ZXing's table of ECC 200 sizes; its 144x144 size is SymbolInfo144. Throws
     * IllegalArgumentException when none does.
     */
    public static SymbolFormat lookup(int len, SymbolShapeHint shape, Dimension minSize, Dimension maxSize) {
        com.google.zxing.datamatrix.encoder.SymbolInfo s =
                com.google.zxing.datamatrix.encoder.SymbolInfo.lookup(len, shape, minSize, maxSize, true);
        if (s.getDataCapacity() == 1558) {
            return new SymbolInfo144();
        }
        // The data area divided by one region's size in each direction; for example, a 28x28 area
        // of 14x14 regions gives 2 x 2 = 4.
        int regions = (s.getSymbolDataWidth() / s.matrixWidth) * (s.getSymbolDataHeight() / s.matrixHeight);
        // A symbol counts as rectangular when its width and its height differ.
        return new SymbolFormat(s.getSymbolWidth() != s.getSymbolHeight(), s.getDataCapacity(), s.getErrorCodewords(),
                s.matrixWidth, s.matrixHeight, regions, s.getDataLengthForInterleavedBlock(1),
                s.getErrorLengthForInterleavedBlock(1));
    }
}

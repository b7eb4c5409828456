/*
 * The 144x144 symbol, which splits its data unevenly over ten interleaved blocks, so both block
 * methods are overridden.
 */
package barcode;

public final class SymbolInfo144 extends SymbolFormat {
    public SymbolInfo144() {
        // -1 is passed as rsBlockData, because the overrides supply the block lengths instead.
        super(false, 1558, 620, 22, 22, 36, -1, 62);
    }

    @Override
    public final int getBlockDataLength(int index) {
        // Blocks 0 through 8 hold 156 data codewords and later blocks hold 155.
        return index <= 8 ? 156 : 155;
    }

    @Override
    public final int getBlockCount() {
        return 10;
    }
}

package barcode;

public final class SymbolInfo extends SymbolFormat {
    public SymbolInfo() {
        super(false, 1558, 620, 22, 22, 36, -1, 62);
    }

    @Override
    public final int getBlockDataLength(int i) {
        // Blocks 0 through 8 hold 156 data codewords and later blocks hold 155.
        return i <= 8 ? 156 : 155;
    }

    @Override
    public final int getBlockCount() {
        return 10;
    }
}

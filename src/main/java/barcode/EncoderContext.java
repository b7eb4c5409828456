/*
 * Shared state for encoding one message into codewords. Encoders read characters at pos, advance
 * it and append codewords, while the symbol format grows as needed. hasMoreCharacters stops
 * trailingSkip characters before the end of message.
 */
package barcode;

import com.google.zxing.Dimension;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.nio.charset.StandardCharsets;

public final class EncoderContext {

    public final String message;

    public final StringBuilder codewords;

    public int nextMode = -1;

    public SymbolShapeHint shapeHint = SymbolShapeHint.FORCE_NONE;

    public int pos = 0;

    public SymbolFormat symbolFormat;

    public Dimension minSize;

    public Dimension maxSize;

    public int trailingSkip;

    public EncoderContext(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        StringBuilder builder = new StringBuilder(bytes.length);
        for (byte value : bytes) {
            char c = (char) (value & 255);
            // getBytes turns every character ISO-8859-1 cannot hold into '?', so a '?' byte is
            // accepted only when the input really had '?' at that index; "A€" fails at index 1.
            if (c != '?' || text.charAt(builder.length()) == '?') {
                builder.append(c);
            } else {
                throw new IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.");
            }
        }
        this.message = builder.toString();
        this.codewords = new StringBuilder(text.length());
    }

    public final void updateSymbolFormat(int len) {
        SymbolFormat format = this.symbolFormat;
        // The format is looked up again only when none exists or len exceeds its dataCapacity, so
        // it never shrinks here.
        if (format == null || len > format.dataCapacity) {
            this.symbolFormat = SymbolFormat.lookup(len, this.shapeHint, this.minSize, this.maxSize);
        }
    }

    public final char getCurrentChar() {
        return this.message.charAt(this.pos);
    }

    public final int getCodewordCount() {
        return this.codewords.length();
    }

    public final boolean hasMoreCharacters() {
        return this.pos < this.message.length() - this.trailingSkip;
    }

    public final void writeCodeword(char codeword) {
        this.codewords.append(codeword);
    }
}

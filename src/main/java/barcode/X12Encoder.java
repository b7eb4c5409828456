package barcode;

import codec.TripletEncoder;

public final class X12Encoder extends TripletEncoder {
    public X12Encoder() {
        super(6);
    }

    @Override
    public final void encode(EncoderContext context) {
        StringBuilder builder = new StringBuilder();
        while (context.hasMoreCharacters()) {
            char c = context.getCurrentChar();
            context.pos++;
            encodeChar(c, builder);
            if (builder.length() % 3 == 0) {
                writeNextTriplet(context, builder);
                if (HighLevelEncoder.lookAheadTest(context.message, context.pos, HighLevelEncoder.X12) != HighLevelEncoder.X12) {
                    context.nextMode = HighLevelEncoder.ASCII;
                    break;
                }
            }
        }
        handleEnd(context, builder);
    }

    // Maps CR, '*', '>', space, digits and upper-case letters to their values
    @Override
    public final int encodeChar(char c, StringBuilder builder) {
        if (c == 13) {
            builder.append('\0');
        } else if (c == '*') {
            builder.append('\u0001');
        } else if (c == '>') {
            builder.append('\u0002');
        } else if (c == ' ') {
            builder.append('\u0003');
        } else if (c >= '0' && c <= '9') {
            builder.append((char) ((c - '0') + 4));
        } else if (c < 'A' || c > 'Z') {
            HighLevelEncoder.illegalCharacter(c);
            throw null;
        } else {
            builder.append((char) ((c - 'A') + 14));
        }
        return 1;
    }

    @Override
    public final int getEncodingMode() {
        return HighLevelEncoder.X12;
    }

    @Override
    public final void handleEnd(EncoderContext context, StringBuilder builder) {
        context.updateSymbolFormat(context.getCodewordCount());
        int available = context.symbolFormat.dataCapacity - context.getCodewordCount();
        int length = builder.length();
        context.pos -= length;
        if (context.message.length() - context.trailingSkip - context.pos > 1 || available > 1 || (context.message.length() - context.trailingSkip) - context.pos != available) {
            context.writeCodeword('\u00fe');
        }
        if (context.nextMode < 0) {
            context.nextMode = HighLevelEncoder.ASCII;
        }
    }
}

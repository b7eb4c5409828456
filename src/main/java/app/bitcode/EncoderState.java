/*
 * Immutable search state for choosing a bit encoding: each state points to the tail of a node
 * chain and carries a mode, a pending byte-run length and a running bit cost. advance, closeRun
 * and the append methods return new states instead of changing this one, so candidate states share
 * chain prefixes. advance grows a pending byte run, closeRun turns it into a ByteRunNode, and
 * canTransitionTo compares costs between two states.
 */
package app.bitcode;

/**
 * Encoding state: the chain of nodes written so far, the current mode,
 * the number of bytes in the pending byte run and the total bit cost.
 */
public final class EncoderState {
    public static final EncoderState emptyState = new EncoderState(Node.emptyNode, 0, 0, 0);

    public final Node node;

    public final int mode;

    public final int cost;

    public final int repeat;

    public EncoderState(Node n, int m, int r, int c) {
        node = n;
        mode = m;
        repeat = r;
        cost = c;
    }

    public final EncoderState advance(int index) {
        var node_ = this.node;
        var mode_ = mode;
        var cost_ = cost;

        // In modes 2 and 4 the switch code to mode 0 is emitted before the byte is counted; each
        // table entry packs the width in its high 16 bits and the code in its low 16 bits.
        if (mode == 4 || mode == 2) {
            var code_ = CodeTables.modeSwitchCodes[mode_][0]; // switch back to mode 0
            var width = code_ >> 16;
            var encoded_ = 0xFFFF & code_;
            mode_ = 0;
            cost_ += width;

            node_ = new BitsNode(node_, encoded_, width);
        }

        int extra;

        // Each byte costs 8 bits. Repeat 0 or 31 starts a segment and adds a 5-bit escape and a
        // 5-bit length (18). Repeat 62 adds 1, because the 16-bit length form needs 5 + 16 = 21
        // header bits against the 20 already charged for two short headers.
        if (repeat == 0 || repeat == 31) {
            extra = 18;
        } else if (repeat == 62) {
            extra = 9;
        } else {
            extra = 8;
        }

        var state = new EncoderState(node_, mode_, repeat + 1, cost_ + extra);

        // closeRun gets index + 1 because the byte at index is already counted in repeat.
        if (state.repeat == 2078) {
            // the run has reached its maximum length, close it
            return state.closeRun(index + 1);
        } else {
            return state;
        }
    }

    public final EncoderState closeRun(int index) {
        // No pending bytes, nothing to close.
        if (repeat == 0) {
            return this;
        }

        // The run ends just before index, so index 10 with repeat 3 covers bytes 7 to 9; mode and
        // cost carry over because advance already charged the bits.
        var node_ = new ByteRunNode(node, index - repeat, repeat);

        return new EncoderState(node_, mode, 0, cost);
    }

    public final boolean canTransitionTo(EncoderState state) {
        // The result is true when this state's cost, after paying for a switch into the other
        // state's mode, is no more than the other state's cost.
        var code_ = CodeTables.modeSwitchCodes[mode][state.mode];
        var width = code_ >> 16;
        var cost_ = cost + width;

        // Extra cost when the other state has a byte run this one would have to start or split
        if (state.repeat > 0 && (repeat == 0 || repeat > state.repeat)) {
            cost_ += 10;
        }

        return cost_ <= state.cost;
    }

    public final EncoderState appendLiteralBits(int mode, int extraBits) {
        var newCost = cost;
        var node_ = this.node;

        if (mode != this.mode) {
            var switchCode = CodeTables.modeSwitchCodes[this.mode][mode];
            var switchWidth = switchCode >> 16;
            var switchBits = 0xFFFF & switchCode;

            node_ = new BitsNode(node_, switchBits, switchWidth);
            newCost += switchWidth;
        }

        int width;

        // Literal values are 4 bits wide in mode 2 and 5 bits in every other mode; the switch
        // code, when needed, is written before them.
        if (mode == 2) {
            width = 4;
        } else {
            width = 5;
        }

        node_ = new BitsNode(node_, extraBits, width);

        return new EncoderState(node_, mode, 0, newCost + width);
    }

    public final EncoderState appendDistanceBits(int lengthCode, int extraBits) {
        int width;

        if (mode == 2) {
            width = 4;
        } else {
            width = 5;
        }

        // The shift code comes from the current mode's table for lengthCode and is followed by 5
        // extra bits; the mode does not change.
        var code = CodeTables.shiftCodes[mode][lengthCode];
        var node_ = new BitsNode(node, code, width);

        node_ = new BitsNode(node_, extraBits, 5);

        return new EncoderState(node_, mode, 0, cost + width + 5);
    }

    @Override
    public final String toString() {
        return String.format("%s bits=%d bytes=%d",
                CodeTables.modeNames[mode], cost, repeat);
    }
}

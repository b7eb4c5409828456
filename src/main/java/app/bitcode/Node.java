/*
 * Base of a chain where each node points back to its parent and writes its own bits; the
 * zero-width, parentless emptyNode is the root.
 */
package app.bitcode;

import com.google.zxing.common.BitArray;

/**
 * Sequence node items for bit encoding.
 */
public abstract class Node {
    public static final BitsNode emptyNode;

    static {
        emptyNode = new BitsNode(null, 0, 0);
    }

    public final Node parent;

    public Node(Node parent) {
        this.parent = parent;
    }

    public abstract void write(BitArray bitWriter, byte[] data);
}

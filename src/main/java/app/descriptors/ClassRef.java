package app.descriptors;

/**
 * Declares no members of its own beyond those it inherits.
 */
public interface ClassRef extends mc.e_2 {
}

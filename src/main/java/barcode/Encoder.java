/*
 * Single-method contract for an encoding step working on an EncoderContext.
 */
package barcode;

public interface Encoder {
    void encode(EncoderContext encoderContext);
}

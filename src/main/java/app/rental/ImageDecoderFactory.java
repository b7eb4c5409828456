/*
 * Coil decoder factory that hands every fetched source to an SvgDecoder, whatever its actual
 * format, passing true as the decoder's third argument.
 */
package app.rental;

import coil.ImageLoader;
import coil.decode.Decoder;
import coil.decode.SvgDecoder;
import coil.fetch.SourceResult;
import coil.request.Options;

public final class ImageDecoderFactory implements Decoder.Factory {
    @Override
    public final Decoder create(SourceResult result, Options options, ImageLoader imageLoader) {
        return new SvgDecoder(result.getSource(), options, true);
    }
}

package app.rental;

import k2.o_2;

import m2.l_2;

import s2.k_2;

public final class ImageDecoderFactory implements k2.e_2.a_2 {
    @Override
    public final k2.e_2 a(l_2 result, k_2 options, j2.g_2 imageLoader) {
        // A decoder is created for every result, with no check of its source or type.
        return new o_2(result.a, options, true);
    }
}

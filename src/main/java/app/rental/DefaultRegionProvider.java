package app.rental;

import com.teldetix.rentalcars.dataprovider.RegionModel;

import xb.a0;
import xb.k_2;

public final class DefaultRegionProvider extends k_2 implements wb.a_2 {
    public final String domain;

    public DefaultRegionProvider(String domain) {
        super(0);
        this.domain = domain;
    }

    @Override
    public final Object invoke() {
        // The fallback region is always the United States, in USD, with English only. Only the
        // domain comes from the constructor.
        return new RegionModel("United States", this.domain, "us", "http://www.kayak.com/", "USD", null, a0.o0("en"), 32, null);
    }
}

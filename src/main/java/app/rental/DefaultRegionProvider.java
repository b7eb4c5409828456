package app.rental;

import com.teldetix.rentalcars.dataprovider.RegionModel;

import java.util.Collections;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultRegionProvider extends Lambda<RegionModel> implements Function0<RegionModel> {
    public final String domain;

    public DefaultRegionProvider(String domain) {
        super(0);
        this.domain = domain;
    }

    @Override
    public final RegionModel invoke() {
        // The fallback region is always the United States, in USD, with English only. Only the
        // domain comes from the constructor. Setting: rentalcars.site.url points the site elsewhere.
        return new RegionModel("United States", this.domain, "us", System.getProperty("rentalcars.site.url", "http://www.kayak.com/"), "USD", false, Collections.singletonList("en"));
    }
}

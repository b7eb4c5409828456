/*
 * Subclass keeps ArrayList<RegionModel> as its generic supertype for Gson's TypeToken to read.
 */
package com.teldetix.rentalcars.util;

import com.google.gson.reflect.TypeToken;
import com.teldetix.rentalcars.dataprovider.RegionModel;

import java.util.ArrayList;

public final class RegionListTypeToken extends TypeToken<ArrayList<RegionModel>> {
}

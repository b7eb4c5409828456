package com.teldetix.rentalcars.util;

import com.google.gson.reflect.TypeToken;
import com.teldetix.rentalcars.dataprovider.RegionModel;

import java.util.ArrayList;

/**
 * Keeps the ArrayList<RegionModel> element type at runtime, which erasure would drop, for Gson
 * deserialization.
 */
public final class ExtensionsKt$setRegionVal$listOfMyClassObject$1 extends TypeToken<ArrayList<RegionModel>> {
}

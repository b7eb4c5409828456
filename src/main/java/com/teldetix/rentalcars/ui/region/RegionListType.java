package com.teldetix.rentalcars.ui.region;

import com.google.gson.reflect.TypeToken;
import com.teldetix.rentalcars.dataprovider.RegionModel;

import java.util.ArrayList;

/**
 * Subclassing TypeToken keeps the ArrayList<RegionModel> element type at runtime, which Gson needs
 * to build RegionModel items.
 */
public final class RegionListType extends TypeToken<ArrayList<RegionModel>> {}

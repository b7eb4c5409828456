/*
 * Subclass keeps ArrayList<LanguageModel> as its generic supertype, which Gson's TypeToken reads
 * at runtime.
 */
package com.teldetix.rentalcars.util;

import com.google.gson.reflect.TypeToken;
import com.teldetix.rentalcars.dataprovider.LanguageModel;

import java.util.ArrayList;

public final class LanguageListTypeToken extends TypeToken<ArrayList<LanguageModel>> {
}

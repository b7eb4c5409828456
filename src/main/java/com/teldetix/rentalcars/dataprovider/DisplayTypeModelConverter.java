/*
 * Converts a DisplayTypeModel to and from a JSON string with Gson, passing null through as null in
 * both directions and building a new Gson on each call.
 */
package com.teldetix.rentalcars.dataprovider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public final class DisplayTypeModelConverter {
    public final DisplayTypeModel fromJson(String json) {
        if (json == null) {
            return null;
        }
        Type type = new TypeToken<DisplayTypeModel>() {}.getType();
        return new Gson().fromJson(json, type);
    }

    public final String toJson(DisplayTypeModel displayType) {
        if (displayType == null) {
            return null;
        }
        return new Gson().toJson(displayType);
    }
}

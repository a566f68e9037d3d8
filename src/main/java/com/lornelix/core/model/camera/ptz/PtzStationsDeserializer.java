package com.lornelix.core.model.camera.ptz;

import com.lornelix.core.model.camera.briderio.Vector3;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * <p>
 * The [PtzStationsDeserializer] class is responsible for deserializing the stations in the "v" object of a response into a PtzStations object.
 */

public final class PtzStationsDeserializer implements JsonDeserializer<PtzStations> {

    /**
     * This function is used to deserialize the custom PtzStations object
     */
    @Nullable
    @Override
    public PtzStations deserialize(@NotNull JsonElement json, @NotNull Type typeOfT, @NotNull JsonDeserializationContext context) {
        List<PtzStation> ptzStations = new ArrayList<>();

        // Throws when the root is not an object or has no "v" object. Only the per-axis reads
        // below fall back to 0.
        JsonObject obj = json.getAsJsonObject().get("v").getAsJsonObject();

        for (String key : obj.keySet()) {
            // Starts at zero, so a station that is neither an array nor an object still becomes a
            // station at (0, 0, 0).
            Vector3 vector3 = new Vector3(0f, 0f, 0f);
            JsonElement stationElement = obj.get(key);

            // A station comes either as an array of values or as an object with "x", "y" and "z" keys.
            if (stationElement instanceof JsonArray) {
                JsonArray element = (JsonArray) stationElement;

                // In arrays, index 0 is y and index 1 is x. For example, [10, 20, 5] gives x=20,
                // y=10, z=5.
                vector3.setY(Companion.parseValue(0, element));
                vector3.setX(Companion.parseValue(1, element));
                vector3.setZ(Companion.parseValue(2, element));
            } else if (stationElement instanceof JsonObject) {
                JsonObject element = (JsonObject) stationElement;

                vector3.setY(Companion.parseValue("y", element));
                vector3.setX(Companion.parseValue("x", element));
                vector3.setZ(Companion.parseValue("z", element));
            }

            PtzStation station = new PtzStation(key, vector3);
            // There is one station per key of "v", in key order, even when its value is malformed.
            ptzStations.add(station);
        }

        return new PtzStations(ptzStations);
    }

    /**
     * It's a companion object with functions that parse a value from a JsonArray or a JsonObject, falling back to 0.
     */
    public static final class Companion {

        public Companion() { }

        public final float parseValue(int index, @NotNull JsonArray element) {
            float ret = 0f;
            try {
                // A missing index gives 0. For example, [1.5] yields 0 for indices 1 and 2.
                if (index < element.size()) {
                    ret = element.get(index).getAsFloat();
                }
            } catch (Exception ignored) { }
            return ret;
        }

        public final float parseValue(@NotNull String axis, @NotNull JsonObject element) {
            float ret = 0f;
            try {
                if (element.has(axis)) {
                    // A value that is not numeric makes getAsFloat throw, and the catch turns it
                    // into 0.
                    ret = element.get(axis).getAsFloat();
                }
            } catch (Exception ignored) { }
            return ret;
        }
    }

    @NotNull
    public static final Companion Companion = new Companion();
}

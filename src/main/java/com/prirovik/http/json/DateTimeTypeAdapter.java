/*
 * Converts Joda DateTime values to and from JSON strings for Gson. serialize writes the value's
 * toString text, which is ISO-8601. deserialize parses the string with DateTime.parse and moves
 * the result into the device's default time zone, so a parsed value keeps its instant but not its
 * original offset.
 */
package com.prirovik.http.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class DateTimeTypeAdapter implements JsonDeserializer, JsonSerializer<org.joda.time.DateTime> {
    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return fromJsonElement(json, typeOfT, context);
    }

    @Override
    public JsonElement serialize(org.joda.time.DateTime src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src.toString());
    }

    public org.joda.time.DateTime fromJsonElement(JsonElement json, Type type, JsonDeserializationContext context) {
        // getAsString throws for a JSON object or array, and text that DateTime.parse cannot read
        // makes it throw IllegalArgumentException.
        return org.joda.time.DateTime.parse(json.getAsString()).withZone(org.joda.time.DateTimeZone.getDefault());
    }
}

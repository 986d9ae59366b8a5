/*
 * Stand-in for GsonFactory (com.hjq.gson.factory): the library is not served by the package
 * registry. Written from this app's calls only.
 */
package com.hjq.gson.factory;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;

/** Told about each JSON field whose value did not fit the field's type (the field is skipped). */
public interface JsonCallback {
    void onTypeException(TypeToken<?> typeToken, String fieldName, JsonToken jsonToken);
}

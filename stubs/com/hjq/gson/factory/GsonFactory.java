/*
 * Stand-in for GsonFactory (com.hjq.gson.factory): the library is not served by the package
 * registry. Written from this app's calls only, over the served Gson.
 */
package com.hjq.gson.factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;

/**
 * One shared Gson that tolerates a server sending a field in another type than the class declares:
 * such a field is left at its default, the rest of the object is still read, and the JsonCallback
 * is told the class, the field and the JSON type that came.
 */
public final class GsonFactory {
    private static volatile Gson singletonGson;
    private static volatile JsonCallback jsonCallback;

    private GsonFactory() {
    }

    public static void setJsonCallback(JsonCallback callback) {
        jsonCallback = callback;
    }

    public static Gson getSingletonGson() {
        if (singletonGson == null) {
            synchronized (GsonFactory.class) {
                if (singletonGson == null) {
                    singletonGson = new GsonBuilder().registerTypeAdapterFactory(new TolerantFactory()).create();
                }
            }
        }
        return singletonGson;
    }

    private static JsonToken tokenOf(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return JsonToken.NULL;
        }
        if (element.isJsonObject()) {
            return JsonToken.BEGIN_OBJECT;
        }
        if (element.isJsonArray()) {
            return JsonToken.BEGIN_ARRAY;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        return primitive.isBoolean() ? JsonToken.BOOLEAN : primitive.isNumber() ? JsonToken.NUMBER : JsonToken.STRING;
    }

    /** Set while a value is only being tried, so that nothing is reported twice. */
    private static final ThreadLocal<Boolean> TRYING = new ThreadLocal<>();

    private static void report(TypeToken<?> type, String field, JsonToken token) {
        JsonCallback callback = jsonCallback;
        if (callback != null && TRYING.get() == null) {
            callback.onTypeException(type, field, token);
        }
    }

    /** Wraps the reflective adapter of the app's own classes (not JDK/Android/Gson types). */
    private static final class TolerantFactory implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<? super T> raw = type.getRawType();
            if (raw.isPrimitive() || raw.isArray() || raw.isEnum() || raw.isInterface()
                    || Modifier.isAbstract(raw.getModifiers())
                    || Collection.class.isAssignableFrom(raw) || Map.class.isAssignableFrom(raw)
                    || JsonElement.class.isAssignableFrom(raw)) {
                return null;
            }
            String name = raw.getName();
            if (name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                    || name.startsWith("kotlin.") || name.startsWith("com.google.gson.")) {
                return null;
            }
            return new TolerantAdapter<>(gson, gson.getDelegateAdapter(this, type), type);
        }
    }

    private static final class TolerantAdapter<T> extends TypeAdapter<T> {
        private final Gson gson;
        private final TypeAdapter<T> delegate;
        private final TypeToken<T> type;

        TolerantAdapter(Gson gson, TypeAdapter<T> delegate, TypeToken<T> type) {
            this.gson = gson;
            this.delegate = delegate;
            this.type = type;
        }

        @Override
        public void write(JsonWriter out, T value) throws IOException {
            delegate.write(out, value);
        }

        @Override
        public T read(JsonReader in) throws IOException {
            JsonElement element = JsonParser.parseReader(in);
            if (element.isJsonNull()) {
                return null;
            }
            if (!element.isJsonObject()) {
                // the enclosing object reports it with the field's name
                throw new JsonSyntaxException("Expected BEGIN_OBJECT but was " + tokenOf(element));
            }
            JsonObject object = element.getAsJsonObject();
            try {
                return delegate.fromJsonTree(object);
            } catch (RuntimeException wholeObjectFailed) {
                // read field by field; drop the values that don't fit their field
                JsonObject kept = new JsonObject();
                for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                    Field field = findField(type.getRawType(), entry.getKey());
                    if (field != null && !fits(field, entry.getValue())) {
                        report(type, field.getName(), tokenOf(entry.getValue()));
                        continue;
                    }
                    kept.add(entry.getKey(), entry.getValue());
                }
                return delegate.fromJsonTree(kept);
            }
        }

        private boolean fits(Field field, JsonElement value) {
            boolean outermost = TRYING.get() == null;
            TRYING.set(Boolean.TRUE);
            try {
                gson.getAdapter(TypeToken.get(field.getGenericType())).fromJsonTree(value);
                return true;
            } catch (RuntimeException e) {
                return false;
            } finally {
                if (outermost) {
                    TRYING.remove();
                }
            }
        }

        private static Field findField(Class<?> cls, String jsonName) {
            for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    SerializedName sn = f.getAnnotation(SerializedName.class);
                    if (sn != null) {
                        if (sn.value().equals(jsonName)) {
                            return f;
                        }
                        for (String alternate : sn.alternate()) {
                            if (alternate.equals(jsonName)) {
                                return f;
                            }
                        }
                    } else if (f.getName().equals(jsonName)) {
                        return f;
                    }
                }
            }
            return null;
        }
    }
}

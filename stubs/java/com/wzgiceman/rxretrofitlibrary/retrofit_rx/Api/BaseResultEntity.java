// Re-creation of the app-modified RxRetrofitLibrary's BaseResultEntity (library module not in the tree), written from this app's callers.
package com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The reply envelope of HttpPostService calls, read by Gson. The app's server answers
 * {statusCode, message, data} on every path (the same paths JsonCommonService reads), so ret and
 * msg take those names; ret 200 means success. Where the caller takes data as a String, a data
 * object (as order/result and alipayResult/app give it) arrives as its JSON text.
 */
public class BaseResultEntity<T> {
    @SerializedName("statusCode")
    private int ret;
    @SerializedName("message")
    private String msg;
    @JsonAdapter(DataAdapterFactory.class)
    private T data;

    public int getRet() {
        return ret;
    }

    public T getData() {
        return data;
    }

    /** Reads data as the caller's type; for a String, any JSON value as text. */
    static class DataAdapterFactory implements TypeAdapterFactory {
        @Override
        @SuppressWarnings("unchecked")
        public <D> TypeAdapter<D> create(Gson gson, TypeToken<D> type) {
            if (type.getRawType() != String.class) {
                return gson.getAdapter(type);
            }
            final TypeAdapter<JsonElement> elements = gson.getAdapter(JsonElement.class);
            return (TypeAdapter<D>) new TypeAdapter<String>() {
                @Override
                public void write(JsonWriter out, String value) throws IOException {
                    out.value(value);
                }

                @Override
                public String read(JsonReader in) throws IOException {
                    JsonElement e = elements.read(in);
                    return e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
                }
            };
        }
    }
}

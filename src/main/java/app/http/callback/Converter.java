package app.http.callback;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * Turns a response body into an object of the given type; isStream says the body is
 * application/octet-stream.
 */
public interface Converter {

    <T> T convert(ResponseBody body, Type type, boolean isStream);

}

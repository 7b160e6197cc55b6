package app.http;

import app.http.callback.Converter;

import okhttp3.MediaType;
import okhttp3.Response;

public final class ResponseHelper {

    /**
     * True when the body's media type is application/octet-stream.
     */
    public static boolean isStream(Response response) {
        MediaType type = response.body().contentType();
        return type != null && "application".equals(type.type()) && "octet-stream".equals(type.subtype());
    }

    /**
     * The converter that travels with the request as its Converter tag.
     */
    public static Converter getConverter(Response response) {
        return response.request().tag(Converter.class);
    }

}

package app.convert;

import java.lang.reflect.Type;

import app.http.ResponseHelper;
import app.http.callback.Converter;
import app.http.exception.ExceptionHelper;

import kotlin.io.CloseableKt;

import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ResponseConverter {

    /**
     * 处理返回结果
     */
    public static final <R> R convert(Response r, Type type) {
        ResponseBody t = ExceptionHelper.throwIfFatal(r);
        // The body and the stream flag are both taken before the response is closed below.
        boolean isStream = ResponseHelper.isStream(r);
        CloseableKt.closeFinally(r, null);
        Converter converter = ResponseHelper.getConverter(r);
        return (R) converter.convert(t, type, isStream);
    }

}

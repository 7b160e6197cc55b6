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
    public static final <R> R convert(Response response, Type type) {
        ResponseBody body = ExceptionHelper.throwIfFatal(response);
        // The body is read by the converter first; the response is closed only after that.
        boolean isStream = ResponseHelper.isStream(response);
        Converter converter = ResponseHelper.getConverter(response);
        R result = (R) converter.convert(body, type, isStream);
        CloseableKt.closeFinally(response, null);
        return result;
    }

}

// Stand-in for RxHttp's form-POST request (not served here).
package rxhttp.wrapper.param;

import java.lang.reflect.Type;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;

import app.convert.ResponseConverter;
import app.http.callback.Converter;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

/**
 * Collects form fields; asClass gives the call as an Observable, run when it is subscribed.
 */
public final class RxHttpFormParam {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private static final Gson GSON = new Gson();

    /**
     * Reads the body as JSON of the requested type.
     */
    private static final Converter GSON_CONVERTER = new Converter() {
        @Override
        public <T> T convert(ResponseBody body, Type type, boolean isStream) {
            return GSON.fromJson(body.charStream(), type);
        }
    };

    private final String url;

    private final FormBody.Builder form = new FormBody.Builder();

    RxHttpFormParam(String url) {
        this.url = url;
    }

    /**
     * Adds a form field.
     */
    public RxHttpFormParam add(String key, String value) {
        form.add(key, value);
        return this;
    }

    /**
     * The call, its body converted to the given class.
     */
    public <T> Observable<T> asClass(Class<T> cls) {
        Request request = new Request.Builder().url(url).post(form.build())
                .tag(Converter.class, GSON_CONVERTER).build();
        return Observable.fromCallable(() -> ResponseConverter.convert(CLIENT.newCall(request).execute(), cls));
    }

}

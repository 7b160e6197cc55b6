// Stand-in for the form-POST request of the app's request library (not served here).
package l.f.i;

import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.rxjava.rxlife.f_2;
import com.rxjava.rxlife.h_2;

import app.convert.ResponseConverter;
import app.http.callback.Converter;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

/**
 * Collects form fields and the result class; g gives the call, run when it is subscribed.
 */
public final class r {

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

    private Class<?> cls;

    r(String url) {
        this.url = url;
    }

    /**
     * Adds a form field.
     */
    public r q(String key, String value) {
        form.add(key, value);
        return this;
    }

    /**
     * Sets the class the body is converted to.
     */
    public r b(Class<?> cls) {
        this.cls = cls;
        return this;
    }

    /**
     * The call, bound to the scope's lifecycle owner.
     */
    public <T> f_2<T> g(h_2 scope) {
        Request request = new Request.Builder().url(url).post(form.build())
                .tag(Converter.class, GSON_CONVERTER).build();
        return new f_2<>(() -> ResponseConverter.convert(CLIENT.newCall(request).execute(), cls), scope);
    }

}

/*
 * Exercises the app's smaller parts in isolation: the wallpaper pager, the list adapters, the
 * app's folders, the channel id, the response converter, upload progress and the vertical progress
 * view. Each test builds its views on an activity that is opened when the test instance is
 * created, then measures and lays them out by hand so adapters create their rows. Network pieces
 * are driven with hand-built OkHttp requests, responses, bodies and sinks instead of a live
 * server, so the converter and progress wrapper can be checked against exact strings and byte
 * arrays.
 */
package weather.forecast.data.tools;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;

import app.convert.ResponseConverter;
import app.http.callback.Converter;
import app.progress.ProgressRequestBody;
import okhttp3.*;
import okio.*;

import org.junit.Test;

import weather.forecast.data.tools.adapter.*;
import weather.forecast.data.tools.base.BaseFragment;
import weather.forecast.data.tools.entity.ChannelIdConfig;
import weather.forecast.data.tools.entity.WeatherModel;
import weather.forecast.data.tools.fragment.WallpaperFragment;
import weather.forecast.data.tools.model.DataProvider;
import weather.forecast.data.tools.view.VProgressView;

public class PartsTest extends AppTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets its own activity and
     * fragment manager.
     */
    FragmentActivity activity = open(FragmentActivity.class);
    FragmentManager fm = activity.getSupportFragmentManager();

    /**
     * Robolectric's drawable shadow reports the resource id the drawable was inflated from, so
     * images are compared by id rather than by pixels.
     */
    static int resId(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static int exactly(int size) {
        return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
    }

    /**
     * RecyclerView and ViewPager create no children until they are measured and laid out, so
     * without this getChildAt would return null and no fragment views would exist.
     */
    static void layout(View view) {
        view.measure(exactly(1080), exactly(1920));
        view.layout(0, 0, 1080, 1920);
    }

    static String text(View row, int id) {
        // Appending "" turns the CharSequence into a String for assertEquals; a null text would
        // become "null".
        return row.<TextView>findViewById(id).getText() + "";
    }

    static ImageView image(BaseFragment fragment) {
        return fragment.requireView().findViewById(R.id.wallpaperImage);
    }

    /** PageAdapter pages untitled wallpapers, each set on its first view only; null gives none. */
    @Test
    public void pagerShowsWallpapers() {
        WallpaperFragment home = new WallpaperFragment(R.drawable.home_bg);
        ArrayList<BaseFragment> pages = new ArrayList<>(Arrays.asList(home, new WallpaperFragment(R.drawable.compass_dial)));
        ViewPager pager = new ViewPager(activity);
        // The pager gets an id so the fragments its adapter adds have a container to be placed in.
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        PageAdapter adapter = new PageAdapter(fm, pages);
        pager.setAdapter(adapter);
        layout(pager);
        assertEquals(2, adapter.getCount());
        assertEquals(R.drawable.home_bg, resId(image(home)));
        assertEquals(R.drawable.compass_dial, resId(image(pages.get(1))));
        assertNull(adapter.getPageTitle(0));
        assertEquals(0, new PageAdapter(fm, null).getCount());
        // Detaching and reattaching makes the fragment build a new view; the null drawable that
        // follows shows the image is set only on the first view.
        fm.beginTransaction().detach(home).commitNow();
        fm.beginTransaction().attach(home).commitNow();
        assertNull(image(home).getDrawable());
    }

    /** Zodiac rows show three titles; weather rows show temperature℃, title, time and icon. */
    @Test
    public void adaptersBindRows() {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new ZodiacAdapter(Arrays.asList(new DataProvider("a", "b", "c"), new DataProvider("d", "e", "f"))));
        layout(list);
        // Child index 1 is the second row, bound from the DataProvider holding "d", "e" and "f".
        View row = list.getChildAt(1);
        assertEquals("def", text(row, R.id.title1) + text(row, R.id.title2) + text(row, R.id.title3));
        WeatherModel model = new WeatherModel();
        model.setTemperature("25");
        model.setTitle("晴");
        model.setTime("21:00");
        model.setIcon(R.drawable.ic_weather_sunny);
        list.setAdapter(new WeatherAdapter(Arrays.asList(model)));
        layout(list);
        row = list.getChildAt(0);
        // The adapter appends the degree sign to the temperature, so "25" shows as "25℃".
        assertEquals("25℃晴21:00", text(row, R.id.tv_item1) + text(row, R.id.tv_item2) + text(row, R.id.tv_item3));
        assertEquals(R.drawable.ic_weather_sunny, resId(row.findViewById(R.id.iv_item1)));
    }

    /** App's paths: the temp folder made under the external cache, the databases folder beside it. */
    @Test
    public void appPaths() {
        App app = App.getInstance();
        // The directory check also proves that getTempPath creates the folder, not just names it.
        assertTrue(new File(app.getExternalCacheDir(), "temp").equals(new File(app.getTempPath())) && new File(app.getTempPath()).isDirectory());
        // The databases folder is a sibling of the external cache, under the cache's parent
        // directory.
        assertEquals(new File(app.getExternalCacheDir().getParent(), "databases"), new File(app.getDatabaseDir()));
        assertTrue(new File(app.getDatabaseDir(), "city.db").isFile());
    }

    /** Channel "huawei" maps to id 8. */
    @Test
    public void channelId() {
        assertEquals(8, (int) ChannelIdConfig.getValue());
    }

    static Response response(int code) {
        // This converter returns the type's toString followed by the body text, so for
        // String.class and a "{}" body the result is "class java.lang.String{}".
        Converter converter = new Converter() {
            public <T> T convert(ResponseBody body, Type type, boolean isStream) {
                try {
                    return (T) (type + body.string());
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        };
        // The converter rides on the request as an OkHttp tag keyed by Converter.class; the 200
        // case shows ResponseConverter takes it from there.
        Request request = new Request.Builder().url("http://a/").tag(Converter.class, converter).build();
        return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("x")
                .body(ResponseBody.create(MediaType.parse("application/json"), "{}")).build();
    }

    /** A 200 body goes through the request's converter; a 500 throws IOException. */
    @Test
    public void responseConverter() {
        assertEquals("class java.lang.String{}", ResponseConverter.convert(response(200), String.class));
        try {
            ResponseConverter.convert(response(500), String.class);
            // fail() throws an AssertionError, which is not an Exception, so the catch below does
            // not swallow it and the test fails if no exception is thrown.
            fail();
        } catch (Exception e) {
            // The exact class is compared, so a subclass of IOException would not pass.
            assertEquals(IOException.class, e.getClass());
            assertTrue(e.getMessage().contains("500"));
        }
    }

    /** Progress rises by whole percents to 100, bytes intact, again on a retry's sink; a Buffer gets none; type, length pass. */
    @Test
    public void uploadProgress() throws IOException {
        byte[] data = new byte[2048];
        // A fixed seed gives the same 2048 bytes on every run.
        new java.util.Random(1).nextBytes(data);
        MediaType type = MediaType.parse("image/png");
        RequestBody body = new RequestBody() {
            public MediaType contentType() {
                return type;
            }
            public long contentLength() {
                return data.length;
            }
            public void writeTo(BufferedSink sink) throws IOException {
                // Four writes of 512 bytes, each flushed, give progress steps of 512/2048 = 25%,
                // so the expected callbacks are 25, 50, 75 and 100.
                for (int i = 0; i < 4; i++) {
                    sink.write(data, i * 512, 512);
                    sink.flush();
                }
            }
        };
        ArrayList<Integer> percents = new ArrayList<>();
        ProgressRequestBody progress = new ProgressRequestBody(body, p -> percents.add(p.getProgress()));
        assertEquals(type, progress.contentType());
        assertEquals(2048, progress.contentLength());
        Buffer buffer = new Buffer();
        progress.writeTo(buffer);
        // Both sizes are non-negative, so a sum of zero means the Buffer received no bytes and no
        // progress was reported.
        assertEquals(0, buffer.size() + percents.size());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        BufferedSink sink = Okio.buffer(Okio.sink(out));
        progress.writeTo(sink);
        // The outer buffer has to be flushed before the stream is read, otherwise trailing bytes
        // could still be held in it.
        sink.flush();
        assertEquals(Arrays.asList(25, 50, 75, 100), percents);
        assertArrayEquals(data, out.toByteArray());
        ByteArrayOutputStream retry = new ByteArrayOutputStream();
        progress.writeTo(Okio.buffer(Okio.sink(retry)));
        // The second write restarts at 25, so the byte count starts again for each writeTo; the
        // list just accumulates both runs.
        assertEquals(Arrays.asList(25, 50, 75, 100, 25, 50, 75, 100), percents);
        // No flush precedes this check, so it also shows that every byte reaches the stream during
        // writeTo itself.
        assertArrayEquals(data, retry.toByteArray());
    }

    /** VProgressView clamps the count to the max; wrapped, it is 15dp high. */
    @Test
    public void progressView() {
        VProgressView view = new VProgressView(activity);
        view.setMaxCount(100);
        view.setCurrentCount(150);
        // 150 is above the maximum of 100, so the stored count is clamped to 100.
        assertEquals(100f, view.getCurrentCount(), 0);
        // AT_MOST lets the view pick its own height under a 1000 px cap; for example, at density 2
        // the expected 15dp is 30 px.
        view.measure(exactly(200), MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST));
        assertEquals(Math.round(15 * activity.getResources().getDisplayMetrics().density), view.getMeasuredHeight());
    }
}

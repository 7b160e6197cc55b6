/*
 * Wraps another request body so that the bytes it writes to the network sink are counted and
 * reported to a listener as whole-number percentages. writeTo places a counting ForwardingSink in
 * front of the given sink, and the wrapped body writes through it. Each write that raises the
 * integer percent builds a Progress and dispatches it. Content length and media type come straight
 * from the wrapped body.
 */
package app.progress;

import java.io.IOException;

import app.http.callback.ProgressListener;
import app.http.model.Progress;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 上传进度监听
 */
public class ProgressRequestBody extends RequestBody {

    private final RequestBody body;

    private final ProgressListener listener;//监听

    private BufferedSink bufferedSink;


    public ProgressRequestBody(RequestBody body, ProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }


    /**
     * The counters live in each anonymous sink, so every new wrapper starts at zero bytes and zero
     * percent.
     */
    private Sink wrapSink(Sink sink) {
        return new ForwardingSink(sink){
            long bytesWritten = 0;
            long contentLength = 0;
            int lastPercent;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // The length is read from the wrapped body on the first write and kept; while it
                // reads as zero, each write asks again.
                if (this.contentLength == 0) {
                    this.contentLength = contentLength();
                }
                this.bytesWritten += byteCount;
                // Example: 50,000 of 200,000 bytes gives 100*50000/200000 = 25; a later write that
                // still rounds to 25 returns here, so the listener only sees strictly rising
                // percents.
                int percent = (int) (100 * bytesWritten / contentLength);
                if (percent <= lastPercent){
                    return;
                }
                lastPercent = percent;
                notifyProgress(percent, bytesWritten, contentLength);
            }
        };
    }

    /**
     * With a null listener the percent is still worked out but nothing is reported.
     */
    private void notifyProgress(int percent, long bytesWritten, long contentLength) {
        if (listener == null) {
            return;
        }
        Progress p = new Progress(percent, bytesWritten, contentLength);
        listener.dispatch(p);
    }

    public RequestBody getBody() {
        return body;
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // 目标是内存 Buffer 时直接跳过
        if (sink instanceof Buffer) {
            return;
        }
        // Built anew from each sink passed in, so a retried or redirected request writes to its
        // own sink and its progress counts from zero.
        bufferedSink = Okio.buffer(wrapSink(sink));
        body.writeTo(bufferedSink);
        bufferedSink.flush();
    }

}

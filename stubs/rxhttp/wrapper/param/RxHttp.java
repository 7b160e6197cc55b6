// Stand-in for RxHttp's entry point (not served here).
package rxhttp.wrapper.param;

/**
 * Makes form-POST requests against the domain set at start.
 */
public final class RxHttp {

    private static String domain = "";

    /**
     * Sets the URL prefix the paths given to postForm are appended to, e.g.
     * "http://127.0.0.1:8080/m/".
     */
    public static void setDomain(String url) {
        domain = url;
    }

    /**
     * A form-POST request to the domain plus path.
     */
    public static RxHttpFormParam postForm(String path) {
        return new RxHttpFormParam(domain + path);
    }

}

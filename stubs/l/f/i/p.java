// Stand-in for the entry point of the app's request library (not served here).
package l.f.i;

/**
 * Makes form-POST requests against the domain set at start.
 */
public final class p {

    private static String domain = "";

    /**
     * Sets the URL prefix the paths given to n are appended to, e.g. "http://127.0.0.1:8080/m/".
     */
    public static void setDomain(String url) {
        domain = url;
    }

    /**
     * A form-POST request to the domain plus path.
     */
    public static r n(String path) {
        return new r(domain + path);
    }

}

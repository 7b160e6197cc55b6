// Stand-in for the result observer of the app's request library (not served here).
package g.a.a.g;

/**
 * Receives a call's outcome: g(result) then a() on success, onError(throwable) on failure.
 */
public interface a<T> {

    /**
     * The call completed.
     */
    void a();

    /**
     * The call's result.
     */
    void g(T t);

    void onError(Throwable throwable);

}

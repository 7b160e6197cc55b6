// Stand-in for the picker's district entity (not served here).
package f.a.a.b.i;

/**
 * A district of the address picker, and the named base of its province and city.
 */
public class c {
    private final String name;

    public c(String name) {
        this.name = name;
    }

    /**
     * The name.
     */
    public String c() {
        return name;
    }
}

// Stand-in for the picker's district entity (not served here).
package f.a.a.b.i;

/**
 * A district of the address picker.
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

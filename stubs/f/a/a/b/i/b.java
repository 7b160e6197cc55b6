// Stand-in for the picker's city entity (not served here).
package f.a.a.b.i;

/**
 * A city of the address picker.
 */
public class b {
    private final String name;

    public b(String name) {
        this.name = name;
    }

    /**
     * The name.
     */
    public String c() {
        return name;
    }
}

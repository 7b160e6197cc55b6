// Stand-in for the picker's province entity (not served here).
package f.a.a.b.i;

/**
 * A province of the address picker.
 */
public class f_2 {
    private final String name;

    public f_2(String name) {
        this.name = name;
    }

    /**
     * The name.
     */
    public String c() {
        return name;
    }
}

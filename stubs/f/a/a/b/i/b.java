// Stand-in for the picker's city entity (not served here).
package f.a.a.b.i;

/**
 * A city of the address picker; c() gives its name.
 */
public class b extends c {
    public b(String name) {
        super(name);
    }
}

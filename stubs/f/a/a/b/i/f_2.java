// Stand-in for the picker's province entity (not served here).
package f.a.a.b.i;

/**
 * A province of the address picker; c() gives its name.
 */
public class f_2 extends c {
    public f_2(String name) {
        super(name);
    }
}

/*
 * Public-field reply of a code, a message and an Obj holding privContent, with code constants 200,
 * 1 and 0.
 */
package weather.forecast.data.tools.entity;

public class PolicyModel {

    public static final int SUCCESSCODE = 200;
    public static final int USEREXISTCODE = 1;
    public static final int ERRORCODE = 0;
    public int code;
    public String msg;
    public Obj obj;

    public static class Obj {
        public String privContent;

    }
}

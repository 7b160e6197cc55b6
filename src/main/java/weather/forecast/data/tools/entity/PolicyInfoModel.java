/*
 * Wrapper for a policy info reply: a status code, a message and a nested PolicyInfoObjModel.
 */
package weather.forecast.data.tools.entity;

public final class PolicyInfoModel {

    private int code;
    /**
     * Both defaults are non-null, so reading msg or obj before any set never gives null; the
     * setters accept null.
     */
    private String msg = "";
    private PolicyInfoObjModel obj = new PolicyInfoObjModel();

    public final int getCode() {
        return this.code;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final PolicyInfoObjModel getObj() {
        return this.obj;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setObj(PolicyInfoObjModel obj) {
        this.obj = obj;
    }

    @Override
    public String toString() {
        // obj is printed through its own toString.
        return "PolicyInfoModel(code=" + this.code + ", msg='" + this.msg + "', obj=" + this.obj + ')';
    }
}

// Stand-in for the billing service's error: a code and its message.
package m3;

public final class r0 {
    public final int code;
    public final String a;

    public r0(int code, String message) {
        this.code = code;
        this.a = message != null ? message : "Billing error " + code;
    }
}

// Stand-in for the billing service's customer-info request callbacks.
package m3;

public final class e_2 {
    public final o0 onSuccess;

    public e_2(o0 onSuccess, q0_2 onError) {
        this.onSuccess = onSuccess;
    }
}

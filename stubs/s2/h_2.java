// Stand-in for the app store service (review prompt, update check), named as the app calls it; no
// store is behind it.
package s2;

/** Completes its task a. */
public final class h_2<T> {
    public final l<T> a = new l<>();

    public void setResult(T result) {
        a.complete(result, null);
    }

    public void setException(Exception exception) {
        a.complete(null, exception);
    }
}

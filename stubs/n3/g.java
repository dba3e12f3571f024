// Stand-in for the billing service's request queue: no server, so each request runs at once.
package n3;

public final class g {
    public void c(Runnable request, boolean delayed) {
        request.run();
    }
}

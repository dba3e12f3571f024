// Stand-in for the billing service's log levels.
package n3;

public enum k_2 {
    DEBUG, USER, WARNING, PURCHASE, RC_SUCCESS
}

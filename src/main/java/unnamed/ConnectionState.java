/*
 * Connection states, running from NONE through LISTEN and CONNECTING to CONNECTED_READY.
 */
package unnamed;

public enum ConnectionState {
    NONE, LISTEN, CONNECTING, CONNECTED, CONNECTED_READY;
}

// Stand-in for the OpenVPN library's connection levels (status.VpnState and core.VpnState of the callers):
// the states the app names.
package core;

public enum VpnState {
    CONNECTED,
    STARTING,
    WAITING,
    CONNECTING,
    STOPPED,
    DISCONNECTED
}

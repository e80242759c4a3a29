package callbacks;

import master.ds.app.service.UDPService;

import tunnel.TunnelRelay;

/**
 * The UDP service's side of the tunnel relay: when the relay ends, the service stops.
 */
public class RelayCallback implements TunnelRelay.Callback {
    public final UDPService service;

    public RelayCallback(UDPService service) {
        this.service = service;
    }

    @Override
    public void onStopped() {
        service.stopVpn();
    }
}

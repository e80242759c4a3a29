package callbacks;

import master.ds.app.service.UDPService;

import tunnel.DnsProxy;

/**
 * The UDP service's side of the DNS proxy: logs its messages and counts its traffic.
 */
public class DnsCallback implements DnsProxy.Callback {
    public final UDPService service;

    public DnsCallback(UDPService service) {
        this.service = service;
    }

    @Override
    public void onMessage(String message) {
        service.log(message);
    }

    @Override
    public void onTraffic(long sentBytes, long receivedBytes) {
        service.trafficCounter.addTx(sentBytes);
        service.trafficCounter.addRx(receivedBytes);
    }
}

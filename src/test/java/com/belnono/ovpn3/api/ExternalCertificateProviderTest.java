/*
 * Checks that ExternalCertificateProvider.Stub.Proxy writes the interface token, alias, data and
 * optional bundle into a Binder transaction and reads back the byte-array reply. A local Binder
 * plays the remote side and echoes what arrived, so results compare as strings.
 */
package com.belnono.ovpn3.api;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExternalCertificateProviderTest {
    /** A provider that answers with the alias, the data and, for transaction 4, the bundle's value. */
    static class Provider extends Binder {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(ExternalCertificateProvider.Stub.DESCRIPTOR);
            String answer = code + ":" + data.readString() + ":" + new String(data.createByteArray());
            // Transaction 4 writes an int flag before the bundle, and 1 means a bundle follows. A
            // null bundle therefore leaves the answer without the salt.
            if (code == 4 && data.readInt() == 1) {
                answer += ":" + Bundle.CREATOR.createFromParcel(data).getString("salt");
            }
            // The reply starts with the no-exception header, which the proxy reads before the byte
            // array.
            reply.writeNoException();
            reply.writeByteArray(answer.getBytes());
            return true;
        }
    }

    @Test
    public void proxySendsBothTransactions() throws Exception {
        ExternalCertificateProvider proxy = new ExternalCertificateProvider.Stub.Proxy(new Provider());
        // signData is sent as transaction 1 and signDataWithBundle as transaction 4.
        assertEquals("1:key:data", new String(proxy.signData("key", "data".getBytes())));
        Bundle salt = new Bundle();
        salt.putString("salt", "pepper");
        assertEquals("4:key:data:pepper", new String(proxy.signDataWithBundle("key", "data".getBytes(), salt)));
        assertEquals("4:key:data", new String(proxy.signDataWithBundle("key", "data".getBytes(), null)));
    }
}

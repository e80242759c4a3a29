package com.belnono.ovpn3.api;

import android.os.Bundle;
import android.os.RemoteException;

import text.StringDecoder;

public interface ExternalCertificateProvider extends android.os.IInterface {

	abstract class Stub extends android.os.Binder implements ExternalCertificateProvider {
		public static final java.lang.String DESCRIPTOR = StringDecoder.decode("",
				"");

		public static class Proxy implements com.belnono.ovpn3.api.ExternalCertificateProvider {
			public android.os.IBinder remote;

			public Proxy(android.os.IBinder remote) {
				this.remote = remote;
			}

			@Override
			public android.os.IBinder asBinder() {
				return remote;
			}

			@Override
			public byte[] signData(String alias, byte[] data) throws RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();

				try {
					_data.writeInterfaceToken(StringDecoder.decode("",
							""));
					_data.writeString(alias);
					_data.writeByteArray(data);

					remote.transact(1, _data, _reply, 0);
					_reply.readException();

					return _reply.createByteArray();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public byte[] signDataWithBundle(String alias, byte[] data, Bundle salt) throws RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();

				try {
					_data.writeInterfaceToken(StringDecoder.decode("",
							""));
					_data.writeString(alias);
					_data.writeByteArray(data);
					if (salt != null) {
						_data.writeInt(1);
						salt.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}

					remote.transact(4, _data, _reply, 0);
					_reply.readException();

					return _reply.createByteArray();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
		}
	}

	/**
	 * Sends the key alias and data to the remote provider (transaction 1).
	 *
	 * @return the byte array returned by the provider
	 */
	public byte[] signData(String alias, byte[] data) throws RemoteException;

	/**
	 * Sends the key alias, data and an optional bundle to the remote provider (transaction 4).
	 *
	 * @return the byte array returned by the provider
	 */
	public byte[] signDataWithBundle(String alias, byte[] data, Bundle salt) throws RemoteException;

}

package app.net;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Collections;
import java.util.HashMap;
import java.util.regex.Pattern;

import text.StringDecoder;

public class TunnelConfig {

	// The decoded values and compiled patterns are not kept.
	static {
		StringDecoder.decode("", "");
		StringDecoder.decode("", "");
		Pattern.compile(StringDecoder.decode("",
				""));
		Pattern.compile(StringDecoder.decode("", ""));
		Pattern.compile(StringDecoder.decode("",
				""));
	}

	static public class Subnet {
		public final String network;
		public final String netmask;
		public final int prefixLength;
		public final String description;

		public Subnet(String network, String netmask, int prefixLength, String description) {
			this.network = network;
			this.netmask = netmask;
			this.prefixLength = prefixLength;
			this.description = description;
		}
	}

	static public int findFreePort(int first, int count) {
		for (int port=first; port<first+count; port++) {
			Socket s = new Socket();
			InetSocketAddress addr = new InetSocketAddress(StringDecoder.decode("", ""), port);
			try {
				s.connect(addr, 1000);
				continue;
			} catch (SocketTimeoutException e) {
				// ignore -- no one answered
			} catch (IOException e) {
				// nothing listening -- port is free
				return port;
			} finally {
				try {
					s.close();
				} catch (IOException e) {}
			}
		}
		return 0;
	}

	static public Subnet pickUnusedSubnet() throws Exception
	{
		HashMap<String, Subnet> offerNets = new HashMap<>();
		offerNets.put(StringDecoder.decode("", ""), new Subnet(StringDecoder.decode("", ""), StringDecoder.decode("", ""), 8, StringDecoder.decode("", "")));
		offerNets.put(StringDecoder.decode("", ""), new Subnet(StringDecoder.decode("", ""), StringDecoder.decode("", ""), 12, StringDecoder.decode("", "")));
		offerNets.put(StringDecoder.decode("", ""), new Subnet(StringDecoder.decode("", ""), StringDecoder.decode("", ""), 16, StringDecoder.decode("", "")));
		offerNets.put(StringDecoder.decode("", ""), new Subnet(StringDecoder.decode("", ""), StringDecoder.decode("", ""), 24, StringDecoder.decode("", "")));

		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces()))
			{
				for (InetAddress ia : Collections.list(ni.getInetAddresses()))
				{
					if (!ia.isLoopbackAddress() && ia instanceof Inet4Address)
					{
						String currentIp;
						String currentNm;

						String iaAddress = ia.getHostAddress();

						if(iaAddress.startsWith(StringDecoder.decode("", "")))
						{
							currentIp = "";
							currentNm = "";
						}
						else if( iaAddress.length() >= 6 && iaAddress.substring(0, 6).compareTo(StringDecoder.decode("", "")) >= 0 && iaAddress.substring(0, 6).compareTo(StringDecoder.decode("", "")) <= 0)
						{
							currentIp = "";
							currentNm = "";
						}
						else if(iaAddress.startsWith(StringDecoder.decode("", "")))
						{
							currentIp = "";
							currentNm = "";
						}
						else
						{
							continue;
						}

						// The key of the subnet in use is decoded from both parts
						offerNets.remove(StringDecoder.decode(currentIp, currentNm));
					}
				}
			}
		}
		catch (SocketException e)
		{
			e.printStackTrace();
			throw new Exception(StringDecoder.decode("", ""), e);
		}

		if (offerNets.size() <= 0)
			throw new Exception(StringDecoder.decode("", ""));

		return offerNets.values().iterator().next();
	}

}

/*
 * Finds the device's IPv4 address in two ways. One walks the local network interfaces for the
 * first non-loopback IPv4 address. The other asks a remote server over HTTP for the address it
 * sees. Both return an empty string rather than null when nothing is found or a call fails.
 */
package si.valrinia.next.mobile.common.network;

import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.client.methods.HttpGet;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.params.BasicHttpParams;
import cz.msebera.android.httpclient.params.HttpConnectionParams;
import cz.msebera.android.httpclient.params.HttpParams;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import si.valrinia.next.mobile.common.misc.GGlobals;

public class CNetwork {
	
	public static String getLocalIPAddress() { 
		String ipAddress = "";
		
	    try { 
		    Enumeration<NetworkInterface> enNetIntf;
	        // Interfaces and their addresses are visited in the order the platform lists them, and
	        // the first match returns at once, so a device with several active interfaces reports
	        // whichever comes first.
	        for (enNetIntf = NetworkInterface.getNetworkInterfaces(); enNetIntf.hasMoreElements();) { 
	            NetworkInterface intf = enNetIntf.nextElement(); 
	            for (Enumeration<InetAddress> enumInetAddr = intf.getInetAddresses(); enumInetAddr.hasMoreElements();) { 
	                InetAddress inetAddr = enumInetAddr.nextElement();
	                if(!inetAddr.isLoopbackAddress() && inetAddr instanceof Inet4Address) { 
	                	ipAddress = inetAddr.getHostAddress();
						return ipAddress;
	                } 
	            } 
	        } 
	    } 
	    catch (SocketException ex) { 
	        ex.printStackTrace();
	    }
	    
	    // Reached only when no interface had a matching address or enumeration threw, so the
	    // result is then the empty string.
	    return ipAddress;
	}

	/**
	 * Asks GGlobals.IP_ADDRESS_SERVER for the public address. The plain-text body is trimmed to drop its trailing
	 * newline.
	 */
	public static String getGlobalIPAddress() {
		String ipAddress = "";
		
	    try { 
			HttpParams httpParams = new BasicHttpParams();
			// Waits up to 3 seconds to connect and 5 seconds between reads, so an unreachable
			// server costs a few seconds at most per phase.
			HttpConnectionParams.setConnectionTimeout(httpParams, 3000);
			HttpConnectionParams.setSoTimeout(httpParams, 5000);
			HttpClient client = new DefaultHttpClient(httpParams);
			HttpGet get = new HttpGet(GGlobals.IP_ADDRESS_SERVER);
			HttpResponse response = client.execute(get);

			// Any status other than 200, or a 200 with an empty body, leaves the result as the
			// empty string.
			if (response.getStatusLine().getStatusCode() == 200) {
				ByteArrayOutputStream responseStream = new ByteArrayOutputStream();
				response.getEntity().writeTo(responseStream);

				if (responseStream.size() > 0) {
					ipAddress = new String(responseStream.toByteArray(), "UTF-8").trim();
				}
			}
		}
		catch (UnsupportedEncodingException ex) {
			ex.printStackTrace();
		}
		catch (Exception ex) { }
		
		// Other failures, including timeouts and unreachable hosts, are swallowed by the empty
		// catch, so an empty result also means the server could not be asked.
		return ipAddress;
	}
}

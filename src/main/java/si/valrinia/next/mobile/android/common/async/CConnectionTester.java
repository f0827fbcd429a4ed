package si.valrinia.next.mobile.android.common.async;

import android.os.AsyncTask;

import si.valrinia.next.mobile.common.misc.ICallbackJson;
import si.valrinia.next.mobile.common.network.CNetwork;

/**
 * Helper asynchronous class for connection testing.
 * Connection time varies, depending on IP address loading.
 * Asynchronous connection allows normal application operation.
 */

public class CConnectionTester extends AsyncTask<Void, Void, String>
{
  /**
   * Must not be null; it is called unconditionally in onPostExecute.
   */
  private ICallbackJson callback = null;

  public CConnectionTester(ICallbackJson callback)
  {
    /*
     * Initialize connection tester.
     */

    this.callback = callback;
  }

  /**
   * Network access off the main thread; Android rejects network calls made on the UI thread.
   */
  @Override
  protected String doInBackground(Void... none)
  {
    /*
     * Get global IP address.
     */

    return CNetwork.getGlobalIPAddress();
  }

  /**
   * Runs on the UI thread. The callback receives the address string exactly as returned.
   */
  @Override
  protected void onPostExecute(String res)
  {
    /*
     * Pass result to callback.
     */

    callback.onComplete(res);
  }
}

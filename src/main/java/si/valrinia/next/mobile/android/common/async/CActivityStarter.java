/*
 * Starts an activity from an AsyncTask and then closes an optional progress dialog. doInBackground
 * calls startActivity with the stored intent, and onPostExecute, which AsyncTask runs afterwards,
 * dismisses the dialog only when the three-argument constructor supplied one.
 */
package si.valrinia.next.mobile.android.common.async;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

/**
 * Helper asynchronous class for starting new activities.
 */

public class CActivityStarter extends AsyncTask<Void, Void, Void>
{
  private ProgressDialog progress = null;
  private Intent intent = null;
  private Activity activity = null;

  /**
   * Leaves progress null, so onPostExecute has nothing to dismiss.
   */
  public CActivityStarter(Activity activity, Intent intent)
  {
    /*
     * Initialize activity starter.
     */

    this.activity = activity;
    this.intent = intent;
  }

  public CActivityStarter(Activity activity, Intent intent, ProgressDialog progress)
  {
    /*
     * Initialize activity starter.
     */

    this.activity = activity;
    this.intent = intent;
    this.progress = progress;
  }

  @Override
  public Void doInBackground(Void... none)
  {
    /*
     * New asynchronous activity.
     */

    activity.startActivity(intent);

    return null;
  }

  @Override
  public void onPostExecute(Void res)
  {
    /*
     * Close progress dialog.
     */

    if (progress != null)
    {
      progress.dismiss();

      // Clearing the reference keeps a later call from dismissing the same dialog again.
      progress = null;
    }
  }
}

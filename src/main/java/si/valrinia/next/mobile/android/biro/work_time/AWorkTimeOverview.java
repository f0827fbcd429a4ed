/*
 * Shows a work-time report for a chosen employee, sign-in/sign-out type and date range. onCreate
 * inflates the layout, wires the listeners, presets the dates and loads the employee spinner, and
 * that load's callback then loads the type spinner for the selected employee, so the two list
 * requests run one after the other under one progress dialog. Changing either date reloads both
 * lists, while a new employee choice reloads only the types. The init flags on the views let each
 * listener skip one event, which keeps a refill from fetching the type list twice. btnShow sends
 * the chosen values and renders the returned record set.
 */
package si.valrinia.next.mobile.android.biro.work_time;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import org.joda.time.DateTime;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.android.AForm;
import si.valrinia.next.mobile.android.common.view.CSpinner;
import si.valrinia.next.mobile.android.common.view.CTextView;
import si.valrinia.next.mobile.android.common.view.FDatePicker;
import si.valrinia.next.mobile.common.conversion.GConv;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SCRMDelovniCas;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SSifreOperaterjev;
import si.valrinia.next.mobile.common.misc.GMisc;
import si.valrinia.next.mobile.common.misc.ICallbackJson;
import si.valrinia.next.mobile.common.misc.structs.SListRequest;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;
import si.valrinia.next.mobile.common.misc.structs.SMultipleParameterRequest;
import si.valrinia.next.mobile.common.misc.structs.SRecordSet;

public class AWorkTimeOverview extends AForm
{
  private Activity activity = this;

  /**
   * viewOd and viewDo hold the two ends of the date range as display text, and the report and both
   * list requests parse them again each time they run.
   */
  private CTextView viewOd = null;
  private CTextView viewDo = null;
  private CSpinner viewZaposleni = null;
  private CSpinner viewVrstaPrijaveOdjave = null;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    // setLayout must run before the findViewById calls, because the views only exist once it has
    // inflated the layout into viewLayoutParams.
    setLayout();

    viewOd = (CTextView) findViewById(R.id.WorkTimeOverview_DatePicker_0);
    viewDo = (CTextView) findViewById(R.id.WorkTimeOverview_DatePicker_1);
    viewZaposleni = ((CSpinner) findViewById(R.id.WorkTimeOverview_Spinner_0)).setColor(Color.WHITE);
    viewVrstaPrijaveOdjave = ((CSpinner) findViewById(R.id.WorkTimeOverview_Spinner_1)).setColor(Color.GRAY);

    // setCallbacks runs before setDates, so the preset dates already pass through the date
    // watchers; a watcher that finds its view's init flag clear only sets the flag and does not
    // reload.
    setCallbacks();
    setDates();
    // getData opens the progress dialog, and getCrmDelovniCas closes it once the employee list has
    // been loaded.
    getData();
    setViewOnClickAnimation(new int[] { R.id.WorkTimeOverview_Button_0 });
  }

  public void dpOd(View view)
  {
    /*
     * Fragment transaction to show DatePickerDialog.
     */

    FDatePicker.newInstance(viewOd).show(getFragmentManager(), "dpOd");
  }

  public void dpDo(View view)
  {
    /*
     * Fragment transaction to show DatePickerDialog.
     */

    FDatePicker.newInstance(viewDo).show(getFragmentManager(), "dpDo");
  }

  /**
   * Returns before any progress dialog opens when nothingSelected reports an empty choice; after
   * that, every path closes the dialog it opened, either at once on invalid dates or in the
   * callback.
   */
  public void btnShow(View view)
  {
    /*
     * Generate report.
     */

    if (nothingSelected(viewZaposleni, viewVrstaPrijaveOdjave)) return;
    PROGRESS = progressOpen(R.string.work_time_overview, R.string.getting_data);

    // Dates are read in the display form "d. M. yyyy", where day and month are not padded, and are
    // sent in the padded "dd.MM.yyyy" form that the requests use.
    DateTime od_ = GConv.dtStrToDt(viewOd.getText().toString(), "d. M. yyyy");
    DateTime do_ = GConv.dtStrToDt(viewDo.getText().toString(), "d. M. yyyy");
    // The report takes the employee's getOznaka value, while getCrmDelovniCas filters by
    // getImeZaposlenega of the same item.
    String zaposleni = ((SSifreOperaterjev) viewZaposleni.getSelectedItem()).getOznaka();
    String vrstaPrijaveOdjave = ((SCRMDelovniCas) viewVrstaPrijaveOdjave.getSelectedItem()).getVrstaPrijave();

    if (!GMisc.validateDates(od_, do_))
    {
      showSnackbar(viewSnackbarParams, R.string.date_validation);

      progressClose();
    }
    else
    {
      SMultipleParameterRequest req = new SMultipleParameterRequest();
      req.addParameter("Od", GConv.dtToDtStr(od_, "dd.MM.yyyy"));
      req.addParameter("Do", GConv.dtToDtStr(do_, "dd.MM.yyyy"));
      req.addParameter("Zaposleni", zaposleni);
      req.addParameter("VrstaPrijaveOdjave", vrstaPrijaveOdjave);

      biroNext.getBiro().getWorkTime().getWorkTimeOverview().Load(req, new ICallbackJson()
      {
        @Override
        public void onComplete(Object result)
        {
          // A null result is treated as a failed load, and the dialog is closed on both branches.
          if (result == null)
          {
            showSnackbar(viewSnackbarParams, R.string.getting_data_unsuccessful);

            progressClose();
          }
          else
          {
            SRecordSet data = (SRecordSet) result;

            renderRecordSet(data, null, true, true);
            progressClose();
          }
        }
      });
    }
  }

  private void setLayout()
  {
    /*
     * Display layout.
     */

    viewLayoutParams.removeAllViews();

    getLayoutInflater().inflate(R.layout.biro_worktime_worktimeoverview, viewLayoutParams);

    /*
     * Set title.
     */

    setTitle(R.string.work_time_overview);
    setSlidingPanel();
  }

  /**
   * Presets a range of eight whole days that ends yesterday: with today's midnight as T, the first
   * field gets T minus 8 days and the second T minus 1 day, so today is not included.
   */
  private void setDates()
  {
    /*
     * Set dates.
     */

    viewOd.setText(GConv.dtToDtStr(DateTime.now().withTimeAtStartOfDay().minusDays(8), "d. M. yyyy"));
    viewDo.setText(GConv.dtToDtStr(DateTime.now().withTimeAtStartOfDay().minusDays(1), "d. M. yyyy"));
  }

  private void getData()
  {
    /*
     * Get data.
     */

    getSifreOperaterjev();
  }

  /**
   * Requests employees for the current date range, passing the table name CRMDelovniCas as a
   * parameter, fills the employee spinner and then chains to getCrmDelovniCas while the dialog is
   * still open.
   */
  private void getSifreOperaterjev()
  {
    /*
     * Get employee list.
     */

    PROGRESS = progressOpen(R.string.work_time_overview, R.string.getting_employee_list);

    DateTime od_ = GConv.dtStrToDt(viewOd.getText().toString(), "d. M. yyyy");
    DateTime do_ = GConv.dtStrToDt(viewDo.getText().toString(), "d. M. yyyy");

    if (!GMisc.validateDates(od_, do_))
    {
      showSnackbar(viewSnackbarParams, R.string.date_validation);
      // No refill follows, so the next employee selection is the user's again.
      viewZaposleni.setInit(true);

      progressClose();
    }
    else
    {
      SListRequest req = new SListRequest();
      req.setItemsPerPage(100);
      req.addParameter("Table", "CRMDelovniCas");
      req.addParameter("Od", GConv.dtToDtStr(od_, "dd.MM.yyyy"));
      req.addParameter("Do", GConv.dtToDtStr(do_, "dd.MM.yyyy"));

      biroNext.getBiro().getCatalogue().getSifreOperaterjev().List(req, new ICallbackJson()
      {
          @Override
          public void onComplete(Object result)
          {
              // Each failure path here closes the dialog itself, because getCrmDelovniCas, which
              // would close it, is not reached.
              if (result == null)
              {
                  showSnackbar(viewSnackbarParams, R.string.getting_employee_list_unsuccessful);
                  viewZaposleni.setInit(true);
                  progressClose();
              }
              else
              {
                  List<SSifreOperaterjev> data = ((SListResponse) result).getData();

                  if (data != null)
                  {
                      addAllElement(SSifreOperaterjev.class, data, "Display");
                      // When a date watcher has cleared the employee init flag, a selection event
                      // raised by this refill only restores the flag, so the types are fetched
                      // once, by the call below.
                      populateSpinner(viewZaposleni, data);

                      getCrmDelovniCas();
                  }
                  else
                  {
                      showSnackbar(viewSnackbarParams, R.string.getting_employee_list_unsuccessful);
                      viewZaposleni.setInit(true);

                      progressClose();
                  }
              }
          }
      });
    }
  }

  /**
   * Only changes the message of a dialog that is already open, so each caller opens one first: the
   * callback in getSifreOperaterjev keeps its dialog open, and onItemSelected opens a new one.
   * Every path here closes the dialog.
   */
  private void getCrmDelovniCas()
  {
    /*
     * Get signin/signout type list.
     */

    progressSetMessage(R.string.getting_signin_signout_type_list);

    String zaposleni = ((SSifreOperaterjev) viewZaposleni.getSelectedItem()).getImeZaposlenega();
    DateTime od_ = GConv.dtStrToDt(viewOd.getText().toString(), "d. M. yyyy");
    DateTime do_ = GConv.dtStrToDt(viewDo.getText().toString(), "d. M. yyyy");

    // A null name becomes "", so the request below then carries no Zaposleni parameter.
    if (zaposleni == null)
    {
      zaposleni = "";
    }

    if (!GMisc.validateDates(od_, do_))
    {
      showSnackbar(viewSnackbarParams, R.string.date_validation);

      progressClose();
    }
    else
    {
      SListRequest req = new SListRequest();
      req.setItemsPerPage(100);
      req.addParameter("Functionality", "WorkTimeOverview");

      if (!zaposleni.isEmpty())
      {
        req.addParameter("Zaposleni", zaposleni);
      }

      req.addParameter("Od", GConv.dtToDtStr(od_, "dd.MM.yyyy"));
      req.addParameter("Do", GConv.dtToDtStr(do_, "dd.MM.yyyy"));

      biroNext.getBiro().getCatalogue().getCrmDelovniCas().List(req, new ICallbackJson()
      {
        @Override
        public void onComplete(Object result)
        {
          if (result == null)
          {
            showSnackbar(viewSnackbarParams, R.string.getting_signin_signout_type_list_unsuccessful);

            progressClose();
          }
          else
          {
            List<SCRMDelovniCas> data = ((SListResponse) result).getData();

            if (data != null)
            {
              addAllElement(SCRMDelovniCas.class, data, "Display");
              populateSpinner(viewVrstaPrijaveOdjave, data);

              progressClose();
            }
            else
            {
              showSnackbar(viewSnackbarParams, R.string.getting_signin_signout_type_list_unsuccessful);

              progressClose();
            }
          }
        }
      });
    }
  }

  /**
   * Both date watchers react the same way: if the view's init flag is set, a change clears the
   * employee flag and reloads the employees and then the types; if it is clear, the change only
   * sets the flag.
   */
  private void setCallbacks()
  {
    /*
     * Set callbacks.
     */

    viewOd.addTextChangedListener(new TextWatcher()
    {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {}
      @Override
      public void afterTextChanged(Editable s)
      {
        if (viewOd.getInit())
        {
          // Clearing the employee flag first makes the spinner ignore the selection that the
          // refill raises, because getSifreOperaterjev already chains to getCrmDelovniCas.
          viewZaposleni.setInit(false);

          getSifreOperaterjev();
        }
        else
        {
          viewOd.setInit(true);
        }
      }
    });

    viewDo.addTextChangedListener(new TextWatcher()
    {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {}
      @Override
      public void afterTextChanged(Editable s)
      {
        if (viewDo.getInit())
        {
          viewZaposleni.setInit(false);

          getSifreOperaterjev();
        }
        else
        {
          viewDo.setInit(true);
        }
      }
    });

    viewZaposleni.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
    {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
      {
        // A selection opens the dialog here because getCrmDelovniCas only updates the dialog's
        // message; a selection seen while the flag is clear only sets the flag again.
        if (viewZaposleni.getInit())
        {
          PROGRESS = progressOpen(R.string.work_time_overview, R.string.getting_signin_signout_type_list);

          getCrmDelovniCas();
        }
        else
        {
          viewZaposleni.setInit(true);
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {}
    });
  }
}

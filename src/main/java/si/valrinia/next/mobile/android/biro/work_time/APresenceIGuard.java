/*
 * Presence screen that loads records for a chosen date range, employee and sign-in/sign-out type,
 * and renders the returned record set. On creation it sets both dates to today and chains two
 * catalogue requests: the employee list, then the type list filtered by the selected employee.
 * Both requests run under one progress dialog that the last step closes. Changing a date reloads
 * the employee list and, through it, the types, while changing the employee reloads only the
 * types. btnShow sends the four choices and passes the result to renderRecordSet.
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
import si.valrinia.next.mobile.common.logic.biro.catalogue.SCRMiGuard;
import si.valrinia.next.mobile.common.logic.biro.catalogue.SSifreOperaterjev;
import si.valrinia.next.mobile.common.misc.GMisc;
import si.valrinia.next.mobile.common.misc.ICallbackJson;
import si.valrinia.next.mobile.common.misc.structs.SListRequest;
import si.valrinia.next.mobile.common.misc.structs.SListResponse;
import si.valrinia.next.mobile.common.misc.structs.SMultipleParameterRequest;
import si.valrinia.next.mobile.common.misc.structs.SRecordSet;

public class APresenceIGuard extends AForm {
    /**
     * Date fields whose text, in "d. M. yyyy" form, is parsed back to DateTime for every request.
     */
    private CTextView viewOd, viewDo;
    /**
     * viewVrstaPrijaveOdjave is refilled whenever the viewZaposleni selection changes, and it has
     * no selection listener of its own.
     */
    private CSpinner viewZaposleni, viewVrstaPrijaveOdjave;
    private Activity activity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below, or they would find
        // nothing.
        setLayout();


        viewOd = (CTextView) findViewById(R.id.PresenceIGuard_DatePicker_0);
        viewDo = (CTextView) findViewById(R.id.PresenceIGuard_DatePicker_1);

        viewZaposleni = ((CSpinner) findViewById(R.id.PresenceIGuard_Spinner_0)).setColor(Color.WHITE);
        viewVrstaPrijaveOdjave = ((CSpinner) findViewById(R.id.PresenceIGuard_Spinner_1)).setColor(Color.GRAY);

        // Listeners are attached before setDates, so the date writes in setDates reach the
        // watchers. If a view's init flag starts false, that first change only sets the flag, and
        // the employee list is then loaded once, by getData.
        setCallbacks();
        setDates();
        getData();

        setViewOnClickAnimation(new int[] {
                R.id.PresenceIGuard_Button_0
        });
    }
    public void dpOd(View v) { FDatePicker.newInstance(viewOd).show(getFragmentManager(), "dpOd"); }
    public void dpDo(View v) { FDatePicker.newInstance(viewDo).show(getFragmentManager(), "dpDo"); }
    /**
     * Both the employee and the sign-in/sign-out type spinners must have a selection here; without
     * one, "No data." is shown and nothing is sent.
     */
    public void btnShow(View v){
        if (nothingSelected(viewZaposleni, viewVrstaPrijaveOdjave)) return;
        PROGRESS = progressOpen(R.string.presence_iguard, R.string.getting_data);
        // Dates are parsed with the display pattern and re-sent as "dd.MM.yyyy", so day 5 of month
        // 3 goes out as 05.03 followed by the year.
        final DateTime od_ = GConv.dtStrToDt(viewOd.getText().toString(), "d. M. yyyy"), do_ = GConv.dtStrToDt(viewDo.getText().toString(), "d. M. yyyy");
        // These casts rely on populateSpinner having filled each spinner with SSifreOperaterjev
        // and SCRMiGuard items respectively.
        final String zaposleni = ((SSifreOperaterjev) viewZaposleni.getSelectedItem()).getImeZaposlenega(),
                vrstaPrijaveOdjave = ((SCRMiGuard) viewVrstaPrijaveOdjave.getSelectedItem()).getInOut();
        if(GMisc.validateDates(od_, do_) == false) {
            // The progress dialog opened just above is closed here, so a rejected range does not
            // leave it on screen.
            showSnackbar(viewSnackbarParams, R.string.date_validation); progressClose();
        } else {
            final SMultipleParameterRequest req = new SMultipleParameterRequest();
            req.addParameter("Od", GConv.dtToDtStr(od_, "dd.MM.yyyy"));
            req.addParameter("Do", GConv.dtToDtStr(do_, "dd.MM.yyyy"));
            req.addParameter("Zaposleni", zaposleni);
            req.addParameter("VrstaPrijaveOdjave", vrstaPrijaveOdjave);

            // Each branch of onComplete closes the progress dialog, whether or not data arrived.
            biroNext.getBiro().getWorkTime().getPresenceIGuard().Load(req, new ICallbackJson() {
                @Override
                public void onComplete(Object data) {
                    if(data == null) {
                        showSnackbar(viewSnackbarParams, R.string.getting_data_unsuccessful);
                        progressClose();
                    } else {
                        final SRecordSet obj = (SRecordSet)data;
                        renderRecordSet(obj, null, true, true);
                        progressClose();
                    }
                }
            });
        }
    }

    private void setLayout() {
        // Clearing the container first keeps a second inflate from stacking a duplicate layout.
        viewLayoutParams.removeAllViews();
        getLayoutInflater().inflate(R.layout.biro_worktime_presenceiguard, viewLayoutParams);
        setTitle(R.string.presence_iguard);
        setSlidingPanel();
    }
    private void setDates(){
        // Both dates start at the beginning of today, in the same pattern the request methods
        // parse back.
        viewOd.setText(GConv.dtToDtStr(DateTime.now().withTimeAtStartOfDay(), "d. M. yyyy"));
        viewDo.setText(GConv.dtToDtStr(DateTime.now().withTimeAtStartOfDay(), "d. M. yyyy"));
    }
    private void getData() {
        getSifreOperaterjev();
    }



    /**
     * Opens the progress dialog that getCrmIGuard later reuses and closes; every failure path here
     * closes it instead.
     */
    private void getSifreOperaterjev() {
        PROGRESS = progressOpen(R.string.presence_iguard, R.string.getting_employee_list);
        final DateTime od_ = GConv.dtStrToDt(viewOd.getText().toString(), "d. M. yyyy"), do_ = GConv.dtStrToDt(viewDo.getText().toString(), "d. M. yyyy");
        if(GMisc.validateDates(od_, do_) == false) {
            showSnackbar(viewSnackbarParams, R.string.date_validation); progressClose();
        } else {
            final SListRequest req = new SListRequest();
            // Only one page of at most 100 entries is requested, and no further page is fetched.
            req.setItemsPerPage(100);
            req.addParameter("Table", "CRMiGuard");
            req.addParameter("Od", GConv.dtToDtStr(od_, "dd.MM.yyyy"));
            req.addParameter("Do", GConv.dtToDtStr(do_, "dd.MM.yyyy"));
            biroNext.getBiro().getCatalogue().getSifreOperaterjev().List(req, new ICallbackJson() {
                @Override
                public void onComplete(Object data) {
                    if(data == null) {
                        showSnackbar(viewSnackbarParams, R.string.getting_employee_list_unsuccessful);
                        progressClose();
                    } else {
                        // A response whose list is null is treated the same as a failed call.
                        final List<SSifreOperaterjev> obj = ((SListResponse)data).getData();
                        if(obj != null) {
                            addAllElement(SSifreOperaterjev.class, obj, "Display");
                            // getCrmIGuard runs only after the spinner is filled, because it reads
                            // the selected employee.
                            populateSpinner(viewZaposleni, obj); getCrmIGuard();
                        } else {
                            showSnackbar(viewSnackbarParams, R.string.getting_employee_list_unsuccessful);
                            progressClose();
                        }
                    }
                }
            });
        }
    }
    /**
     * Expects a progress dialog to be open already and only changes its message, whether called
     * from the employee-list chain or from the selection listener.
     */
    private void getCrmIGuard() {
        progressSetMessage(R.string.getting_signin_signout_type_list);

        String zaposleni = ((SSifreOperaterjev) viewZaposleni.getSelectedItem()).getImeZaposlenega();
        final DateTime od_ = GConv.dtStrToDt(viewOd.getText().toString(), "d. M. yyyy");
        final DateTime do_ = GConv.dtStrToDt(viewDo.getText().toString(), "d. M. yyyy");
        // A null name becomes empty, and an empty name leaves out the Zaposleni parameter, so the
        // type list is requested without an employee filter.
        if(zaposleni == null) zaposleni = "";
        if(GMisc.validateDates(od_, do_) == false) {
            showSnackbar(viewSnackbarParams, R.string.date_validation); progressClose();
        } else {
            final SListRequest req = new SListRequest();
            req.setItemsPerPage(100);
            if(zaposleni.isEmpty() == false) req.addParameter("Zaposleni", zaposleni);
            req.addParameter("Od", GConv.dtToDtStr(od_, "dd.MM.yyyy"));
            req.addParameter("Do", GConv.dtToDtStr(do_, "dd.MM.yyyy"));
            biroNext.getBiro().getCatalogue().getCrmIGuard().List(req, new ICallbackJson() {
                @Override
                public void onComplete(Object data) {
                    if(data == null) {
                        showSnackbar(viewSnackbarParams, R.string.getting_signin_signout_type_list_unsuccessful);
                        progressClose();
                    } else {
                        final List<SCRMiGuard> obj = ((SListResponse)data).getData();
                        if(obj != null) {
                            addAllElement(SCRMiGuard.class, obj, "Display");
                            // Filling this spinner starts no further load, since no selection
                            // listener is set on it.
                            populateSpinner(viewVrstaPrijaveOdjave, obj); progressClose();
                        } else {
                            showSnackbar(viewSnackbarParams, R.string.getting_signin_signout_type_list_unsuccessful);
                            progressClose();
                        }
                    }
                }
            });
        }
    }

    /**
     * Each date watcher and the employee listener ignore the first event after their view's init
     * flag is cleared: that event only sets the flag back to true, and later events trigger a
     * reload.
     */
    private void setCallbacks() {
        viewOd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Clearing viewZaposleni's flag means a selection event raised by refilling that
                // spinner only resets the flag, so the type list is loaded once, by the direct
                // getCrmIGuard call.
                if(viewOd.getInit()) {
                    viewZaposleni.setInit(false); getSifreOperaterjev();
                } else viewOd.setInit(true);
            }
        });
        viewDo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Same handling as the viewOd watcher, so either date change reloads the employee
                // list.
                if(viewDo.getInit()) {
                    viewZaposleni.setInit(false); getSifreOperaterjev();
                } else viewDo.setInit(true);
            }
        });

        viewZaposleni.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(viewZaposleni.getInit()) {
                    // A progress dialog is opened here because getCrmIGuard expects one to be open
                    // already.
                    PROGRESS = progressOpen(R.string.presence_iguard, R.string.getting_signin_signout_type_list); getCrmIGuard();
                } else viewZaposleni.setInit(true);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}

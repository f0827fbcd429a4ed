/*
 * Image button that switches a dynamic form into code-list selection for one input view. A click
 * shows a progress dialog and then, on a background thread, saves the current functionality and
 * asks the DLL through DllCaller for a code-list GUI. If an answer arrives, the screen's current
 * method becomes the code-list method, the view's code-list key settings are recorded, and the
 * returned groups are converted into native views that fill the window on the UI thread. The
 * progress dialog is closed whatever the outcome, and a toast is shown when no response came back.
 */
package si.valrinia.next.mobile.common.misc.dynamic.views;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.AppCompatImageButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.common.conversion.GSerialization;
import si.valrinia.next.mobile.common.misc.dynamic.DllCaller;
import si.valrinia.next.mobile.common.misc.dynamic.DllViewGuiToNativeViewGuiConverter;
import si.valrinia.next.mobile.common.misc.structs.CodeValueType;
import si.valrinia.next.mobile.common.misc.structs.DllMethod;
import si.valrinia.next.mobile.common.misc.structs.DllRequest;
import si.valrinia.next.mobile.common.misc.structs.DllResponse;
import si.valrinia.next.mobile.common.misc.structs.DynamicContext;

public class CodeListButton extends AppCompatImageButton {

    private final DynamicContext dynamicContext;
    private final DllViewInterface view;

    public CodeListButton(DynamicContext dc, DllViewInterface v) {
        super(dc.aDynamic);
        this.dynamicContext = dc;
        this.view = v;
        setOnClickListener(createOnClickListener());
        setStyling();
    }

    private View.OnClickListener createOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                dynamicContext.aDynamic.progressOpen(R.string.please_wait, R.string.getting_data);

                // The DLL call and the view conversion run off the UI thread; only the dialog and
                // window changes are posted back with runOnUiThread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        dynamicContext.aDynamic.storeCurrentFunctionality();
                        // Stored on the shared screen state before the request is made, so it
                        // stays set even when the request fails.
                        dynamicContext.aDynamic.codeListViewCode = view.getCode();
                        final DllResponse recievedDllResponse = tellDllThatLupaHasBeenClicked();
                        // Without an answer the form stays as it is.
                        if (recievedDllResponse != null) {
                            enterCodeListMode();
                            displayGuiReceivedFromDll(recievedDllResponse);
                        }
                        dynamicContext.aDynamic.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dynamicContext.aDynamic.progressClose();
                                if (recievedDllResponse == null) Toast.makeText(dynamicContext.aDynamic, R.string.getting_data_unsuccessful, Toast.LENGTH_LONG).show();
                            }
                        });
                    }

                }).start();
            }
        };
    }

    private void setStyling() {
        setImageResource(R.drawable.ic_selection);
        setScaleType(ImageView.ScaleType.CENTER);
        setBackground(null);
    }

    private void enterCodeListMode() {
        // Changes shared screen state. This runs only after a non-null response, so a failed
        // request leaves the previous method in place.
        dynamicContext.aDynamic.currentMethod = dynamicContext.aDynamic.codeListMethod;
        dynamicContext.aDynamic.codeListKeyCode = view.getCodeListKeyCode();
        dynamicContext.aDynamic.codeListKeyColumn = view.getCodeListKeyColumn();
        dynamicContext.aDynamic.codeListValueColumn = view.getCodeListValueColumn();
    }

    private DllResponse tellDllThatLupaHasBeenClicked() {
        // The request carries an empty parameter list, so the form's current values are not sent
        // with it.
        DllMethod requestMethod = new DllMethod(view.getCode(), "label", dynamicContext.aDynamic.guiMethod, dynamicContext.aDynamic.codeListMethod);
        ArrayList<CodeValueType> parameters = new ArrayList<>();
        DllRequest dllRequest = new DllRequest(requestMethod, parameters);

        String serializedDllResponse = null;
        // An IOException is only printed and leaves the string null; whatever deserialize returns
        // for that null becomes the result.
        try {
            serializedDllResponse = new DllCaller(dynamicContext.biroNext).callDll(dllRequest, dynamicContext.aDynamic.guiMethod);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return GSerialization.deserialize(DllResponse.class, serializedDllResponse);
    }

    private void displayGuiReceivedFromDll(DllResponse recievedDllResponse) {
        // Converting to native views happens here on the background thread, and only filling the
        // window is posted to the UI thread.
        final ArrayList<DllResponse.Group> dllViews = recievedDllResponse.getParameters();
        dynamicContext.aDynamic.functionalityName = recievedDllResponse.getMethod().getKey();
        final ArrayList<ArrayList<View>> nativeViewGui = new DllViewGuiToNativeViewGuiConverter(dynamicContext).dllViewGuiToNativeViewGui(dllViews);
        dynamicContext.activity.runOnUiThread(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void run() {
                dynamicContext.aDynamic.fillGuiWindow(nativeViewGui);
            }
        });
    }
}

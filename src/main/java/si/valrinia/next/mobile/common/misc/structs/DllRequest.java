/*
 * Builds the request body for a backend method. It holds the method, a page index, parameter
 * code/value entries and a screen width, all under the JSON keys shown.
 */
package si.valrinia.next.mobile.common.misc.structs;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DllRequest {

    @SerializedName("Method")
    private DllMethod method;

    @SerializedName("Page")
    private int page;

    @SerializedName("Parameters")
    private ArrayList<CodeValueType> parameters;

    @SerializedName("ScreenWidth")
    private int screenWidth;

    /**
     * Not annotated, so Gson with default settings writes it under its Java field name.
     */
    private int defaultScreenWidth = 1024;

    /**
     * Always starts at page 0 with a screen width of 1024, whatever the device. Only the
     * parameters and method can be changed afterwards.
     */
    public DllRequest(DllMethod method, ArrayList<CodeValueType> parameters) {
        this.method = method;
        this.page = 0;
        this.parameters = parameters;
        this.screenWidth = defaultScreenWidth;
    }

    public void setParameters(ArrayList<CodeValueType> parameters) {
        this.parameters = parameters;
    }

    public DllMethod getMethod() { return method; }
    public void setMethod(DllMethod method) { this.method = method; }

}

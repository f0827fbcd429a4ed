package si.valrinia.next.mobile.common.misc.structs;

import com.google.gson.annotations.SerializedName;

/**
 * One widget's value in a dynamic-form request: its code, its type and the value as the widget
 * gives it.
 */
public class CodeValueType {
    @SerializedName("Code")
    private String code;

    @SerializedName("Type")
    private String type;

    @SerializedName("Value")
    private String value;

    public CodeValueType(String code, String type, String value) {
        this.code = code;
        this.type = type;
        this.value = value;
    }
}

/*
 * Describes a backend method by key, name, subtype and type, under the JSON keys given. It travels
 * inside DllRequest and comes back in DllResponse. Only the key has a getter.
 */
package si.valrinia.next.mobile.common.misc.structs;

import com.google.gson.annotations.SerializedName;

public class DllMethod {

    @SerializedName("Key")
    private String key;

    @SerializedName("Name")
    private String name;

    @SerializedName("Subtype")
    private String subtype;

    @SerializedName("Type")
    private String type;

    public DllMethod(String key, String name, String subtype, String type) {
        this.key = key;
        this.name = name;
        this.subtype = subtype;
        this.type = type;
    }

    public String getKey() {
        return key;
    }
}

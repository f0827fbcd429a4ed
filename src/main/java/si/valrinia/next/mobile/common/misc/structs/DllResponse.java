/*
 * Maps a backend reply. It carries the method that answered, the parameter groups used to build
 * input views, and the table data for results. Everything is filled by Gson from the annotated
 * keys, and there are only getters.
 */
package si.valrinia.next.mobile.common.misc.structs;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DllResponse {

    @SerializedName("Method")
    private DllMethod method;

    @SerializedName("Parameters")
    private ArrayList<Group> parameters;

    @SerializedName("Data")
    private DllData data;

    public DllMethod getMethod() { return method; }

    public ArrayList<Group> getParameters() {
        return parameters;
    }

    public DllData getData() {
        return data;
    }

     /**
      * One labelled group of input elements. Its "Elements" JSON array becomes the DllView list.
      */
     public class Group {
        @SerializedName("Type")
        private String type;

        @SerializedName("Label")
        private String label;

        /**
         * Holds the input elements of this group, read from the "Elements" JSON key.
         */
        @SerializedName("Elements")
        private ArrayList<DllView> views;

        public ArrayList<DllView> getViews() {
            return views;
        }

        public String getLabel() {
            return label;
        }
    }

}

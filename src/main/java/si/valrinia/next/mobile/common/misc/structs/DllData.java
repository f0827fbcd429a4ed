/*
 * Holds the table payload that Gson reads from the "Rows" and "ColumnWidths" JSON keys. Each row
 * holds columns, and each column carries its text, type and styling strings. DllTable and
 * DllTableCell read these fields directly to build and style the on-screen table.
 */
package si.valrinia.next.mobile.common.misc.structs;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DllData {

    @SerializedName("Rows")
    public ArrayList<Row> rows;

    /**
     * One width per column index. DllTable reads entry i for the i-th cell of every row and
     * multiplies it by 2.5 to get pixels.
     */
    @SerializedName("ColumnWidths")
    public ArrayList<Integer> columnWidths;

    public class Row {

        @SerializedName("Columns")
        public ArrayList<Column> columns;

        public class Column {

            @SerializedName("Type")
            public String type;

            @SerializedName("Value")
            public String value;

            /**
             * Package-private, so only classes in this package, such as DllTableCell, read these
             * styling fields.
             */
            @SerializedName("HorizontalAlignment")
            String horizontalAlignment;

            @SerializedName("VerticalAlignment")
            private String verticalAlignment;

            @SerializedName("FontBold")
            boolean fontBold;

            @SerializedName("BackgroundColor")
            String backgroundColor;

            @SerializedName("ForegroundColor")
            String foregroundColor;

        }

    }

}

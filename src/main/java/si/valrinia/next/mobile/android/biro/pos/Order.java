/*
 * Holds an order's column values as a list of strings.
 */
package si.valrinia.next.mobile.android.biro.pos;

import java.util.ArrayList;

class Order {
    ArrayList<String> columns;

    public Order(ArrayList<String> columns) {
        this.columns = columns;
    }

    public ArrayList<String> getColumns() {
        return columns;
    }

    /**
     * Builds eight strings, "Cell 0" through "Cell 7", that can be passed to the constructor.
     */
    public static ArrayList<String> mockColumns() {
        ArrayList<String> mockColumns = new ArrayList<>();

        for(int i = 0; i < 8; i++) {
            mockColumns.add("Cell " + i);
        }

        return mockColumns;
    }
}

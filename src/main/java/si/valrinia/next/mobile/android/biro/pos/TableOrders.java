/*
 * A TableLayout that renders a list of orders as rows, with one OrderCell per column string of
 * each order.
 */
package si.valrinia.next.mobile.android.biro.pos;

import android.content.Context;
import android.widget.TableLayout;
import android.widget.TableRow;

import java.util.ArrayList;

class TableOrders extends TableLayout {
    private final Context context;

    public TableOrders(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Old rows are removed before new ones are added, so calling this twice with the same list
     * shows it once, not twice.
     */
    public void updateOrders(ArrayList<Order> orders) {
        this.clearTable();
        this.insertNewOrders(orders);
    }

    private void clearTable() {
        this.removeAllViews();
    }
    private void insertNewOrders(ArrayList<Order> orders) {
        for (int i = 0; i < orders.size(); i++) {
            this.addView(createRow(orders.get(i)));
        }
    }

    private TableRow createRow(Order order) {
        TableRow row = new TableRow(this.context);

        // Row width follows each order's own column count, so orders with different counts give
        // rows of different lengths.
        for (String column : order.getColumns()) {
            row.addView(new OrderCell(context, column));
        }

        return row;
    }
}

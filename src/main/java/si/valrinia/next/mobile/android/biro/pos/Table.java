/*
 * Holds a table's description and its orders for the POS views. mockOrders builds ten sample
 * orders, each from Order.mockColumns, for use without real data.
 */
package si.valrinia.next.mobile.android.biro.pos;

import java.util.ArrayList;

class Table {
    private String description, foregroundColor, backgroundColor;
    private ArrayList<Order> orders;
    int id;
    String status, tag, colorForeground, colorBackground;

    public Table(String description, ArrayList<Order> orders) {
        this.description = description;
        this.orders = orders;

    }

    public String getDescription() {
        return description;
    }
    public String getForegroundColor() {
        return foregroundColor;
    }
    public String getBackgroundColor() {
        return backgroundColor;
    }
    public ArrayList<Order> getOrders() {
        // Returns the list itself, so callers that change it change this table's orders too.
        return orders;
    }

    static public ArrayList<Order> mockOrders(){
        ArrayList<Order> mockOrders = new ArrayList<>();

        for (int i = 0; i < 10; i++) {
            mockOrders.add(new Order(Order.mockColumns()));
        }
        return mockOrders;
    }


}

/*
 * Builds a point-of-sale ordering screen where the user picks a table and an item through dialogs.
 * onCreate sets up the dynamic layout and shows a POSLoginPrompt; the screen has no buttons until
 * tryToLogin runs. That call creates the table and item buttons and the orders view, fills
 * in-memory lists of tables and item types, and then attaches the click listeners. Choosing a
 * table updates the table button and the orders panel, while choosing an item goes from a type
 * dialog to an item dialog and then updates only the item button.
 */
package si.valrinia.next.mobile.android.biro.pos;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import si.valrinia.next.mobile.R;
import si.valrinia.next.mobile.common.misc.dynamic.ADynamic;

public class AOrdersTab extends ADynamic {

    /**
     * Item types, each holding its items; filled by fetchItems and listed by the type dialog.
     */
    private ArrayList<ItemType> itemTypes;
    private ArrayList<Table> tables;

    /**
     * Created in addButtonsToGUI and null until tryToLogin runs, so the listeners and setTable
     * depend on that call having happened.
     */
    TableButton tableButton;
    ItemButton itemButton;
    TableOrders tableOrders;
    RelativeLayout tableOrdersRow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.isDynamic = true;
        super.onCreate(savedInstanceState);
        activity = this;
        functionalityName = "POS";
        buttonLabels = "Prikaži";
        mainWindowId = R.id.OrdersTab_MainWindow;

        setLayout(R.string.orders_tab, R.layout.biro_hotelier_orderstab);

        // No buttons exist yet at this point; they are added only once tryToLogin runs.
        showLoginPrompt();
    }

    /**
     * Both buttons get width 0 with weight 1, so they split the row into equal halves; the orders
     * view fills the whole orders row.
     */
    private void addButtonsToGUI() {
        LinearLayout tableItemRow = (LinearLayout) findViewById(R.id.OrdersTab_TableItemRow);

        tableButton = new TableButton(this);
        tableButton.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
        tableButton.setText("IZBERI MIZO");
        tableItemRow.addView(tableButton);

        itemButton = new ItemButton(this);
        itemButton.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
        itemButton.setText("IZBERI ARTIKEL");
        tableItemRow.addView(itemButton);

        tableOrdersRow = (RelativeLayout) findViewById(R.id.OrdersTab_TableOrdersRow);
        tableOrders = new TableOrders(this);
        tableOrders.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tableOrdersRow.addView(tableOrders);
    }

    private void showLoginPrompt() {
        new POSLoginPrompt(this, this);
    }

    /**
     * Order matters: addButtonsToGUI must run before setOnClickListeners, which attaches to the
     * buttons it creates, and before any setTable call, which needs tableOrders.
     */
    void tryToLogin(String username, String password) {
        progressOpen(R.string.please_wait, R.string.logging_in);
        progressClose();

        addButtonsToGUI();
        fetchTables();
        fetchItems();
        setOnClickListeners();
    }

    /**
     * Replaces the list with 33 tables, since i runs from 1 while below 34, named Miza 1 through
     * Miza 33, each with its own orders list from Table's static factory.
     */
    private void fetchTables() {
        tables = new ArrayList<>();
        for (int i = 1; i < 34; i++) {
            tables.add(new Table("Miza " + i, Table.mockOrders()));
        }
    }

    /**
     * Builds 10 types with 10 items each, 100 items in all; items are named by type and position,
     * so the fourth item of type 2 is Artikel 2-3.
     */
    private void fetchItems() {
        itemTypes = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            ItemType itemType = new ItemType("Tip artikla " + i);
            itemTypes.add(itemType);
            for (int j = 0; j < 10; j++) {
                Item item = new Item("Artikel " + i + "-" + j);
                itemType.addItem(item);
            }
        }
    }

    /**
     * Each listener reads the tables or itemTypes field at click time, so a later fetch that
     * replaces a list is picked up by the next click.
     */
    private void setOnClickListeners() {
        tableButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressOpen(R.string.please_wait, R.string.loading_tables);
                progressClose();

                showTablesForChoosing(tables);
            }
        });

        itemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressOpen(R.string.please_wait, R.string.loading_item_types);
                progressClose();

                showItemTypesForChoosing(itemTypes);
            }
        });
    }

    /**
     * Each table becomes a button in a vertical list inside a ScrollView, so a long list scrolls
     * within the dialog; tapping one applies that table and closes the dialog.
     */
    private void showTablesForChoosing(ArrayList<Table> tables) {
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();

        TextView title = new TextView(this);
        title.setText("IZBERI MIZO");
        title.setPadding(10, 10, 10, 10);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.BLACK);
        title.setTextSize(20);
        alertDialog.setCustomTitle(title);

        ScrollView scrollView = new ScrollView(this);

        LinearLayout listTables = new LinearLayout(this);
        listTables.setOrientation(LinearLayout.VERTICAL);
        listTables.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        for (final Table table : tables) {
            // This local button shadows the field of the same name; the field changes only through
            // setTable.
            TableButton tableButton = new TableButton(this, table);
            tableButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setTable(table);
                    alertDialog.dismiss();
                }
            });
            listTables.addView(tableButton);
        }

        scrollView.addView(listTables);

        alertDialog.setView(scrollView);

        // The listener is empty because AlertDialog closes itself after a button listener runs, so
        // CANCEL just dismisses without a choice.
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        alertDialog.show();
    }

    /**
     * Keeps the table button and the orders panel in step with the chosen table.
     */
    private void setTable(Table table) {
        tableButton.setTable(table);
        tableOrders.updateOrders(table.getOrders());
    }

    /**
     * Item choice takes two steps: tapping a type closes this dialog and opens
     * showItemsForChoosing with that type's items.
     */
    private void showItemTypesForChoosing(ArrayList<ItemType> itemTypes) {
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();

        TextView title = new TextView(this);
        title.setText("IZBERI TIP ARTIKLA");
        title.setPadding(10, 10, 10, 10);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.BLACK);
        title.setTextSize(20);
        alertDialog.setCustomTitle(title);

        ScrollView scrollView = new ScrollView(this);

        LinearLayout listItemTypes = new LinearLayout(this);
        listItemTypes.setOrientation(LinearLayout.VERTICAL);
        listItemTypes.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        for (ItemType itemType : itemTypes) {
            ItemTypeButton itemTypeButton = new ItemTypeButton(this, itemType);

            itemTypeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                    // The type is read back from the tapped ItemTypeButton; dismissing first
                    // leaves only the item dialog on screen.
                    showItemsForChoosing(((ItemTypeButton) view).getItemType().getItems());
                }
            });

            listItemTypes.addView(itemTypeButton);
        }

        scrollView.addView(listItemTypes);

        alertDialog.setView(scrollView);

        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        alertDialog.show();
    }

    /**
     * Last step of item choice; the tapped item goes to setItem, which updates only the item
     * button, so tableOrders is not changed here.
     */
    private void showItemsForChoosing(ArrayList<Item> items) {
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();

        TextView title = new TextView(this);
        title.setText("IZBERI ARTIKEL");
        title.setPadding(10, 10, 10, 10);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.BLACK);
        title.setTextSize(20);
        alertDialog.setCustomTitle(title);

        ScrollView scrollView = new ScrollView(this);

        LinearLayout listItems = new LinearLayout(this);
        listItems.setOrientation(LinearLayout.VERTICAL);
        listItems.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        for (final Item item : items) {
            ItemButton itemButton = new ItemButton(this, item);
            itemButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                    setItem(item);
                }
            });
            listItems.addView(itemButton);
        }

        scrollView.addView(listItems);

        alertDialog.setView(scrollView);

        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        alertDialog.show();
    }

    private void setItem(Item item) {
        itemButton.setItem(item);
    }

}

/*
 * Builds a login dialog and shows it from the constructor, so creating an instance is enough to
 * display it. The dialog has a centered title and a vertical stack of a username field and a
 * masked password field. LOGIN hands both texts to aOrdersTab.tryToLogin, and CANCEL just lets the
 * dialog close.
 */
package si.valrinia.next.mobile.android.biro.pos;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

class POSLoginPrompt extends AlertDialog.Builder {
    protected POSLoginPrompt(Context context, final AOrdersTab aOrdersTab) {
        super(context);
        create();

        TextView title = new TextView(context);
        title.setText("Login");
        title.setPadding(10, 10, 10, 10);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.BLACK);
        title.setTextSize(20);
        setCustomTitle(title);


        LinearLayout viewHolder = new LinearLayout(context);
        viewHolder.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        viewHolder.setLayoutParams(params);

        final EditText username = new EditText(context);
        username.setHint("username");
        username.setGravity(Gravity.CENTER_HORIZONTAL);
        username.setTextColor(Color.BLACK);
        viewHolder.addView(username);

        final EditText password = new EditText(context);
        password.setHint("password");
        // TYPE_TEXT_VARIATION_PASSWORD only masks input when combined with the TYPE_CLASS_TEXT
        // class.
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        password.setGravity(Gravity.CENTER_HORIZONTAL);
        password.setTextColor(Color.BLACK);
        viewHolder.addView(password);


        setView(viewHolder);

        setPositiveButton("LOGIN", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                    // Empty fields arrive as empty strings rather than null, so tryToLogin must
                    // handle blank credentials itself.
                    aOrdersTab.tryToLogin(username.getText().toString(), password.getText().toString());

            }
        });

        setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Do nothing
            }
        });


        Dialog dialog = new Dialog(context);
        // show() builds the dialog from everything set above and displays it, which needs a
        // context able to host a window, such as an Activity.
        show();
    }
}

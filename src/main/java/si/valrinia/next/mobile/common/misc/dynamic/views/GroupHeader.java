package si.valrinia.next.mobile.common.misc.dynamic.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import si.valrinia.next.mobile.R;

/**
 * Clickable bar that shows or hides the sibling at index 1 of its parent and swaps its arrow icon
 * to match.
 */
public class GroupHeader extends LinearLayout {

    private Context context;
    private ImageView expandIcon;

    public GroupHeader(String header, Context context) {

        super(context);

        this.context = context;
        setLayoutParams(createLayoutParams());
        setOrientation(LinearLayout.HORIZONTAL);
        // The icon takes a fixed 50 px, and the remaining width is split 15:70:3 between spacer,
        // title and spacer. The title gets 70/88, about 80% of it.
        addView(createEmptyView(context, 15));
        addView(createGroupHeaderTextView(header, context, 70));
        addView(createGroupHeaderImageView(context));
        addView(createEmptyView(context, 3));
        setOnClickListener(createGroupHeaderOnClickListener());
        setBackground(createBackground());
    }

    private LinearLayout.LayoutParams createLayoutParams() {

        // A 40 dp height converted to pixels: at density 2.0 it is 80 px.
        return new LayoutParams(LayoutParams.MATCH_PARENT, (int) (40 * getResources().getDisplayMetrics().density));
    }

    private View createEmptyView(Context context, int weight) {

        View v = new View(context);
        // Wrap the empty "View"
        // "0" is used for the "width" property value, because this view is empty (dummy), i.e. no text. Weight is used instead.
        LinearLayout.LayoutParams viewLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, weight);
        v.setLayoutParams(viewLayoutParams);

        return v;
    }

    private TextView createGroupHeaderTextView(String header, Context context, int weight) {

        TextView groupHeaderTextView = new TextView(context);
        // Wrap the group header "TextView"
        // "0" is used for the "width" property value, because we use weight
        LinearLayout.LayoutParams groupHeaderTextViewLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, weight);
        groupHeaderTextView.setLayoutParams(groupHeaderTextViewLayoutParams);

        // Add the text
        groupHeaderTextView.setText(header);
        // Center the text
        groupHeaderTextView.setGravity(Gravity.CENTER);
        groupHeaderTextView.setTextColor(context.getResources().getColor(R.color.white));

        return groupHeaderTextView;
    }

    private ImageView createGroupHeaderImageView(Context context) {

        ImageView groupHeaderImageView = new ImageView(context);
        // The width 50 is raw pixels, not dp, so the icon's physical size varies with screen
        // density.
        LinearLayout.LayoutParams groupHeaderImageViewLayoutParams = new LinearLayout.LayoutParams(
                50, LayoutParams.MATCH_PARENT);
        groupHeaderImageView.setLayoutParams(groupHeaderImageViewLayoutParams);
        // The icon is only set on SDK 21 and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            groupHeaderImageView.setImageDrawable(context.getDrawable(R.drawable.ic_expand_less_white));
        }

        // Kept so the click listener can swap the arrow drawable later.
        expandIcon = groupHeaderImageView;

        return groupHeaderImageView;

    }

    private View.OnClickListener createGroupHeaderOnClickListener() {

        // Add functionality for the group header - show, or hide, the views in the group
        View.OnClickListener groupHeaderOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // We get the parent's second view (child), i.e. index "1"
                // Index "0" holds the group header, "1" holds the views grouped under the group header.
                ViewGroup groupViewsHolder = (ViewGroup) ((ViewGroup) view
                        .getParent()).getChildAt(1);

                // Show, or hide, views when the group header is tapped.
                if (groupViewsHolder.getVisibility() == View.VISIBLE) {
                    // GONE rather than INVISIBLE, so a collapsed group takes no space.
                    groupViewsHolder.setVisibility(View.GONE);
                    setExpandIcon(R.drawable.ic_expand_more_white);
                } else {
                    groupViewsHolder.setVisibility(View.VISIBLE);
                    setExpandIcon(R.drawable.ic_expand_less_white);
                }
            }
        };

        return groupHeaderOnClickListener;
    }

    private Drawable createBackground() {

        // Add background drawable to the group header
        GradientDrawable background = new GradientDrawable();
        background.setColor(context.getResources().getColor(R.color.w8_skyblue_light));
        background.setStroke(1, context.getResources().getColor(R.color.white));

        return background;
    }

    private void setExpandIcon(int drawable) {

        // context.getDrawable needs API 21. On older devices the icon stays empty, as it was when
        // created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            expandIcon.setImageDrawable(context.getDrawable(drawable));
        }

    }

}

/*
 * Shows a modal panel where the user picks an elixir cost for the card being edited. It offers two
 * button sets that a toggle switches between: the purple set sends the positive values 1 to 10,
 * 100 and 1000, and the dark set sends their negatives. onCreateView picks the starting set from
 * the sign of activity.tempElixirCost, sizes spacer layouts so the content keeps a 1.08
 * width-to-height ratio, wires the listeners and starts an entrance animation on the first layout
 * pass. A cost tap stores the value in MainActivity.tempElixirCost, refreshes the fragment tagged
 * "EditCardFragment" and pops the "ElixirCostSelectionBackStack" entry; the close button and
 * background pop it without storing anything.
 */
package com.mellatia.crcardcreator.fragments;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mellatia.crcardcreator.MainActivity;
import com.mellatia.crcardcreator.R;
import com.mellatia.crcardcreator.support.ResourceRetriever;

/**
 * Extends the framework android.app.Fragment, so getFragmentManager returns the framework manager.
 * The editor lookup by tag and the back stack pop in dismissElixirCostSelectionFragment both go
 * through that same manager.
 */
public class ElixirCostSelectionFragment extends Fragment {

    /**
     * Assigned in onCreate and onCreateView and cleared in onDestroyView. onCreateView reads it
     * directly, so it sets it again before any new view is built.
     */
    public MainActivity activity;
    /**
     * Set to true after the first entrance animation and never reset in this class, so a second
     * view built for the same instance shows no entrance animation.
     */
    public boolean isFragmentAnimationShown = false;
    /**
     * Holds either "PurpleElixir" or "DarkElixir". Every check here tests only for "PurpleElixir",
     * so any other value behaves as the dark set. The initial value is overwritten in onCreateView
     * before any listener can read it.
     */
    public String elixirType = "PurpleElixir";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the host activity is not a MainActivity.
        activity = (MainActivity)getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (MainActivity)getActivity();
        // attachToRoot is false because the framework attaches the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.elixir_cost_selection_layout, container, false);

        // Only a strictly positive stored cost opens the purple set. Zero or a negative cost opens
        // the dark set, so a stored -3 opens the dark buttons and a stored 0 does too.
        if(activity.tempElixirCost > 0) {
            elixirType = "PurpleElixir";
        }else {
            elixirType = "DarkElixir";
        }

        // Adjust components' sizes and positions according to different screen resolutions
        {
            float screenWidth = activity.screenWidth;
            float screenHeight = activity.screenHeight;
            // Target width divided by height of the centred content block. The spacers below
            // letterbox the block so it keeps this shape on any screen.
            float contentRatio = 1.08f;
            float availableWidth = screenWidth;
            // Only 79.01% of the screen height is treated as available for the content block,
            // while the full screen width is.
            float availableHeight = screenHeight * 0.7901f;
            float availableRatio = availableWidth / availableHeight;
            float width_left_spacing = 0;
            float width_right_spacing = 0;
            float width_horizontal_center = 0;
            float height_top_spacing = 0;
            float height_bottom_spacing = 0;
            float height_vertical_center = 0;
            // A wider area pads left and right. For example, on a 1920x1080 screen availableHeight
            // is 853.3, giving a ratio of 2.25. The content width becomes 853.3*1.08 = 921.6, and
            // each side spacer is (1920-921.6)/2 = 499.2.
            if (availableRatio > contentRatio) {
                height_top_spacing = 0;
                height_bottom_spacing = 0;
                height_vertical_center = availableHeight;
                width_left_spacing = (availableWidth - (availableHeight * contentRatio)) / 2;
                width_right_spacing = width_left_spacing;
                width_horizontal_center =  availableWidth - width_left_spacing - width_right_spacing;
            } else if (availableRatio < contentRatio) {
                width_left_spacing = 0;
                width_right_spacing = 0;
                width_horizontal_center = availableWidth;
                height_top_spacing = (availableHeight - (availableWidth / contentRatio)) / 2;
                height_bottom_spacing = height_top_spacing;
                height_vertical_center = availableHeight - height_top_spacing - height_bottom_spacing;
            } else if (availableRatio == contentRatio) {
                width_left_spacing = 0;
                width_right_spacing = 0;
                width_horizontal_center = availableWidth;
                height_top_spacing = 0;
                height_bottom_spacing = 0;
                height_vertical_center = availableHeight;
            }

            // Left, right and horizontal centre get widths; top, bottom and vertical centre get
            // heights. Each cast to LinearLayout.LayoutParams requires the view's parent in the
            // layout file to be a LinearLayout, or it throws. The (int) casts truncate, so 499.2
            // becomes 499.
            LinearLayout ll_elixir_cost_selection_content_left_spacing = (LinearLayout)
                    view.findViewById(R.id.ll_elixir_cost_selection_content_left_spacing);
            LinearLayout.LayoutParams lp_elixir_cost_selection_content_left_spacing = (LinearLayout.LayoutParams)
                    (ll_elixir_cost_selection_content_left_spacing.getLayoutParams());
            lp_elixir_cost_selection_content_left_spacing.width = (int) width_left_spacing;
            // Setting the params back through setLayoutParams requests a new layout pass, so the
            // new size takes effect.
            ll_elixir_cost_selection_content_left_spacing.setLayoutParams(lp_elixir_cost_selection_content_left_spacing);

            LinearLayout ll_elixir_cost_selection_content_right_spacing = (LinearLayout)
                    view.findViewById(R.id.ll_elixir_cost_selection_content_right_spacing);
            LinearLayout.LayoutParams lp_elixir_cost_selection_content_right_spacing = (LinearLayout.LayoutParams)
                    (ll_elixir_cost_selection_content_right_spacing.getLayoutParams());
            lp_elixir_cost_selection_content_right_spacing.width = (int) width_right_spacing;
            ll_elixir_cost_selection_content_right_spacing.setLayoutParams(lp_elixir_cost_selection_content_right_spacing);

            LinearLayout ll_elixir_cost_selection_content_horizontal_center = (LinearLayout)
                    view.findViewById(R.id.ll_elixir_cost_selection_content_horizontal_center);
            LinearLayout.LayoutParams lp_elixir_cost_selection_content_horizontal_center = (LinearLayout.LayoutParams)
                    (ll_elixir_cost_selection_content_horizontal_center.getLayoutParams());
            lp_elixir_cost_selection_content_horizontal_center.width = (int) width_horizontal_center;
            ll_elixir_cost_selection_content_horizontal_center.setLayoutParams(lp_elixir_cost_selection_content_horizontal_center);

            LinearLayout ll_elixir_cost_selection_content_top_spacing = (LinearLayout)
                    view.findViewById(R.id.ll_elixir_cost_selection_content_top_spacing);
            LinearLayout.LayoutParams lp_elixir_cost_selection_content_top_spacing = (LinearLayout.LayoutParams)
                    (ll_elixir_cost_selection_content_top_spacing.getLayoutParams());
            lp_elixir_cost_selection_content_top_spacing.height = (int) height_top_spacing;
            ll_elixir_cost_selection_content_top_spacing.setLayoutParams(lp_elixir_cost_selection_content_top_spacing);

            LinearLayout ll_elixir_cost_selection_content_bottom_spacing = (LinearLayout)
                    view.findViewById(R.id.ll_elixir_cost_selection_content_bottom_spacing);
            LinearLayout.LayoutParams lp_elixir_cost_selection_content_bottom_spacing = (LinearLayout.LayoutParams)
                    (ll_elixir_cost_selection_content_bottom_spacing.getLayoutParams());
            lp_elixir_cost_selection_content_bottom_spacing.height = (int) height_bottom_spacing;
            ll_elixir_cost_selection_content_bottom_spacing.setLayoutParams(lp_elixir_cost_selection_content_bottom_spacing);

            LinearLayout ll_elixir_cost_selection_content_vertical_center = (LinearLayout)
                    view.findViewById(R.id.ll_elixir_cost_selection_content_vertical_center);
            LinearLayout.LayoutParams lp_elixir_cost_selection_content_vertical_center = (LinearLayout.LayoutParams)
                    (ll_elixir_cost_selection_content_vertical_center.getLayoutParams());
            lp_elixir_cost_selection_content_vertical_center.height = (int) height_vertical_center;
            ll_elixir_cost_selection_content_vertical_center.setLayoutParams(lp_elixir_cost_selection_content_vertical_center);
        }

        // Load images
        {
            ImageView iv_elixir_cost_selection_title = (ImageView) view.findViewById(R.id.iv_elixir_cost_selection_title);
            // The title artwork is chosen per activity.language by ResourceRetriever, so the title
            // text is part of the image rather than a text view.
            iv_elixir_cost_selection_title.setImageResource(ResourceRetriever.getImage_ElixirCostSelectionTitle(activity.language));
        }

        // add click listener
        {
            ImageView iv_elixir_cost_selection_close_button = (ImageView) view.findViewById(R.id.iv_elixir_cost_selection_close_button);
            // The close button and the background tap both dismiss without calling
            // updateElixirCost, which leaves activity.tempElixirCost and the editor untouched.
            iv_elixir_cost_selection_close_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissElixirCostSelectionFragment();
                }
            });

            // This backdrop is also the view whose colour fades in during animateShowFragment.
            LinearLayout ll_elixir_cost_selection_background = (LinearLayout) view.findViewById(R.id.ll_elixir_cost_selection_background);
            ll_elixir_cost_selection_background.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissElixirCostSelectionFragment();
                }
            });

            // Every cost button reads elixirType when tapped, not when registered. After the
            // toggle switches to dark, this button stores -1 without its listener being replaced.
            // The same pattern repeats for 2 to 10, 100 and 1000.
            ImageView iv_elixir_cost_selection_1_button = (ImageView) view.findViewById(R.id.iv_elixir_cost_selection_1_button);
            iv_elixir_cost_selection_1_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(elixirType.equals("PurpleElixir")) {
                        updateElixirCost(1);
                    }else {
                        updateElixirCost(-1);
                    }
                }
            });

            ImageView iv_elixir_cost_selection_2_button = (ImageView) view.findViewById(R.id.iv_elixir_cost_selection_2_button);
            iv_elixir_cost_selection_2_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(elixirType.equals("PurpleElixir")) {
                        updateElixirCost(2);
                    }else {
                        updateElixirCost(-2);
                    }
                }
            });

            ImageView iv_elixir_cost_selection_3_button = (ImageView) view.findViewById(R.id.iv_elixir_cost_selection_3_button);
            iv_elixir_cost_selection_3_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(elixirType.equals("PurpleElixir")) {
                        updateElixirCost(3);
                    }else {
                        updateElixirCost(-3);
                    }
                }
            });

            ImageView iv_elixir_cost_selection_4_button = (ImageView) view.findViewById(R.id.iv_elixir_cost_selection_4_button);
            iv_elixir_cost_selection_4_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(elixirType.equals("PurpleElixir")) {
                        updateElixirCost(4);
                    }else {
                        updateElixirCost(-4);
                    }
                }
            });

            ImageView iv_elixir_cost_selection_5_button = (ImageView) view.findViewById(R.id.iv_elixir_cost_selection_5_button);
            iv_elixir_cost_selection_5_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(elixirType.equals("PurpleElixir")) {
                        updateElixirCost(5);
                    }else {
                        updateElixirCost(-5);
                    }
                }
            });

            ImageView iv_elixir_cost_selection_6_button = (ImageView) view.findViewById(R.id.iv_elixir_cost_selection_6_button);
            iv_elixir_cost_selection_6_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(elixirType.equals("PurpleElixir")) {
                        updateElixirCost(6);
                    }else {
                        updateElixirCost(-6);
                    }
                }
            });

            ImageView iv_elixir_cost_selection_7_button = (ImageView) view.findViewById(R.id.iv_elixir_cost_selection_7_button);
            iv_elixir_cost_selection_7_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(elixirType.equals("PurpleElixir")) {
                        updateElixirCost(7);
                    }else {
                        updateElixirCost(-7);
                    }
                }
            });
            ImageView iv_elixir_cost_selection_8_button = (ImageView) view.findViewById(R.id.iv_elixir_cost_selection_8_button);
            iv_elixir_cost_selection_8_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(elixirType.equals("PurpleElixir")) {
                        updateElixirCost(8);
                    }else {
                        updateElixirCost(-8);
                    }
                }
            });
            ImageView iv_elixir_cost_selection_9_button = (ImageView) view.findViewById(R.id.iv_elixir_cost_selection_9_button);
            iv_elixir_cost_selection_9_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(elixirType.equals("PurpleElixir")) {
                        updateElixirCost(9);
                    }else {
                        updateElixirCost(-9);
                    }
                }
            });

            ImageView iv_elixir_cost_selection_10_button = (ImageView) view.findViewById(R.id.iv_elixir_cost_selection_10_button);
            iv_elixir_cost_selection_10_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(elixirType.equals("PurpleElixir")) {
                        updateElixirCost(10);
                    }else {
                        updateElixirCost(-10);
                    }
                }
            });

            // The 100 and 1000 buttons follow the same sign rule: dark turns them into -100 and
            // -1000.
            ImageView iv_elixir_cost_selection_100_button = (ImageView) view.findViewById(R.id.iv_elixir_cost_selection_100_button);
            iv_elixir_cost_selection_100_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(elixirType.equals("PurpleElixir")) {
                        updateElixirCost(100);
                    }else {
                        updateElixirCost(-100);
                    }
                }
            });

            ImageView iv_elixir_cost_selection_1000_button = (ImageView) view.findViewById(R.id.iv_elixir_cost_selection_1000_button);
            iv_elixir_cost_selection_1000_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(elixirType.equals("PurpleElixir")) {
                        updateElixirCost(1000);
                    }else {
                        updateElixirCost(-1000);
                    }
                }
            });

            // The toggle only flips elixirType and redraws the buttons; it stores no cost and does
            // not close the panel. It passes null so that updateElixirIcons uses getView(), which
            // is set by the time the user can tap.
            ImageView iv_elixir_cost_change_type = (ImageView) view.findViewById(R.id.iv_elixir_cost_change_type);
            iv_elixir_cost_change_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(elixirType.equals("PurpleElixir")) {
                        elixirType = "DarkElixir";
                    }else {
                        elixirType = "PurpleElixir";
                    }
                    updateElixirIcons(null);
                }
            });
            // This sets the toggle icon once here, and updateElixirIcons below sets it again.
            if(elixirType.equals("PurpleElixir")) {
                iv_elixir_cost_change_type.setImageResource(R.drawable.elixir_selection_to_dark_elixir_icon);
            }else {
                iv_elixir_cost_change_type.setImageResource(R.drawable.elixir_selection_to_purple_elixir_icon);
            }
            // The freshly inflated view is passed explicitly because getView() returns null until
            // onCreateView has returned.
            updateElixirIcons(view);
        }

        // set global layout listener
        {
            // Removing the listener inside the callback goes through view.getViewTreeObserver()
            // rather than vto, because an observer obtained before the view is attached can stop
            // being alive once it is attached.
            ViewTreeObserver vto = view.getViewTreeObserver();
            // This listener fires on layout passes until it removes itself. The flag ensures
            // the animation starts only on the first pass, once the views have real sizes.
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (!isFragmentAnimationShown) {
                        animateShowFragment();
                        isFragmentAnimationShown = true;
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        }

        return view;
    }

    /**
     * The steps run in order: store the signed cost on the activity, refresh the editor and mark
     * it modified, then close. If no fragment carries the "EditCardFragment" tag, the value is
     * still stored and the panel still closes.
     */
    public void updateElixirCost(int elixirCost) {
        activity.tempElixirCost = elixirCost;

        EditCardFragment editCardFragment =
                (EditCardFragment) getFragmentManager().findFragmentByTag("EditCardFragment");
        if (editCardFragment != null) {
            // The editor is refreshed after tempElixirCost has been written, so the refresh runs
            // with the new value already on the activity.
            editCardFragment.updateMainInformation(null);
            // Marks the editor as holding unsaved changes; this runs only when the editor fragment
            // was found.
            editCardFragment.editModified = true;
        }

        dismissElixirCostSelectionFragment();
    }

    /**
     * Accepts an explicit view for calls made during onCreateView, when getView() is still null;
     * otherwise it falls back to getView(). Both branches look up the same twelve button ids and
     * differ only in the drawables assigned.
     */
    public void updateElixirIcons(View myView) {
        View view;
        if(myView == null) {
            view = getView();
        }else {
            view = myView;
        }
        ImageView iv_elixir_cost_selection_1_button = (ImageView) view.findViewById(R.id.iv_elixir_cost_selection_1_button);
        ImageView iv_elixir_cost_selection_2_button = (ImageView) view.findViewById(R.id.iv_elixir_cost_selection_2_button);
        ImageView iv_elixir_cost_selection_3_button = (ImageView) view.findViewById(R.id.iv_elixir_cost_selection_3_button);
        ImageView iv_elixir_cost_selection_4_button = (ImageView) view.findViewById(R.id.iv_elixir_cost_selection_4_button);
        ImageView iv_elixir_cost_selection_5_button = (ImageView) view.findViewById(R.id.iv_elixir_cost_selection_5_button);
        ImageView iv_elixir_cost_selection_6_button = (ImageView) view.findViewById(R.id.iv_elixir_cost_selection_6_button);
        ImageView iv_elixir_cost_selection_7_button = (ImageView) view.findViewById(R.id.iv_elixir_cost_selection_7_button);
        ImageView iv_elixir_cost_selection_8_button = (ImageView) view.findViewById(R.id.iv_elixir_cost_selection_8_button);
        ImageView iv_elixir_cost_selection_9_button = (ImageView) view.findViewById(R.id.iv_elixir_cost_selection_9_button);
        ImageView iv_elixir_cost_selection_10_button = (ImageView) view.findViewById(R.id.iv_elixir_cost_selection_10_button);
        ImageView iv_elixir_cost_selection_100_button = (ImageView) view.findViewById(R.id.iv_elixir_cost_selection_100_button);
        ImageView iv_elixir_cost_selection_1000_button = (ImageView) view.findViewById(R.id.iv_elixir_cost_selection_1000_button);

        // Purple uses the plain drawables and dark uses the dark_ prefixed ones. Only the artwork
        // changes; what a tap sends is decided by the listeners.
        if(elixirType.equals("PurpleElixir")) {
            iv_elixir_cost_selection_1_button.setImageResource(R.drawable.elixir_cost_selection_1_button);
            iv_elixir_cost_selection_2_button.setImageResource(R.drawable.elixir_cost_selection_2_button);
            iv_elixir_cost_selection_3_button.setImageResource(R.drawable.elixir_cost_selection_3_button);
            iv_elixir_cost_selection_4_button.setImageResource(R.drawable.elixir_cost_selection_4_button);
            iv_elixir_cost_selection_5_button.setImageResource(R.drawable.elixir_cost_selection_5_button);
            iv_elixir_cost_selection_6_button.setImageResource(R.drawable.elixir_cost_selection_6_button);
            iv_elixir_cost_selection_7_button.setImageResource(R.drawable.elixir_cost_selection_7_button);
            iv_elixir_cost_selection_8_button.setImageResource(R.drawable.elixir_cost_selection_8_button);
            iv_elixir_cost_selection_9_button.setImageResource(R.drawable.elixir_cost_selection_9_button);
            iv_elixir_cost_selection_10_button.setImageResource(R.drawable.elixir_cost_selection_10_button);
            iv_elixir_cost_selection_100_button.setImageResource(R.drawable.elixir_cost_selection_100_button);
            iv_elixir_cost_selection_1000_button.setImageResource(R.drawable.elixir_cost_selection_1000_button);
        }else {
            iv_elixir_cost_selection_1_button.setImageResource(R.drawable.dark_elixir_cost_selection_1_button);
            iv_elixir_cost_selection_2_button.setImageResource(R.drawable.dark_elixir_cost_selection_2_button);
            iv_elixir_cost_selection_3_button.setImageResource(R.drawable.dark_elixir_cost_selection_3_button);
            iv_elixir_cost_selection_4_button.setImageResource(R.drawable.dark_elixir_cost_selection_4_button);
            iv_elixir_cost_selection_5_button.setImageResource(R.drawable.dark_elixir_cost_selection_5_button);
            iv_elixir_cost_selection_6_button.setImageResource(R.drawable.dark_elixir_cost_selection_6_button);
            iv_elixir_cost_selection_7_button.setImageResource(R.drawable.dark_elixir_cost_selection_7_button);
            iv_elixir_cost_selection_8_button.setImageResource(R.drawable.dark_elixir_cost_selection_8_button);
            iv_elixir_cost_selection_9_button.setImageResource(R.drawable.dark_elixir_cost_selection_9_button);
            iv_elixir_cost_selection_10_button.setImageResource(R.drawable.dark_elixir_cost_selection_10_button);
            iv_elixir_cost_selection_100_button.setImageResource(R.drawable.dark_elixir_cost_selection_100_button);
            iv_elixir_cost_selection_1000_button.setImageResource(R.drawable.dark_elixir_cost_selection_1000_button);
        }
        // The toggle shows the set it would switch to: while purple is active it shows the "to
        // dark" icon, and the reverse.
        ImageView iv_elixir_cost_change_type = (ImageView) view.findViewById(R.id.iv_elixir_cost_change_type);
        if(elixirType.equals("PurpleElixir")) {
            iv_elixir_cost_change_type.setImageResource(R.drawable.elixir_selection_to_dark_elixir_icon);
        }else {
            iv_elixir_cost_change_type.setImageResource(R.drawable.elixir_selection_to_purple_elixir_icon);
        }
    }

    /**
     * Called from the first global layout callback, when the views already have measured sizes.
     * The null check returns without animating if the view is already gone. The backdrop fade and
     * the content scale-up start together in one AnimatorSet.
     */
    public void animateShowFragment() {
        View view = getView();
        if (view != null) {
            LinearLayout ll_elixir_cost_selection_content_horizontal_center = (LinearLayout)
                    view.findViewById(R.id.ll_elixir_cost_selection_content_horizontal_center);
            LinearLayout ll_elixir_cost_selection_background = (LinearLayout) view.findViewById(R.id.ll_elixir_cost_selection_background);
            // Animates the backdrop's backgroundColor from transparent black to partially
            // transparent black over 500 ms.
            ObjectAnimator animator_background = ObjectAnimator.ofInt(ll_elixir_cost_selection_background,
                    "backgroundColor", 0x00000000, 0x66000000);
            animator_background.setDuration(500);
            // ArgbEvaluator blends each colour channel separately. The int animator's default
            // evaluator would interpolate the packed ARGB value as one number and give wrong
            // intermediate colours.
            animator_background.setEvaluator(new ArgbEvaluator());
            // Only the horizontal centre container is scaled, from 97% to full size over 300 ms on
            // both axes.
            ObjectAnimator animator_scaleX = ObjectAnimator.ofFloat(ll_elixir_cost_selection_content_horizontal_center,
                    View.SCALE_X, 0.97f, 1.0f);
            animator_scaleX.setDuration(300);
            // A tension of 4.0, twice the interpolator's default of 2.0, makes the content grow
            // past full size before settling back to 1.0.
            animator_scaleX.setInterpolator(new OvershootInterpolator(4.0f));
            ObjectAnimator animator_scaleY = ObjectAnimator.ofFloat(ll_elixir_cost_selection_content_horizontal_center,
                    View.SCALE_Y, 0.97f, 1.0f);
            animator_scaleY.setDuration(300);
            animator_scaleY.setInterpolator(new OvershootInterpolator(4.0f));
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animator_background, animator_scaleX, animator_scaleY);
            animatorSet.start();
        }
    }

    /**
     * Pops every back stack entry down to and including the most recent one named
     * "ElixirCostSelectionBackStack", which removes this panel if it was added under that name. If
     * no entry has that name, nothing is popped. The null check skips the pop when the fragment is
     * no longer attached to a manager.
     */
    public void dismissElixirCostSelectionFragment() {
        FragmentManager fm = getFragmentManager();
        if (null != fm) {
            fm.popBackStack("ElixirCostSelectionBackStack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * Only the activity reference is dropped here; elixirType and isFragmentAnimationShown stay on
     * the instance. The next onCreateView recomputes elixirType, but the animation flag stays set.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        activity = null;
    }
}

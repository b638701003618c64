/*
 * Shows a modal picker where the user chooses melee or ranged for a card's Range attribute.
 * onCreateView sizes a content box to a fixed width-to-height ratio inside 79.01% of the
 * activity's screen height. It also localizes the title image and labels, wires the clicks, and
 * plays an expand animation on the first layout pass. Picking melee writes the attribute straight
 * into the activity's shared tempAttributeList, refreshes the EditCardFragment if it is found, and
 * closes both this picker and the attribute picker. Picking range closes this picker and hands a
 * new Range attribute to the activity's input fragment. The "Mode" argument must be set before the
 * view is created, and closing pops the "RangeSelectionBackStack" entry.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mellatia.crcardcreator.MainActivity;
import com.mellatia.crcardcreator.R;
import com.mellatia.crcardcreator.support.Attribute;
import com.mellatia.crcardcreator.support.ResourceRetriever;
import com.mellatia.crcardcreator.support.TextRetriever;

public class RangeSelectionFragment extends Fragment{
    /**
     * Cached host activity, assigned in onCreate and again in onCreateView, and set to null in
     * onDestroyView. Every view-driven method here dereferences it, so it is only usable while the
     * view exists.
     */
    public MainActivity activity;
    /**
     * Set by the global layout listener so the expand animation plays once per fragment instance.
     * onDestroyView does not reset it, so a view recreated for the same instance appears without
     * the animation.
     */
    public boolean isFragmentAnimationShown = false;
    /**
     * Overwritten from the arguments in onCreateView. updateRangeAttribute acts only on "New" and
     * "Edit": any other value makes a melee click do nothing and a range click only close the
     * picker.
     */
    public String mode = "New";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (MainActivity) getActivity();
        // The fragment must be given arguments. If the "Mode" key is absent, mode becomes null and
        // the mode.equals checks in updateRangeAttribute throw.
        mode = getArguments().getString("Mode");
        View view = inflater.inflate(R.layout.range_selection_layout, container, false);

        //adjust layout ratio according to the screen dimension
        final float divideRatio = 2.0769231f;
        float width = 0;
        float height = 0;
        float left_spacing = 0;
        float right_spacing = 0;
        float horizontal_center = 0;
        float top_spacing = 0;
        float bottom_spacing = 0;
        float vertical_center = 0;
        float screen_width  = activity.screenWidth;
        float screen_height = activity.screenHeight;
        // Only 79.01% of the screen height is treated as available. For example, 1920x1080 gives
        // an available height of about 853.3.
        screen_height = screen_height * 0.7901f;
        float upperDivideRatio = screen_width / screen_height;
        // With 1920x1080 the area ratio is 1920/853.3 ≈ 2.25, which is greater, so the height
        // stays 853.3. The width becomes 853.3 × 2.0769 ≈ 1772.3, leaving (1920 − 1772.3)/2 ≈ 73.8
        // on each side.
        if (upperDivideRatio > divideRatio) {
            //available area is wider than the content ratio
            top_spacing = bottom_spacing = 0;
            vertical_center = height = screen_height;
            left_spacing = (screen_width - height * divideRatio) / 2;
            right_spacing = left_spacing;
            horizontal_center = width = screen_width - left_spacing - right_spacing;
        } else if (upperDivideRatio < divideRatio) {
            //available area is narrower than the content ratio
            left_spacing = right_spacing = 0;
            horizontal_center = width = screen_width;
            // For example, 1280x800 gives an available height of 632.1 and a ratio of about 2.025,
            // which is smaller. The width stays 1280, the content height is 1280/2.0769 ≈ 616.3,
            // and the top and bottom spacers are about 7.9 each.
            top_spacing = (screen_height - width /  divideRatio) / 2;
            bottom_spacing = top_spacing;
            vertical_center = height = screen_height - top_spacing - bottom_spacing;
        } else if (upperDivideRatio == divideRatio) {
            //available area matches the content ratio
            left_spacing = right_spacing = top_spacing = bottom_spacing = 0;
            vertical_center = height = screen_height;
            horizontal_center = width = screen_width;
        }

        // The spacers get the padding and the two center containers get the content size. Each
        // float is truncated by the int cast, so the parts can add up to a pixel or two less than
        // the area.
        LinearLayout ll_range_selection_content_left_spacing = (LinearLayout)view.findViewById(R.id.ll_range_selection_content_left_spacing);
        LinearLayout.LayoutParams lp_range_selection_content_left_spacing = (LinearLayout.LayoutParams)ll_range_selection_content_left_spacing.getLayoutParams();
        lp_range_selection_content_left_spacing.width = (int)left_spacing;
        ll_range_selection_content_left_spacing.setLayoutParams(lp_range_selection_content_left_spacing);
        LinearLayout ll_range_selection_content_right_spacing = (LinearLayout)view.findViewById(R.id.ll_range_selection_content_right_spacing);
        LinearLayout.LayoutParams lp_range_selection_content_right_spacing = (LinearLayout.LayoutParams)ll_range_selection_content_right_spacing.getLayoutParams();
        lp_range_selection_content_right_spacing.width = (int)right_spacing;
        ll_range_selection_content_right_spacing.setLayoutParams(lp_range_selection_content_right_spacing);
        LinearLayout ll_range_selection_content_horizontal_center = (LinearLayout)view.findViewById(R.id.ll_range_selection_content_horizontal_center);
        LinearLayout.LayoutParams lp_range_selection_content_horizontal_center = (LinearLayout.LayoutParams)ll_range_selection_content_horizontal_center.getLayoutParams();
        lp_range_selection_content_horizontal_center.width = (int)horizontal_center;
        ll_range_selection_content_horizontal_center.setLayoutParams(lp_range_selection_content_horizontal_center);
        LinearLayout ll_range_selection_content_top_spacing = (LinearLayout)view.findViewById(R.id.ll_range_selection_content_top_spacing);
        LinearLayout.LayoutParams lp_range_selection_content_top_spacing = (LinearLayout.LayoutParams)ll_range_selection_content_top_spacing.getLayoutParams();
        lp_range_selection_content_top_spacing.height = (int)top_spacing;
        ll_range_selection_content_top_spacing.setLayoutParams(lp_range_selection_content_top_spacing);
        LinearLayout ll_range_selection_content_bottom_spacing = (LinearLayout)view.findViewById(R.id.ll_range_selection_content_bottom_spacing);
        LinearLayout.LayoutParams lp_range_selection_content_bottom_spacing = (LinearLayout.LayoutParams)ll_range_selection_content_bottom_spacing.getLayoutParams();
        lp_range_selection_content_bottom_spacing.height = (int)bottom_spacing;
        ll_range_selection_content_bottom_spacing.setLayoutParams(lp_range_selection_content_bottom_spacing);
        LinearLayout ll_range_selection_content_vertical_center = (LinearLayout)view.findViewById(R.id.ll_range_selection_content_vertical_center);
        LinearLayout.LayoutParams lp_range_selection_content_vertical_center = (LinearLayout.LayoutParams)ll_range_selection_content_vertical_center.getLayoutParams();
        lp_range_selection_content_vertical_center.height = (int)vertical_center;
        ll_range_selection_content_vertical_center.setLayoutParams(lp_range_selection_content_vertical_center);

        //apply appropriate content image to title
        ImageView iv_range_selection_title = (ImageView)view.findViewById(R.id.iv_range_selection_title);
        // The title is a per-language image, not text, so it is swapped by language rather than
        // given a font size.
        iv_range_selection_title.setImageResource(ResourceRetriever.getImage_RangeSelectionTitle(activity.language));

        //apply font size and text content to range selection
        final float melee_text_height_factor = 0.095f;
        TextView tv_range_selection_melee_text = (TextView)view.findViewById(R.id.tv_range_selection_melee_text);
        tv_range_selection_melee_text.setText(TextRetriever.getString_Melee(activity.language));
        // Base label height is 9.5% of the content width, for example 1772.3 × 0.095 ≈ 168.4. The
        // language checks below then call setTextHeight again with a smaller factor, which
        // replaces the value.
        activity.setTextHeight(tv_range_selection_melee_text, width * melee_text_height_factor);
        if (activity.language.equals("German"))
        {
            activity.setTextHeight(tv_range_selection_melee_text, width * 0.09f);
        }
        else if (activity.language.equals("Portuguese"))
        {
            activity.setTextHeight(tv_range_selection_melee_text, width * 0.08f);
        }
        else if (activity.language.equals("Spanish"))
        {
            activity.setTextHeight(tv_range_selection_melee_text, width * 0.07f);
        }
        final float range_text_height_factor = 0.095f;
        TextView tv_range_selection_range_text = (TextView)view.findViewById(R.id.tv_range_selection_range_text);
        tv_range_selection_range_text.setText(TextRetriever.getString_Range(activity.language));
        // Range label follows the same scheme, but German and Russian get the overrides instead of
        // Portuguese and Spanish.
        activity.setTextHeight(tv_range_selection_range_text, width * range_text_height_factor);
        if (activity.language.equals("German"))
        {
            activity.setTextHeight(tv_range_selection_range_text, width * 0.09f);
        }
        else if (activity.language.equals("Russian"))
        {
            activity.setTextHeight(tv_range_selection_range_text, width * 0.07f);
        }

        //apply event listeners to UI elements
        ImageView iv_range_selection_close_button = (ImageView)view.findViewById(R.id.iv_range_selection_close_button);
        iv_range_selection_close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissRangeSelectionFragment();
            }
        });
        // Tapping the dimmed background outside the content closes the picker, the same as the
        // close button.
        LinearLayout ll_range_selection_background = (LinearLayout)view.findViewById(R.id.ll_range_selection_background);
        ll_range_selection_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissRangeSelectionFragment();
            }
        });
        // Melee is stored at once, while range goes on to a further input step; both paths go
        // through updateRangeAttribute.
        FrameLayout fl_range_selection_melee_button = (FrameLayout)view.findViewById(R.id.fl_range_selection_melee_button);
        fl_range_selection_melee_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateRangeAttribute("Melee");
            }
        });
        FrameLayout fl_range_selection_range_button = (FrameLayout)view.findViewById(R.id.fl_range_selection_range_button);
        fl_range_selection_range_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateRangeAttribute("Range");
            }
        });

        //show expand animation after this view is created
        {
            ViewTreeObserver vto = view.getViewTreeObserver();
            vto.addOnGlobalLayoutListener (new ViewTreeObserver.OnGlobalLayoutListener()
            {
                @Override
                public void onGlobalLayout()
                {
                    // onGlobalLayout fires on every layout pass until the listener removes
                    // itself. This flag limits the expand animation to the first pass, after the
                    // view is laid out and getView() returns it.
                    if (isFragmentAnimationShown == false)
                    {
                        animateShowFragment();
                        isFragmentAnimationShown = true;
                        // Removing the listener here stops further layout passes from running this
                        // callback at all, on top of the flag check.
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        }

        return view;
    }

    /**
     * Expects "Melee" or "Range"; any other string does nothing.
     */
    public void updateRangeAttribute(String range)
    {
        if (range.equals("Melee"))
        {
            //add melee range attribute to the card being edited
            if (mode.equals("New"))
            {
                // New mode appends a fresh Range attribute whose value is the string "Melee".
                // Adding twice gives two Range entries, since the list is not checked first.
                Attribute attribute = new Attribute("Range", range, R.drawable.icons_stats_range, "Number");
                activity.tempAttributeList.add(attribute);
                // The edit screen is found by tag and may be absent. When it is present, it
                // redraws its attribute views from the shared list and is flagged as having
                // unsaved changes.
                EditCardFragment editCardFragment = (EditCardFragment)getFragmentManager().findFragmentByTag("EditCardFragment");
                if (editCardFragment != null)
                {
                    editCardFragment.updateAttributeViews(null);
                    editCardFragment.editModified = true;
                }
                dismissRangeSelectionFragment();
                // Both pickers are closed so the user returns directly to the edit screen. The
                // toast then confirms which attribute was added.
                activity.dismissAttributeSelectionFragment();
                Toast.makeText(activity, TextRetriever.getString_NewAttributeHasBeenAdded(activity.language, TextRetriever.getString_Attribute_Range(activity.language)), Toast.LENGTH_SHORT).show();
            }
            else if (mode.equals("Edit"))
            {
                // Edit mode overwrites the value of every attribute named Range, and closing runs
                // once per match. If no Range attribute exists, nothing changes and the picker
                // stays open.
                for (int i = 0; i < activity.tempAttributeList.size(); i++)
                {
                    Attribute tempAttribute = activity.tempAttributeList.get(i);
                    if (tempAttribute.name.equals("Range"))
                    {
                        tempAttribute.value = range;
                        EditCardFragment editCardFragment = (EditCardFragment)getFragmentManager().findFragmentByTag("EditCardFragment");
                        if (editCardFragment != null)
                        {
                            editCardFragment.updateAttributeViews(null);
                            editCardFragment.editModified = true;
                        }

                        dismissRangeSelectionFragment();
                        activity.dismissAttributeSelectionFragment();
                    }
                }
            }
        }
        else if (range.equals("Range"))
        {
            // The picker is closed first, then a new Range attribute is passed on in the same
            // mode. Its value here is the string "Range", and the input fragment receives it.
            dismissRangeSelectionFragment();
            Attribute attribute = new Attribute("Range", range, R.drawable.icons_stats_range, "Number");
            if (mode.equals("New"))
            {
                activity.showAttributeInputFragment("New", attribute);
            }
            else if (mode.equals("Edit"))
            {
                activity.showAttributeInputFragment("Edit", attribute);
            }
        }
    }

    public void animateShowFragment()
    {
        // Returns early if the view is gone, for example after the fragment was removed before
        // layout finished.
        View view = getView();
        if (view != null)
        {
            LinearLayout ll_range_selection_content_horizontal_center = (LinearLayout)view.findViewById(R.id.ll_range_selection_content_horizontal_center);
            LinearLayout ll_range_selection_background = (LinearLayout)view.findViewById(R.id.ll_range_selection_background);
            // Fades the backdrop from fully transparent to black at 0x66 alpha, 102 of 255 or
            // about 40%. ArgbEvaluator is needed because plain int interpolation would blend the
            // packed color numerically and produce wrong intermediate colors.
            ObjectAnimator animator_background = ObjectAnimator.ofInt(ll_range_selection_background, "backgroundColor",
                    0x00000000, 0x66000000);
            animator_background.setDuration(500);
            animator_background.setEvaluator(new ArgbEvaluator());
            // The content box grows from 97% to full size over 300 ms. Overshoot tension 4 makes
            // it briefly pass 100% before settling.
            ObjectAnimator animator_scaleX = ObjectAnimator.ofFloat(ll_range_selection_content_horizontal_center, View.SCALE_X, 0.97f, 1.0f);
            animator_scaleX.setDuration(300);
            animator_scaleX.setInterpolator(new OvershootInterpolator(4.0f));
            ObjectAnimator animator_scaleY = ObjectAnimator.ofFloat(ll_range_selection_content_horizontal_center, View.SCALE_Y, 0.97f, 1.0f);
            animator_scaleY.setDuration(300);
            animator_scaleY.setInterpolator(new OvershootInterpolator(4.0f));
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animator_background, animator_scaleX, animator_scaleY);
            animatorSet.start();
        }
    }

    public void dismissRangeSelectionFragment()
    {
        // getFragmentManager is null once the fragment is detached, so a late click does nothing.
        FragmentManager fm = getFragmentManager();
        if (fm != null)
        {
            // Pops by name inclusively, removing the "RangeSelectionBackStack" entry and every
            // entry added above it.
            fm.popBackStack("RangeSelectionBackStack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the activity reference along with the view. A new view gets it again in
        // onCreateView.
        activity = null;
    }
}

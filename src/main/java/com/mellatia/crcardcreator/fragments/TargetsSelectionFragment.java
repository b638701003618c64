/*
 * Shows a modal picker for a card's Targets attribute, offering Air, Ground, Air & Ground and
 * Buildings. onCreateView reads the "Mode" argument, fits a content box of fixed width-to-height
 * ratio into the screen by sizing spacer layouts, fills localized texts and wires the click
 * handlers. A one-shot layout listener then plays the entrance animation. A choice goes through
 * updateTargetsAttribute, which adds to or rewrites the activity's shared tempAttributeList,
 * refreshes any EditCardFragment, and pops this fragment's back stack entry before closing the
 * attribute selection fragment. The close button and a background tap only pop that entry, so the
 * fragment must be added under back stack name "TargetsSelectionBackStack".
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

/**
 * The host must be a MainActivity, because onCreate and onCreateView cast getActivity() to it and
 * then read its screen size, language, tempAttributeList and helper methods.
 */
public class TargetsSelectionFragment extends Fragment {

    /**
     * Replaced in onCreateView by the "Mode" argument. updateTargetsAttribute acts only on the
     * exact strings "New" and "Edit"; any other value changes no attribute but still refreshes the
     * edit screen and dismisses.
     */
    public String mode = "New"; // New, Edit
    public MainActivity activity;

    /**
     * Set to true after the first animation and never reset, not even in onDestroyView, so if this
     * same instance rebuilds its view the entrance animation does not play again.
     */
    public boolean isFragmentAnimationShown = false;

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    ///
    ///                                      LIFE CYCLE CALLBACKS
    ///
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity is set here and in onCreateView and cleared in onDestroyView. Every click
        // handler dereferences it, so it must run while the view exists.
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment holds no activity reference once its views are gone;
        // onCreateView assigns it again if the view is rebuilt.
        activity = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (MainActivity) getActivity();

        Bundle bundle = getArguments();
        // The arguments must carry a "Mode" entry before the fragment is shown, because the bundle
        // is dereferenced without a null check.
        mode = bundle.getString("Mode");

        View view = inflater.inflate(R.layout.targets_selection_layout, container, false);

        float screenWidth = activity.screenWidth;
        float screenHeight = activity.screenHeight;

        // All six sizes start at 0, so any spacer the chosen branch leaves untouched collapses. In
        // the wide-screen branch, for example, the top and bottom spacers keep height 0.
        float contentWidth = 0;
        float contentHeight = 0;

        float leftSpacingWidth = 0;
        float rightSpacingWidth = 0;
        float horizontalCenterWidth = 0;
        float topSpacingHeight = 0;
        float bottomSpacingHeight = 0;
        float verticalCenterHeight = 0;

        // The available height is 0.7901 of the screen. For a 1080 x 1920 screen that gives 1920 *
        // 0.7901 = 1517, so screenRatio = 1080 / 1517 = 0.712, which is below contentRatio and
        // picks the width-matching branch.
        float screenRatio = screenWidth/(screenHeight*0.7901f);
        float contentRatio = 1.2705882352941176470588235294118f; // Width / Height
        if (screenRatio > contentRatio) {    // If the screen is wider than the ratio, match the screen's height

            // For a 1920 x 1080 screen, screenRatio = 1920 / 853.3 = 2.25. contentHeight becomes
            // 853.3 and contentWidth becomes 853.3 * 1.2706 = 1084.2, leaving (1920 - 1084.2) / 2
            // = 417.9 on each side.
            contentHeight = screenHeight*0.7901f;
            contentWidth = contentHeight*contentRatio;

            verticalCenterHeight = contentHeight;

            leftSpacingWidth = (screenWidth-contentWidth)/2f;
            rightSpacingWidth = leftSpacingWidth;

            horizontalCenterWidth = screenWidth - leftSpacingWidth - rightSpacingWidth;
            // The center width equals the computed contentWidth up to float rounding. The
            // reassignment matters because every text height below is derived from contentWidth.
            contentWidth = horizontalCenterWidth;

        } else if (screenRatio < contentRatio) {  // If the screen is slimmer than the ratio, match the screen's width

            // Continuing the 1080 x 1920 example, contentHeight = 1080 / 1.2706 = 850. Each of the
            // top and bottom spacers gets (1517 - 850) / 2 = 333.5, and the vertical center gets
            // 1517 - 667 = 850.
            contentWidth = screenWidth;
            contentHeight = contentWidth/contentRatio;

            horizontalCenterWidth = contentWidth;

            topSpacingHeight = (screenHeight*0.7901f-contentHeight)/2f;
            bottomSpacingHeight = topSpacingHeight;

            verticalCenterHeight = screenHeight*0.7901f-topSpacingHeight-bottomSpacingHeight;

        } else if (screenRatio == contentRatio) {

            // Only an exact float match reaches this branch, and no spacing is needed, so all four
            // spacers keep 0. If width and height are both 0, screenRatio is NaN, no branch
            // matches and every size stays 0.
            contentHeight = screenHeight*0.7901f;
            contentWidth = screenWidth;

            horizontalCenterWidth = screenWidth;

            verticalCenterHeight = screenHeight*0.7901f;
        }

        // Set spacing size
        LinearLayout ll_targets_selection_content_left_spacing = (LinearLayout) view.findViewById(R.id.ll_targets_selection_content_left_spacing);
        LinearLayout.LayoutParams lp_targets_selection_content_left_spacing =
                (LinearLayout.LayoutParams) ll_targets_selection_content_left_spacing.getLayoutParams();
        // Each LayoutParams is edited and then set back so the new size takes effect. The cast
        // requires these views to sit in LinearLayout parents. The int cast truncates, so 417.9
        // becomes 417.
        lp_targets_selection_content_left_spacing.width = (int) (leftSpacingWidth);
        ll_targets_selection_content_left_spacing.setLayoutParams(lp_targets_selection_content_left_spacing);

        LinearLayout ll_targets_selection_content_right_spacing = (LinearLayout) view.findViewById(R.id.ll_targets_selection_content_right_spacing);
        LinearLayout.LayoutParams lp_targets_selection_content_right_spacing =
                (LinearLayout.LayoutParams) ll_targets_selection_content_right_spacing.getLayoutParams();
        lp_targets_selection_content_right_spacing.width = (int) (rightSpacingWidth);
        ll_targets_selection_content_right_spacing.setLayoutParams(lp_targets_selection_content_right_spacing);

        LinearLayout ll_targets_selection_content_horizontal_center = (LinearLayout) view.findViewById(R.id.ll_targets_selection_content_horizontal_center);
        LinearLayout.LayoutParams lp_targets_selection_content_horizontal_center =
                (LinearLayout.LayoutParams) ll_targets_selection_content_horizontal_center.getLayoutParams();
        // The horizontal center holds the content and is the view scaled by the entrance
        // animation.
        lp_targets_selection_content_horizontal_center.width = (int) (horizontalCenterWidth);
        ll_targets_selection_content_horizontal_center.setLayoutParams(lp_targets_selection_content_horizontal_center);

        LinearLayout ll_targets_selection_content_top_spacing = (LinearLayout) view.findViewById(R.id.ll_targets_selection_content_top_spacing);
        LinearLayout.LayoutParams lp_targets_selection_content_top_spacing =
                (LinearLayout.LayoutParams) ll_targets_selection_content_top_spacing.getLayoutParams();
        lp_targets_selection_content_top_spacing.height = (int) (topSpacingHeight);
        ll_targets_selection_content_top_spacing.setLayoutParams(lp_targets_selection_content_top_spacing);

        LinearLayout ll_targets_selection_content_bottom_spacing = (LinearLayout) view.findViewById(R.id.ll_targets_selection_content_bottom_spacing);
        LinearLayout.LayoutParams lp_targets_selection_content_bottom_spacing =
                (LinearLayout.LayoutParams) ll_targets_selection_content_bottom_spacing.getLayoutParams();
        lp_targets_selection_content_bottom_spacing.height = (int) (bottomSpacingHeight);
        ll_targets_selection_content_bottom_spacing.setLayoutParams(lp_targets_selection_content_bottom_spacing);

        LinearLayout ll_targets_selection_content_vertical_center = (LinearLayout) view.findViewById(R.id.ll_targets_selection_content_vertical_center);
        LinearLayout.LayoutParams lp_targets_selection_content_vertical_center =
                (LinearLayout.LayoutParams) ll_targets_selection_content_vertical_center.getLayoutParams();
        // Together with the top and bottom spacers, this height fills the 0.7901 share of the
        // screen height used above.
        lp_targets_selection_content_vertical_center.height = (int) (verticalCenterHeight);
        ll_targets_selection_content_vertical_center.setLayoutParams(lp_targets_selection_content_vertical_center);

        // Set Fixed Elements (Title)
        ImageView iv_targets_selection_title = (ImageView) view.findViewById(R.id.iv_targets_selection_title);
        // The title is an image chosen per language rather than text, so it gets no size
        // adjustment.
        iv_targets_selection_title.setImageResource(ResourceRetriever.getImage_TargetsSelectionTitle(activity.language));

        // Set Dynamic Elements
        TextView tv_targets_selection_air_text = (TextView) view.findViewById(R.id.tv_targets_selection_air_text);
        tv_targets_selection_air_text.setText(TextRetriever.getString_Air(activity.language));
        // Label heights scale with contentWidth. With content 1080 wide, each label starts at 0.09
        // * 1080 = 97.2.
        activity.setTextHeight(tv_targets_selection_air_text, contentWidth*0.09f);

        TextView tv_targets_selection_ground_text = (TextView) view.findViewById(R.id.tv_targets_selection_ground_text);
        tv_targets_selection_ground_text.setText(TextRetriever.getString_Ground(activity.language));
        activity.setTextHeight(tv_targets_selection_ground_text, contentWidth*0.09f);

        TextView tv_targets_selection_air_and_ground_text = (TextView) view.findViewById(R.id.tv_targets_selection_air_and_ground_text);
        tv_targets_selection_air_and_ground_text.setText(TextRetriever.getString_AirAndGround(activity.language));
        activity.setTextHeight(tv_targets_selection_air_and_ground_text, contentWidth*0.09f);
        // Overrides the 0.09 default set just above. Spanish gets 0.075 * 1080 = 81 for a
        // 1080-wide box, and Portuguese, German and Russian get 0.07. Other languages keep 0.09.
        // Matching uses exact strings.
        if (activity.language.equals("Spanish")) activity.setTextHeight(tv_targets_selection_air_and_ground_text, contentWidth * 0.075f);
        else if(activity.language.equals("Portuguese") ||
                activity.language.equals("German") ||
                activity.language.equals("Russian")) activity.setTextHeight(tv_targets_selection_air_and_ground_text, contentWidth*0.07f);

        TextView tv_targets_selection_buildings_text = (TextView) view.findViewById(R.id.tv_targets_selection_buildings_text);
        tv_targets_selection_buildings_text.setText(TextRetriever.getString_Buildings(activity.language));
        activity.setTextHeight(tv_targets_selection_buildings_text, contentWidth*0.09f);
        // The Buildings label shrinks to 0.085 of the content width for Portuguese and Spanish
        // only.
        if (activity.language.equals("Portuguese") ||activity.language.equals("Spanish")) activity.setTextHeight(tv_targets_selection_buildings_text, contentWidth * 0.085f);

        // Close Button
        ImageView iv_targets_selection_close_button = (ImageView) view.findViewById(R.id.iv_targets_selection_close_button);
        // The close button and the background both lead to the same back stack pop and leave the
        // attribute list unchanged.
        iv_targets_selection_close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissTargetsSelectionFragment();
            }
        });
        LinearLayout ll_targets_selection_background = (LinearLayout) view.findViewById(R.id.ll_targets_selection_background);
        ll_targets_selection_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissTargetsSelectionFragment();
            }
        });

        // Set Buttons
        FrameLayout fl_targets_selection_air_button = (FrameLayout) view.findViewById(R.id.fl_targets_selection_air_button);
        // Each option passes a fixed string that is stored as the attribute value as-is. "Air &
        // Ground", for example, is stored with the ampersand.
        fl_targets_selection_air_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateTargetsAttribute("Air");
            }
        });
        FrameLayout fl_targets_selection_ground_button = (FrameLayout) view.findViewById(R.id.fl_targets_selection_ground_button);
        fl_targets_selection_ground_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateTargetsAttribute("Ground");
            }
        });
        FrameLayout fl_targets_selection_air_and_ground_button = (FrameLayout) view.findViewById(R.id.fl_targets_selection_air_and_ground_button);
        fl_targets_selection_air_and_ground_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateTargetsAttribute("Air & Ground");
            }
        });
        FrameLayout fl_targets_selection_buildings_button = (FrameLayout) view.findViewById(R.id.fl_targets_selection_buildings_button);
        fl_targets_selection_buildings_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateTargetsAttribute("Buildings");
            }
        });

        // The listener fires on every layout pass until it removes itself. The flag limits the
        // entrance animation to the first pass, after the view exists and getView() is non-null.
        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            @SuppressWarnings("deprecation")
            public void onGlobalLayout() {
                if (!isFragmentAnimationShown) {
                    animateShowFragment();
                    isFragmentAnimationShown = true;
                    // The observer is fetched again from the view instead of reusing vto, because
                    // a ViewTreeObserver obtained earlier can stop being alive after layout.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        return view;
    }
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    ///
    ///                                      END OF LIFE CYCLE CALLBACKS
    ///
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    public void updateTargetsAttribute(String targetsValue) {

        // New mode always appends a fresh Targets attribute with the targets icon, even if the
        // list already holds one.
        if (mode.equals("New")) {
            Attribute attribute = new Attribute("Targets", targetsValue, R.drawable.icons_stats_targets, "TargetsList");
            activity.tempAttributeList.add(attribute);

            Toast.makeText(activity,
                    TextRetriever.getString_NewAttributeHasBeenAdded(
                            activity.language,
                            TextRetriever.getString_Attribute_Targets(activity.language)),
                    Toast.LENGTH_SHORT).show();
        }

        else if (mode.equals("Edit")) {
            // The loop does not break, so Edit mode overwrites the value on every attribute named
            // "Targets". If none exists, nothing is added.
            for (int i = 0; i < activity.tempAttributeList.size(); i++) {
                Attribute tempAttribute = activity.tempAttributeList.get(i);
                if (tempAttribute.name.equals("Targets")) {
                    tempAttribute.value = targetsValue;
                }
            }
        }

        // Update EditCardFragment
        EditCardFragment editCardFragment = (EditCardFragment) getFragmentManager().findFragmentByTag("EditCardFragment");
        if (editCardFragment != null) {
            editCardFragment.updateAttributeViews(null);
            editCardFragment.editModified = true;
        }

        // popBackStack only enqueues the pop, so this fragment's onDestroyView has not run yet and
        // activity is still non-null for the next call. That call also closes the attribute
        // selection fragment.
        dismissTargetsSelectionFragment();
        activity.dismissAttributeSelectionFragment();
    }

    public void animateShowFragment() {

        // getView() is null before onCreateView returns or after the view is destroyed; the method
        // then returns without animating.
        View view = this.getView();
        if (view != null) {

            final LinearLayout ll_targets_selection_content_horizontal_center = (LinearLayout) view.findViewById(R.id.ll_targets_selection_content_horizontal_center);
            LinearLayout ll_targets_selection_background = (LinearLayout) view.findViewById(R.id.ll_targets_selection_background);

            //////////////////////////////////////////// Background animator //////////////////////////////////////////////
            ObjectAnimator animator_background =
                    ObjectAnimator.ofInt(ll_targets_selection_background, "backgroundColor",
                            0x00000000, 0x66000000);
            // ArgbEvaluator interpolates each color channel separately; plain int interpolation of
            // the packed value would pass through unrelated colors. The background fades from
            // fully transparent to black at alpha 0x66 over 500 ms.
            animator_background.setDuration(500);
            animator_background.setEvaluator(new ArgbEvaluator());
            //////////////////////////////////////// END OF Background animator ////////////////////////////////////////

            //////////////////////////////////////////// Horizontal Center Width animator ////////////////////////////////////////////
            ObjectAnimator animator_scaleX =
                    ObjectAnimator.ofFloat(ll_targets_selection_content_horizontal_center, View.SCALE_X, 0.97f, 1f);
            animator_scaleX.setDuration(300);
            // An overshoot tension of 4 carries the scale briefly past 1 before it settles. The
            // content box thus bounces up from 97% size over 300 ms, the same as the Y animator.
            animator_scaleX.setInterpolator(new OvershootInterpolator(4));
            //////////////////////////////// END OF Horizontal Center Width animator ////////////////////////////////////////////

            //////////////////////////////////////////// Horizontal Center Height animator ////////////////////////////////////////////
            ObjectAnimator animator_scaleY =
                    ObjectAnimator.ofFloat(ll_targets_selection_content_horizontal_center, View.SCALE_Y, 0.97f, 1f);
            animator_scaleY.setDuration(300);
            animator_scaleY.setInterpolator(new OvershootInterpolator(4));
            //////////////////////////////// END OF Horizontal Center Height animator ////////////////////////////////////////////

            AnimatorSet animatorSet = new AnimatorSet();
            // All three animators start together, so the background keeps fading for 200 ms after
            // the bounce ends.
            animatorSet.playTogether(animator_background, animator_scaleX, animator_scaleY);
            animatorSet.start();

        }
    }

    public void dismissTargetsSelectionFragment() {

        // getFragmentManager() returns null when the fragment is not attached to an activity; the
        // guard turns a dismissal at that point into a no-op.
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            // POP_BACK_STACK_INCLUSIVE pops every entry above the one named
            // "TargetsSelectionBackStack" as well as that entry itself. If no entry has that name,
            // nothing is popped.
            fm.popBackStack("TargetsSelectionBackStack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

    }

}

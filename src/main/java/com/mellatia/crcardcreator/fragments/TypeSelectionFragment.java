/*
 * Shows a pop-up for picking a card type from three buttons, fitted into a box of width-to-height
 * ratio 1.5882353 inside 79.01% of the screen height. onCreateView sizes six spacer and centre
 * layouts from the activity's screen size, fills in the localized title and labels, and wires the
 * clicks. After the first layout pass, animateShowFragment fades in a dark backdrop and scales up
 * the content. A type button writes the choice to the activity's tempCardType, refreshes an
 * EditCardFragment found by tag if one exists, then closes. The close button and a backdrop tap
 * close without changing anything, and closing pops the back stack through the entry named
 * TypeSelectionBackStack.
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

import com.mellatia.crcardcreator.MainActivity;
import com.mellatia.crcardcreator.R;
import com.mellatia.crcardcreator.support.ResourceRetriever;
import com.mellatia.crcardcreator.support.TextRetriever;

public class TypeSelectionFragment extends Fragment {

    /**
     * Host activity, read for screen size, language and the card-type slot. It is set in onCreate
     * and again in onCreateView, and cleared in onDestroyView.
     */
    public MainActivity activity;

    /**
     * Never reset in this class, so the layout listener starts the entrance animation at most once
     * per fragment instance, even if its view is inflated again.
     */
    public boolean isFragmentAnimationShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (MainActivity)getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fetched again because onDestroyView clears it; a view recreated for the same instance
        // would otherwise read screen size and language from null.
        activity = (MainActivity)getActivity();

        final View view = inflater.inflate(R.layout.type_selection_layout, container, false);

        // Calculate layout dimension
        float contentWidth = 0;
        float contentHeight = 0;
        // Target width-to-height ratio of the content box; the branches below letterbox the box
        // inside the usable area so this ratio is kept.
        float ratio = 1.5882353f;
        float leftSpacing = 0;
        float rightSpacing = 0;
        float horizontalCenter = 0;
        float topSpacing = 0;
        float bottomSpacing = 0;
        float verticalCenter = 0;
        float screenWidth = activity.screenWidth;
        float screenHeight = activity.screenHeight;
        // Only 79.01% of the screen height is used for the box, and every height below is measured
        // against screenHeight times this factor.
        float usefulHeightPercentage = 1 * 0.7901f;
        float availableDimensionRatio = screenWidth / (screenHeight * usefulHeightPercentage);
        // Usable area wider than the box: the height fills it and the spare width splits evenly
        // left and right. Example 1920x1080: usable height 853.308, available ratio 2.25, content
        // width 853.308 × 1.5882353 ≈ 1355.25, each side spacing (1920 − 1355.25) / 2 ≈ 282.37.
        if (availableDimensionRatio > ratio) {
            contentHeight = screenHeight * usefulHeightPercentage;
            topSpacing = 0;
            bottomSpacing = 0;
            verticalCenter = contentHeight;
            leftSpacing = (screenWidth - contentHeight * ratio) / 2;
            rightSpacing = leftSpacing;
            horizontalCenter = screenWidth - leftSpacing - rightSpacing;
            contentWidth = horizontalCenter;
        } else if (availableDimensionRatio < ratio) {
            contentWidth = screenWidth;
            leftSpacing = 0;
            rightSpacing = 0;
            horizontalCenter = contentWidth;
            contentHeight = contentWidth / ratio;
            topSpacing = (screenHeight * usefulHeightPercentage - contentHeight) / 2;
            bottomSpacing = topSpacing;
            verticalCenter = screenHeight * usefulHeightPercentage - topSpacing - bottomSpacing;
        } else if (availableDimensionRatio == ratio) {
            contentWidth = screenWidth;
            contentHeight = screenHeight * usefulHeightPercentage;
            leftSpacing = 0;
            rightSpacing = 0;
            horizontalCenter = contentWidth;
            topSpacing = 0;
            bottomSpacing = 0;
            verticalCenter = contentHeight;
        }

        LinearLayout ll_type_selection_content_left_spacing = (LinearLayout)view.findViewById(R.id.ll_type_selection_content_left_spacing);
        LinearLayout.LayoutParams lp_type_selection_content_left_spacing = (LinearLayout.LayoutParams)ll_type_selection_content_left_spacing.getLayoutParams();
        // The int casts truncate, so the pieces can total a pixel or two less than the screen: in
        // the 1920-wide example 282 + 282 + 1355 = 1919.
        lp_type_selection_content_left_spacing.width = (int)leftSpacing;
        ll_type_selection_content_left_spacing.setLayoutParams(lp_type_selection_content_left_spacing);

        LinearLayout ll_type_selection_content_right_spacing = (LinearLayout)view.findViewById(R.id.ll_type_selection_content_right_spacing);
        LinearLayout.LayoutParams lp_type_selection_content_right_spacing = (LinearLayout.LayoutParams)ll_type_selection_content_right_spacing.getLayoutParams();
        lp_type_selection_content_right_spacing.width = (int)rightSpacing;
        ll_type_selection_content_right_spacing.setLayoutParams(lp_type_selection_content_right_spacing);

        LinearLayout ll_type_selection_content_horizontal_center = (LinearLayout)view.findViewById(R.id.ll_type_selection_content_horizontal_center);
        LinearLayout.LayoutParams lp_type_selection_content_horizontal_center = (LinearLayout.LayoutParams)ll_type_selection_content_horizontal_center.getLayoutParams();
        lp_type_selection_content_horizontal_center.width = (int)horizontalCenter;
        ll_type_selection_content_horizontal_center.setLayoutParams(lp_type_selection_content_horizontal_center);

        LinearLayout ll_type_selection_content_top_spacing = (LinearLayout)view.findViewById(R.id.ll_type_selection_content_top_spacing);
        LinearLayout.LayoutParams lp_type_selection_content_top_spacing = (LinearLayout.LayoutParams)ll_type_selection_content_top_spacing.getLayoutParams();
        lp_type_selection_content_top_spacing.height = (int)topSpacing;
        ll_type_selection_content_top_spacing.setLayoutParams(lp_type_selection_content_top_spacing);

        LinearLayout ll_type_selection_content_bottom_spacing = (LinearLayout)view.findViewById(R.id.ll_type_selection_content_bottom_spacing);
        LinearLayout.LayoutParams lp_type_selection_content_bottom_spacing = (LinearLayout.LayoutParams)ll_type_selection_content_bottom_spacing.getLayoutParams();
        lp_type_selection_content_bottom_spacing.height = (int)bottomSpacing;
        ll_type_selection_content_bottom_spacing.setLayoutParams(lp_type_selection_content_bottom_spacing);

        LinearLayout ll_type_selection_content_vertical_center = (LinearLayout)view.findViewById(R.id.ll_type_selection_content_vertical_center);
        LinearLayout.LayoutParams lp_type_selection_content_vertical_center = (LinearLayout.LayoutParams)ll_type_selection_content_vertical_center.getLayoutParams();
        lp_type_selection_content_vertical_center.height = (int)verticalCenter;
        ll_type_selection_content_vertical_center.setLayoutParams(lp_type_selection_content_vertical_center);


        ImageView iv_type_selection_title = (ImageView)view.findViewById(R.id.iv_type_selection_title);
        iv_type_selection_title.setImageResource(ResourceRetriever.getImage_TypeSelectionTitle(activity.language));

        TextView tv_type_selection_troop_text = (TextView)view.findViewById(R.id.tv_type_selection_troop_text);
        tv_type_selection_troop_text.setText(TextRetriever.getString_Troop(activity.language));
        // Label height scales with the content box width at 9.5% of it, about 128.75 for the
        // 1355.25-wide box above.
        activity.setTextHeight(tv_type_selection_troop_text, 0.0950f * contentWidth);
        // For French, the troop label gets a second call with the smaller 8.5% factor, made after
        // the default call.
        if (activity.language.equals("French")) {
            activity.setTextHeight(tv_type_selection_troop_text, 0.0850f * contentWidth);
        }

        TextView tv_type_selection_building_text = (TextView)view.findViewById(R.id.tv_type_selection_building_text);
        tv_type_selection_building_text.setText(TextRetriever.getString_Building(activity.language));
        activity.setTextHeight(tv_type_selection_building_text, 0.0950f * contentWidth);

        TextView tv_type_selection_spell_text = (TextView)view.findViewById(R.id.tv_type_selection_spell_text);
        tv_type_selection_spell_text.setText(TextRetriever.getString_Spell(activity.language));
        activity.setTextHeight(tv_type_selection_spell_text, 0.0950f * contentWidth);
        // Russian and Italian get the same 8.5% reduction, but on the spell label only; their
        // troop and building labels keep 9.5%.
        if (activity.language.equals("Russian") || activity.language.equals("Italian")) {
            activity.setTextHeight(tv_type_selection_spell_text, 0.0850f * contentWidth);
        }

        // The close button and a backdrop tap both close without touching tempCardType.
        ImageView iv_type_selection_close_button = (ImageView)view.findViewById(R.id.iv_type_selection_close_button);
        iv_type_selection_close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissTypeSelectionFragment();
            }
        });

        LinearLayout ll_type_selection_background = (LinearLayout)view.findViewById(R.id.ll_type_selection_background);
        ll_type_selection_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissTypeSelectionFragment();
            }
        });

        // Each type button passes a fixed English key to updateType, whatever localized label is
        // shown.
        FrameLayout fl_type_selection_troop_button = (FrameLayout)view.findViewById(R.id.fl_type_selection_troop_button);
        fl_type_selection_troop_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateType("Troop");
            }
        });

        FrameLayout fl_type_selection_building_button = (FrameLayout)view.findViewById(R.id.fl_type_selection_building_button);
        fl_type_selection_building_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateType("Building");
            }
        });

        FrameLayout fl_type_selection_spell_button = (FrameLayout)view.findViewById(R.id.fl_type_selection_spell_button);
        fl_type_selection_spell_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateType("Spell");
            }
        });


        // Show animation when the layout is ready
        ViewTreeObserver vto = view.getViewTreeObserver();
        // Runs after layout so the views have their sizes when animated. The flag and the listener
        // removal keep later layout passes from replaying the entrance.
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

        return view;
    }

    /**
     * The type is stored on the activity before the edit screen is refreshed, so any read of
     * tempCardType during that refresh sees the new value. With no EditCardFragment under that
     * tag, only the stored type changes before closing.
     */
    public void updateType(String type) {

        activity.tempCardType = type;
        EditCardFragment editCardFragment = (EditCardFragment)getFragmentManager().findFragmentByTag("EditCardFragment");
        if (editCardFragment != null) {
            editCardFragment.updateMainInformation(null);
            // Set after the refresh, marking the edit screen as changed.
            editCardFragment.editModified = true;
        }
        dismissTypeSelectionFragment();

    }

    /**
     * Does nothing when called while the fragment has no view.
     */
    public void animateShowFragment() {

        View view = getView();
        if (view != null) {

            LinearLayout ll_type_selection_content_horizontal_center = (LinearLayout)view.findViewById(R.id.ll_type_selection_content_horizontal_center);

            LinearLayout ll_type_selection_background = (LinearLayout)view.findViewById(R.id.ll_type_selection_background);
            // Fades the backdrop from transparent (0) to black at alpha 0x66 over 500 ms.
            // ArgbEvaluator blends each colour channel separately, whereas plain int interpolation
            // of the packed value would pass through unrelated colours.
            ObjectAnimator animator_background = ObjectAnimator.ofInt(ll_type_selection_background, "backgroundColor", 0, 0x66000000);
            animator_background.setDuration(500);
            animator_background.setEvaluator(new ArgbEvaluator());

            // The content box grows from 97% to full size in 300 ms; OvershootInterpolator with
            // tension 4 briefly passes 100% before settling, giving a pop.
            ObjectAnimator animator_scaleX = ObjectAnimator.ofFloat(ll_type_selection_content_horizontal_center, View.SCALE_X, 0.97f, 1f);
            animator_scaleX.setDuration(300);
            animator_scaleX.setInterpolator(new OvershootInterpolator(4));

            ObjectAnimator animator_scaleY = ObjectAnimator.ofFloat(ll_type_selection_content_horizontal_center, View.SCALE_Y, 0.97f, 1f);
            animator_scaleY.setDuration(300);
            animator_scaleY.setInterpolator(new OvershootInterpolator(4));

            AnimatorSet animatorSet = new AnimatorSet();
            // The three animators start together; the scale finishes at 300 ms while the backdrop
            // fade runs on to 500 ms.
            animatorSet.playTogether(animator_background, animator_scaleX, animator_scaleY);
            animatorSet.start();

        }

    }

    /**
     * Pops the back-stack entry named TypeSelectionBackStack and, because of
     * POP_BACK_STACK_INCLUSIVE, that entry itself along with any above it. Does nothing when the
     * fragment has no manager.
     */
    public void dismissTypeSelectionFragment() {

        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            fm.popBackStack("TypeSelectionBackStack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped with the view so the fragment holds no activity reference while viewless;
        // onCreateView fetches it again.
        activity = null;
    }

}

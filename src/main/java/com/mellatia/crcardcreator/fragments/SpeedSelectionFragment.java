/*
 * Shows a dialog-like overlay where the user picks one of five speed values for a card attribute.
 * onCreateView sizes a fixed-ratio content box to fit the screen and sets localized text on the
 * buttons. It then arms a one-time entrance animation that runs after the first layout. Each speed
 * button calls updateSpeedAttribute, which changes the activity's shared tempAttributeList
 * according to the "Mode" argument. It then refreshes the EditCardFragment, if one is present, and
 * pops this overlay and the attribute selection overlay. The close button and a tap on the dimmed
 * background only pop this fragment, leaving the list untouched.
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

public class SpeedSelectionFragment extends Fragment {

    /**
     * Host activity that supplies screen size, language, text sizing and the shared
     * tempAttributeList; it is set in onCreate and onCreateView and cleared in onDestroyView.
     */
    public MainActivity activity;
    /**
     * Guards the entrance animation so it plays only on the first global layout pass, not on later
     * relayouts.
     */
    public boolean isFragmentAnimationShown = false;
    /**
     * Either "New" (append a Speed attribute) or "Edit" (overwrite existing Speed attributes);
     * onCreateView replaces this default with the "Mode" argument.
     */
    public String mode = "New";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = (MainActivity)getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fetched again here because onDestroyView clears the field, and onCreateView can run
        // again without onCreate.
        activity = (MainActivity)getActivity();
        // Receive mode
        mode = getArguments().getString("Mode");

        View view = inflater.inflate(R.layout.speed_selection_layout, container, false);

        // Screen height, width setting
        float screen_width = activity.screenWidth;
        float screen_height = activity.screenHeight;
        // The content box keeps a width:height of 1.08, while the area it lives in is the full
        // screen width by 79.01% of the screen height.
        float content_width_height_ratio = 1.08f; // 108:100

        float content_width = 0;
        float content_height = 0;
        float content_left_spacing = 0;
        float content_right_spacing = 0;
        float content_horizontal_center = 0;
        float content_top_spacing = 0;
        float content_bottom_spacing = 0;
        float content_vertical_center = 0;

        // Compares the available area's aspect ratio with the content ratio to decide which
        // dimension limits the box, letterboxing the other one with equal spacing on both sides.
        float linear_layout_width_height_ratio = screen_width / (screen_height * 0.7901f);
        if(linear_layout_width_height_ratio > content_width_height_ratio) { // 如果lienar layout的宽比高（108:100)的比例还要大...
            // Landscape-like case, e.g. 1920x1080: the area is 1920x853.3 (ratio 2.25), so the
            // height limits; the width is 853.3*1.08=921.6 and each side gets
            // (1920-921.6)/2=499.2.
            content_height = screen_height * 0.7901f;
            content_width = content_height * content_width_height_ratio;
            content_left_spacing = (screen_width - content_width) / 2;
            content_right_spacing = content_left_spacing;
            // Screen width minus both side spacings equals content_width again, so the assignment
            // on the next line leaves the value unchanged.
            content_horizontal_center = screen_width - content_left_spacing - content_right_spacing;
            content_width = content_horizontal_center;
            content_vertical_center = content_height;

            content_top_spacing = 0;
            content_bottom_spacing = 0;
        }
        else if(linear_layout_width_height_ratio < content_width_height_ratio) {
            // Portrait-like case, e.g. 1080x1920: the area is 1080x1517 (ratio 0.71), so the width
            // limits; the height is 1080/1.08=1000 and the top and bottom each get (1517-1000)/2,
            // about 258.5.
            content_width = screen_width;
            content_height = content_width / content_width_height_ratio;
            content_top_spacing = (screen_height * 0.7901f - content_height) / 2;
            content_bottom_spacing = content_top_spacing;
            content_vertical_center = screen_height * 0.7901f - content_top_spacing - content_bottom_spacing;
            content_horizontal_center = content_width;

            content_left_spacing = 0;
            content_right_spacing = 0;
        }
        else if(linear_layout_width_height_ratio == content_width_height_ratio) {
            // Exact float equality is rare, but when it holds the content fills the area with no
            // spacing; if none of the three branches matched, every size would stay 0.
            content_width = screen_width;
            content_height = screen_height * 0.7901f;

            content_left_spacing = 0;
            content_right_spacing = 0;
            content_horizontal_center = content_width;

            content_top_spacing = 0;
            content_bottom_spacing = 0;
            content_vertical_center = content_height;
        }

        // 여기서 각각의 좌, 우, 위, 아래 공간이랑 중간 horizontal 그리고 vertical center 셋팅
        LinearLayout ll_speed_selection_content_left_spacing = (LinearLayout)view.findViewById(R.id.ll_speed_selection_content_left_spacing);
        LinearLayout.LayoutParams lp_speed_selection_content_left_spacing = (LinearLayout.LayoutParams)ll_speed_selection_content_left_spacing.getLayoutParams();
        // The float sizes are truncated by the int casts, so a box can come out up to a pixel
        // smaller than computed.
        lp_speed_selection_content_left_spacing.width = (int)content_left_spacing;
        ll_speed_selection_content_left_spacing.setLayoutParams(lp_speed_selection_content_left_spacing);

        LinearLayout ll_speed_selection_content_right_spacing = (LinearLayout)view.findViewById(R.id.ll_speed_selection_content_right_spacing);
        LinearLayout.LayoutParams lp_speed_selection_content_right_spacing = (LinearLayout.LayoutParams)ll_speed_selection_content_right_spacing.getLayoutParams();
        lp_speed_selection_content_right_spacing.width = (int)content_right_spacing;
        ll_speed_selection_content_right_spacing.setLayoutParams(lp_speed_selection_content_right_spacing);

        LinearLayout ll_speed_selection_content_horizontal_center = (LinearLayout)view.findViewById(R.id.ll_speed_selection_content_horizontal_center);
        LinearLayout.LayoutParams lp_speed_selection_content_horizontal_center = (LinearLayout.LayoutParams)ll_speed_selection_content_horizontal_center.getLayoutParams();
        lp_speed_selection_content_horizontal_center.width = (int)content_horizontal_center;
        ll_speed_selection_content_horizontal_center.setLayoutParams(lp_speed_selection_content_horizontal_center);

        LinearLayout ll_speed_selection_content_top_spacing = (LinearLayout)view.findViewById(R.id.ll_speed_selection_content_top_spacing);
        LinearLayout.LayoutParams lp_speed_selection_content_top_spacing = (LinearLayout.LayoutParams)ll_speed_selection_content_top_spacing.getLayoutParams();
        lp_speed_selection_content_top_spacing.height = (int)content_top_spacing;
        ll_speed_selection_content_top_spacing.setLayoutParams(lp_speed_selection_content_top_spacing);

        LinearLayout ll_speed_selection_content_bottom_spacing = (LinearLayout)view.findViewById(R.id.ll_speed_selection_content_bottom_spacing);
        LinearLayout.LayoutParams lp_speed_selection_content_bottom_spacing = (LinearLayout.LayoutParams)ll_speed_selection_content_bottom_spacing.getLayoutParams();
        lp_speed_selection_content_bottom_spacing.height = (int)content_bottom_spacing;
        ll_speed_selection_content_bottom_spacing.setLayoutParams(lp_speed_selection_content_bottom_spacing);

        LinearLayout ll_speed_selection_content_vertical_center = (LinearLayout)view.findViewById(R.id.ll_speed_selection_content_vertical_center);
        LinearLayout.LayoutParams lp_speed_selection_content_vertical_center = (LinearLayout.LayoutParams)ll_speed_selection_content_vertical_center.getLayoutParams();
        lp_speed_selection_content_vertical_center.height = (int)content_vertical_center;
        ll_speed_selection_content_vertical_center.setLayoutParams(lp_speed_selection_content_vertical_center);


        // Speed selection title 이미지 셋팅 (Language, Title)
        ImageView iv_speed_selection_title = (ImageView)view.findViewById(R.id.iv_speed_selection_title);
        iv_speed_selection_title.setImageResource(ResourceRetriever.getImage_SpeedSelectionTitle(activity.language));

        // Text, Height
        // VeySlow
        TextView tv_speed_selection_very_slow_text = (TextView)view.findViewById(R.id.tv_speed_selection_very_slow_text);
        tv_speed_selection_very_slow_text.setText(TextRetriever.getString_VerySlow(activity.language));
        // Text heights scale with the content width, e.g. 0.095*1080 is about 102.6 px; for some
        // languages setTextHeight is called again with a smaller fraction.
        activity.setTextHeight(tv_speed_selection_very_slow_text, 0.095f * content_width);
        // These languages get a smaller fraction, which appears to make room for longer translated
        // labels; Russian gets the smallest, 0.065*1080, about 70 px.
        if(activity.language.equals("Italian") || activity.language.equals("Portuguese"))
            activity.setTextHeight(tv_speed_selection_very_slow_text, 0.09f * content_width);
        else if(activity.language.equals("German"))
            activity.setTextHeight(tv_speed_selection_very_slow_text, 0.085f * content_width);
        else if(activity.language.equals("Russian"))
            activity.setTextHeight(tv_speed_selection_very_slow_text, 0.065f * content_width);

        // Slow
        TextView tv_speed_selection_slow_text = (TextView)view.findViewById(R.id.tv_speed_selection_slow_text);
        tv_speed_selection_slow_text.setText(TextRetriever.getString_Slow(activity.language));
        activity.setTextHeight(tv_speed_selection_slow_text, 0.095f * content_width);
        if(activity.language.equals("Russian"))
            activity.setTextHeight(tv_speed_selection_slow_text, 0.09f * content_width);

        // Medium
        TextView tv_speed_selection_medium_text = (TextView)view.findViewById(R.id.tv_speed_selection_medium_text);
        tv_speed_selection_medium_text.setText(TextRetriever.getString_Medium(activity.language));
        activity.setTextHeight(tv_speed_selection_medium_text, 0.095f * content_width);
        if(activity.language.equals("German"))
            activity.setTextHeight(tv_speed_selection_medium_text, 0.085f * content_width);

        // Fast
        TextView tv_speed_selection_fast_text = (TextView)view.findViewById(R.id.tv_speed_selection_fast_text);
        tv_speed_selection_fast_text.setText(TextRetriever.getString_Fast(activity.language));
        activity.setTextHeight(tv_speed_selection_fast_text, 0.095f * content_width);

        // Very Fast
        TextView tv_speed_selection_very_fast_text = (TextView)view.findViewById(R.id.tv_speed_selection_very_fast_text);
        tv_speed_selection_very_fast_text.setText(TextRetriever.getString_VeryFast(activity.language));
        activity.setTextHeight(tv_speed_selection_very_fast_text, 0.095f * content_width);
        if(activity.language.equals("German"))
            activity.setTextHeight(tv_speed_selection_very_fast_text, 0.09f * content_width);
        else if(activity.language.equals("Italian") || activity.language.equals("Portuguese"))
            activity.setTextHeight(tv_speed_selection_very_fast_text, 0.085f * content_width);
        else if(activity.language.equals("Russian"))
            activity.setTextHeight(tv_speed_selection_very_fast_text, 0.07f * content_width);

        // 여기에 나머지 + X 버튼
        ImageView iv_speed_selection_close_button = (ImageView)view.findViewById(R.id.iv_speed_selection_close_button);
        // The close button and the background only pop this fragment, so tempAttributeList and the
        // EditCardFragment are left unchanged.
        iv_speed_selection_close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSpeedSelectionFragment();
            }
        });

        LinearLayout ll_speed_selection_background = (LinearLayout)view.findViewById(R.id.ll_speed_selection_background);
        // The background fills the overlay behind the content box, so a tap outside the box
        // cancels the selection.
        ll_speed_selection_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSpeedSelectionFragment();
            }
        });

        FrameLayout fl_speed_selection_very_slow_button = (FrameLayout)view.findViewById(R.id.fl_speed_selection_very_slow_button);
        fl_speed_selection_very_slow_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each speed button passes a fixed English value string; the localized text is
                // used only for display.
                updateSpeedAttribute("Very Slow");
            }
        });

        FrameLayout fl_speed_selection_slow_button = (FrameLayout)view.findViewById(R.id.fl_speed_selection_slow_button);
        fl_speed_selection_slow_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateSpeedAttribute("Slow");
            }
        });

        FrameLayout fl_speed_selection_medium_button = (FrameLayout)view.findViewById(R.id.fl_speed_selection_medium_button);
        fl_speed_selection_medium_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateSpeedAttribute("Medium");
            }
        });

        FrameLayout fl_speed_selection_fast_button = (FrameLayout)view.findViewById(R.id.fl_speed_selection_fast_button);
        fl_speed_selection_fast_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateSpeedAttribute("Fast");
            }
        });

        FrameLayout fl_speed_selection_very_fast_button = (FrameLayout)view.findViewById(R.id.fl_speed_selection_very_fast_button);
        fl_speed_selection_very_fast_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateSpeedAttribute("Very Fast");
            }
        });

        ViewTreeObserver vto = view.getViewTreeObserver();
        // Waits for the first layout, so the content box already has its computed size when the
        // scale animation starts.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if(isFragmentAnimationShown == false) {
                    animateShowFragment();
                    isFragmentAnimationShown = true;
                    // The listener is removed as well as flagged, so later layout passes do no
                    // further work.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        return view;
    }

    public void updateSpeedAttribute(String speed) {
        // In "New" mode a Speed attribute is appended each time, so repeated selections add
        // duplicates; a mode other than "New" or "Edit" changes nothing but still refreshes and
        // dismisses.
        if(mode.equals("New")) {
            Attribute attribute = new Attribute("Speed", speed, R.drawable.icons_stats_speed, "SpeedList");
            activity.tempAttributeList.add(attribute);
            // Confirms the addition with a localized message built from the localized attribute
            // name.
            Toast.makeText(activity, TextRetriever.getString_NewAttributeHasBeenAdded(activity.language, TextRetriever.getString_Attribute_Speed(activity.language)), Toast.LENGTH_SHORT).show();
        }
        else if(mode.equals("Edit")) {
            // In "Edit" mode every attribute named "Speed" gets the new value; if none exists, the
            // list is left as it is.
            for(int i = 0; i < activity.tempAttributeList.size(); i++) {
                Attribute attribute = activity.tempAttributeList.get(i);
                if(attribute.name.equals("Speed"))
                    attribute.value = speed;
            }
        }

        // Alter EditCardFragment Attribute
        EditCardFragment editCardFragment = (EditCardFragment)getFragmentManager().findFragmentByTag("EditCardFragment");
        if(editCardFragment != null) {
            // The list is changed first, so the card's attribute views show the new speed;
            // editModified records that the card has unsaved changes.
            editCardFragment.updateAttributeViews(null);
            editCardFragment.editModified = true;
        }

        // The speed overlay is popped first, then the activity closes the attribute selection
        // overlay, which returns the user to the card editor.
        dismissSpeedSelectionFragment();
        AttributeSelectionFragment attributeSelectionFragment = (AttributeSelectionFragment)getFragmentManager().findFragmentByTag("AttributeSelectionFragment");
        activity.dismissAttributeSelectionFragment();
    }

    public void animateShowFragment() {
        // Returns null if the view isn't created or has already been destroyed; in that case no
        // animation plays.
        View view = getView();
        if(view != null) {
            LinearLayout ll_speed_selection_content_horizontal_center = (LinearLayout)view.findViewById(R.id.ll_speed_selection_content_horizontal_center);
            LinearLayout ll_speed_selection_background = (LinearLayout)view.findViewById(R.id.ll_speed_selection_background);

            // Background
            ObjectAnimator animator_background = ObjectAnimator.ofInt(ll_speed_selection_background, "backgroundColor", 0x00000000, 0x66000000);
            animator_background.setDuration(500);
            // The ArgbEvaluator blends each color channel separately; without it, ofInt would step
            // through the packed int values and flash unrelated colors.
            animator_background.setEvaluator(new ArgbEvaluator());

            // Selection Scale Animation
            ObjectAnimator animator_scaleX = ObjectAnimator.ofFloat(ll_speed_selection_content_horizontal_center, View.SCALE_X, 0.97f, 1.0f);
            animator_scaleX.setDuration(300);
            animator_scaleX.setInterpolator(new OvershootInterpolator(4f));

            ObjectAnimator animator_scaleY = ObjectAnimator.ofFloat(ll_speed_selection_content_horizontal_center, View.SCALE_Y, 0.97f, 1.0f);
            animator_scaleY.setDuration(300);
            animator_scaleY.setInterpolator(new OvershootInterpolator(4f));

            AnimatorSet animatorSet = new AnimatorSet();
            // The background fade and both scale animators start at the same moment; the scale
            // finishes after 300 ms while the fade runs its full 500 ms.
            animatorSet.playTogether(animator_background, animator_scaleX, animator_scaleY);
            animatorSet.start();
        }
    }

    public void dismissSpeedSelectionFragment() {
        // getFragmentManager is null once the fragment is detached, so a late tap does nothing
        // instead of throwing.
        FragmentManager fragmentManager = getFragmentManager();
        if(fragmentManager != null)
            fragmentManager.popBackStack("SpeedSelectionBackStack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here until onCreateView runs again, activity is null.
        activity = null;
    }
}

/*
 * Shows an update-log overlay whose background image is picked by language, fitted into a box of
 * width-to-height ratio 540:620 inside 83.5% of the screen height. onCreateView sizes six spacer
 * and centre layouts from the activity's screen size, sets the overlay image and wires the OK
 * button. After the first layout pass, animateShowFragment fades in a dark backdrop and scales up
 * the content. OK removes the fragment found under the tag UpdateLogVersionCode6Fragment in a
 * plain transaction rather than by popping the back stack.
 */
package com.mellatia.crcardcreator.fragments;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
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

public class UpdateLogVersionCode6Fragment extends Fragment {

    /**
     * Host activity, read for screen size and languages. It is set in onCreate and onCreateView
     * and cleared in onDestroyView.
     */
    public MainActivity activity;

    /**
     * Never reset here, so the layout listener plays the entrance animation at most once per
     * fragment instance.
     */
    public boolean isFragmentAnimationShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (MainActivity)getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Re-read because onDestroyView nulls it; a recreated view would otherwise read from null.
        activity = (MainActivity)getActivity();

        final View view = inflater.inflate(R.layout.update_log_versioncode6_layout, container, false);

        // Calculate layout dimension
        float contentWidth = 0;
        float contentHeight = 0;
        // The float cast matters: 540 / 620 in int arithmetic is 0. With the cast the ratio is
        // about 0.871, a box taller than wide.
        float ratio = 540 / (float)620;
        float leftSpacing = 0;
        float rightSpacing = 0;
        float horizontalCenter = 0;
        float topSpacing = 0;
        float bottomSpacing = 0;
        float verticalCenter = 0;
        float screenWidth = activity.screenWidth;
        float screenHeight = activity.screenHeight;
        // 83.5% of the screen height is the usable area that every height below is measured
        // against.
        float usefulHeightPercentage = 1 * 0.8350f;
        float availableDimensionRatio = screenWidth / (screenHeight * usefulHeightPercentage);
        // Usable area wider than the box: the height fills it and the sides share the rest.
        // Example 1920x1080: usable height 901.8, content width 901.8 × 540 / 620 ≈ 785.44, each
        // side spacing (1920 − 785.44) / 2 ≈ 567.28.
        if (availableDimensionRatio > ratio) {
            contentHeight = screenHeight * usefulHeightPercentage;
            topSpacing = 0;
            bottomSpacing = 0;
            verticalCenter = contentHeight;
            contentWidth = contentHeight * ratio;
            leftSpacing = (screenWidth - contentWidth) / 2;
            rightSpacing = leftSpacing;
            horizontalCenter = screenWidth - leftSpacing - rightSpacing;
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

        LinearLayout ll_update_log_versioncode6_left_spacing = (LinearLayout)view.findViewById(R.id.ll_update_log_versioncode6_left_spacing);
        LinearLayout.LayoutParams lp_update_log_versioncode6_left_spacing = (LinearLayout.LayoutParams)ll_update_log_versioncode6_left_spacing.getLayoutParams();
        // The cast truncates, so 181.6 becomes 181 and the pieces can fall a pixel or two short of
        // the screen.
        lp_update_log_versioncode6_left_spacing.width = (int)leftSpacing;
        ll_update_log_versioncode6_left_spacing.setLayoutParams(lp_update_log_versioncode6_left_spacing);

        LinearLayout ll_update_log_versioncode6_right_spacing = (LinearLayout)view.findViewById(R.id.ll_update_log_versioncode6_right_spacing);
        LinearLayout.LayoutParams lp_update_log_versioncode6_right_spacing = (LinearLayout.LayoutParams)ll_update_log_versioncode6_right_spacing.getLayoutParams();
        lp_update_log_versioncode6_right_spacing.width = (int)rightSpacing;
        ll_update_log_versioncode6_right_spacing.setLayoutParams(lp_update_log_versioncode6_right_spacing);

        LinearLayout ll_update_log_versioncode6_horizontal_center = (LinearLayout)view.findViewById(R.id.ll_update_log_versioncode6_horizontal_center);
        LinearLayout.LayoutParams lp_update_log_versioncode6_horizontal_center = (LinearLayout.LayoutParams)ll_update_log_versioncode6_horizontal_center.getLayoutParams();
        lp_update_log_versioncode6_horizontal_center.width = (int)horizontalCenter;
        ll_update_log_versioncode6_horizontal_center.setLayoutParams(lp_update_log_versioncode6_horizontal_center);

        LinearLayout ll_update_log_versioncode6_top_spacing = (LinearLayout)view.findViewById(R.id.ll_update_log_versioncode6_top_spacing);
        LinearLayout.LayoutParams lp_update_log_versioncode6_top_spacing = (LinearLayout.LayoutParams)ll_update_log_versioncode6_top_spacing.getLayoutParams();
        lp_update_log_versioncode6_top_spacing.height = (int)topSpacing;
        ll_update_log_versioncode6_top_spacing.setLayoutParams(lp_update_log_versioncode6_top_spacing);

        LinearLayout ll_update_log_versioncode6_bottom_spacing = (LinearLayout)view.findViewById(R.id.ll_update_log_versioncode6_bottom_spacing);
        LinearLayout.LayoutParams lp_update_log_versioncode6_bottom_spacing = (LinearLayout.LayoutParams)ll_update_log_versioncode6_bottom_spacing.getLayoutParams();
        lp_update_log_versioncode6_bottom_spacing.height = (int)bottomSpacing;
        ll_update_log_versioncode6_bottom_spacing.setLayoutParams(lp_update_log_versioncode6_bottom_spacing);

        LinearLayout ll_update_log_versioncode6_vertical_center = (LinearLayout)view.findViewById(R.id.ll_update_log_versioncode6_vertical_center);
        LinearLayout.LayoutParams lp_update_log_versioncode6_vertical_center = (LinearLayout.LayoutParams)ll_update_log_versioncode6_vertical_center.getLayoutParams();
        lp_update_log_versioncode6_vertical_center.height = (int)verticalCenter;
        ll_update_log_versioncode6_vertical_center.setLayoutParams(lp_update_log_versioncode6_vertical_center);

        // A local copy lets the overlay fall back to phoneLanguage when the chosen language is
        // "Unknown", without changing activity.language.
        String language = activity.language;
        if (language.equals("Unknown")) {
            language = activity.phoneLanguage;
        }

        LinearLayout ll_update_log_versioncode6_overlay = (LinearLayout)view.findViewById(R.id.ll_update_log_versioncode6_overlay);
        // The overlay image comes from ResourceRetriever for the resolved language.
        ll_update_log_versioncode6_overlay.setBackgroundResource(ResourceRetriever.getImage_UpdateLogVersionCode6Overlay(language));

        ImageView iv_update_log_versioncode6_ok_button = (ImageView)view.findViewById(R.id.iv_update_log_versioncode6_ok_button);
        // The OK button is the only close action wired here; there is no backdrop tap handler.
        iv_update_log_versioncode6_ok_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissUpdateLogVersionCode6Fragment();
            }
        });


        // Show animation when the layout is ready
        ViewTreeObserver vto = view.getViewTreeObserver();
        // Waits for layout so the animated views have sizes; the flag and the listener removal
        // stop repeat runs on later layout passes.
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

    public void animateShowFragment() {

        // Does nothing when the fragment has no view.
        View view = getView();
        if (view != null) {

            LinearLayout ll_update_log_versioncode6_horizontal_center = (LinearLayout)view.findViewById(R.id.ll_update_log_versioncode6_horizontal_center);

            LinearLayout ll_update_log_versioncode6_background = (LinearLayout)view.findViewById(R.id.ll_update_log_versioncode6_background);
            // Backdrop fades from transparent to black at alpha 0x66 over 500 ms; ArgbEvaluator
            // interpolates per colour channel instead of on the packed int.
            ObjectAnimator animator_background = ObjectAnimator.ofInt(ll_update_log_versioncode6_background, "backgroundColor", 0, 0x66000000);
            animator_background.setDuration(500);
            animator_background.setEvaluator(new ArgbEvaluator());

            // The scale runs 600 ms, so here it outlasts the 500 ms fade; tension 4 makes it
            // overshoot 100% before settling.
            ObjectAnimator animator_scaleX = ObjectAnimator.ofFloat(ll_update_log_versioncode6_horizontal_center, View.SCALE_X, 0.97f, 1f);
            animator_scaleX.setDuration(600);
            animator_scaleX.setInterpolator(new OvershootInterpolator(4));

            ObjectAnimator animator_scaleY = ObjectAnimator.ofFloat(ll_update_log_versioncode6_horizontal_center, View.SCALE_Y, 0.97f, 1f);
            animator_scaleY.setDuration(600);
            animator_scaleY.setInterpolator(new OvershootInterpolator(4));

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animator_background, animator_scaleX, animator_scaleY);
            animatorSet.start();

        }

    }

    /**
     * Looks up the fragment by tag instead of using this, and removes it with a transaction that
     * commit schedules to run later. Nothing happens without a manager or a fragment under that
     * tag.
     */
    public void dismissUpdateLogVersionCode6Fragment() {

        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            UpdateLogVersionCode6Fragment updateLogVersionCode6Fragment = (UpdateLogVersionCode6Fragment)fm.findFragmentByTag("UpdateLogVersionCode6Fragment");
            if (updateLogVersionCode6Fragment != null) {
                FragmentTransaction ft = fm.beginTransaction();
                ft.remove(updateLogVersionCode6Fragment);
                ft.commit();
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared with the view so no activity reference is held while the fragment is viewless.
        activity = null;
    }

}

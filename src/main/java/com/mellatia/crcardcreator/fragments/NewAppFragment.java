/*
 * Shows a pop-up that promotes another app over the current screen, sizing a centred content box
 * to a fixed 900:1300 shape inside 83.5% of the screen height. It reads screen size, language and
 * the promotion fields (personalAdImage, personalAdURL, isPersonalAdAvailable) from the hosting
 * MainActivity. Tapping the banner or the store badge opens the store page and saves that the
 * promotion was used. The show animation runs once after the first layout, and when it ends it
 * asks the fragment tagged "MenuFragment" to hide. The close button removes the fragment tagged
 * "NewAppFragment", so this fragment must be added under that tag.
 */
package com.mellatia.crcardcreator.fragments;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.mellatia.crcardcreator.MainActivity;
import com.mellatia.crcardcreator.R;
import com.mellatia.crcardcreator.support.ResourceRetriever;
import com.mellatia.crcardcreator.support.TextRetriever;

public class NewAppFragment extends Fragment {

    /**
     * Host activity used by every handler. It is set in onCreate and onCreateView and cleared in
     * onDestroyView, so it is only non-null while a view exists.
     */
    public MainActivity activity;

    /**
     * Replaced by the "Mode" argument in onCreateView. "Menu" also fades in the backdrop colour,
     * while "Exit" plays only the fade and scale.
     */
    public String mode = "Menu";
    public boolean isFragmentAnimationShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast requires the host to be a MainActivity, otherwise a ClassCastException is
        // thrown here.
        activity = (MainActivity)getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Assigned again because onDestroyView nulls it and a view can be rebuilt without onCreate
        // running again.
        activity = (MainActivity)getActivity();
        mode = getArguments().getString("Mode");
        final View view = inflater.inflate(R.layout.new_app_layout, container, false);

        float screenWidth = activity.screenWidth;
        float screenHeight = activity.screenHeight;

        float contentWidth = screenWidth;
        // Content may use the full width but only 83.5% of the height.
        float contentHeight = screenHeight * 0.835F;
        // Target width:height ratio of the content box, about 0.692.
        float contentRatio = (float)900/(float)1300;

        float contentRealRatio = contentWidth/contentHeight;

        float leftSpacingOfContent = 0;
        float rightSpacingOfContent = 0;
        float centerHorizontalLengthOfContent = 0;

        float topSpacingOfContent = 0;
        float bottomSpacingOfContent = 0;
        float centerVerticalLengthOfContent = 0;

        // Fit the content into the available area keeping its aspect ratio, padding the leftover space evenly
        if (contentRealRatio > contentRatio) {
            // Screen wider than the target shape: height is kept and the extra width is split left
            // and right. For example, 1200x1600 gives contentHeight 1336, a box width of
            // 1336*900/1300 ≈ 924.9, and about 137.5 on each side.
            leftSpacingOfContent = rightSpacingOfContent = (contentWidth - contentHeight * contentRatio) / 2;
            centerHorizontalLengthOfContent = contentWidth - leftSpacingOfContent - rightSpacingOfContent;
            centerVerticalLengthOfContent = contentHeight;
        }
        else if (contentRealRatio < contentRatio){
            // Screen narrower than the target shape: width is kept and the extra height is split
            // top and bottom. For example, 1080x1920 gives contentHeight 1603.2, a box height of
            // 1080*1300/900 = 1560, and 21.6 above and below.
            topSpacingOfContent = bottomSpacingOfContent = (contentHeight - contentWidth / contentRatio) / 2;
            centerVerticalLengthOfContent = contentHeight - topSpacingOfContent - bottomSpacingOfContent;
            centerHorizontalLengthOfContent = contentWidth;
        }
        else if (contentRealRatio == contentRatio){
            // Exact float equality is rarely hit. If it is, both spacings stay 0 and the box fills
            // the whole area.
            centerVerticalLengthOfContent = contentHeight;
            centerHorizontalLengthOfContent = contentWidth;
        }

        LinearLayout ll_new_app_left_spacing = view.findViewById(R.id.ll_new_app_left_spacing);
        LinearLayout.LayoutParams lp_new_app_left_spacing = (LinearLayout.LayoutParams) ll_new_app_left_spacing.getLayoutParams();
        // The int casts truncate, so 21.6 becomes 21 and the spacers plus the centre can total a
        // pixel or two less than the area.
        lp_new_app_left_spacing.width = (int)leftSpacingOfContent;
        ll_new_app_left_spacing.setLayoutParams(lp_new_app_left_spacing);

        LinearLayout ll_new_app_right_spacing = view.findViewById(R.id.ll_new_app_right_spacing);
        LinearLayout.LayoutParams lp_new_app_right_spacing = (LinearLayout.LayoutParams) ll_new_app_right_spacing.getLayoutParams();
        lp_new_app_right_spacing.width = (int)rightSpacingOfContent;
        ll_new_app_right_spacing.setLayoutParams(lp_new_app_right_spacing);

        LinearLayout ll_new_app_horizontal_center = view.findViewById(R.id.ll_new_app_horizontal_center);
        LinearLayout.LayoutParams lp_new_app_horizontal_center = (LinearLayout.LayoutParams) ll_new_app_horizontal_center.getLayoutParams();
        lp_new_app_horizontal_center.width = (int)centerHorizontalLengthOfContent;
        ll_new_app_horizontal_center.setLayoutParams(lp_new_app_horizontal_center);

        LinearLayout ll_new_app_top_spacing = view.findViewById(R.id.ll_new_app_top_spacing);
        LinearLayout.LayoutParams lp_new_app_top_spacing = (LinearLayout.LayoutParams) ll_new_app_top_spacing.getLayoutParams();
        lp_new_app_top_spacing.height = (int)topSpacingOfContent;
        ll_new_app_top_spacing.setLayoutParams(lp_new_app_top_spacing);

        LinearLayout ll_new_app_bottom_spacing = view.findViewById(R.id.ll_new_app_bottom_spacing);
        LinearLayout.LayoutParams lp_new_app_bottom_spacing = (LinearLayout.LayoutParams) ll_new_app_bottom_spacing.getLayoutParams();
        lp_new_app_bottom_spacing.height = (int)bottomSpacingOfContent;
        ll_new_app_bottom_spacing.setLayoutParams(lp_new_app_bottom_spacing);

        LinearLayout ll_new_app_vertical_center = view.findViewById(R.id.ll_new_app_vertical_center);
        LinearLayout.LayoutParams lp_new_app_vertical_center = (LinearLayout.LayoutParams) ll_new_app_vertical_center.getLayoutParams();
        lp_new_app_vertical_center.height = (int)centerVerticalLengthOfContent;
        ll_new_app_vertical_center.setLayoutParams(lp_new_app_vertical_center);

        ImageView iv_new_app_banner = view.findViewById(R.id.iv_new_app_banner);
        // Any value other than the two checked ones leaves whatever image the layout itself sets.
        if(activity.personalAdImage.equals("Simulator")){
            iv_new_app_banner.setImageResource(R.drawable.new_app_simulator_banner2);
        }
        else if(activity.personalAdImage.equals("StatsRoyale")){
            iv_new_app_banner.setImageResource(R.drawable.new_app_stats_royale_banner);
        }

        LinearLayout ll_new_app_overlay = view.findViewById(R.id.ll_new_app_overlay);
        if(activity.personalAdImage.equals("Simulator")){
            // The overlay carries language-specific artwork, so it is picked by both promotion and
            // language.
            ll_new_app_overlay.setBackgroundResource(ResourceRetriever.getImage_NewAppSimulatorOverlay(activity.language));
        }
        else if(activity.personalAdImage.equals("StatsRoyale")){
            ll_new_app_overlay.setBackgroundResource(ResourceRetriever.getImage_NewAppStatsRoyaleOverlay(activity.language));
        }

        LinearLayout ll_new_app_banner_button = view.findViewById(R.id.ll_new_app_banner_button);
        ll_new_app_banner_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // personalAdURL is used as the store package id. If no app handles the market
                // scheme, startActivity throws ActivityNotFoundException.
                Uri uri = Uri.parse("market://details?id="+activity.personalAdURL);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

                try {
                    startActivity(goToMarket);
                    // Cleared only after the store opened without throwing, and then persisted, so
                    // a failed attempt keeps the promotion available.
                    activity.isPersonalAdAvailable = false;
                    activity.saveIsPersonalAdAvailable();
                }
                catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, TextRetriever.getString_FailedToOpenAppMarket(activity.language), Toast.LENGTH_LONG).show();
                }
            }
        });

        ImageView iv_new_app_google_play_button = view.findViewById(R.id.iv_new_app_google_play_button);
        // The badge image depends on the language, and a tap behaves exactly like a tap on the
        // banner.
        iv_new_app_google_play_button.setImageResource(ResourceRetriever.getImage_GooglePlayBadgeOverlay(activity.language));
        iv_new_app_google_play_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("market://details?id="+activity.personalAdURL);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

                try {
                    startActivity(goToMarket);
                    activity.isPersonalAdAvailable = false;
                    activity.saveIsPersonalAdAvailable();
                }
                catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, TextRetriever.getString_FailedToOpenAppMarket(activity.language), Toast.LENGTH_LONG).show();
                }
            }
        });

        ImageView iv_new_app_close_button = view.findViewById(R.id.iv_new_app_close_button);
        iv_new_app_close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the fragment leads to onDestroyView, which clears activity.
                dismissNewAppFragment();
            }
        });

        ViewTreeObserver vto = view.getViewTreeObserver();
        // This fires on layout passes until it removes itself; the flag keeps the show animation
        // to one run. Because it runs after layout, getView() is already set by then.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if(isFragmentAnimationShown == false){
                    animateShowFragment();
                    isFragmentAnimationShown = true;
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        return view;
    }

    /**
     * Runs from the layout listener once the view exists. It fades and scales in the content and,
     * when finished, hides the menu beneath it. It does nothing if there is no view.
     */
    public void animateShowFragment(){
        View view = getView();
        if(view != null){
            LinearLayout ll_new_app_horizontal_center = view.findViewById(R.id.ll_new_app_horizontal_center);
            LinearLayout ll_new_app_background = view.findViewById(R.id.ll_new_app_background);

            // ArgbEvaluator blends each colour channel from fully transparent to the target
            // colour. Plain int interpolation would step through unrelated colours.
            ObjectAnimator animator_background = ObjectAnimator.ofInt(ll_new_app_background, "backgroundColor",
                    new int[] {0x00000000, 0x77000000});
            animator_background.setDuration(600);
            animator_background.setEvaluator(new ArgbEvaluator());

            ObjectAnimator animator_alpha = ObjectAnimator.ofFloat(ll_new_app_background, View.ALPHA,
                    new float[]{0, 1.0f});
            animator_alpha.setDuration(600);

            // Overshoot tension 4 pushes the scale briefly past 1.0 before it settles, giving a
            // pop-in effect. This runs shorter than the 600 ms fades.
            ObjectAnimator animator_scaleX = ObjectAnimator.ofFloat(ll_new_app_horizontal_center, View.SCALE_X,
                    new float[]{0.92f, 1.0f});
            animator_scaleX.setDuration(400);
            animator_scaleX.setInterpolator(new OvershootInterpolator(4));

            ObjectAnimator animator_scaleY = ObjectAnimator.ofFloat(ll_new_app_horizontal_center, View.SCALE_Y,
                    new float[]{0.92f, 1.0f});
            animator_scaleY.setDuration(400);
            animator_scaleY.setInterpolator(new OvershootInterpolator(4));

            AnimatorSet animatorSet = new AnimatorSet();
            // For any mode other than "Menu" or "Exit", no animators are added to the set.
            if(mode.equals("Menu")) {
                animatorSet.playTogether(animator_background, animator_alpha, animator_scaleX, animator_scaleY);
            }
            else if(mode.equals("Exit")){
                animatorSet.playTogether(animator_alpha, animator_scaleX, animator_scaleY);
            }
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // getFragmentManager returns null once the fragment is detached, for example
                    // if it was dismissed before the animation ended.
                    FragmentManager fm = getFragmentManager();
                    if (fm != null) {
                        // The menu is hidden only after this pop-up has fully appeared, so the
                        // screen never shows neither of them.
                        MenuFragment fragment = (MenuFragment) getFragmentManager().findFragmentByTag("MenuFragment");
                        if (fragment != null) {
                            fragment.animateHideFragment();
                        }
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animatorSet.start();
        }
    }

    /**
     * Looks itself up by the tag "NewAppFragment" instead of using this. If the fragment was added
     * under another tag, nothing is removed.
     */
    public void dismissNewAppFragment(){
        FragmentManager fm = getFragmentManager();
        if(fm != null){
            NewAppFragment newAppFragment = (NewAppFragment) fm.findFragmentByTag("NewAppFragment");
            if(newAppFragment != null){
                FragmentTransaction ft = fm.beginTransaction();
                ft.remove(newAppFragment);
                // commit is applied asynchronously. Committing after the activity has saved its
                // state throws IllegalStateException.
                ft.commit();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // After this, any handler still using activity would hit a null reference, so handlers
        // must not outlive the view.
        super.onDestroyView();

        // Cleared together with the view. It is assigned again in onCreateView.
        activity = null;
    }
}

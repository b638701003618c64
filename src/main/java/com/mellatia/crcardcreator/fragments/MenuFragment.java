/*
 * Shows the app menu as an overlay fragment that slides in from the left and slides out before
 * removing itself. onCreateView inflates the layout, sets a language-specific overlay image for
 * each item from activity.language, and routes each item tap to a MainActivity method. It also
 * registers a one-shot layout listener that runs animateShowFragment once the view is laid out. A
 * tap on the background runs animateHideFragment, and when that animation ends,
 * dismissMenuFragment removes the fragment registered under the tag "MenuFragment". The two public
 * flags and the activity reference form the shared state that ties these steps together.
 */
package com.mellatia.crcardcreator.fragments;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mellatia.crcardcreator.MainActivity;
import com.mellatia.crcardcreator.R;
import com.mellatia.crcardcreator.support.ResourceRetriever;

public class MenuFragment extends Fragment {
    /**
     * Set to true after the first slide-in, so that later layout passes in the same instance never
     * replay it.
     */
    public boolean isFragmentAnimationShown = false;
    /**
     * Set by the first animateHideFragment call with a live view and never reset, so this instance
     * starts the slide-out at most once however often the background is tapped.
     */
    public boolean isFragmentDismissing = false;

    /**
     * The host activity, cast to MainActivity. It is set in onCreate and again in onCreateView,
     * and cleared in onDestroyView. Click handlers and both animation methods read its fields, so
     * they depend on the view being alive.
     */
    MainActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned again here because onDestroyView clears the field, and onCreate does not run
        // again when only the view is recreated.
        activity = (MainActivity) getActivity();
        // attachToRoot is false: the returned view is attached to the container by the fragment
        // framework, not by the inflater.
        View view = inflater.inflate(R.layout.menu_layout, container, false);

        ImageView iv_menu_share_icon_overlay = (ImageView) view.findViewById(R.id.iv_menu_share_icon_overlay);
        // Each overlay image is picked by ResourceRetriever from the activity's current language,
        // so it is fixed at inflation and only changes when the view is recreated.
        iv_menu_share_icon_overlay.setImageResource(ResourceRetriever.getImage_MenuShareIconOverlay(activity.language));
        ImageView iv_menu_mycards_icon_overlay = (ImageView) view.findViewById(R.id.iv_menu_mycards_icon_overlay);
        iv_menu_mycards_icon_overlay.setImageResource(ResourceRetriever.getImage_MenuMyCardsIconOverlay(activity.language));
        ImageView iv_menu_settings_icon_overlay = (ImageView) view.findViewById(R.id.iv_menu_settings_icon_overlay);
        iv_menu_settings_icon_overlay.setImageResource(ResourceRetriever.getImage_MenuSettingsIconOverlay(activity.language));
        ImageView iv_menu_about_icon_overlay = (ImageView) view.findViewById(R.id.iv_menu_about_icon_overlay);
        iv_menu_about_icon_overlay.setImageResource(ResourceRetriever.getImage_MenuAboutIconOverlay(activity.language));
        ImageView iv_menu_moreapps_icon_overlay = (ImageView) view.findViewById(R.id.iv_menu_moreapps_icon_overlay);
        iv_menu_moreapps_icon_overlay.setImageResource(ResourceRetriever.getImage_MenuMoreAppsIconOverlay(activity.language));


        LinearLayout ll_menu_background = (LinearLayout) view.findViewById(R.id.ll_menu_background);
        // The background covers the area around the items. A tap on it starts the slide-out, which
        // removes this fragment once the animation ends.
        ll_menu_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateHideFragment();
            }
        });

        FrameLayout fl_menu_share = (FrameLayout) view.findViewById(R.id.fl_menu_share);
        // Item taps only delegate to the activity; the menu itself is not hidden or removed here.
        fl_menu_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.showShareRequestSimpleFragment();
            }
        });
        FrameLayout fl_menu_mycards = (FrameLayout) view.findViewById(R.id.fl_menu_mycards);
        fl_menu_mycards.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                activity.showCardLibraryFragment();
            }
        });
        FrameLayout fl_menu_settings = (FrameLayout) view.findViewById(R.id.fl_menu_settings);
        fl_menu_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.showSettingsFragment();
            }
        });
        FrameLayout fl_menu_about = (FrameLayout) view.findViewById(R.id.fl_menu_about);
        fl_menu_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                activity.showAboutUsFragment();
            }
        });

        FrameLayout fl_menu_moreapps = (FrameLayout) view.findViewById(R.id.fl_menu_moreapps);
        fl_menu_moreapps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // show either the personal ad or the more apps list
                if (activity.isShowPersonalAd) {
                    // Both branches pass the same "Menu" argument to the activity; which fragment
                    // opens depends only on activity.isShowPersonalAd at tap time.
                    activity.showNewAppFragment("Menu");
                } else {
                    activity.showMoreAppsFragment("Menu");
                }
            }
        });

        // SET GLOBAL LAYOUT LISTENER IN ORDER TO GET VIEW'S MEASUREMENT.
        ViewTreeObserver vto = view.getViewTreeObserver();
        // The listener checks the flag and then removes itself, so the slide-in starts on the
        // first layout pass only. It removes itself through view.getViewTreeObserver() rather than
        // the captured vto, because a captured observer can stop being alive.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // START VIEW ANIMATIONS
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
     * Does nothing once getView() is null. The animation sizes come from the activity's screen
     * fields, not from the view's measured size.
     */
    public void animateShowFragment() {
        final View view = getView();
        if (view != null) {
            float screenWidth = activity.screenWidth;
            float screenHeight = activity.screenHeight;
            // menuHeight is about 76% of the screen height. menuWidth then follows a 272:1459
            // width-to-height ratio using integer math. For example, a screenHeight of 1920 gives
            // (int)1459.008 = 1459, and 1459*272/1459 = 272 px.
            int menuHeight = (int) (screenHeight * 0.7599);
            int menuWidth = (menuHeight * 272) / 1459;

            ImageView iv_menu_popup_background = (ImageView) view.findViewById(R.id.iv_menu_popup_background);
            final FrameLayout fl_menu_share = (FrameLayout) view.findViewById(R.id.fl_menu_share);
            final FrameLayout fl_menu_mycards = (FrameLayout) view.findViewById(R.id.fl_menu_mycards);
            // The local named fl_menu_help holds the settings item.
            final FrameLayout fl_menu_help = (FrameLayout) view.findViewById(R.id.fl_menu_settings);
            final FrameLayout fl_menu_about = (FrameLayout) view.findViewById(R.id.fl_menu_about);
            final FrameLayout fl_menu_moreapps = (FrameLayout) view.findViewById(R.id.fl_menu_moreapps);

            // set start point first
            fl_menu_share.setTranslationX(-menuWidth);
            // Items are moved off-screen before the set starts. Otherwise they would stay visible
            // at their layout position during their start delays and then jump left.
            fl_menu_mycards.setTranslationX(-menuWidth);
            fl_menu_help.setTranslationX(-menuWidth);
            fl_menu_about.setTranslationX(-menuWidth);
            fl_menu_moreapps.setTranslationX(-menuWidth);

            // The background slides in over 200 ms with no delay. The items follow top to bottom
            // with delays of 150, 200, 250, 300 and 350 ms, each taking 100 ms, so the last item
            // settles at 450 ms.
            ObjectAnimator animator_background_translation = ObjectAnimator.ofFloat(iv_menu_popup_background, "translationX",
                    new float[]{-menuWidth, 0});
            animator_background_translation.setDuration(200);

            ObjectAnimator animator_share_translation = ObjectAnimator.ofFloat(fl_menu_share, "translationX",
                    new float[]{-menuWidth, 0});
            animator_share_translation.setDuration(100);
            animator_share_translation.setStartDelay(150);

            ObjectAnimator animator_mydecks_translation = ObjectAnimator.ofFloat(fl_menu_mycards, "translationX",
                    new float[]{-menuWidth, 0});
            animator_mydecks_translation.setDuration(100);
            animator_mydecks_translation.setStartDelay(200);

            ObjectAnimator animator_help_translation = ObjectAnimator.ofFloat(fl_menu_help, "translationX",
                    new float[]{-menuWidth, 0});
            animator_help_translation.setDuration(100);
            animator_help_translation.setStartDelay(250);

            ObjectAnimator animator_about_translation = ObjectAnimator.ofFloat(fl_menu_about, "translationX",
                    new float[]{-menuWidth, 0});
            animator_about_translation.setDuration(100);
            animator_about_translation.setStartDelay(300);

            ObjectAnimator animator_moreapps_translation = ObjectAnimator.ofFloat(fl_menu_moreapps, "translationX",
                    new float[]{-menuWidth, 0});
            animator_moreapps_translation.setDuration(100);
            animator_moreapps_translation.setStartDelay(350);

            // playTogether starts every animator at once; the staggered effect comes only from the
            // individual start delays.
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animator_background_translation, animator_share_translation,
                    animator_mydecks_translation, animator_help_translation, animator_about_translation, animator_moreapps_translation);
            animatorSet.start();

        }
    }


    /**
     * Mirrors animateShowFragment in reverse and returns early if there is no view or a slide-out
     * is already running.
     */
    public void animateHideFragment() {
        final View view = getView();
        if (view != null) {
            if (!isFragmentDismissing) {
                // avoid starting the dismiss animation more than once
                isFragmentDismissing = true;
            } else {
                // otherwise return with doing nothing
                return;
            }

            float screenWidth = activity.screenWidth;
            float screenHeight = activity.screenHeight;
            int menuHeight = (int) (screenHeight * 0.7599);
            int menuWidth = (menuHeight * 272) / 1459;

            ImageView iv_menu_popup_background = (ImageView) view.findViewById(R.id.iv_menu_popup_background);
            FrameLayout fl_menu_share = (FrameLayout) view.findViewById(R.id.fl_menu_share);
            FrameLayout fl_menu_mycards = (FrameLayout) view.findViewById(R.id.fl_menu_mycards);
            FrameLayout fl_menu_help = (FrameLayout) view.findViewById(R.id.fl_menu_settings);
            FrameLayout fl_menu_about = (FrameLayout) view.findViewById(R.id.fl_menu_about);
            FrameLayout fl_menu_moreapps = (FrameLayout) view.findViewById(R.id.fl_menu_moreapps);

            // This is the reverse order of the slide-in. Items leave top to bottom with delays of
            // 0, 50, 100, 150 and 200 ms, each over 150 ms. The background waits 200 ms and then
            // also takes 150 ms, so it finishes with the last item at 350 ms.
            ObjectAnimator animator_background_translation = ObjectAnimator.ofFloat(iv_menu_popup_background, "translationX",
                    new float[]{0, -menuWidth});
            animator_background_translation.setDuration(150);
            animator_background_translation.setStartDelay(200);

            ObjectAnimator animator_share_translation = ObjectAnimator.ofFloat(fl_menu_share, "translationX",
                    new float[]{0, -menuWidth});
            animator_share_translation.setDuration(150);
            animator_share_translation.setStartDelay(0);

            ObjectAnimator animator_mydecks_translation = ObjectAnimator.ofFloat(fl_menu_mycards, "translationX",
                    new float[]{0, -menuWidth});
            animator_mydecks_translation.setDuration(150);
            animator_mydecks_translation.setStartDelay(50);

            ObjectAnimator animator_help_translation = ObjectAnimator.ofFloat(fl_menu_help, "translationX",
                    new float[]{0, -menuWidth});
            animator_help_translation.setDuration(150);
            animator_help_translation.setStartDelay(100);

            ObjectAnimator animator_about_translation = ObjectAnimator.ofFloat(fl_menu_about, "translationX",
                    new float[]{0, -menuWidth});
            animator_about_translation.setDuration(150);
            animator_about_translation.setStartDelay(150);

            ObjectAnimator animator_moreapps_translation = ObjectAnimator.ofFloat(fl_menu_moreapps, "translationX",
                    new float[]{0, -menuWidth});
            animator_moreapps_translation.setDuration(150);
            animator_moreapps_translation.setStartDelay(200);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animator_share_translation,
                    animator_mydecks_translation, animator_help_translation, animator_about_translation, animator_moreapps_translation, animator_background_translation);
            // Only the end callback acts. An Animator that is cancelled also reaches
            // onAnimationEnd, so the fragment is removed in that case too.
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // By now the fragment may already be detached; dismissMenuFragment handles a
                    // null FragmentManager or a missing tag by doing nothing.
                    dismissMenuFragment();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }

                @Override
                public void onAnimationStart(Animator animation) {

                }
            });
            animatorSet.start();
        }
    }

    public void dismissMenuFragment() {
        // Looks the fragment up by the "MenuFragment" tag rather than using this. It removes
        // whichever fragment is registered under that tag, and does nothing if none is found, for
        // example after an earlier removal.
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            MenuFragment menuFragment = (MenuFragment) fm.findFragmentByTag("MenuFragment");
            if (menuFragment != null) {
                FragmentTransaction ft = fm.beginTransaction();
                ft.remove(menuFragment);
                // Runs at the end of the exit animation, which may come after the activity
                // has saved its state; the menu is not kept in that state anyway.
                ft.commitAllowingStateLoss();
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here until the next onCreateView, code that reads activity, such as the click
        // handlers and animation methods, must not run.
        activity = null;
    }
}

package com.mellatia.crcardcreator.fragments;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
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
 * Settings overlay. Each checkbox flips a flag on MainActivity, updates its own image and persists
 * the new value to the default shared preferences.
 */
public class SettingsFragment extends Fragment {

    //accessories
    public MainActivity activity;

    //condition variables
    public boolean isFragmentAnimationShown = false;


    /**
     * The host must be a MainActivity. This reference is cleared again in onDestroyView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //initiating pointers
        activity = (MainActivity) getActivity();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (MainActivity) getActivity();

        //setting up view layout from .xml
        View view = inflater.inflate(R.layout.settings_layout, container, false);


        //loading the language-specific overlay images
        ImageView iv_settings_top_bar_overlay = (ImageView) view.findViewById(R.id.iv_settings_top_bar_overlay);
        // Every overlay image is picked from activity.language, so the activity must already be
        // set when the view is built.
        iv_settings_top_bar_overlay.setImageResource(ResourceRetriever.getImage_SettingsTopBarOverlay(activity.language));

        ImageView iv_settings_shortcut_icon_overlay = (ImageView) view.findViewById(R.id.iv_settings_shortcut_icon_overlay);
        iv_settings_shortcut_icon_overlay.setImageResource(ResourceRetriever.getImage_SettingsShortcutIconOverlay(activity.language));

        ImageView iv_settings_high_quality_image_overlay = (ImageView) view.findViewById(R.id.iv_settings_high_quality_image_overlay);
        iv_settings_high_quality_image_overlay.setImageResource(ResourceRetriever.getImage_SettingsHighQualityImagesOverlay(activity.language));

        ImageView iv_settings_attribute_sorting_overlay = (ImageView) view.findViewById(R.id.iv_settings_attribute_sorting_overlay);
        iv_settings_attribute_sorting_overlay.setImageResource(ResourceRetriever.getImage_SettingsAttributesSortingOverlay(activity.language));

        ImageView iv_settings_language_overlay = (ImageView) view.findViewById(R.id.iv_settings_language_overlay);
        iv_settings_language_overlay.setImageResource(ResourceRetriever.getImage_SettingsLanguageOverlay(activity.language));


        //setting up event handler for the button of language selection
        ImageView iv_settings_language_button = (ImageView) view.findViewById(R.id.iv_settings_language_button);
        // popBackStack is asynchronous, so this fragment and its activity reference are still
        // usable when the language selection is requested right after dismissing.
        iv_settings_language_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //dismiss the settings
                dismissSettingsFragment();

                //and then bring up the language selection
                activity.showLanguageSelectionFragment();
            }
        });


        //setting up event handler for the check boxes
        //check-box for whether show shortcut icon or not
        final ImageView iv_settings_shortcut_icon_check = (ImageView) view.findViewById(R.id.iv_settings_shortcut_icon_check);
        // The initial image mirrors the activity's current flag rather than reading the
        // preferences directly.
        if (!activity.isShowShortcutIcon) {
            iv_settings_shortcut_icon_check.setImageResource(R.drawable.settings_check_no);
        } else {
            iv_settings_shortcut_icon_check.setImageResource(R.drawable.settings_check_yes);
        }
        iv_settings_shortcut_icon_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //if true, change to false
                //if false, change to true
                if (activity.isShowShortcutIcon) {
                    // The flag is flipped before the icon call, so the activity already holds the
                    // new state when the icon is shown or dismissed.
                    activity.isShowShortcutIcon = false;
                    activity.dismissNotificationBarIcon();
                } else {
                    activity.isShowShortcutIcon = true;
                    MainActivity.initiateNotificationBarIcon(activity);
                }


                //changing the image accordingly
                if (!activity.isShowShortcutIcon) {
                    iv_settings_shortcut_icon_check.setImageResource(R.drawable.settings_check_no);
                } else {
                    iv_settings_shortcut_icon_check.setImageResource(R.drawable.settings_check_yes);
                }


                //saving the new set up to shared preference
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
                // Written under the same key constant that MainActivity defines. commit writes
                // synchronously before returning, and its result is ignored.
                SharedPreferences.Editor pref_editor = pref.edit();
                pref_editor.putBoolean(MainActivity.IS_SHOW_SHORTCUT_ICON_PREF, activity.isShowShortcutIcon);
                pref_editor.commit();
            }
        });


        //check-box for whether high quality image option is true of false
        final ImageView iv_settings_high_quality_image_check = (ImageView) view.findViewById(R.id.iv_settings_high_quality_image_check);
        // Same pattern as the shortcut checkbox, but with no side effect beyond the flag and the
        // stored preference.
        if (!activity.isHighQualityImage) {
            iv_settings_high_quality_image_check.setImageResource(R.drawable.settings_check_no);
        } else {
            iv_settings_high_quality_image_check.setImageResource(R.drawable.settings_check_yes);
        }
        iv_settings_high_quality_image_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //if true, change to false
                //if false, change to true
                if (activity.isHighQualityImage) {
                    activity.isHighQualityImage = false;

                } else {
                    activity.isHighQualityImage = true;
                }


                //changing the image accordingly
                if (!activity.isHighQualityImage) {
                    iv_settings_high_quality_image_check.setImageResource(R.drawable.settings_check_no);
                } else {
                    iv_settings_high_quality_image_check.setImageResource(R.drawable.settings_check_yes);
                }


                //saving the new set up to shared preference
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
                SharedPreferences.Editor pref_editor = pref.edit();
                pref_editor.putBoolean(MainActivity.IS_HIGH_QUALITY_IMAGE_PREF, activity.isHighQualityImage);
                pref_editor.commit();
            }
        });


        //check-box for whether attribute sorting option is true of false
        final ImageView iv_settings_attribute_sorting_check = (ImageView) view.findViewById(R.id.iv_settings_attribute_sorting_check);
        // Same pattern again: the image follows the flag, and each tap both toggles and persists
        // it.
        if (!activity.isAttributeSorting) {
            iv_settings_attribute_sorting_check.setImageResource(R.drawable.settings_check_no);
        } else {
            iv_settings_attribute_sorting_check.setImageResource(R.drawable.settings_check_yes);
        }
        iv_settings_attribute_sorting_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //if true, change to false
                //if false, change to true
                if (activity.isAttributeSorting) {
                    activity.isAttributeSorting = false;

                } else {
                    activity.isAttributeSorting = true;
                }


                //changing the image accordingly
                if (!activity.isAttributeSorting) {
                    iv_settings_attribute_sorting_check.setImageResource(R.drawable.settings_check_no);
                } else {
                    iv_settings_attribute_sorting_check.setImageResource(R.drawable.settings_check_yes);
                }


                //saving the new set up to shared preference
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
                SharedPreferences.Editor pref_editor = pref.edit();
                pref_editor.putBoolean(MainActivity.IS_ATTRIBUTE_SORTING_PREF, activity.isAttributeSorting);
                pref_editor.commit();
            }
        });




        //setting up event handler for the close button
        ImageView iv_settings_close_button = (ImageView) view.findViewById(R.id.iv_settings_close_button);
        // The close button only pops this fragment. Checkbox changes are already saved at the
        // moment they are tapped.
        iv_settings_close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissSettingsFragment();
            }
        });


        //waiting for the view to be fully loaded before setting the animation starts
        ViewTreeObserver vto = view.getViewTreeObserver();
        //registering view tree observer to get the notification
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            // The flag limits both the entrance animation and the menu hiding to the first layout
            // pass. Later layouts do nothing.
            @Override
            public void onGlobalLayout() {
                if(!isFragmentAnimationShown) {
                    animateShowFragment();

                    //marking animation as done
                    isFragmentAnimationShown = true;
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    //hiding the menu fragment in a gracefully animation way
                    MenuFragment fragment = (MenuFragment)getFragmentManager().findFragmentByTag("MenuFragment");
                    // "MenuFragment" must match the tag the menu was added with. If it is absent,
                    // the menu is simply left as is.
                    if(fragment != null){
                        fragment.animateHideFragment();
                    }
                }
            }
        });


        return view;
    }


    //FADING IN THE BACKGROUND AND SCALING UP THE CONTENT
    public void animateShowFragment() {

        //retrieving view
        View view = this.getView();

        if (view != null) {

            //finding content needed to be animated
            LinearLayout ll_settings_content = (LinearLayout) view.findViewById(R.id.ll_settings_content);
            LinearLayout ll_settings_background = (LinearLayout) view.findViewById(R.id.ll_settings_background);

            //animating the background
            //changing the background color of the view from transparent to black
            ObjectAnimator animator_background = ObjectAnimator.ofInt(ll_settings_background, "backgroundColor", 0x00000000, 0x77000000);
            // The background fades to 0x77 alpha (about 47% black), darker than the saving
            // overlay's 0x33.
            animator_background.setDuration(500);
            animator_background.setEvaluator(new ArgbEvaluator());

            //animating the content
            ObjectAnimator animator_scaleX = ObjectAnimator.ofFloat(ll_settings_content, View.SCALE_X, 0.97f, 1);
            // A 0.97 to 1 scale with tension 4 over 300 ms gives a milder bounce than the saving
            // overlay.
            animator_scaleX.setDuration(300);
            animator_scaleX.setInterpolator(new OvershootInterpolator(4));

            ObjectAnimator animator_scaleY = ObjectAnimator.ofFloat(ll_settings_content, View.SCALE_Y, 0.97f, 1);
            animator_scaleY.setDuration(300);
            animator_scaleY.setInterpolator(new OvershootInterpolator(4));


            AnimatorSet animatorSet = new AnimatorSet();
            // The background fade and the content scaling start at the same moment.
            animatorSet.playTogether(animator_background, animator_scaleX, animator_scaleY);
            animatorSet.start();
        }
    }

    //DISMISSING THE FRAGMENT BY POPPING ITS BACK STACK ENTRY
    public void dismissSettingsFragment() {

        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            // The name must match the one used when this fragment was added to the back stack.
            fm.popBackStack("SettingsBackStack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Override
    public void onDestroyView() {
        // This drops the activity reference once the view is gone. onCreateView depends on it, and
        // sets it again.
        super.onDestroyView();

        //killing fragment's bonds
        activity = null;
    }
}

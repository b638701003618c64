/*
 * Shows a full-screen overlay that lets the user pick one of four card rarities. onCreateView fits
 * a content box of fixed aspect ratio into the screen by sizing spacer views around it. It also
 * sets the localized title art and labels, and wires the clicks; the first layout pass then
 * triggers a one-time entrance animation. A rarity click stores the choice on the host
 * MainActivity, refreshes the EditCardFragment found by tag if one exists, and pops this overlay's
 * back stack entry. Taps on the close button or the background pop it too. Every step shares the
 * host activity reference, which is cleared when the view is destroyed.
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

public class RaritySelectionFragment extends Fragment {

    /**
     * Host activity, read for screen size, language, text sizing and the stored rarity; it is null
     * between onDestroyView and the next onCreateView.
     */
    public MainActivity activity;
    /**
     * Set once the entrance animation has started and never cleared, so the animation runs at most
     * once per fragment instance.
     */
    public boolean isFragmentAnimationShown = false;

    public RaritySelectionFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a MainActivity or this cast throws. The field is set here and in
        // onCreateView and cleared in onDestroyView, so every use below depends on it being
        // non-null.
        activity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (MainActivity) getActivity();

        // attachToRoot is false so the inflated tree is returned for the fragment manager to
        // attach, rather than being added to container here.
        final View view = inflater.inflate(R.layout.rarity_selection_layout, container, false);

        float screenWidth = activity.screenWidth;
        float screenHeight = activity.screenHeight;

        // Target width-to-height proportion of the content box; the branches below shrink one axis
        // so the box keeps this proportion inside the available area.
        float ratio = 1.255814f;
        float content_width = 0f;
        float left_spacing = 0f;
        float right_spacing = 0f;
        float top_spacing = 0f;
        float bottom_spacing = 0f;
        float horizontal_center = 0f;
        float vertical_center = 0f;

        // The full screen width but only a fixed fraction of the screen height is treated as
        // available for the box.
        float content_available_width = screenWidth;
        float content_available_height = screenHeight*0.7901f;
        float screen_ratio = content_available_width/content_available_height;
        // Available area wider than the target: the full height is used and the extra width is
        // split equally between the side spacers. For a 1920x1080 screen, available height is
        // 853.3, the box is 853.3*1.255814 = 1071.6 wide and each side spacer is (1920-1071.6)/2 =
        // 424.2.
        if (screen_ratio > ratio) {
            top_spacing = 0;
            bottom_spacing = 0;
            vertical_center = content_available_height;
            left_spacing = (content_available_width-content_available_height*ratio)/2;
            right_spacing = left_spacing;
            horizontal_center = content_available_width-left_spacing-right_spacing;
            content_width = horizontal_center;
        } else if (screen_ratio < ratio) {
            left_spacing = 0;
            right_spacing = 0;
            horizontal_center = content_available_width;
            top_spacing = (content_available_height-content_available_width/ratio)/2;
            bottom_spacing = top_spacing;
            vertical_center = content_available_height-top_spacing-bottom_spacing;
            content_width = horizontal_center;
        } else if (screen_ratio == ratio) {
            left_spacing = 0;
            right_spacing = 0;
            horizontal_center = content_available_width;
            top_spacing = 0;
            bottom_spacing = 0;
            vertical_center = content_available_height;
            content_width = horizontal_center;
        }

        // Each size is truncated by the int cast, so 328.5 becomes 328 and the spacers plus the
        // center can total a pixel less than the available length.
        LinearLayout ll_rarity_selection_content_left_spacing = (LinearLayout) view.findViewById(R.id.ll_rarity_selection_content_left_spacing);
        LinearLayout.LayoutParams lp_rarity_selection_content_left_spacing = (LinearLayout.LayoutParams) ll_rarity_selection_content_left_spacing.getLayoutParams();
        lp_rarity_selection_content_left_spacing.width = (int) left_spacing;
        ll_rarity_selection_content_left_spacing.setLayoutParams(lp_rarity_selection_content_left_spacing);

        LinearLayout ll_rarity_selection_content_right_spacing = (LinearLayout) view.findViewById(R.id.ll_rarity_selection_content_right_spacing);
        LinearLayout.LayoutParams lp_rarity_selection_content_right_spacing = (LinearLayout.LayoutParams) ll_rarity_selection_content_right_spacing.getLayoutParams();
        lp_rarity_selection_content_right_spacing.width = (int) right_spacing;
        ll_rarity_selection_content_right_spacing.setLayoutParams(lp_rarity_selection_content_right_spacing);

        LinearLayout ll_rarity_selection_content_horizontal_center = (LinearLayout) view.findViewById(R.id.ll_rarity_selection_content_horizontal_center);
        LinearLayout.LayoutParams lp_rarity_selection_content_horizontal_center = (LinearLayout.LayoutParams) ll_rarity_selection_content_horizontal_center.getLayoutParams();
        lp_rarity_selection_content_horizontal_center.width = (int) horizontal_center;
        ll_rarity_selection_content_horizontal_center.setLayoutParams(lp_rarity_selection_content_horizontal_center);

        LinearLayout ll_rarity_selection_content_top_spacing = (LinearLayout) view.findViewById(R.id.ll_rarity_selection_content_top_spacing);
        LinearLayout.LayoutParams lp_rarity_selection_content_top_spacing = (LinearLayout.LayoutParams) ll_rarity_selection_content_top_spacing.getLayoutParams();
        lp_rarity_selection_content_top_spacing.height = (int) top_spacing;
        ll_rarity_selection_content_top_spacing.setLayoutParams(lp_rarity_selection_content_top_spacing);

        LinearLayout ll_rarity_selection_content_bottom_spacing = (LinearLayout) view.findViewById(R.id.ll_rarity_selection_content_bottom_spacing);
        LinearLayout.LayoutParams lp_rarity_selection_content_bottom_spacing = (LinearLayout.LayoutParams) ll_rarity_selection_content_bottom_spacing.getLayoutParams();
        lp_rarity_selection_content_bottom_spacing.height = (int) bottom_spacing;
        ll_rarity_selection_content_bottom_spacing.setLayoutParams(lp_rarity_selection_content_bottom_spacing);

        LinearLayout ll_rarity_selection_content_vertical_center = (LinearLayout) view.findViewById(R.id.ll_rarity_selection_content_vertical_center);
        LinearLayout.LayoutParams lp_rarity_selection_content_vertical_center = (LinearLayout.LayoutParams) ll_rarity_selection_content_vertical_center.getLayoutParams();
        lp_rarity_selection_content_vertical_center.height = (int) vertical_center;
        ll_rarity_selection_content_vertical_center.setLayoutParams(lp_rarity_selection_content_vertical_center);

        ImageView iv_rarity_selection_title = (ImageView) view.findViewById(R.id.iv_rarity_selection_title);
        // Title art is picked per language by ResourceRetriever rather than taken from the layout
        // file.
        iv_rarity_selection_title.setImageResource(ResourceRetriever.getImage_RaritySelectionTitle(activity.language));


        TextView tv_rarity_selection_common_text = (TextView) view.findViewById(R.id.tv_rarity_selection_common_text);
        tv_rarity_selection_common_text.setText(TextRetriever.getString_Common(activity.language));
        // Label heights scale with the box width, so text grows with the box; with content_width
        // 1080 the height is 1080*0.095 = 102.6.
        activity.setTextHeight(tv_rarity_selection_common_text, content_width*0.095f);

        TextView tv_rarity_selection_rare_text = (TextView) view.findViewById(R.id.tv_rarity_selection_rare_text);
        tv_rarity_selection_rare_text.setText(TextRetriever.getString_Rare(activity.language));
        activity.setTextHeight(tv_rarity_selection_rare_text, content_width*0.095f);

        TextView tv_rarity_selection_epic_text = (TextView) view.findViewById(R.id.tv_rarity_selection_epic_text);
        tv_rarity_selection_epic_text.setText(TextRetriever.getString_Epic(activity.language));
        activity.setTextHeight(tv_rarity_selection_epic_text, content_width*0.095f);

        TextView tv_rarity_selection_legendary_text = (TextView) view.findViewById(R.id.tv_rarity_selection_legendary_text);
        tv_rarity_selection_legendary_text.setText(TextRetriever.getString_Legendary(activity.language));
        activity.setTextHeight(tv_rarity_selection_legendary_text, content_width * 0.095f);
        // For these two languages the legendary label is set again at 0.085 of the width,
        // replacing the 0.095 value set just above; String.equals makes the match exact and
        // case-sensitive.
        if (activity.language.equals("Russian") || activity.language.equals("Italian")) {
            activity.setTextHeight(tv_rarity_selection_legendary_text, content_width * 0.085f);
        }


        // The close button and the background both dismiss without changing the rarity.
        ImageView iv_rarity_selection_close_button = (ImageView) view.findViewById(R.id.iv_rarity_selection_close_button);
        iv_rarity_selection_close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissRaritySelectionFragment();
            }
        });

        LinearLayout ll_rarity_selection_background = (LinearLayout) view.findViewById(R.id.ll_rarity_selection_background);
        ll_rarity_selection_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissRaritySelectionFragment();
            }
        });

        // Each rarity button passes a fixed literal to updateRarity, and that literal is what gets
        // stored on the activity.
        FrameLayout fl_rarity_selection_common_button = (FrameLayout) view.findViewById(R.id.fl_rarity_selection_common_button);
        fl_rarity_selection_common_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateRarity("Common");
            }
        });

        FrameLayout fl_rarity_selection_rare_button = (FrameLayout) view.findViewById(R.id.fl_rarity_selection_rare_button);
        fl_rarity_selection_rare_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateRarity("Rare");
            }
        });

        FrameLayout fl_rarity_selection_epic_button = (FrameLayout) view.findViewById(R.id.fl_rarity_selection_epic_button);
        fl_rarity_selection_epic_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateRarity("Epic");
            }
        });

        FrameLayout fl_rarity_selection_legendary_button = (FrameLayout) view.findViewById(R.id.fl_rarity_selection_legendary_button);
        fl_rarity_selection_legendary_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateRarity("Legendary");
            }
        });

        // Global layout fires on every layout pass until the listener removes itself. The flag
        // makes the entrance animation run only once per fragment instance. The flag is never
        // reset, so a recreated view is not animated again.
        ViewTreeObserver vto = view.getViewTreeObserver();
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
     * Stores the chosen rarity on the activity, then refreshes the edit screen if present, then
     * closes this overlay. The value is written before updateMainInformation is called, so
     * anything that call reads from tempCardRarity is already the new value. If no fragment is
     * tagged "EditCardFragment", the rarity is still stored but nothing is refreshed or marked
     * modified.
     */
    public void updateRarity(String rarity) {
        activity.tempCardRarity = rarity;
        final EditCardFragment editCardFragment = (EditCardFragment) getFragmentManager().findFragmentByTag("EditCardFragment");
        if (editCardFragment != null) {
            editCardFragment.updateMainInformation(null);
            // Marks the edit screen as changed once its refresh has run.
            editCardFragment.editModified = true;
        }
        dismissRaritySelectionFragment();
    }

    /**
     * Fades the background in while the content box springs from 97% to full size, with all three
     * animators started together. Returns without doing anything when the fragment has no view.
     */
    public void animateShowFragment() {

        View view = getView();
        if (view != null) {
            LinearLayout ll_rarity_selection_content_horizontal_center =
                    (LinearLayout) view.findViewById(R.id.ll_rarity_selection_content_horizontal_center);
            LinearLayout ll_rarity_selection_background =
                    (LinearLayout) view.findViewById(R.id.ll_rarity_selection_background);

            // Background color goes from fully transparent to a partly transparent black over 500
            // ms.
            ObjectAnimator animator_background = ObjectAnimator.ofInt(ll_rarity_selection_background, "backgroundColor",
                    0x00000000, 0x66000000);
            animator_background.setDuration(500);
            // ArgbEvaluator blends each color channel separately; ofInt alone would step through
            // the raw integer and pass through unrelated colors.
            animator_background.setEvaluator(new ArgbEvaluator());

            ObjectAnimator animator_scaleX = ObjectAnimator.ofFloat(ll_rarity_selection_content_horizontal_center, View.SCALE_X,
                    0.97f, 1.0f);
            animator_scaleX.setDuration(300);
            // Tension 4 makes the scale pass slightly beyond 1.0 before settling back, over 300
            // ms.
            animator_scaleX.setInterpolator(new OvershootInterpolator(4));

            ObjectAnimator animator_scaleY = ObjectAnimator.ofFloat(ll_rarity_selection_content_horizontal_center, View.SCALE_Y,
                    0.97f, 1.0f);
            animator_scaleY.setDuration(300);
            animator_scaleY.setInterpolator(new OvershootInterpolator(4));

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animator_background, animator_scaleX, animator_scaleY);
            animatorSet.start();
        }
    }

    /**
     * Pops every back stack entry down to and including the one named "RaritySelectionBackStack",
     * which removes this overlay. Does nothing when the fragment has no FragmentManager.
     */
    public void dismissRaritySelectionFragment() {
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            fm.popBackStack("RaritySelectionBackStack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the activity reference along with the view; onCreateView sets it again if a new
        // view is made.
        activity = null;
    }

}

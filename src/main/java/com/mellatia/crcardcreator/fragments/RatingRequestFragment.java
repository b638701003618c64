/*
 * Shows a full-screen prompt asking the user to rate the app, with rate, never and later buttons
 * drawn from per-language images. onCreateView sizes spacer views so that a content box shaped 27
 * wide by 31 tall fits the available area. It then wires the clicks and starts a one-time entrance
 * animation on the first layout pass. The rate and never buttons clear the activity's
 * isRatingRequestDisplayAvailable flag and save it, while later and a background tap leave it
 * unchanged. Every choice ends by popping this prompt's back stack entry, and the host activity
 * reference is cleared when the view is destroyed.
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

import com.mellatia.crcardcreator.MainActivity;
import com.mellatia.crcardcreator.R;
import com.mellatia.crcardcreator.support.ResourceRetriever;

public class RatingRequestFragment extends Fragment {

    /**
     * Host activity, set in onCreate and onCreateView and nulled in onDestroyView; the click
     * handlers read it at the moment they run.
     */
    public MainActivity activity;
    /**
     * Never reset, so the entrance animation plays at most once per fragment instance.
     */
    public boolean isFragmentAnimationShown = false;

    public RatingRequestFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws if the host is not a MainActivity.
        activity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (MainActivity) getActivity();

        final View view = inflater.inflate(R.layout.rating_request_layout, container, false);

        float screenWidth = activity.screenWidth;
        float screenHeight = activity.screenHeight;

        // Box proportion of 27 wide to 31 tall, about 0.871, so the box is slightly taller than
        // wide.
        float ratio = 27.0f/31.0f;
        float left_spacing = 0f;
        float right_spacing = 0f;
        float top_spacing = 0f;
        float bottom_spacing = 0f;
        float horizontal_center = 0f;
        float vertical_center = 0f;

        float content_available_width = screenWidth;
        // Only a fixed fraction of the screen height counts as available; the width is used in
        // full.
        float content_available_height = screenHeight*0.835f;
        float screen_ratio = content_available_width/content_available_height;
        // Wider than the target: the height is kept and the leftover width is split between two
        // side spacers. On 1920x1080, available height is 901.8, box width is 901.8*27/31 = 785.4
        // and each side spacer is (1920-785.4)/2 = 567.3.
        if (screen_ratio > ratio) {
            top_spacing = 0;
            bottom_spacing = 0;
            vertical_center = content_available_height;
            left_spacing = (content_available_width-content_available_height*ratio)/2;
            right_spacing = left_spacing;
            horizontal_center = content_available_width-left_spacing-right_spacing;
        } else if (screen_ratio < ratio) {
            left_spacing = 0;
            right_spacing = 0;
            horizontal_center = content_available_width;
            top_spacing = (content_available_height-content_available_width/ratio)/2;
            bottom_spacing = top_spacing;
            vertical_center = content_available_height-top_spacing-bottom_spacing;
        } else if (screen_ratio == ratio) {
            left_spacing = 0;
            right_spacing = 0;
            horizontal_center = content_available_width;
            top_spacing = 0;
            bottom_spacing = 0;
            vertical_center = content_available_height;
        }

        // The int casts drop fractions, so 567.3 becomes 567 and the parts can sum to slightly
        // less than the available length.
        LinearLayout ll_rating_request_left_spacing = (LinearLayout) view.findViewById(R.id.ll_rating_request_left_spacing);
        LinearLayout.LayoutParams lp_rating_request_left_spacing = (LinearLayout.LayoutParams) ll_rating_request_left_spacing.getLayoutParams();
        lp_rating_request_left_spacing.width = (int) left_spacing;
        ll_rating_request_left_spacing.setLayoutParams(lp_rating_request_left_spacing);

        LinearLayout ll_rating_request_right_spacing = (LinearLayout) view.findViewById(R.id.ll_rating_request_right_spacing);
        LinearLayout.LayoutParams lp_rating_request_right_spacing = (LinearLayout.LayoutParams) ll_rating_request_right_spacing.getLayoutParams();
        lp_rating_request_right_spacing.width = (int) right_spacing;
        ll_rating_request_right_spacing.setLayoutParams(lp_rating_request_right_spacing);

        LinearLayout ll_rating_request_horizontal_center = (LinearLayout) view.findViewById(R.id.ll_rating_request_horizontal_center);
        LinearLayout.LayoutParams lp_rating_request_horizontal_center = (LinearLayout.LayoutParams) ll_rating_request_horizontal_center.getLayoutParams();
        lp_rating_request_horizontal_center.width = (int) horizontal_center;
        ll_rating_request_horizontal_center.setLayoutParams(lp_rating_request_horizontal_center);

        LinearLayout ll_rating_request_top_spacing = (LinearLayout) view.findViewById(R.id.ll_rating_request_top_spacing);
        LinearLayout.LayoutParams lp_rating_request_top_spacing = (LinearLayout.LayoutParams) ll_rating_request_top_spacing.getLayoutParams();
        lp_rating_request_top_spacing.height = (int) top_spacing;
        ll_rating_request_top_spacing.setLayoutParams(lp_rating_request_top_spacing);

        LinearLayout ll_rating_request_bottom_spacing = (LinearLayout) view.findViewById(R.id.ll_rating_request_bottom_spacing);
        LinearLayout.LayoutParams lp_rating_request_bottom_spacing = (LinearLayout.LayoutParams) ll_rating_request_bottom_spacing.getLayoutParams();
        lp_rating_request_bottom_spacing.height = (int) bottom_spacing;
        ll_rating_request_bottom_spacing.setLayoutParams(lp_rating_request_bottom_spacing);

        LinearLayout ll_rating_request_vertical_center = (LinearLayout) view.findViewById(R.id.ll_rating_request_vertical_center);
        LinearLayout.LayoutParams lp_rating_request_vertical_center = (LinearLayout.LayoutParams) ll_rating_request_vertical_center.getLayoutParams();
        lp_rating_request_vertical_center.height = (int) vertical_center;
        ll_rating_request_vertical_center.setLayoutParams(lp_rating_request_vertical_center);

        // Button labels are images chosen by language rather than text views, so the wording comes
        // from ResourceRetriever.
        ImageView iv_rating_request_rate_button_overlay = (ImageView) view.findViewById(R.id.iv_rating_request_rate_button_overlay);
        iv_rating_request_rate_button_overlay.setImageResource(ResourceRetriever.getImage_RateusButtonOverlay(activity.language));

        ImageView iv_rating_request_never_button_overlay = (ImageView) view.findViewById(R.id.iv_rating_request_never_button_overlay);
        iv_rating_request_never_button_overlay.setImageResource(ResourceRetriever.getImage_RatingNeverButtonOverlay(activity.language));

        ImageView iv_rating_request_later_button_overlay = (ImageView) view.findViewById(R.id.iv_rating_request_later_button_overlay);
        iv_rating_request_later_button_overlay.setImageResource(ResourceRetriever.getImage_RatingLaterButtonOverlay(activity.language));

        LinearLayout ll_rating_request_overlay = (LinearLayout) view.findViewById(R.id.ll_rating_request_overlay);
        // The prompt body art is also picked per language and applied as a background.
        ll_rating_request_overlay.setBackgroundResource(ResourceRetriever.getImage_RatingRequestOverlay(activity.language));

        // A background tap dismisses without touching the flag, the same as the later button.
        LinearLayout ll_rating_request_background = (LinearLayout) view.findViewById(R.id.ll_rating_request_background);
        ll_rating_request_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissRatingRequestFragment();
            }
        });

        FrameLayout fl_rating_request_rate_button = (FrameLayout) view.findViewById(R.id.fl_rating_request_rate_button);
        // Clears the flag before saving so the stored value is false, then calls openGooglePlay,
        // then dismisses.
        fl_rating_request_rate_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.isRatingRequestDisplayAvailable = false;
                activity.saveRatingRequestDisplayAvailable();
                activity.openGooglePlay();
                dismissRatingRequestFragment();
            }
        });

        FrameLayout fl_rating_request_never_button = (FrameLayout) view.findViewById(R.id.fl_rating_request_never_button);
        // Same as rate minus openGooglePlay: the flag is cleared and saved before dismissing.
        fl_rating_request_never_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.isRatingRequestDisplayAvailable = false;
                activity.saveRatingRequestDisplayAvailable();
                dismissRatingRequestFragment();
            }
        });

        FrameLayout fl_rating_request_later_button = (FrameLayout) view.findViewById(R.id.fl_rating_request_later_button);
        // Leaves isRatingRequestDisplayAvailable as it was and only dismisses.
        fl_rating_request_later_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissRatingRequestFragment();
            }
        });

        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Layout passes repeat until the listener removes itself. The flag limits the
                // entrance animation to one run per instance.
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
     * Fades in the dim background while the content box springs up from 97% scale, with the three
     * animators run together. Does nothing when the fragment has no view.
     */
    public void animateShowFragment() {

        View view = getView();
        if (view != null) {
            LinearLayout ll_rating_request_horizontal_center =
                    (LinearLayout) view.findViewById(R.id.ll_rating_request_horizontal_center);
            LinearLayout ll_rating_request_background =
                    (LinearLayout) view.findViewById(R.id.ll_rating_request_background);

            // Background goes from fully transparent to a partly transparent black over 500 ms.
            ObjectAnimator animator_background = ObjectAnimator.ofInt(ll_rating_request_background, "backgroundColor",
                    0x00000000, 0x77000000);
            animator_background.setDuration(500);
            // ArgbEvaluator blends the channels separately; without it the color would be
            // interpolated as one plain integer.
            animator_background.setEvaluator(new ArgbEvaluator());

            ObjectAnimator animator_scaleX = ObjectAnimator.ofFloat(ll_rating_request_horizontal_center, View.SCALE_X,
                    0.97f, 1.0f);
            animator_scaleX.setDuration(300);
            // OvershootInterpolator with tension 4 carries the scale briefly past 1.0 before it
            // settles, over 300 ms.
            animator_scaleX.setInterpolator(new OvershootInterpolator(4));

            ObjectAnimator animator_scaleY = ObjectAnimator.ofFloat(ll_rating_request_horizontal_center, View.SCALE_Y,
                    0.97f, 1.0f);
            animator_scaleY.setDuration(300);
            animator_scaleY.setInterpolator(new OvershootInterpolator(4));

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animator_background, animator_scaleX, animator_scaleY);
            animatorSet.start();
        }
    }

    /**
     * Pops back to and including the entry named "RatingRequestBackStack"; skipped when the
     * fragment has no FragmentManager.
     */
    public void dismissRatingRequestFragment() {
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            fm.popBackStack("RatingRequestBackStack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the activity reference along with the view; onCreateView sets it again for a new
        // view.
        activity = null;
    }

}

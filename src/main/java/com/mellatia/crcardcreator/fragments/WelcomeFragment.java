/*
 * Shows a welcome overlay whose centre panel keeps a fixed width/height ratio of about 0.771
 * inside 83.5% of the screen height. onCreateView works out the sizes of the spacing views and the
 * centre panel, writes them into their layout params, and wires the OK image to
 * dismissWelcomeFragment. Once the first layout pass fires, it plays a one-time entry animation
 * that fades in a dark background and pops the centre panel into place. Dismissing removes the
 * fragment registered under the "WelcomeFragment" tag.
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

public class WelcomeFragment extends Fragment {
    /**
     * Set in onCreate and again in onCreateView, and cleared in onDestroyView, so it is null while
     * the fragment has no view.
     */
    public MainActivity activity;
    /**
     * Kept on the instance rather than the view, so a view re-created for the same fragment does
     * not play the entry animation a second time.
     */
    public boolean isFragmentAnimationShown = false;
    public WelcomeFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // MainActivity.
        activity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Fetched again here because onDestroyView nulls the field, and the same instance can get
        // a new view without passing through onCreate again.
        activity = (MainActivity) getActivity();
        View view = inflater.inflate(R.layout.welcome_layout, container, false);

        //////////////////////////////////////////////////////////////////////////////////////////////////
        // The ImageViews' dimension ratios can't be set in xml, so the ll_welcome_horizontal_center
        // layout is sized here to keep a fixed width/height ratio and not be stretched on devices
        // with different screen ratios.
        //////////////////////////////////////////////////////////////////////////////////////////////////


        float verticalCentHeight = 0;
        float leftSpacingWidth = 0;
        float rightSpacingWidth = 0;
        float horizontalCentWidth = 0;
        float topSpacingHeight = 0;
        float bottomSpacingHeight = 0;

        // The screen size is read from the activity, so activity must be non-null at this point.
        float scrWidth = activity.screenWidth;
        float scrHeight = activity.screenHeight;

        // width/height ratio of welcome_horizontal_center linearLayout
        float welcomeHorizontalCentRatio = 0.7714286f;


        // The content area uses the full width and 83.5% of the screen height
        float totalLayoutWidth = scrWidth;
        float totalLayoutHeight = scrHeight * 0.835f;

        // This ratio picks the branch below: above 0.771 the area is too wide and gets side
        // spacing, below it the area is too tall and gets top and bottom spacing.
        float totalLayoutRatio = totalLayoutWidth / totalLayoutHeight;

        // For a 1920x1080 screen, the height is 901.8 and the ratio is about 2.13, so the centre
        // is about 695.7 wide and each side spacing is (1920 - 695.7) / 2 ≈ 612.2.
        if(totalLayoutRatio > welcomeHorizontalCentRatio){      //total width is larger, need to reduce horizontal centers width
            topSpacingHeight = 0;
            bottomSpacingHeight = 0;
            verticalCentHeight = totalLayoutHeight;
            leftSpacingWidth = (totalLayoutWidth - totalLayoutHeight * welcomeHorizontalCentRatio) / 2;
            rightSpacingWidth = leftSpacingWidth;
            horizontalCentWidth = totalLayoutWidth - leftSpacingWidth - rightSpacingWidth;
        }else if(totalLayoutRatio < welcomeHorizontalCentRatio){   //total height is larger, need to reduce horizontal centers height
            leftSpacingWidth = 0;
            rightSpacingWidth = 0;
            horizontalCentWidth = totalLayoutWidth;
            // For a 1080x1920 screen, the height is 1603.2 and the ratio is about 0.674, so the
            // centre height is 1080 / 0.7714286 ≈ 1400 and each of the top and bottom spacings is
            // (1603.2 - 1400) / 2 = 101.6.
            topSpacingHeight = (totalLayoutHeight - totalLayoutWidth / welcomeHorizontalCentRatio) / 2;
            bottomSpacingHeight = topSpacingHeight;
            verticalCentHeight = totalLayoutHeight - topSpacingHeight - bottomSpacingHeight;
        }else if(totalLayoutRatio == welcomeHorizontalCentRatio){
            // Exact float equality is rare. If the ratio is NaN (zero width and zero height), no
            // branch matches and every size stays 0.
            leftSpacingWidth = 0;
            rightSpacingWidth = 0;
            horizontalCentWidth = totalLayoutWidth;
            topSpacingHeight = 0;
            bottomSpacingHeight = 0;
            verticalCentHeight = totalLayoutHeight;
        }

        // Assign calculated values to the spacing and center views in welcome_layout
        LinearLayout welcome_layout = (LinearLayout) view.findViewById(R.id.ll_welcome_left_spacing);
        LinearLayout.LayoutParams welcomeParam1 = (LinearLayout.LayoutParams) welcome_layout.getLayoutParams();
        // The int cast truncates, so the spacings and the centre can add up to a pixel or two less
        // than the full width or height.
        welcomeParam1.width = (int)leftSpacingWidth;
        welcome_layout.setLayoutParams(welcomeParam1);

        welcome_layout = (LinearLayout) view.findViewById(R.id.ll_welcome_right_spacing);
        welcomeParam1 = (LinearLayout.LayoutParams) welcome_layout.getLayoutParams();
        welcomeParam1.width = (int)rightSpacingWidth;
        welcome_layout.setLayoutParams(welcomeParam1);

        welcome_layout = (LinearLayout) view.findViewById(R.id.ll_welcome_horizontal_center);
        welcomeParam1 = (LinearLayout.LayoutParams) welcome_layout.getLayoutParams();
        welcomeParam1.width = (int)horizontalCentWidth;
        welcome_layout.setLayoutParams(welcomeParam1);


        welcome_layout = (LinearLayout) view.findViewById(R.id.ll_welcome_top_spacing);
        welcomeParam1 = (LinearLayout.LayoutParams) welcome_layout.getLayoutParams();
        welcomeParam1.height = (int)topSpacingHeight;
        welcome_layout.setLayoutParams(welcomeParam1);

        welcome_layout = (LinearLayout) view.findViewById(R.id.ll_welcome_bottom_spacing);
        welcomeParam1 = (LinearLayout.LayoutParams) welcome_layout.getLayoutParams();
        welcomeParam1.height = (int)bottomSpacingHeight;
        welcome_layout.setLayoutParams(welcomeParam1);

        welcome_layout = (LinearLayout) view.findViewById(R.id.ll_welcome_vertical_center);
        welcomeParam1 = (LinearLayout.LayoutParams) welcome_layout.getLayoutParams();
        welcomeParam1.height = (int)verticalCentHeight;
        welcome_layout.setLayoutParams(welcomeParam1);

        ImageView iv_welcome_ok_button = (ImageView) view.findViewById(R.id.iv_welcome_ok_button);
        iv_welcome_ok_button.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Removes the fragment only if it was added under the "WelcomeFragment" tag.
                dismissWelcomeFragment();
            }
        });

        //////////////////////////////////////////////////////////////////////////////////////////////////

        // run actual animation after render
        ViewTreeObserver vto = view.getViewTreeObserver();
        // The listener fires on every layout pass until it removes itself. The flag limits the
        // entry animation to one run per fragment instance.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs the animation after layout, so the views already have their final sizes
                // when scaling starts.
                if(!isFragmentAnimationShown) {
                    animateShowFragment();
                    isFragmentAnimationShown = true;
                    // Unregistering stops the listener from running on every later layout pass.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        return view;
    }


    // show animation
    public void animateShowFragment(){
        View fview = getView();
        // getView is null before the view is created and after it is destroyed, and in that case
        // nothing is animated.
        if(fview != null) {
            LinearLayout horizontal_center = (LinearLayout) fview.findViewById(R.id.ll_welcome_horizontal_center);
            LinearLayout background = (LinearLayout) fview.findViewById(R.id.ll_welcome_background);
            ObjectAnimator background_animation = ObjectAnimator.ofInt(background, "backgroundColor", 0x00000000, 0x77000000);
            background_animation.setDuration(650);
            // ArgbEvaluator blends each colour channel separately. Without it the packed int would
            // be interpolated as a plain number and flicker through unrelated colours. The alpha
            // goes from fully clear to 0x77.
            background_animation.setEvaluator(new ArgbEvaluator());

            ObjectAnimator horizontal_scaleX = ObjectAnimator.ofFloat(horizontal_center, View.SCALE_X, 0.85f, 1);
            horizontal_scaleX.setDuration(650);
            // Overshoot tension 2 makes the panel grow slightly past full size before it settles
            // at 1.
            horizontal_scaleX.setInterpolator(new OvershootInterpolator(2));
            ObjectAnimator horizontal_scaleY = ObjectAnimator.ofFloat(horizontal_center, View.SCALE_Y, 0.85f, 1);
            horizontal_scaleY.setDuration(650);
            horizontal_scaleY.setInterpolator(new OvershootInterpolator(2));

            AnimatorSet animatorSet = new AnimatorSet();
            // All three animations run at once, each for 650 ms.
            animatorSet.playTogether(background_animation, horizontal_scaleX, horizontal_scaleY);
            animatorSet.start();
        }
    }


    public void dismissWelcomeFragment(){
        FragmentManager fragmentManager = getFragmentManager();
        // getFragmentManager can return null when the fragment is not attached.
        if(fragmentManager != null) {
            WelcomeFragment thisFragment = (WelcomeFragment) fragmentManager.findFragmentByTag("WelcomeFragment");
            if (thisFragment != null) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(thisFragment);
                fragmentTransaction.commit();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the activity reference along with the view. onCreateView restores it.
        activity = null;
    }
}

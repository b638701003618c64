package com.mellatia.crcardcreator.fragments;

import android.animation.Animator;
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mellatia.crcardcreator.MainActivity;
import com.mellatia.crcardcreator.R;
import com.mellatia.crcardcreator.support.ResourceRetriever;

/**
 * Full-screen overlay shown while a card is saved. It plays its entrance animation once, then asks
 * the host activity to save, passing along the "IsIncreaseSaveCount" argument.
 */
public class SavingFragment extends Fragment {

    //accessories
    public MainActivity activity;

    //condition variables
    public boolean isFragmentAnimationShown = false;
    /**
     * Read from the arguments in onCreateView and handed unchanged to activity.saveCard when the
     * entrance animation ends.
     */
    public boolean isIncreaseSaveCount = false;


    /**
     * The host must be a MainActivity, or the cast below throws.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //initiating pointers
        activity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //custom arguments from Bundle
        isIncreaseSaveCount = this.getArguments().getBoolean("IsIncreaseSaveCount");

        //setting up view layout from .xml
        View view = inflater.inflate(R.layout.saving_layout, container, false);


        //loading the language-specific overlay image
        ImageView iv_saving_overlay = (ImageView) view.findViewById(R.id.iv_saving_overlay);
        iv_saving_overlay.setImageResource(ResourceRetriever.getImage_SavingOverlay(activity.language));

        //waiting for the view to be fully loaded before setting the animation starts
        ViewTreeObserver vto = view.getViewTreeObserver();
        //registering view tree observer to get the notification
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            // onGlobalLayout fires on every layout pass until the listener removes itself. The
            // flag keeps the animation, and so the save, to a single run per instance.
            @Override
            public void onGlobalLayout() {
                if (!isFragmentAnimationShown) {
                    animateShowFragment();

                    //marking animation as done
                    isFragmentAnimationShown = true;
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });


        return view;
    }

    //fading in the background and scaling it up, then saving the card once the animation ends
    public void animateShowFragment() {

        //retrieving view
        View view = this.getView();

        // getView is null before onCreateView returns or after the view is destroyed. In that case
        // nothing animates and saveCard is never reached.
        if (view != null) {

            //finding content needed to be animated
            LinearLayout ll_saving_background = (LinearLayout) view.findViewById(R.id.ll_saving_background);
            LinearLayout layout = (LinearLayout) view.findViewById(R.id.ll_saving_popup_dialog);

            //animating the background
            //changing the background color of the view from transparent to black
            ObjectAnimator animator_background = ObjectAnimator.ofInt(ll_saving_background, "backgroundColor", 0x00000000, 0x33000000);
            animator_background.setDuration(700);
            // ArgbEvaluator blends each colour channel separately, fading alpha from 0 to 0x33
            // (about 20% black). Interpolating the packed int as a plain number would produce
            // stray colours.
            animator_background.setEvaluator(new ArgbEvaluator());

            //animating the content
            ObjectAnimator animator_scaleX = ObjectAnimator.ofFloat(ll_saving_background, View.SCALE_X, 0.95f, 1);
            animator_scaleX.setDuration(500);
            // A tension of 7 pushes the scale past 1 before it settles, giving a bounce from 0.95.
            animator_scaleX.setInterpolator(new OvershootInterpolator(7));

            ObjectAnimator animator_scaleY = ObjectAnimator.ofFloat(ll_saving_background, View.SCALE_Y, 0.95f, 1);
            animator_scaleY.setDuration(500);
            animator_scaleY.setInterpolator(new OvershootInterpolator(7));


            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animator_scaleX, animator_scaleY, animator_background);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                // The save starts only after the whole set has finished, so the overlay is fully
                // visible first.
                @Override
                public void onAnimationEnd(Animator animator) {
                    if (activity != null) {
                        activity.saveCard(isIncreaseSaveCount);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            animatorSet.start();
        }
    }

    //dismissing the fragment by popping its back stack entry
    public void dismissSavingFragment() {

        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            // Pops every entry down to and including the one named "SavingBackStack". That name
            // must match the one used when the fragment was added, or nothing is popped.
            fm.popBackStack("SavingBackStack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

    }
}

/*
 * Shows a pop-up for picking an attribute icon. onCreateView fits a content box of fixed aspect
 * ratio into part of the host activity's screen size, gives each numbered button its drawable and
 * sends every click to updateAttributeIcon or dismissAttributeIconSelectionFragment. A chosen
 * number becomes a drawable resource ID, which is handed to the fragment tagged
 * "AttributeCustomInputFragment" in the same FragmentManager; then the back stack entry named
 * "AttributeIconSelectionBackStack" is popped. Both steps need this fragment to have been added
 * under that back stack name, with that tagged fragment present. After the first layout pass,
 * animateShowFragment dims the backdrop and springs the content box into place, and the shared
 * isFragmentAnimationShown flag stops it from running twice.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mellatia.crcardcreator.MainActivity;
import com.mellatia.crcardcreator.R;
import com.mellatia.crcardcreator.support.ResourceRetriever;

/**
 * Uses the platform android.app.Fragment, so getActivity() and getFragmentManager() return null
 * when the fragment is not attached; both fragment-manager calls below check for that.
 */
public class AttributeIconSelectionFragment extends Fragment {

    /**
     * Holds the host activity for reading the screen size. It is set in onCreate and onCreateView
     * and cleared in onDestroyView.
     */
    public MainActivity activity;

    /**
     * Set to true by the global layout listener after the entrance animation starts. Nothing here
     * resets it, so a second view built on the same instance skips the animation and its listener
     * never removes itself.
     */
    public boolean isFragmentAnimationShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The cast requires the host to be a MainActivity; any other host throws
        // ClassCastException here.
        activity = (MainActivity)getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (MainActivity)getActivity();
        // Lays out a fixed 27:32 content box inside 0.7901 of the screen height and wires up the
        // icon buttons. activity is set again above, since a rebuilt view follows no onCreate.
        View view = inflater.inflate(R.layout.attribute_icon_selection_layout, container, false);
        //Set up the UI elements here
        float availableWidth = activity.screenWidth;
        // Only 0.7901 of the screen height is offered to the box, while all of the screen width is
        // offered.
        float availableHeight = activity.screenHeight * 0.7901f;
        // The target content shape, width over height, is 27:32, so 0.84375.
        float desiredRatio = 27f / 32f;

        // Comparing this ratio with desiredRatio shows which side is the limit: above it the space
        // is too wide, below it too tall.
        float availableRatio = availableWidth / availableHeight;
        float actualContentWidth = 0;
        float actualContentHeight = 0;
        float actualContentLeftSpacingWidth = 0;
        float actualContentTopSpacingHeight = 0;
        float actualContentRightSpacingWidth = 0;
        float actualContentBottomSpacingHeight = 0;

        // Too wide: height is the limit, and the leftover width is split evenly left and right.
        // Example, 1920x1200 screen: availableHeight is 948.12, the box width is 948.12*0.84375 =
        // 799.98, and each side gets (1920-799.98)/2 = 560.01.
        if (availableRatio > desiredRatio) {
            actualContentRightSpacingWidth = actualContentLeftSpacingWidth = (availableWidth - availableHeight * desiredRatio) / 2;
            actualContentHeight = availableHeight;
            // Taken away from availableWidth rather than computed as height*ratio, so the side
            // gaps and the box add up to the full width before the casts to int.
            actualContentWidth = availableWidth - actualContentLeftSpacingWidth - actualContentRightSpacingWidth;
        } else if (availableRatio < desiredRatio) {
            // Too tall: width is the limit, and the leftover height is split top and bottom.
            // Example, 1080x1920 screen: availableHeight is 1516.99, the box height is
            // 1080/0.84375 = 1280, and each gap is (1516.99-1280)/2 = 118.50.
            actualContentTopSpacingHeight = actualContentBottomSpacingHeight = (availableHeight - availableWidth / desiredRatio) / 2;
            actualContentWidth = availableWidth;
            actualContentHeight = availableHeight - actualContentTopSpacingHeight - actualContentBottomSpacingHeight;
        } else if (availableRatio == desiredRatio) {
            actualContentWidth = availableWidth;
            actualContentHeight = availableHeight;
        }

        // The layout is a row with left gap, centre column and right gap, and inside the centre a
        // column with top gap, content and bottom gap. Only width or height is changed on each
        // piece, depending on its direction.
        LinearLayout ll_attribute_icon_selection_content_left_spacing = (LinearLayout)view.findViewById(R.id.ll_attribute_icon_selection_content_left_spacing);
        LinearLayout.LayoutParams lp_attribute_icon_selection_content_left_spacing = (LinearLayout.LayoutParams)ll_attribute_icon_selection_content_left_spacing.getLayoutParams();
        // The cast to int truncates, so in the 1920x1200 example the parts become 560+799+560 =
        // 1919, one pixel short of the screen width.
        lp_attribute_icon_selection_content_left_spacing.width = (int)actualContentLeftSpacingWidth;
        // setLayoutParams is called again after changing the fields, so the view is told to
        // measure again with the new size.
        ll_attribute_icon_selection_content_left_spacing.setLayoutParams(lp_attribute_icon_selection_content_left_spacing);

        LinearLayout ll_attribute_icon_selection_content_right_spacing = (LinearLayout)view.findViewById(R.id.ll_attribute_icon_selection_content_right_spacing);
        LinearLayout.LayoutParams lp_attribute_icon_selection_content_right_spacing = (LinearLayout.LayoutParams)ll_attribute_icon_selection_content_right_spacing.getLayoutParams();
        lp_attribute_icon_selection_content_right_spacing.width = (int)actualContentRightSpacingWidth;
        ll_attribute_icon_selection_content_right_spacing.setLayoutParams(lp_attribute_icon_selection_content_right_spacing);

        LinearLayout ll_attribute_icon_selection_content_horizontal_center = (LinearLayout)view.findViewById(R.id.ll_attribute_icon_selection_content_horizontal_center);
        LinearLayout.LayoutParams lp_attribute_icon_selection_content_horizontal_center = (LinearLayout.LayoutParams)ll_attribute_icon_selection_content_horizontal_center.getLayoutParams();
        // This horizontal_center view is the box that animateShowFragment scales, so its width
        // must be the computed content width.
        lp_attribute_icon_selection_content_horizontal_center.width = (int)actualContentWidth;
        ll_attribute_icon_selection_content_horizontal_center.setLayoutParams(lp_attribute_icon_selection_content_horizontal_center);

        LinearLayout ll_attribute_icon_selection_content_top_spacing = (LinearLayout)view.findViewById(R.id.ll_attribute_icon_selection_content_top_spacing);
        LinearLayout.LayoutParams lp_attribute_icon_selection_content_top_spacing = (LinearLayout.LayoutParams)ll_attribute_icon_selection_content_top_spacing.getLayoutParams();
        lp_attribute_icon_selection_content_top_spacing.height = (int)actualContentTopSpacingHeight;
        ll_attribute_icon_selection_content_top_spacing.setLayoutParams(lp_attribute_icon_selection_content_top_spacing);

        LinearLayout ll_attribute_icon_selection_content_bottom_spacing = (LinearLayout)view.findViewById(R.id.ll_attribute_icon_selection_content_bottom_spacing);
        LinearLayout.LayoutParams lp_attribute_icon_selection_content_bottom_spacing = (LinearLayout.LayoutParams)ll_attribute_icon_selection_content_bottom_spacing.getLayoutParams();
        lp_attribute_icon_selection_content_bottom_spacing.height = (int)actualContentBottomSpacingHeight;
        ll_attribute_icon_selection_content_bottom_spacing.setLayoutParams(lp_attribute_icon_selection_content_bottom_spacing);

        LinearLayout ll_attribute_icon_selection_content_vertical_center = (LinearLayout)view.findViewById(R.id.ll_attribute_icon_selection_content_vertical_center);
        LinearLayout.LayoutParams lp_attribute_icon_selection_content_vertical_center = (LinearLayout.LayoutParams)ll_attribute_icon_selection_content_vertical_center.getLayoutParams();
        // In the 1080x1920 example this becomes 1280, with 118 above and 118 below after
        // truncation.
        lp_attribute_icon_selection_content_vertical_center.height = (int)actualContentHeight;
        ll_attribute_icon_selection_content_vertical_center.setLayoutParams(lp_attribute_icon_selection_content_vertical_center);

        // The close button and a tap on the dimmed background both leave without choosing. Neither
        // changes the attribute icon.
        ImageView iv_attribute_icon_selection_close_button = (ImageView)view.findViewById(R.id.iv_attribute_icon_selection_close_button);
        iv_attribute_icon_selection_close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAttributeIconSelectionFragment();
            }
        });

        // This background view also takes the colour animation in animateShowFragment.
        LinearLayout ll_attribute_icon_selection_background = (LinearLayout)view.findViewById(R.id.ll_attribute_icon_selection_background);
        ll_attribute_icon_selection_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAttributeIconSelectionFragment();
            }
        });

        // Each numbered button passes its own fixed number to updateAttributeIcon. The same number
        // is used below to load its drawable, so the picture a user taps matches the icon that is
        // applied.
        ImageView iv_attribute_icon_selection_1_button = (ImageView)view.findViewById(R.id.iv_attribute_icon_selection_1_button);
        iv_attribute_icon_selection_1_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAttributeIcon(1);
            }
        });

        ImageView iv_attribute_icon_selection_2_button = (ImageView)view.findViewById(R.id.iv_attribute_icon_selection_2_button);
        iv_attribute_icon_selection_2_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAttributeIcon(2);
            }
        });

        ImageView iv_attribute_icon_selection_3_button = (ImageView)view.findViewById(R.id.iv_attribute_icon_selection_3_button);
        iv_attribute_icon_selection_3_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAttributeIcon(3);
            }
        });

        ImageView iv_attribute_icon_selection_4_button = (ImageView)view.findViewById(R.id.iv_attribute_icon_selection_4_button);
        iv_attribute_icon_selection_4_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAttributeIcon(4);
            }
        });

        ImageView iv_attribute_icon_selection_5_button = (ImageView)view.findViewById(R.id.iv_attribute_icon_selection_5_button);
        iv_attribute_icon_selection_5_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAttributeIcon(5);
            }
        });

        ImageView iv_attribute_icon_selection_6_button = (ImageView)view.findViewById(R.id.iv_attribute_icon_selection_6_button);
        iv_attribute_icon_selection_6_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAttributeIcon(6);
            }
        });

        ImageView iv_attribute_icon_selection_7_button = (ImageView)view.findViewById(R.id.iv_attribute_icon_selection_7_button);
        iv_attribute_icon_selection_7_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAttributeIcon(7);
            }
        });

        ImageView iv_attribute_icon_selection_8_button = (ImageView)view.findViewById(R.id.iv_attribute_icon_selection_8_button);
        iv_attribute_icon_selection_8_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAttributeIcon(8);
            }
        });

        ImageView iv_attribute_icon_selection_9_button = (ImageView)view.findViewById(R.id.iv_attribute_icon_selection_9_button);
        iv_attribute_icon_selection_9_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAttributeIcon(9);
            }
        });

        ImageView iv_attribute_icon_selection_10_button = (ImageView)view.findViewById(R.id.iv_attribute_icon_selection_10_button);
        iv_attribute_icon_selection_10_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAttributeIcon(10);
            }
        });

        ImageView iv_attribute_icon_selection_11_button = (ImageView)view.findViewById(R.id.iv_attribute_icon_selection_11_button);
        iv_attribute_icon_selection_11_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAttributeIcon(11);
            }
        });

        ImageView iv_attribute_icon_selection_12_button = (ImageView)view.findViewById(R.id.iv_attribute_icon_selection_12_button);
        iv_attribute_icon_selection_12_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAttributeIcon(12);
            }
        });

        ImageView iv_attribute_icon_selection_13_button = (ImageView)view.findViewById(R.id.iv_attribute_icon_selection_13_button);
        iv_attribute_icon_selection_13_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAttributeIcon(13);
            }
        });

        ImageView iv_attribute_icon_selection_14_button = (ImageView)view.findViewById(R.id.iv_attribute_icon_selection_14_button);
        iv_attribute_icon_selection_14_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAttributeIcon(14);
            }
        });

        ImageView iv_attribute_icon_selection_15_button = (ImageView)view.findViewById(R.id.iv_attribute_icon_selection_15_button);
        iv_attribute_icon_selection_15_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAttributeIcon(15);
            }
        });

        ImageView iv_attribute_icon_selection_16_button = (ImageView)view.findViewById(R.id.iv_attribute_icon_selection_16_button);
        iv_attribute_icon_selection_16_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAttributeIcon(16);
            }
        });

        ImageView iv_attribute_icon_selection_17_button = (ImageView)view.findViewById(R.id.iv_attribute_icon_selection_17_button);
        iv_attribute_icon_selection_17_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAttributeIcon(17);
            }
        });

        ImageView iv_attribute_icon_selection_18_button = (ImageView)view.findViewById(R.id.iv_attribute_icon_selection_18_button);
        iv_attribute_icon_selection_18_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAttributeIcon(18);
            }
        });

        ImageView iv_attribute_icon_selection_19_button = (ImageView)view.findViewById(R.id.iv_attribute_icon_selection_19_button);
        iv_attribute_icon_selection_19_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAttributeIcon(19);
            }
        });

        ImageView iv_attribute_icon_selection_20_button = (ImageView)view.findViewById(R.id.iv_attribute_icon_selection_20_button);
        iv_attribute_icon_selection_20_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAttributeIcon(20);
            }
        });

        ImageView iv_attribute_icon_selection_21_button = (ImageView)view.findViewById(R.id.iv_attribute_icon_selection_21_button);
        iv_attribute_icon_selection_21_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAttributeIcon(21);
            }
        });

        ImageView iv_attribute_icon_selection_22_button = (ImageView)view.findViewById(R.id.iv_attribute_icon_selection_22_button);
        iv_attribute_icon_selection_22_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAttributeIcon(22);
            }
        });

        ImageView iv_attribute_icon_selection_23_button = (ImageView)view.findViewById(R.id.iv_attribute_icon_selection_23_button);
        iv_attribute_icon_selection_23_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAttributeIcon(23);
            }
        });

        ImageView iv_attribute_icon_selection_24_button = (ImageView)view.findViewById(R.id.iv_attribute_icon_selection_24_button);
        iv_attribute_icon_selection_24_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAttributeIcon(24);
            }
        });

        ImageView iv_attribute_icon_selection_25_button = (ImageView)view.findViewById(R.id.iv_attribute_icon_selection_25_button);
        iv_attribute_icon_selection_25_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAttributeIcon(25);
            }
        });

        ImageView iv_attribute_icon_selection_27_button = (ImageView)view.findViewById(R.id.iv_attribute_icon_selection_27_button);
        iv_attribute_icon_selection_27_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAttributeIcon(27);
            }
        });

        ImageView iv_attribute_icon_selection_28_button = (ImageView)view.findViewById(R.id.iv_attribute_icon_selection_28_button);
        iv_attribute_icon_selection_28_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAttributeIcon(28);
            }
        });

        ImageView iv_attribute_icon_selection_29_button = (ImageView)view.findViewById(R.id.iv_attribute_icon_selection_29_button);
        iv_attribute_icon_selection_29_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAttributeIcon(29);
            }
        });

        ImageView iv_attribute_icon_selection_30_button = (ImageView)view.findViewById(R.id.iv_attribute_icon_selection_30_button);
        iv_attribute_icon_selection_30_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAttributeIcon(30);
            }
        });

        ImageView iv_attribute_icon_selection_31_button = (ImageView)view.findViewById(R.id.iv_attribute_icon_selection_31_button);
        iv_attribute_icon_selection_31_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAttributeIcon(31);
            }
        });

        ImageView iv_attribute_icon_selection_32_button = (ImageView)view.findViewById(R.id.iv_attribute_icon_selection_32_button);
        iv_attribute_icon_selection_32_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAttributeIcon(32);
            }
        });

        ImageView iv_attribute_icon_selection_33_button = (ImageView)view.findViewById(R.id.iv_attribute_icon_selection_33_button);
        iv_attribute_icon_selection_33_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAttributeIcon(33);
            }
        });

        ImageView iv_attribute_icon_selection_34_button = (ImageView)view.findViewById(R.id.iv_attribute_icon_selection_34_button);
        iv_attribute_icon_selection_34_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAttributeIcon(34);
            }
        });

        ImageView iv_attribute_icon_selection_35_button = (ImageView)view.findViewById(R.id.iv_attribute_icon_selection_35_button);
        iv_attribute_icon_selection_35_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAttributeIcon(35);
            }
        });

        ImageView iv_attribute_icon_selection_36_button = (ImageView)view.findViewById(R.id.iv_attribute_icon_selection_36_button);
        iv_attribute_icon_selection_36_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAttributeIcon(36);
            }
        });

        //Assign the icon resources
        iv_attribute_icon_selection_1_button.setImageResource(ResourceRetriever.getAttributeIconResourceIDFromNumber(1));
        // Each image comes from ResourceRetriever with the same number as the button's click
        // handler. Changing a number in one place and not the other would show one icon and apply
        // a different one.
        iv_attribute_icon_selection_2_button.setImageResource(ResourceRetriever.getAttributeIconResourceIDFromNumber(2));
        iv_attribute_icon_selection_3_button.setImageResource(ResourceRetriever.getAttributeIconResourceIDFromNumber(3));
        iv_attribute_icon_selection_4_button.setImageResource(ResourceRetriever.getAttributeIconResourceIDFromNumber(4));
        iv_attribute_icon_selection_5_button.setImageResource(ResourceRetriever.getAttributeIconResourceIDFromNumber(5));
        iv_attribute_icon_selection_6_button.setImageResource(ResourceRetriever.getAttributeIconResourceIDFromNumber(6));
        iv_attribute_icon_selection_7_button.setImageResource(ResourceRetriever.getAttributeIconResourceIDFromNumber(7));
        iv_attribute_icon_selection_8_button.setImageResource(ResourceRetriever.getAttributeIconResourceIDFromNumber(8));
        iv_attribute_icon_selection_9_button.setImageResource(ResourceRetriever.getAttributeIconResourceIDFromNumber(9));
        iv_attribute_icon_selection_10_button.setImageResource(ResourceRetriever.getAttributeIconResourceIDFromNumber(10));
        iv_attribute_icon_selection_11_button.setImageResource(ResourceRetriever.getAttributeIconResourceIDFromNumber(11));
        iv_attribute_icon_selection_12_button.setImageResource(ResourceRetriever.getAttributeIconResourceIDFromNumber(12));
        iv_attribute_icon_selection_13_button.setImageResource(ResourceRetriever.getAttributeIconResourceIDFromNumber(13));
        iv_attribute_icon_selection_14_button.setImageResource(ResourceRetriever.getAttributeIconResourceIDFromNumber(14));
        iv_attribute_icon_selection_15_button.setImageResource(ResourceRetriever.getAttributeIconResourceIDFromNumber(15));
        iv_attribute_icon_selection_16_button.setImageResource(ResourceRetriever.getAttributeIconResourceIDFromNumber(16));
        iv_attribute_icon_selection_17_button.setImageResource(ResourceRetriever.getAttributeIconResourceIDFromNumber(17));
        iv_attribute_icon_selection_18_button.setImageResource(ResourceRetriever.getAttributeIconResourceIDFromNumber(18));
        iv_attribute_icon_selection_19_button.setImageResource(ResourceRetriever.getAttributeIconResourceIDFromNumber(19));
        iv_attribute_icon_selection_20_button.setImageResource(ResourceRetriever.getAttributeIconResourceIDFromNumber(20));
        iv_attribute_icon_selection_21_button.setImageResource(ResourceRetriever.getAttributeIconResourceIDFromNumber(21));
        iv_attribute_icon_selection_22_button.setImageResource(ResourceRetriever.getAttributeIconResourceIDFromNumber(22));
        iv_attribute_icon_selection_23_button.setImageResource(ResourceRetriever.getAttributeIconResourceIDFromNumber(23));
        iv_attribute_icon_selection_24_button.setImageResource(ResourceRetriever.getAttributeIconResourceIDFromNumber(24));
        iv_attribute_icon_selection_25_button.setImageResource(ResourceRetriever.getAttributeIconResourceIDFromNumber(25));
        iv_attribute_icon_selection_27_button.setImageResource(ResourceRetriever.getAttributeIconResourceIDFromNumber(27));
        iv_attribute_icon_selection_28_button.setImageResource(ResourceRetriever.getAttributeIconResourceIDFromNumber(28));
        iv_attribute_icon_selection_29_button.setImageResource(ResourceRetriever.getAttributeIconResourceIDFromNumber(29));
        iv_attribute_icon_selection_30_button.setImageResource(ResourceRetriever.getAttributeIconResourceIDFromNumber(30));
        iv_attribute_icon_selection_31_button.setImageResource(ResourceRetriever.getAttributeIconResourceIDFromNumber(31));
        iv_attribute_icon_selection_32_button.setImageResource(ResourceRetriever.getAttributeIconResourceIDFromNumber(32));
        iv_attribute_icon_selection_33_button.setImageResource(ResourceRetriever.getAttributeIconResourceIDFromNumber(33));
        iv_attribute_icon_selection_34_button.setImageResource(ResourceRetriever.getAttributeIconResourceIDFromNumber(34));
        iv_attribute_icon_selection_35_button.setImageResource(ResourceRetriever.getAttributeIconResourceIDFromNumber(35));
        iv_attribute_icon_selection_36_button.setImageResource(ResourceRetriever.getAttributeIconResourceIDFromNumber(36));

        // onGlobalLayout fires on every layout pass until this listener removes itself. The flag
        // makes the entrance animation run only on the first pass, when the view has been laid out
        // and getView() returns it.
        ViewTreeObserver vto = view.getViewTreeObserver();
        // The listener is attached before the view is returned and laid out, so the first layout
        // pass calls it after the sizes set above have taken effect.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!isFragmentAnimationShown) {
                    animateShowFragment();
                    isFragmentAnimationShown = true;
                    // The removal uses the view's current ViewTreeObserver rather than vto, since
                    // an observer taken before attachment may no longer be alive by the time this
                    // runs.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        // The returned view becomes getView(), which animateShowFragment reads.
        return view;
    }

    /**
     * Called from each icon button with its number. For example, tapping button 7 looks up the
     * resource for 7, hands it to the tagged input fragment and then closes this picker.
     */
    public void updateAttributeIcon(int number) {
        // The number becomes a drawable resource ID here, so the receiving fragment gets the image
        // resource rather than the number.
        int resID = ResourceRetriever.getAttributeIconResourceIDFromNumber(number);
        FragmentManager fm = getFragmentManager();
        // getFragmentManager() is null once the fragment is detached; the icon is then not passed
        // on, and dismissAttributeIconSelectionFragment does its own null check.
        if (fm != null) {
            // The tag must match the one used when the input fragment was added. findFragmentByTag
            // returns null if no fragment has that tag, and the next line relies on one being
            // found.
            AttributeCustomInputFragment fragment = (AttributeCustomInputFragment)fm.findFragmentByTag("AttributeCustomInputFragment");
            fragment.setAttributeIcon(resID);
        }
        // Runs after the icon is handed over, so the lookup above happens while this fragment is
        // still in the manager.
        dismissAttributeIconSelectionFragment();
    }

    /**
     * Called from the first global layout pass. It fades in the backdrop and lets the content box
     * grow with a spring, all as one AnimatorSet.
     */
    public void animateShowFragment(){
        View view = getView();
        // getView() is null before onCreateView returns or after the view is destroyed; the
        // animation is then skipped.
        if (view != null) {
            LinearLayout ll_attribute_icon_selection_content_horizontal_center = (LinearLayout)view.findViewById(R.id.ll_attribute_icon_selection_content_horizontal_center);
            LinearLayout ll_attribute_icon_selection_background = (LinearLayout)view.findViewById(R.id.ll_attribute_icon_selection_background);

            // Animates through setBackgroundColor, from fully transparent to translucent black
            // with alpha 0x66 over 650 ms.
            ObjectAnimator animator_background= ObjectAnimator.ofInt(ll_attribute_icon_selection_background, "backgroundColor", 0x0, 0x66000000);
            animator_background.setDuration(650);
            // ArgbEvaluator blends the alpha, red, green and blue channels separately. Plain int
            // evaluation would step through the packed integer and flash unrelated colours.
            animator_background.setEvaluator(new ArgbEvaluator());

            // Scales the content box from 95% to full size. X and Y share duration and
            // interpolator, so the box keeps its 27:32 shape while it grows.
            ObjectAnimator animator_scaleX = ObjectAnimator.ofFloat(ll_attribute_icon_selection_content_horizontal_center, View.SCALE_X, new float[]{0.95f, 1.00f});
            animator_scaleX.setDuration(400);
            // Tension 4 makes the scale pass 1.0 and settle back, which gives a bounce over 400
            // ms.
            animator_scaleX.setInterpolator(new OvershootInterpolator(4));

            ObjectAnimator animator_scaleY = ObjectAnimator.ofFloat(ll_attribute_icon_selection_content_horizontal_center, View.SCALE_Y, new float[]{0.95f, 1.00f});
            animator_scaleY.setDuration(400);
            animator_scaleY.setInterpolator(new OvershootInterpolator(4));

            AnimatorSet animatorSet = new AnimatorSet();

            // All three run together. The scales end after 400 ms and the background after 650 ms,
            // so the set lasts 650 ms.
            animatorSet.playTogether(animator_background, animator_scaleX, animator_scaleY);

            animatorSet.start();
        }
    }

    /**
     * Closes the picker by popping the back stack entry named "AttributeIconSelectionBackStack".
     * POP_BACK_STACK_INCLUSIVE also removes that entry itself, not only the entries above it.
     */
    public void dismissAttributeIconSelectionFragment(){
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            // popBackStack is asynchronous. The fragment goes away when the manager runs its
            // pending work, not before this method returns.
            fm.popBackStack("AttributeIconSelectionBackStack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * Pairs with the assignment in onCreateView, so the activity field only points at the host
     * while a view exists.
     */
    @Override
    public void onDestroyView() {
        // The superclass call comes first. The reference is cleared afterwards, and onCreateView
        // sets it again if the view is rebuilt.
        super.onDestroyView();

        //remove the reference
        activity = null;
    }
}

/*
 * Offers two ways to get a new card icon: picking an image through a system chooser, or taking a
 * photo written to a fixed file on external storage. Both results go back to the activity through
 * startActivityForResult, each with its own request id. onCreateView fits content of one fixed
 * aspect ratio into the screen width and 83.5% of the screen height, letterboxing it by sizing
 * spacer views. After the first layout pass it fades in the backdrop and scales the content in.
 * Each button first pops this fragment's back stack entry and then launches its intent.
 */
package com.mellatia.crcardcreator.fragments;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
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

import java.io.File;

public class ChangeIconModeSelectionFragment extends Fragment {

    public MainActivity activity;

    public boolean isFragmentAnimationShown = false;

    public ChangeIconModeSelectionFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (MainActivity) getActivity();
        View view = inflater.inflate(R.layout.change_icon_mode_selection_layout, container, false);

        float screenWidth = activity.screenWidth;
        float screenHeight = activity.screenHeight;

        float availableWidth;
        float availableHeight;

        availableWidth = screenWidth;
        // Only 83.5% of the screen height is given to this content; the full width is available.
        availableHeight = screenHeight * 0.835F;

        float availableRatio = availableWidth/availableHeight;
        // The content keeps this width-to-height ratio, about 1.86 to 1.
        float contentRatio = 1.862069F;

        float paddingLeft = 0.0F;
        float paddingRight = 0.0F;
        float paddingTop = 0.0F;
        float paddingBottom = 0.0F;

        float scaledContentWidth = 0.0F;
        float scaledContentHeight = 0.0F;

        // When the available area is wider than the content, the width is trimmed and split into
        // equal side spacers. For example, 1920x1080 gives an available height of 901.8 and a
        // ratio of 2.13; the content is 901.8 × 1.862069 ≈ 1679.2 wide, leaving about 120.4 on
        // each side.
        if (availableRatio > contentRatio) {
            paddingLeft = (availableWidth - availableHeight * contentRatio) / 2;
            paddingRight = paddingLeft;
            paddingTop = 0.0F;
            paddingBottom = 0.0F;

            scaledContentWidth = availableWidth - paddingLeft - paddingRight;
            scaledContentHeight = availableHeight;
        } else if (availableRatio < contentRatio) {
            paddingLeft = 0.0F;
            paddingRight = 0.0F;
            paddingTop = (availableHeight - availableWidth / contentRatio) / 2;
            paddingBottom = paddingTop;

            scaledContentWidth = availableWidth;
            scaledContentHeight = availableHeight - paddingTop - paddingBottom;
        } else if (availableRatio == contentRatio) {
            paddingLeft = 0.0F;
            paddingRight = 0.0F;
            paddingTop = 0.0F;
            paddingBottom = 0.0F;

            scaledContentWidth = availableWidth;
            scaledContentHeight = availableHeight;
        }

        LinearLayout layout_left_padding = (LinearLayout) view.findViewById(R.id.ll_change_icon_mode_selection_left_spacing);
        LinearLayout.LayoutParams lp_left_padding = (LinearLayout.LayoutParams) layout_left_padding.getLayoutParams();
        // The int casts truncate, so the spacers and the content together can come out a pixel or
        // so short of the available size.
        lp_left_padding.width = (int)paddingLeft;
        layout_left_padding.setLayoutParams(lp_left_padding);

        LinearLayout layout_right_padding = (LinearLayout) view.findViewById(R.id.ll_change_icon_mode_selection_right_spacing);
        LinearLayout.LayoutParams lp_right_padding = (LinearLayout.LayoutParams) layout_right_padding.getLayoutParams();
        lp_right_padding.width = (int)paddingRight;
        layout_right_padding.setLayoutParams(lp_right_padding);

        LinearLayout layout_horizontal_center = (LinearLayout) view.findViewById(R.id.ll_change_icon_mode_selection_horizontal_center);
        LinearLayout.LayoutParams lp_horizontal_center = (LinearLayout.LayoutParams) layout_horizontal_center.getLayoutParams();
        lp_horizontal_center.width = (int)scaledContentWidth;
        layout_horizontal_center.setLayoutParams(lp_horizontal_center);

        LinearLayout layout_top_padding = (LinearLayout) view.findViewById(R.id.ll_change_icon_mode_selection_top_spacing);
        LinearLayout.LayoutParams lp_top_padding = (LinearLayout.LayoutParams) layout_top_padding.getLayoutParams();
        lp_top_padding.height = (int)paddingTop;
        layout_top_padding.setLayoutParams(lp_top_padding);

        LinearLayout layout_bottom_padding = (LinearLayout) view.findViewById(R.id.ll_change_icon_mode_selection_bottom_spacing);
        LinearLayout.LayoutParams lp_bottom_padding = (LinearLayout.LayoutParams) layout_bottom_padding.getLayoutParams();
        lp_bottom_padding.height = (int)paddingBottom;
        layout_bottom_padding.setLayoutParams(lp_bottom_padding);

        LinearLayout layout_vertical_center = (LinearLayout) view.findViewById(R.id.ll_change_icon_mode_selection_vertical_center);
        LinearLayout.LayoutParams lp_vertical_center = (LinearLayout.LayoutParams) layout_vertical_center.getLayoutParams();
        lp_vertical_center.height = (int)scaledContentHeight;
        layout_vertical_center.setLayoutParams(lp_vertical_center);

        ImageView iv_change_icon_open_from_gallery_button_overlay = (ImageView) view.findViewById(R.id.iv_change_icon_open_from_gallery_button_overlay);
        iv_change_icon_open_from_gallery_button_overlay.setImageResource(ResourceRetriever.getImage_ChangeIconOpenFromGalleryButtonOverlay(activity.language));

        ImageView iv_change_icon_capture_with_camera_button_overlay = (ImageView) view.findViewById(R.id.iv_change_icon_capture_with_camera_button_overlay);
        iv_change_icon_capture_with_camera_button_overlay.setImageResource(ResourceRetriever.getImage_ChangeIconCaptureWithCameraButtonOverlay(activity.language));

        FrameLayout fl_change_icon_mode_selection_gallery_button = (FrameLayout) view.findViewById(R.id.fl_change_icon_mode_selection_gallery_button);
        fl_change_icon_mode_selection_gallery_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pick from gallery
                dismissChangeIconModeSelectionFragment();

                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // Launched on the activity rather than on the fragment, so the result and
                // IMAGE_PICKER_REQUEST_ID arrive in the activity's onActivityResult.
                activity.startActivityForResult(Intent.createChooser(intent , "Select Picture"), MainActivity.IMAGE_PICKER_REQUEST_ID);
            }
        });

        FrameLayout fl_change_icon_mode_selection_camera_button = (FrameLayout) view.findViewById(R.id.fl_change_icon_mode_selection_camera_button);
        fl_change_icon_mode_selection_camera_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Take a photo
                dismissChangeIconModeSelectionFragment();

                // On a device without a camera, the button only closes this screen.
                if(activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA))
                {
                    File externalStorageDirectory = Environment.getExternalStorageDirectory();
                    File imageFile = new File(externalStorageDirectory.getAbsolutePath() + "/MellaTiaStudio/Clash Royale Helper/capturedImage.png");

                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera app is asked to write its full image to this fixed file instead
                    // of returning a thumbnail, so each capture replaces the previous one.
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));

                    if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
                        // A camera app can handle the intent
                        activity.startActivityForResult(takePictureIntent, MainActivity.IMAGE_CAPTURE_REQUEST_ID);
                    }
                }
            }
        });

        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Same one-time guard as in the card library: the entrance runs after the first
                // layout pass gives the view a size, and then the listener removes itself.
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
        View view = getView();
        if (view != null) {
            // 3 animators in total
            // One to animate background transparency
            // Two to animate content size
            LinearLayout layout_horizontal_center = (LinearLayout) view.findViewById(R.id.ll_change_icon_mode_selection_horizontal_center);
            LinearLayout layout_background = (LinearLayout) view.findViewById(R.id.ll_change_icon_mode_selection_background);

            ObjectAnimator animator_background_colorChange = ObjectAnimator.ofInt(layout_background, "backgroundColor", 0x00000000, 0x77000000);
            animator_background_colorChange.setDuration(500);
            animator_background_colorChange.setEvaluator(new ArgbEvaluator());

            // The horizontal center layout grows from 95% to full size. Overshoot tension 4
            // carries it briefly past 1.0 before it settles, while the backdrop fades over a
            // longer 500 ms.
            ObjectAnimator animator_scaleX = ObjectAnimator.ofFloat(layout_horizontal_center, View.SCALE_X, 0.95F, 1.0F);
            animator_scaleX.setDuration(400);
            animator_scaleX.setInterpolator(new OvershootInterpolator(4F));

            ObjectAnimator animator_scaleY = ObjectAnimator.ofFloat(layout_horizontal_center, View.SCALE_Y, 0.95F, 1.0F);
            animator_scaleY.setDuration(400);
            animator_scaleY.setInterpolator(new OvershootInterpolator(4F));

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animator_background_colorChange, animator_scaleX, animator_scaleY);

            animatorSet.start();
        }
    }

    /**
     * Pops the "ChangeIconModeSelectionBackStack" entry and everything above it. Unlike the card
     * library's dismiss, it does not first look the fragment up by tag.
     */
    public void dismissChangeIconModeSelectionFragment() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            fragmentManager.popBackStack("ChangeIconModeSelectionBackStack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        activity = null;
    }
}

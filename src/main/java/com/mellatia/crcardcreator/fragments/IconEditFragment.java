/*
 * Shows a crop editor for a card icon inside a box with a 3:4 width-to-height ratio, centred in
 * the top 80.73% of the screen by sizing spacer layouts around it. The "Mode" argument picks the
 * start state: "New" builds the crop view with no starting rectangle, and "Edit" seeds it with a
 * copy of the activity's stored effective rect and plays an entrance animation on the first
 * layout. Data moves through MainActivity's temp fields: the original bitmap and rarity are read,
 * and pressing OK writes back the cropped icon and rect, then refreshes the fragment tagged
 * "EditCardFragment". Both buttons close the editor by popping the "IconEditBackStack" entry.
 */
package com.mellatia.crcardcreator.fragments;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.app.FragmentManager;
import android.graphics.RectF;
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
import com.mellatia.crcardcreator.customviews.CropBitmapView;
import com.mellatia.crcardcreator.support.ResourceRetriever;

public class IconEditFragment extends Fragment {

	public MainActivity activity;
	/**
	 * Size in pixels of the letterboxed content box. It is reset and recomputed in every
	 * onCreateView, and the crop view's size is derived from it.
	 */
	public float contentWidth = 0;
	public float contentHeight = 0;
	
	public CropBitmapView cropBitmapView;
	/**
	 * Replaced by the "Mode" argument in onCreateView. Only "New" and "Edit" lead to a crop view
	 * being built.
	 */
	public String mode = "New";
	/**
	 * An instance field, so it stays true after onDestroyView and a recreated view does not
	 * animate again.
	 */
	public boolean isFragmentAnimationShown = false;

	//===============================================
	
	@Override public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Also reassigned in onCreateView, because onDestroyView clears it while the fragment
		// instance lives on.
		activity = (MainActivity) getActivity();
	}

	//===============================================
	
	@Override public View onCreateView(LayoutInflater inflater, 
			ViewGroup container, Bundle savedInstanceState) {
		activity = (MainActivity) getActivity();
		
		// The fragment must be created with arguments holding "Mode". A missing key leaves mode
		// null, and the mode.equals checks below then throw.
		mode = getArguments().getString("Mode");
		
		View v = inflater.inflate(R.layout.icon_edit_layout, container, false);
		
		float originalRatio = 0.75f;
		contentWidth = 0;
		contentHeight = 0;
		float componentContentWidth = activity.screenWidth;
		// The available area is the full screen width by 80.73% of the screen height.
		float componentContentHeight = activity.screenHeight * 0.8073f;
		float componentRatio = componentContentWidth / componentContentHeight;

		float Icon_Edit_ContentLeftSpacing = 0f;
		float Icon_Edit_ContentRightSpacing = 0f;
		float Icon_Edit_ContentHorizontalCenter = 0f;
		float Icon_Edit_ContentTopSpacing = 0f;
		float Icon_Edit_ContentBottomSpacing = 0f;
		float Icon_Edit_ContentVerticalCenter = 0f;
		
		// Wider than 3:4 pads left and right. For example, a 1200x1600 screen gives an area of
		// 1200x1291.68 with ratio 0.929, so each side gets (1200 - 968.76) / 2 = 115.62 and the
		// box is 968.76x1291.68.
		if (componentRatio > originalRatio){
			Icon_Edit_ContentTopSpacing = 0;
			Icon_Edit_ContentBottomSpacing = 0;
			Icon_Edit_ContentVerticalCenter = componentContentHeight;
			Icon_Edit_ContentLeftSpacing = (componentContentWidth - 
				(componentContentHeight * originalRatio)) / 2f;
			Icon_Edit_ContentRightSpacing = Icon_Edit_ContentLeftSpacing;
			Icon_Edit_ContentHorizontalCenter = componentContentWidth - 
				Icon_Edit_ContentLeftSpacing - Icon_Edit_ContentRightSpacing;
			
			contentWidth = Icon_Edit_ContentHorizontalCenter;
			contentHeight = Icon_Edit_ContentVerticalCenter;
		}
		else if (componentRatio < originalRatio){
			Icon_Edit_ContentLeftSpacing = 0;
			Icon_Edit_ContentRightSpacing = 0;
			Icon_Edit_ContentHorizontalCenter = componentContentWidth;
			Icon_Edit_ContentTopSpacing = (componentContentHeight - 
				(componentContentWidth / originalRatio)) / 2f;
			Icon_Edit_ContentBottomSpacing = Icon_Edit_ContentTopSpacing;
			Icon_Edit_ContentVerticalCenter = componentContentHeight - 
				Icon_Edit_ContentTopSpacing - Icon_Edit_ContentBottomSpacing;
			
			contentWidth = Icon_Edit_ContentHorizontalCenter;
			contentHeight = Icon_Edit_ContentVerticalCenter;
		}
		else if (componentRatio == originalRatio){
			Icon_Edit_ContentLeftSpacing = 0;
			Icon_Edit_ContentRightSpacing = 0;
			Icon_Edit_ContentHorizontalCenter = componentContentWidth;
			Icon_Edit_ContentTopSpacing = 0;
			Icon_Edit_ContentBottomSpacing = 0;
			Icon_Edit_ContentVerticalCenter = componentContentHeight;
			
			contentWidth = Icon_Edit_ContentHorizontalCenter;
			contentHeight = Icon_Edit_ContentVerticalCenter;
		}
		
		LinearLayout ll_icon_edit_content_left_spacing = (LinearLayout)
				v.findViewById(R.id.ll_icon_edit_content_left_spacing);
		LinearLayout.LayoutParams lp_icon_edit_content_left_spacing = (LinearLayout.LayoutParams)
				ll_icon_edit_content_left_spacing.getLayoutParams();
		// The (int) casts truncate, so 55.01 becomes 55, and the spacers plus the centre can be a
		// pixel short of the area.
		lp_icon_edit_content_left_spacing.width = (int) (Icon_Edit_ContentLeftSpacing);
		ll_icon_edit_content_left_spacing.setLayoutParams(lp_icon_edit_content_left_spacing);
		
		LinearLayout ll_icon_edit_content_right_spacing = (LinearLayout)
				v.findViewById(R.id.ll_icon_edit_content_right_spacing);
		LinearLayout.LayoutParams lp_icon_edit_content_right_spacing = (LinearLayout.LayoutParams)
				ll_icon_edit_content_right_spacing.getLayoutParams();
		lp_icon_edit_content_right_spacing.width =  (int) (Icon_Edit_ContentRightSpacing);
		ll_icon_edit_content_right_spacing.setLayoutParams(lp_icon_edit_content_right_spacing);
		
		LinearLayout ll_icon_edit_content_horizontal_center = (LinearLayout)
				v.findViewById(R.id.ll_icon_edit_content_horizontal_center);
		LinearLayout.LayoutParams lp_icon_edit_content_horizontal_center = (LinearLayout.LayoutParams)
				ll_icon_edit_content_horizontal_center.getLayoutParams();
		lp_icon_edit_content_horizontal_center.width = (int) (Icon_Edit_ContentHorizontalCenter);
		ll_icon_edit_content_horizontal_center.setLayoutParams(lp_icon_edit_content_horizontal_center);

		LinearLayout ll_icon_edit_content_top_spacing = (LinearLayout)
				v.findViewById(R.id.ll_icon_edit_content_top_spacing);
		LinearLayout.LayoutParams lp_icon_edit_content_top_spacing = (LinearLayout.LayoutParams)
				ll_icon_edit_content_top_spacing.getLayoutParams();
		lp_icon_edit_content_top_spacing.height = (int) Icon_Edit_ContentTopSpacing;
		ll_icon_edit_content_top_spacing.setLayoutParams(lp_icon_edit_content_top_spacing);
		
		LinearLayout ll_icon_edit_content_bottom_spacing = (LinearLayout)
				v.findViewById(R.id.ll_icon_edit_content_bottom_spacing);
		LinearLayout.LayoutParams lp_icon_edit_content_bottom_spacing = (LinearLayout.LayoutParams)
				ll_icon_edit_content_bottom_spacing.getLayoutParams();
		lp_icon_edit_content_bottom_spacing.height = (int) Icon_Edit_ContentBottomSpacing;
		ll_icon_edit_content_bottom_spacing.setLayoutParams(lp_icon_edit_content_bottom_spacing);
		
		LinearLayout ll_icon_edit_content_vertical_center = (LinearLayout)
				v.findViewById(R.id.ll_icon_edit_content_vertical_center);
		LinearLayout.LayoutParams lp_icon_edit_content_vertical_center = (LinearLayout.LayoutParams)
				ll_icon_edit_content_vertical_center.getLayoutParams();
		lp_icon_edit_content_vertical_center.height = (int) Icon_Edit_ContentVerticalCenter;
		ll_icon_edit_content_vertical_center.setLayoutParams(lp_icon_edit_content_vertical_center);
		
		ImageView iv_icon_edit_title = (ImageView)
				v.findViewById(R.id.iv_icon_edit_title);
		iv_icon_edit_title.setImageResource(ResourceRetriever.getImage_IconEditTitleOverlay(activity.language));
		
		ImageView iv_icon_edit_close_button = (ImageView)
				v.findViewById(R.id.iv_icon_edit_close_button);
		iv_icon_edit_close_button.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				
				// Closing leaves the activity's tempIcon and tempEffectiveRect untouched, so the
				// crop is discarded.
				dismissIconEditFragment();
			}
		});
		
		ImageView iv_icon_edit_ok_button = (ImageView)
				v.findViewById(R.id.iv_icon_edit_ok_button);
		iv_icon_edit_ok_button.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				
				//Save icon bitmap
				activity.tempIcon = cropBitmapView.getIconBitmap();
				//Save effective rect
				activity.tempEffectiveRect = cropBitmapView.getEffectiveRect();
				// The card editor is looked up by tag, and only if it is present is it told to
				// redraw with the new icon and marked as modified.
				EditCardFragment editCardFragment = (EditCardFragment)
						getFragmentManager().findFragmentByTag("EditCardFragment");
				if (editCardFragment != null){
					editCardFragment.updateMainInformation(null);
					editCardFragment.editModified = true;
				}
				dismissIconEditFragment();
			}
		});
		
		//Add content view
		{
			// The crop target is 92.87% by 75.69% of the content box, truncated. For a 1080x1440
			// box that is 1002x1089.
			int iconBitmapWidth = (int) (contentWidth * 0.9287);
			int iconBitmapHeight = (int) (contentHeight * 0.7569);
			
			if (mode.equals("New")){
				cropBitmapView = new CropBitmapView(activity, activity.tempOriginalBitmap,
					iconBitmapWidth, iconBitmapHeight, activity.tempCardRarity, null);
			}
			else if (mode.equals("Edit")){
				// Edit mode requires activity.tempEffectiveRect to be non-null. A new RectF is
				// passed, so the crop view never holds the activity's own rect object, and the
				// stored rect changes only when OK is pressed.
				cropBitmapView = new CropBitmapView(activity, activity.tempOriginalBitmap,
						iconBitmapWidth, iconBitmapHeight, activity.tempCardRarity,
						new RectF(activity.tempEffectiveRect.left, 
									activity.tempEffectiveRect.top, 
									activity.tempEffectiveRect.right, 
									activity.tempEffectiveRect.bottom));
			}
			
			LinearLayout ll_icon_edit_image_crop_content = (LinearLayout)
					v.findViewById(R.id.ll_icon_edit_image_crop_content);
			// The crop view fills its container in both directions.
			ll_icon_edit_image_crop_content.addView(cropBitmapView, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		}
		
		// This listener fires on every layout pass until it removes itself. The flag limits the
		// entrance animation to the first pass, and the flag is set even in "New" mode, where
		// nothing animates.
		ViewTreeObserver vto = v.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				
				if (!isFragmentAnimationShown){
					if (mode.equals("Edit")) animateShowFragment();
					isFragmentAnimationShown = true;
					v.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				}
			}
		});
		
		return v;
	}
	
	//===============================================
	
	public void animateShowFragment(){
		
		// getView() is null before the view exists or after it is destroyed. In that case nothing
		// animates.
		View v = getView();
		if (v != null){
			LinearLayout ll_icon_edit_content_horizontal_center = (LinearLayout)
				v.findViewById(R.id.ll_icon_edit_content_horizontal_center);
			
			LinearLayout ll_icon_edit_background = (LinearLayout)
					v.findViewById(R.id.ll_icon_edit_background);
			// The dim backdrop fades from fully transparent to semi-transparent black over 750 ms.
			// ArgbEvaluator blends each colour channel separately, which plain int interpolation
			// of the packed value would not do.
			ObjectAnimator animator_background = ObjectAnimator
					.ofInt(ll_icon_edit_background, "backgroundColor", 0x00000000, 0x88000000);
			animator_background.setDuration(750);
			animator_background.setEvaluator(new ArgbEvaluator());

			// The content box grows from 97% to full size in 425 ms. An overshoot tension of 4
			// makes it bounce slightly past 1 before settling, and the AnimatorSet runs both
			// scales alongside the backdrop fade.
			ObjectAnimator animator_scaleX = ObjectAnimator.
					ofFloat(ll_icon_edit_content_horizontal_center, View.SCALE_X, 0.97f, 1f);
			animator_scaleX.setDuration(425);
			animator_scaleX.setInterpolator(new OvershootInterpolator(4f));
			
			ObjectAnimator animator_scaleY = ObjectAnimator.
					ofFloat(ll_icon_edit_content_horizontal_center, View.SCALE_Y, 0.97f, 1f);
			animator_scaleY.setDuration(425);
			animator_scaleY.setInterpolator(new OvershootInterpolator(4f));
			
			AnimatorSet animatorSet = new AnimatorSet();
			animatorSet.playTogether(animator_background, animator_scaleX, animator_scaleY);
			animatorSet.start();
		}
	}
	
	//===============================================
	
	public void dismissIconEditFragment(){
		
		FragmentManager fm = getFragmentManager();
		// The inclusive pop removes the back stack entry named "IconEditBackStack" and every entry
		// added after it. fm is null once the fragment is detached, and then nothing happens.
		if (fm != null) fm.popBackStack("IconEditBackStack",
				FragmentManager.POP_BACK_STACK_INCLUSIVE);
	}
	
	//===============================================
	
	@Override
	public void onDestroyView() {
		// Both the crop view and the activity reference are cleared with the view. They are set
		// again when onCreate or onCreateView runs.
		super.onDestroyView();
		
		//Dereference
		cropBitmapView = null;
		activity = null;
	}
	
	//===============================================
	
}

/*
 * Displays a localised save, export and share instruction overlay, sized to line up with the card
 * creator screen. It takes the action and bottom height fractions from the fragment tagged
 * "CardCreatorFragment", or uses 0.099 and 0.125 when that fragment is absent. It splits the
 * screen into top, centre and bottom bands, with the centre band 5.5 action-heights tall holding
 * the overlay in a right-aligned box of width-to-height ratio 1010:1045. The background fades in
 * on the first layout, and the close button pops the "InstructionSaveExportShareBackStack" entry.
 */
package com.mellatia.crcardcreator.fragments;

import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.app.FragmentManager;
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

public class InstructionSaveExportShareFragment extends Fragment {

	public MainActivity activity;
	
	/**
	 * An instance field, so it stays true after onDestroyView.
	 */
	public boolean isFragmentAnimationShown = false;
	
	//===============================================

	@Override public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// Reassigned in onCreateView as well, since onDestroyView clears it.
		activity = (MainActivity) getActivity();
	}
	
	//===============================================
	
	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		activity = (MainActivity) getActivity();
		
		View v = inflater.inflate(R.layout.instruction_save_export_share_layout, container, false);
		
		//Set main layout---------------------------------------------------------------------
		
		int screenWidth = activity.screenWidth;
		int screenHeight = activity.screenHeight;
		
		// Fallback fractions of screen height, used when the card creator fragment is not in the
		// manager.
		float action = 0.099f;
		float bottom = 0.125f;
		
		CardCreatorFragment cardCreatorFragment = (CardCreatorFragment)
				getFragmentManager().findFragmentByTag("CardCreatorFragment");
		if (cardCreatorFragment != null){
			float top = cardCreatorFragment.top;
			float center = cardCreatorFragment.center;
			// Only action and bottom affect the layout below.
			action = cardCreatorFragment.action;
			bottom = cardCreatorFragment.bottom;
		}
		
		int INSTRUCTION_SAVE_EXPORT_SHARE_MAIN_BOTTOM_HEIGHT = (int) (screenHeight * bottom);
		// With the defaults on a 1920-pixel screen, the bottom band is 240 and the centre is
		// (int)(5.5 × 0.099 × 1920) = (int)1045.44 = 1045.
		int INSTRUCTION_SAVE_EXPORT_SHARE_MAIN_CENTER_HEIGHT = (int) (5.5f * action * screenHeight);
		// The top band takes the remainder, so the three bands add up exactly to screenHeight (635
		// in the example). It goes negative if the centre and bottom bands exceed the screen.
		int INSTRUCTION_SAVE_EXPORT_SHARE_MAIN_TOP_HEIGHT = 
				screenHeight - INSTRUCTION_SAVE_EXPORT_SHARE_MAIN_CENTER_HEIGHT - 
				INSTRUCTION_SAVE_EXPORT_SHARE_MAIN_BOTTOM_HEIGHT;
		
		// Multiplying before the integer division keeps precision. A centre of 1045 gives a width
		// of exactly 1010.
		int INSTRUCTION_SAVE_EXPORT_SHARE_MAIN_CENTER_RIGHT_WIDTH = 
				(INSTRUCTION_SAVE_EXPORT_SHARE_MAIN_CENTER_HEIGHT * 1010) / 1045;
		
		int INSTRUCTION_SAVE_EXPORT_SHARE_MAIN_CENTER_LEFT_WIDTH = 
				screenWidth - INSTRUCTION_SAVE_EXPORT_SHARE_MAIN_CENTER_RIGHT_WIDTH;
		
		// When the overlay box would be wider than the screen, the left spacer is clamped to zero
		// and the right area takes the full screen width.
		if (INSTRUCTION_SAVE_EXPORT_SHARE_MAIN_CENTER_LEFT_WIDTH < 0)
			INSTRUCTION_SAVE_EXPORT_SHARE_MAIN_CENTER_LEFT_WIDTH = 0;
		
		// Without clamping this equals the overlay width. For a 1080-wide screen, the left spacer
		// is 70 and the right area is 1010.
		int INSTRUCTION_SAVE_EXPORT_SHARE_MAIN_CENTER_RIGHT_SPACING_WIDTH = screenWidth - 
				INSTRUCTION_SAVE_EXPORT_SHARE_MAIN_CENTER_LEFT_WIDTH; 
		
		LinearLayout ll_instruction_save_export_share_main_top = (LinearLayout)
				v.findViewById(R.id.ll_instruction_save_export_share_main_top);
		LinearLayout.LayoutParams lp_instruction_save_export_share_main_top = (LinearLayout.LayoutParams)
				ll_instruction_save_export_share_main_top.getLayoutParams();
		lp_instruction_save_export_share_main_top.height = INSTRUCTION_SAVE_EXPORT_SHARE_MAIN_TOP_HEIGHT;
		ll_instruction_save_export_share_main_top.setLayoutParams(lp_instruction_save_export_share_main_top);
		
		LinearLayout ll_instruction_save_export_share_main_center = (LinearLayout)
				v.findViewById(R.id.ll_instruction_save_export_share_main_center);
		LinearLayout.LayoutParams lp_instruction_save_export_share_main_center = (LinearLayout.LayoutParams)
				ll_instruction_save_export_share_main_center.getLayoutParams();
		lp_instruction_save_export_share_main_center.height = INSTRUCTION_SAVE_EXPORT_SHARE_MAIN_CENTER_HEIGHT;
		ll_instruction_save_export_share_main_center.setLayoutParams(lp_instruction_save_export_share_main_center);
		
		LinearLayout ll_instruction_save_export_share_main_bottom = (LinearLayout)
				v.findViewById(R.id.ll_instruction_save_export_share_main_bottom);
		LinearLayout.LayoutParams lp_instruction_save_export_share_main_bottom = (LinearLayout.LayoutParams)
				ll_instruction_save_export_share_main_bottom.getLayoutParams();
		lp_instruction_save_export_share_main_bottom.height = INSTRUCTION_SAVE_EXPORT_SHARE_MAIN_BOTTOM_HEIGHT;
		ll_instruction_save_export_share_main_bottom.setLayoutParams(lp_instruction_save_export_share_main_bottom);
		
		LinearLayout ll_instruction_save_export_share_content_left_spacing = (LinearLayout)
				v.findViewById(R.id.ll_instruction_save_export_share_content_left_spacing);
		LinearLayout.LayoutParams lp_instruction_save_export_share_content_left_spacing = (LinearLayout.LayoutParams)
				ll_instruction_save_export_share_content_left_spacing.getLayoutParams();
		lp_instruction_save_export_share_content_left_spacing.width = INSTRUCTION_SAVE_EXPORT_SHARE_MAIN_CENTER_LEFT_WIDTH;
		ll_instruction_save_export_share_content_left_spacing.setLayoutParams(lp_instruction_save_export_share_content_left_spacing);
		
		FrameLayout fl_instruction_save_export_share_content_right_spacing = (FrameLayout)
				v.findViewById(R.id.fl_instruction_save_export_share_content_right_spacing);
		// The FrameLayout sits in a LinearLayout parent, so its layout params are
		// LinearLayout.LayoutParams.
		LinearLayout.LayoutParams lp_instruction_save_export_share_content_right_spacing = (LinearLayout.LayoutParams)
				fl_instruction_save_export_share_content_right_spacing.getLayoutParams();
		lp_instruction_save_export_share_content_right_spacing.width = INSTRUCTION_SAVE_EXPORT_SHARE_MAIN_CENTER_RIGHT_SPACING_WIDTH;
		fl_instruction_save_export_share_content_right_spacing.setLayoutParams(lp_instruction_save_export_share_content_right_spacing);
		
		//Add instruction save export share overlay
		ImageView iv_instruction_save_export_share_overlay = (ImageView)
				v.findViewById(R.id.iv_instruction_save_export_share_overlay);
		// The overlay image is chosen by the activity's current language.
		iv_instruction_save_export_share_overlay.setImageResource(ResourceRetriever.
				getImage_InstructionSaveExportShareOverlay(activity.language));
		
		//Add close frame button--------------------------------------------------------------
		
		ImageView iv_instruction_save_export_share_close_button = (ImageView)
				v.findViewById(R.id.iv_instruction_save_export_share_close_button);
		iv_instruction_save_export_share_close_button.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				
				dismissInstructionSaveExportShareFragment();
			}
		});
		
		//Begin animate
		ViewTreeObserver vto = v.getViewTreeObserver(); 
		// The fade runs only on the first layout pass, after which the listener removes itself.
		// The flag keeps a recreated view from fading again.
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				
				if (!isFragmentAnimationShown){
					animateShowFragment();
					isFragmentAnimationShown = true;
					v.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				}
			}
		});
		
		return v;
	}
	
	//===============================================
	
	public void animateShowFragment(){
		
		// getView() is null before the view is created or after it is destroyed, and then no fade
		// runs.
		View v = getView();
		if (v != null){
			LinearLayout ll_instruction_save_export_share_background = (LinearLayout)
					v.findViewById(R.id.ll_instruction_save_export_share_background);
			// The whole background, overlay included, goes from invisible to opaque over 500 ms
			// with the default interpolator.
			ObjectAnimator animator_alpha = ObjectAnimator.
					ofFloat(ll_instruction_save_export_share_background, View.ALPHA, 0.0f, 1.0f);
			animator_alpha.setDuration(500);
			animator_alpha.start();
		}
	}
	
	//===============================================
	
	public void dismissInstructionSaveExportShareFragment(){
		
		FragmentManager fm = getFragmentManager();
		// The inclusive pop removes the named entry and every entry added after it. fm is null
		// once the fragment is detached, and then nothing happens.
		if (fm != null) fm.popBackStack("InstructionSaveExportShareBackStack",
				FragmentManager.POP_BACK_STACK_INCLUSIVE);
	}
	
	//===============================================
	
	@Override
	public void onDestroyView() {
		// The activity reference is dropped with the view and restored on the next onCreate or
		// onCreateView.
		super.onDestroyView();
		
		//Dereference
		activity = null;
	}
	
	//===============================================
	
}

/*
 * Shows a card-shaped input form for one custom attribute, either to add a new one or to edit one
 * described by the fragment arguments. onCreateView reads the arguments, sizes spacer layouts so
 * the card keeps a 1.35 width-to-height ratio, fills the two text fields and wires the close, OK
 * and icon buttons. The first global layout pass starts the show animation, which then focuses the
 * name field and opens the keyboard. OK validates the input, writes into the shared
 * MainActivity.tempAttributeList, refreshes the EditCardFragment found by tag, and pops this
 * fragment's back stack entry. setAttributeIcon lets other code swap the icon once the view
 * exists, and onDestroyView drops drawables and references.
 */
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.mellatia.crcardcreator.MainActivity;
import com.mellatia.crcardcreator.R;
import com.mellatia.crcardcreator.support.Attribute;
import com.mellatia.crcardcreator.support.ResourceRetriever;
import com.mellatia.crcardcreator.support.TextRetriever;

public class AttributeCustomInputFragment extends Fragment {
	
	/**
	 * Host activity, assigned in onCreate and again in onCreateView; onDestroyView sets it to
	 * null, so code running after that must check it, as dismissAttributeCustomInputFragment does.
	 */
	public MainActivity activity;
	
	public EditText et_attribute_custom_input_name;
	public EditText et_attribute_custom_input_value;
	
	/**
	 * Set on the first layout pass so the show animation runs once per created view.
	 */
	public boolean isFragmentAnimationShown = false;
	
	/**
	 * Only "New" and "Edit" change the list on OK; any other mode still refreshes the card editor
	 * and dismisses, without touching tempAttributeList.
	 */
	public String mode = "New";
	/**
	 * In Edit mode, the attribute's original name: the key used to find it in tempAttributeList,
	 * and the one name allowed to repeat in the duplicate check.
	 */
	public String name = "";
	public String value = "";
	/**
	 * Replaced by the Edit-mode argument or by setAttributeIcon, and copied into the attribute on
	 * OK.
	 */
	public int iconResource = R.drawable.icons_stats_add;
	/**
	 * Carried through unchanged into the saved Attribute; nothing on this form edits it.
	 */
	public String inputType = "Text";
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The host must be a MainActivity, or this cast throws ClassCastException.
        activity = (MainActivity) getActivity();
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	activity = (MainActivity) getActivity();
    	
    	//Retrieve previous values for editing attribute
    	mode = getArguments().getString("Mode");
    	// getArguments() must be set and hold a "Mode" string, or this equals call throws
    	// NullPointerException.
    	if (mode.equals("Edit")) {
    		// A missing string argument gives null; the name and value nulls are guarded before
    		// setText, while a null inputType is stored as it is.
    		name = getArguments().getString("AttributeForEditName");
    		value = getArguments().getString("AttributeForEditValue");
        	iconResource = getArguments().getInt("AttributeForEditIcon");
        	inputType = getArguments().getString("AttributeForEditInputType");
    	}
    	
    	View view = inflater.inflate(R.layout.attribute_custom_input_layout, container, false);
    	
    	////////////// Calculate Card Content Size Begin ////////////////
    	final float ratioFlat = 1.35f;
    	// The card area is 79.01% of screen height. Example 1920x1080: windowHeight = 853.3, ratio
    	// 2.25 > 1.35, so card 1152x853 with 384 px spare on each side. Example 1080x1920:
    	// windowHeight = 1517, ratio 0.71 < 1.35, so card 1080x800 with 358.5 px above and below.
    	final float windowWidth = activity.screenWidth;	//In Pixels
    	final float windowHeight = activity.screenHeight * 0.7901f;	//In Pixels
    	final float ratioWindow = windowWidth/windowHeight;
    	// Both stay 0 only if no branch below matches, for example when the ratio is NaN.
    	float cardContentWidth = 0;		//In Pixels. If no free space: windowWidth
    	float cardContentHeight = 0;	//In Pixels. If no free space: windowHeight
    	
    	float emptyWidthLeft = 0, emptyWidthCenter = 0, emptyWidthRight = 0;
    	float emptyHeightTop = 0, emptyHeightCenter = 0, emptyHeightBottom = 0;
    	if (ratioWindow > ratioFlat) {	// Free space left & right
    		cardContentWidth = ratioFlat * windowHeight;
    		cardContentHeight = windowHeight;
    		emptyWidthLeft = (windowWidth - cardContentWidth)/2f;
    		emptyWidthRight = emptyWidthLeft;
    		// Despite its name, the center value is the card width itself, not spare space.
    		emptyWidthCenter = windowWidth - emptyWidthLeft - emptyWidthRight;
    		emptyHeightTop = 0;
    		emptyHeightBottom = 0;
    		emptyHeightCenter = windowHeight;
    	} else if (ratioWindow < ratioFlat) {	// Free space top & bottom
    		cardContentWidth = windowWidth;
    		cardContentHeight = windowWidth/ratioFlat;
    		emptyWidthLeft = 0;
    		emptyWidthRight = 0;
    		emptyWidthCenter = windowWidth;
    		emptyHeightTop = (windowHeight - cardContentHeight)/2f;
    		emptyHeightBottom = emptyHeightTop;
    		emptyHeightCenter = windowHeight - emptyHeightTop - emptyHeightBottom;
    	} else if (ratioWindow == ratioFlat) {	// No free space
    		cardContentWidth = windowWidth;
    		cardContentHeight = windowHeight;
    		emptyWidthLeft = 0;
    		emptyWidthRight = 0;
    		emptyWidthCenter = windowWidth;
    		emptyHeightTop = 0;
    		emptyHeightBottom = 0;
    		emptyHeightCenter = windowHeight;
    	}
    	////////////// Calculate Card Content Size End ////////////////
    	
    	////////////// Set Card Content Preparation Begin ////////////////
    	LinearLayout ll_attribute_custom_input_content_left_spacing = (LinearLayout) view.findViewById(R.id.ll_attribute_custom_input_content_left_spacing);
    	// The cast needs each spacer's parent to be a LinearLayout. The (int) cast truncates, so
    	// 384.01 becomes 384 and the sum of the parts can be a pixel short of the window.
    	LinearLayout.LayoutParams lp_attribute_custom_input_content_left_spacing = (LinearLayout.LayoutParams) ll_attribute_custom_input_content_left_spacing.getLayoutParams();
    	lp_attribute_custom_input_content_left_spacing.width = (int) emptyWidthLeft;
    	ll_attribute_custom_input_content_left_spacing.setLayoutParams(lp_attribute_custom_input_content_left_spacing);
    	
    	LinearLayout ll_attribute_custom_input_content_right_spacing = (LinearLayout) view.findViewById(R.id.ll_attribute_custom_input_content_right_spacing);
    	LinearLayout.LayoutParams lp_attribute_custom_input_content_right_spacing = (LinearLayout.LayoutParams) ll_attribute_custom_input_content_right_spacing.getLayoutParams();
    	lp_attribute_custom_input_content_right_spacing.width = (int) emptyWidthRight;
    	ll_attribute_custom_input_content_right_spacing.setLayoutParams(lp_attribute_custom_input_content_right_spacing);
    	
    	LinearLayout ll_attribute_custom_input_content_horizontal_center = (LinearLayout) view.findViewById(R.id.ll_attribute_custom_input_content_horizontal_center);
    	LinearLayout.LayoutParams lp_attribute_custom_input_content_horizontal_center = (LinearLayout.LayoutParams) ll_attribute_custom_input_content_horizontal_center.getLayoutParams();
    	lp_attribute_custom_input_content_horizontal_center.width = (int) emptyWidthCenter;
    	ll_attribute_custom_input_content_horizontal_center.setLayoutParams(lp_attribute_custom_input_content_horizontal_center);
    	
    	LinearLayout ll_attribute_custom_input_content_top_spacing = (LinearLayout) view.findViewById(R.id.ll_attribute_custom_input_content_top_spacing);
    	LinearLayout.LayoutParams lp_attribute_custom_input_content_top_spacing = (LinearLayout.LayoutParams) ll_attribute_custom_input_content_top_spacing.getLayoutParams();
    	lp_attribute_custom_input_content_top_spacing.height = (int) emptyHeightTop;
    	ll_attribute_custom_input_content_top_spacing.setLayoutParams(lp_attribute_custom_input_content_top_spacing);
    	
    	LinearLayout ll_attribute_custom_input_content_bottom_spacing = (LinearLayout) view.findViewById(R.id.ll_attribute_custom_input_content_bottom_spacing);
    	LinearLayout.LayoutParams lp_attribute_custom_input_content_bottom_spacing = (LinearLayout.LayoutParams) ll_attribute_custom_input_content_bottom_spacing.getLayoutParams();
    	lp_attribute_custom_input_content_bottom_spacing.height = (int) emptyHeightBottom;
    	ll_attribute_custom_input_content_bottom_spacing.setLayoutParams(lp_attribute_custom_input_content_bottom_spacing);
    	
    	LinearLayout ll_attribute_custom_input_content_vertical_center = (LinearLayout) view.findViewById(R.id.ll_attribute_custom_input_content_vertical_center);
    	LinearLayout.LayoutParams lp_attribute_custom_input_content_vertical_center = (LinearLayout.LayoutParams) ll_attribute_custom_input_content_vertical_center.getLayoutParams();
    	lp_attribute_custom_input_content_vertical_center.height = (int) emptyHeightCenter;
    	ll_attribute_custom_input_content_vertical_center.setLayoutParams(lp_attribute_custom_input_content_vertical_center);
    	////////////// Set Card Content Preparation End ////////////////
    	
    	////////////// Set Card Click Detectors Begin /////////////////
    	et_attribute_custom_input_name = (EditText) view.findViewById(R.id.et_attribute_custom_input_name);
    	// The text height scales with the card, e.g. 1152 * 0.0575 = 66.2 px, so the fields grow
    	// and shrink with the card.
    	float maxNameHeight = cardContentWidth * 0.0575f;	//In Pixels
    	activity.setTextHeight(et_attribute_custom_input_name, maxNameHeight);
    	if (mode.equals("Edit") && name != null) {
    		et_attribute_custom_input_name.setText(name);
    	}
    	
    	et_attribute_custom_input_value = (EditText) view.findViewById(R.id.et_attribute_custom_input_value);
    	float maxValueHeight = cardContentWidth * 0.0575f;	//In Pixels
    	activity.setTextHeight(et_attribute_custom_input_value, maxValueHeight);
    	if (mode.equals("Edit") && value != null) {
    		et_attribute_custom_input_value.setText(value);
    	}
    	
    	LinearLayout ll_attribute_custom_input_overlay = (LinearLayout) view.findViewById(R.id.ll_attribute_custom_input_overlay);
    	// The overlay artwork is picked by the activity's current language.
    	ll_attribute_custom_input_overlay.setBackgroundResource(ResourceRetriever.getImage_AttributeCustomInputOverlay(activity.language));
    	
        ImageView iv_attribute_custom_input_close_button = (ImageView) view.findViewById(R.id.iv_attribute_custom_input_close_button);
        iv_attribute_custom_input_close_button.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				// Closing discards the typed text; tempAttributeList is left unchanged.
				dismissAttributeCustomInputFragment();
			}
		});
        
        ImageView iv_attribute_custom_input_ok_button = (ImageView) view.findViewById(R.id.iv_attribute_custom_input_ok_button);
        iv_attribute_custom_input_ok_button.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				//Get 'name' text
		    	String newNameText = et_attribute_custom_input_name.getEditableText().toString();
		    	
		    	//Get 'value' text
		    	String newValueText = et_attribute_custom_input_value.getEditableText().toString();
		    	
		    	//Check if name already exist
		    	boolean isAttributeNameExist = false;
		    	// The duplicate test is exact and case-sensitive on the untrimmed text, so "Speed"
		    	// and "Speed " count as different names. A match equal to the original name is
		    	// ignored, so an edit may keep its own name. In New mode name is "", which is
		    	// rejected as empty anyway.
		    	for (int i = 0; i < activity.tempAttributeList.size(); i++) {
		    		if (activity.tempAttributeList.get(i).name.equals(newNameText)) {
		    			if (!newNameText.equals(name))
		    				isAttributeNameExist = true;
		    		}
		    	}
		    	
		    	//Add attribute
		    	if (!newNameText.trim().equals("") && !newValueText.trim().equals("") && !isAttributeNameExist) {
		    		if (mode.equals("New")) {
		    			// New attributes are appended to the end of the shared list.
		    			Attribute attribute = new Attribute(newNameText, newValueText, iconResource, inputType);
	    				activity.tempAttributeList.add(attribute);
	    				
	    				Toast.makeText(activity, TextRetriever.getString_NewAttributeHasBeenAdded(activity.language, attribute.name), Toast.LENGTH_SHORT).show();
		    		} else if (mode.equals("Edit")) {
		    			// The loop does not stop at the first hit: every element whose name equals
		    			// the original name is overwritten, including icon and input type.
		    			for (int i = 0; i < activity.tempAttributeList.size(); i++) {
				    		Attribute tempAttribute = activity.tempAttributeList.get(i);
				    		if (tempAttribute.name.equals(name)) {
				    			//Edit attribute here
				    			tempAttribute.name = newNameText;
				    			tempAttribute.value = newValueText;
				    			tempAttribute.iconResource = iconResource;
				    			tempAttribute.inputType = inputType;
				    		}
				    	}
		    		}
		    		
		    		//Try to get preivous card edit fragment
					EditCardFragment editCardFragment = (EditCardFragment) getFragmentManager().findFragmentByTag("EditCardFragment");
		            if (editCardFragment != null) {
		            	//Update attribute views
		                editCardFragment.updateAttributeViews(null);
		                // Marks the card as changed after its attribute views are rebuilt.
		                editCardFragment.editModified = true;
		            }
		            
		            // Dismisses this form first, then asks the activity to close the selection
		            // screen as well, so a successful OK closes both.
		            dismissAttributeCustomInputFragment();
		            
		            activity.dismissAttributeSelectionFragment();
		            
		    	} else {		    		
		    		//Show warning message
			    	if (newNameText.trim().equals("")) {
			    		Toast.makeText(activity, TextRetriever.getString_AttributeNameCannotBeEmpty(activity.language), Toast.LENGTH_SHORT).show();
			    	} else if (newValueText.trim().equals("")) {
			    		Toast.makeText(activity, TextRetriever.getString_AttributeValueCannotBeEmpty(activity.language), Toast.LENGTH_SHORT).show();
			    	} else if (isAttributeNameExist) {
			    		Toast.makeText(activity, TextRetriever.getString_AttributeNameAlreadyExist(activity.language), Toast.LENGTH_SHORT).show();
			    	}
		    	}
			}
		});
        
        ImageView iv_attribute_custom_input_icon = (ImageView) view.findViewById(R.id.iv_attribute_custom_input_icon);
        // Shows the current icon: the default add icon, or the one passed in for editing.
        iv_attribute_custom_input_icon.setImageResource(iconResource);
        iv_attribute_custom_input_icon.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				////Launch icon selection window
				activity.showAttributeIconSelectionFragment();
				
				////Disable keyboard
				if (et_attribute_custom_input_name != null) {
		    		InputMethodManager imm1 = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
		    		imm1.hideSoftInputFromWindow(et_attribute_custom_input_name.getWindowToken(), 0);
		    		
		    		imm1.hideSoftInputFromWindow(et_attribute_custom_input_value.getWindowToken(), 0);
		    	}
			}
		});
        
    	/////////// Listen to background have completed drawn stage ////////////
    	ViewTreeObserver vto = view.getViewTreeObserver(); 
    	vto.addOnGlobalLayoutListener (new ViewTreeObserver.OnGlobalLayoutListener() { 
    	    @Override 
    	    public void onGlobalLayout() {     	    	
    	    	// onGlobalLayout fires on every layout pass until the listener removes itself. The
    	    	// flag keeps the show animation to the first pass, when getView() is already set.
    	    	if (!isFragmentAnimationShown) {
    	    		animateShowFragment();
        	    	isFragmentAnimationShown = true;
        	    	// Removing the listener stops later layout passes from calling back; the flag
        	    	// above also guards against a pass already queued.
        	    	view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    	    	}
    	    } 
    	});
        
        return view;
    }
    
    /**
     * Needs a live view: getView() returns null before onCreateView or after the view is
     * destroyed, and then this throws.
     */
    public void setAttributeIcon(int resID) {
    	iconResource = resID;
    	ImageView iv_attribute_custom_input_icon = (ImageView) getView().findViewById(R.id.iv_attribute_custom_input_icon);
    	iv_attribute_custom_input_icon.setImageResource(iconResource);
    }
    
    public void animateShowFragment() {
    	View view = getView();
    	// Skips the animation if the view is already gone when this runs.
    	if (view != null) {
    		LinearLayout ll_attribute_custom_input_content_horizontal_center = (LinearLayout) view.findViewById(R.id.ll_attribute_custom_input_content_horizontal_center);
        	LinearLayout ll_attribute_custom_input_background = (LinearLayout) view.findViewById(R.id.ll_attribute_custom_input_background);
        	
    		//Animate "backgruond" showing
    		ObjectAnimator animator_background = ObjectAnimator.ofInt(ll_attribute_custom_input_background, "backgroundColor", new int[]{0x00000000, 0x66000000});
    		animator_background.setDuration(650);	//Change background color to semi-transparent
            animator_background.setEvaluator(new ArgbEvaluator());
            
            //Animate "fragment" showing
        	ObjectAnimator animator_scaleX = ObjectAnimator.ofFloat(ll_attribute_custom_input_content_horizontal_center, View.SCALE_X, new float[] {0.970f, 1f});
        	animator_scaleX.setDuration(350);
        	animator_scaleX.setInterpolator(new OvershootInterpolator(4f));
        	ObjectAnimator animator_scaleY = ObjectAnimator.ofFloat(ll_attribute_custom_input_content_horizontal_center, View.SCALE_Y, new float[] {0.970f, 1f});
        	animator_scaleY.setDuration(350);
        	animator_scaleY.setInterpolator(new OvershootInterpolator(4f));
        	
        	//Merge animations
        	AnimatorSet animatorSet = new AnimatorSet();
        	animatorSet.playTogether(animator_background, animator_scaleX, animator_scaleY);
        	animatorSet.addListener(new Animator.AnimatorListener() {			
    			@Override
    			public void onAnimationStart(Animator arg0) {}			
    			@Override
    			public void onAnimationRepeat(Animator arg0) {}			
    			@Override
    			public void onAnimationEnd(Animator arg0) {
    				//Launch keyboard
    		    	if (et_attribute_custom_input_name != null) {
    		    		et_attribute_custom_input_name.requestFocus();
    		    		
    		    		InputMethodManager imm1 = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
    		    		imm1.showSoftInput(et_attribute_custom_input_name, InputMethodManager.SHOW_IMPLICIT);
    		    	}
    			}			
    			@Override
    			public void onAnimationCancel(Animator arg0) {}
    		});
        	animatorSet.start();
    	}
    }
    
    /**
     * Does nothing when the fragment is no longer attached to a FragmentManager; it hides the
     * keyboard only while the activity and fields are still set.
     */
    public void dismissAttributeCustomInputFragment() {
    	FragmentManager fm = getFragmentManager();
        if (fm != null) {
        	//Disable keyboard
        	if (activity != null && et_attribute_custom_input_name != null) {
        		InputMethodManager imm1 = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        		imm1.hideSoftInputFromWindow(et_attribute_custom_input_name.getWindowToken(), 0);
        		
        		imm1.hideSoftInputFromWindow(et_attribute_custom_input_value.getWindowToken(), 0);
        	}
        	
        	//Disable fragment
        	fm.popBackStack("AttributeCustomInputBackStack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }
    
    @Override
    public void onDestroyView() {
    	//////////// No back space of memory will be occupied 1 Begin ////////////
        ////Card Click Detectors
        //Buttons
        ImageView iv_attribute_custom_input_close_button = (ImageView)getView().findViewById(R.id.iv_attribute_custom_input_close_button);
        // Unhooks the button images and card background while getView() still returns the view,
        // before super.onDestroyView().
        iv_attribute_custom_input_close_button.setImageDrawable(null);
        ImageView iv_attribute_custom_input_icon = (ImageView)getView().findViewById(R.id.iv_attribute_custom_input_icon);
        iv_attribute_custom_input_icon.setImageDrawable(null);
        ImageView iv_attribute_custom_input_ok_button = (ImageView)getView().findViewById(R.id.iv_attribute_custom_input_ok_button);
        iv_attribute_custom_input_ok_button.setImageDrawable(null);
      //////////// No back space of memory will be occupied 1 End ////////////
        LinearLayout ll_attribute_custom_input_content_horizontal_center = (LinearLayout)getView().findViewById(R.id.ll_attribute_custom_input_content_horizontal_center);
        ll_attribute_custom_input_content_horizontal_center.setBackground(null);
        
        super.onDestroyView();
        
        //////////// No back space of memory will be occupied 2 Begin ////////////
        activity = null;
        
        // Clears focus before dropping the reference so the field no longer holds input focus;
        // later calls rely on these fields being null-checked.
        et_attribute_custom_input_name.clearFocus();
        et_attribute_custom_input_name = null;
        
        et_attribute_custom_input_value.clearFocus();
        et_attribute_custom_input_value = null;
        //////////// No back space of memory will be occupied 2 End ////////////
    }
}

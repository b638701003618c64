/*
 * Shows an overlay where the user types a new value for one card attribute or edits an existing
 * one. onCreateView reads the mode, attribute name, value, icon and input type from the arguments,
 * removes the unit suffix for editing, sizes the content box to a fixed aspect ratio and wires the
 * close and OK buttons. OK puts the suffix back, then adds an Attribute to the activity's
 * tempAttributeList or updates the matching entries, refreshes EditCardFragment when it exists and
 * closes this screen and the attribute selection screen. A layout listener plays the entry
 * animation once, and the keyboard appears when it ends.
 */
package com.mellatia.crcardcreator.fragments;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mellatia.crcardcreator.MainActivity;
import com.mellatia.crcardcreator.R;
import com.mellatia.crcardcreator.support.Attribute;
import com.mellatia.crcardcreator.support.ResourceRetriever;
import com.mellatia.crcardcreator.support.TextRetriever;

public class AttributeInputFragment extends Fragment {

	/**
	 * Set in both onCreate and onCreateView and cleared in onDestroyView, so code that runs after
	 * the view is destroyed must check it for null.
	 */
	public MainActivity activity;
	/**
	 * Read by the OK handler, the animation-end listener and dismissAttributeInputFragment, and
	 * set to null in onDestroyView; the last two check it before use.
	 */
	public EditText et_attribute_input_value;
	public boolean isFragmentAnimationShown = false;

	/**
	 * These defaults are replaced in onCreateView by the argument values. The OK handler uses mode
	 * "New" to add an entry and "Edit" to update one, and inputType "Number" switches the
	 * keyboard.
	 */
	public String mode = "New";
	public String attributeName = "";
	public String attributeValue = "";
	public int attributeIcon = 0;
	public String inputType = "Text";


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = (MainActivity)this.getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		activity = (MainActivity)this.getActivity();
		// getArguments() must return a bundle, so whoever shows this fragment has to supply one
		// with these five keys.
		mode = this.getArguments().getString("Mode");
		attributeName = this.getArguments().getString("AttributeName");
		attributeValue = this.getArguments().getString("AttributeValue");
		attributeIcon = this.getArguments().getInt("AttributeIcon");
		inputType = this.getArguments().getString("InputType");

		// A Range attribute whose value equals its own name counts as having no value, so in Edit
		// mode the field starts empty.
		if(attributeName.equals("Range") && attributeValue.equals("Range")){
			attributeValue = "";
		}

		// Removes the unit so only the number is edited, for example "1.5sec" becomes "1.5". The
		// OK handler adds "sec" back for exactly these names, so the two name lists must stay the
		// same.
		if(attributeName.equals("Duration") || attributeName.equals("Hit Speed") || attributeName.equals("Deploy Time") || attributeName.equals("Lifetime") || attributeName.equals("Spawn Speed") || attributeName.equals("Freeze Duration") || attributeName.equals("Stun Duration")){
			attributeValue = attributeValue.replace("sec", "");
		}
		// Same as above for percentages: "35%" is edited as "35" and gets "%" back on OK.
		if(attributeName.equals("Boost") || attributeName.equals("Rage Effect")){
			attributeValue = attributeValue.replace("%", "");
		}
		
		View view = inflater.inflate(R.layout.attribute_input_layout, container, false);
		
		float largestAvailableWidth, largestAvailableHeight, cardWidth = 0;

		largestAvailableWidth = activity.screenWidth;
		// The available area is the full screen width and a fixed fraction of the screen height.
		largestAvailableHeight = activity.screenHeight * 0.7901f;

		// Width divided by height of the content box.
		float cardAspectRatio = 1.5882353f;
		float largestAvailableAspectRatio = largestAvailableWidth / largestAvailableHeight;

		// Fit the content box into the available area, padding the remaining space evenly on both sides
		float horizontalSpacing_left = 0, horizontalSpacing_right = 0, horizontalCenter = 0, verticalSpacing_top = 0, verticalSpacing_bottom = 0, verticalCenter = 0;
		// Wider than the card: full height and equal side padding. Example: 1920x1080 gives an
		// available height of 853.3 and a ratio of 2.25, so left = (1920 - 853.3 * 1.588) / 2 ≈
		// 282.4 and the center ≈ 1355.2.
		if(largestAvailableAspectRatio > cardAspectRatio){
			verticalSpacing_top   = 0;
			verticalSpacing_bottom   = 0;
			verticalCenter        = largestAvailableHeight;
			horizontalSpacing_left  = (largestAvailableWidth - largestAvailableHeight * cardAspectRatio) / 2f;
			horizontalSpacing_right   = horizontalSpacing_left;
			horizontalCenter     = largestAvailableWidth - horizontalSpacing_left - horizontalSpacing_right;
			cardWidth         = horizontalCenter;
		}
		else if(largestAvailableAspectRatio < cardAspectRatio){
			horizontalSpacing_left  = 0;
			horizontalSpacing_right   = 0;
			horizontalCenter     = largestAvailableWidth;
			verticalSpacing_top   = (largestAvailableHeight - largestAvailableWidth / cardAspectRatio) / 2f;
			verticalSpacing_bottom   = verticalSpacing_top;
			verticalCenter        = largestAvailableHeight - verticalSpacing_top - verticalSpacing_bottom;
			cardWidth         = horizontalCenter;
		}
		else if(largestAvailableAspectRatio == cardAspectRatio){
			horizontalSpacing_left  = 0;
			horizontalSpacing_right   = 0;
			horizontalCenter     = largestAvailableWidth;
			verticalSpacing_top   = 0;
			verticalSpacing_bottom   = 0;
			verticalCenter        = largestAvailableHeight;
			cardWidth         = horizontalCenter;
		}

		LinearLayout ll_attribute_input_content_left_spacing = (LinearLayout)view.findViewById(R.id.ll_attribute_input_content_left_spacing);
		LinearLayout.LayoutParams lp_attribute_input_content_left_spacing = (LinearLayout.LayoutParams)ll_attribute_input_content_left_spacing.getLayoutParams();
		// The int casts truncate, so the padding and center together can be a pixel short of the
		// screen size.
		lp_attribute_input_content_left_spacing.width = (int)horizontalSpacing_left;
		ll_attribute_input_content_left_spacing.setLayoutParams(lp_attribute_input_content_left_spacing);

		LinearLayout ll_attribute_input_content_right_spacing = (LinearLayout)view.findViewById(R.id.ll_attribute_input_content_right_spacing);
		LinearLayout.LayoutParams lp_attribute_input_content_right_spacing = (LinearLayout.LayoutParams)ll_attribute_input_content_right_spacing.getLayoutParams();
		lp_attribute_input_content_right_spacing.width = (int)horizontalSpacing_right;
		ll_attribute_input_content_right_spacing.setLayoutParams(lp_attribute_input_content_right_spacing);

		LinearLayout ll_attribute_input_content_horizontal_center = (LinearLayout)view.findViewById(R.id.ll_attribute_input_content_horizontal_center);
		LinearLayout.LayoutParams lp_attribute_input_content_horizontal_center = (LinearLayout.LayoutParams)ll_attribute_input_content_horizontal_center.getLayoutParams();
		lp_attribute_input_content_horizontal_center.width = (int)horizontalCenter;
		ll_attribute_input_content_horizontal_center.setLayoutParams(lp_attribute_input_content_horizontal_center);

		LinearLayout ll_attribute_input_content_top_spacing = (LinearLayout)view.findViewById(R.id.ll_attribute_input_content_top_spacing);
		LinearLayout.LayoutParams lp_attribute_input_content_top_spacing = (LinearLayout.LayoutParams)ll_attribute_input_content_top_spacing.getLayoutParams();
		lp_attribute_input_content_top_spacing.height = (int)verticalSpacing_top;
		ll_attribute_input_content_top_spacing.setLayoutParams(lp_attribute_input_content_top_spacing);

		LinearLayout ll_attribute_input_content_bottom_spacing = (LinearLayout)view.findViewById(R.id.ll_attribute_input_content_bottom_spacing);
		LinearLayout.LayoutParams lp_attribute_input_content_bottom_spacing = (LinearLayout.LayoutParams)ll_attribute_input_content_bottom_spacing.getLayoutParams();
		lp_attribute_input_content_bottom_spacing.height = (int)verticalSpacing_bottom;
		ll_attribute_input_content_bottom_spacing.setLayoutParams(lp_attribute_input_content_bottom_spacing);

		LinearLayout ll_attribute_input_content_vertical_center = (LinearLayout)view.findViewById(R.id.ll_attribute_input_content_vertical_center);
		LinearLayout.LayoutParams lp_attribute_input_content_vertical_center = (LinearLayout.LayoutParams)ll_attribute_input_content_vertical_center.getLayoutParams();
		lp_attribute_input_content_vertical_center.height = (int)verticalCenter;
		ll_attribute_input_content_vertical_center.setLayoutParams(lp_attribute_input_content_vertical_center);


		String displayedAttributeName = attributeName;
		// Names for Text input are shown as stored; for other input types the activity supplies
		// the localized name.
		if(!inputType.equals("Text")){
			displayedAttributeName = activity.getMultiLanguageAttributeName(attributeName);
		}
		TextView tv_attribute_input_attribute_name = (TextView)view.findViewById(R.id.tv_attribute_input_attribute_name);
		// Text sizes scale with the card width: with a width of 680, the name gets 32.6 and the
		// value 57.8.
		activity.setTextHeight(tv_attribute_input_attribute_name, cardWidth * 0.0480f);
		tv_attribute_input_attribute_name.setText(displayedAttributeName);

		et_attribute_input_value = (EditText)view.findViewById(R.id.et_attribute_input_value);
		activity.setTextHeight(et_attribute_input_value, cardWidth * 0.0850f);
		if(inputType.equals("Number")){
			// Only the keyboard type changes; the value is still read and stored as a string.
			et_attribute_input_value.setRawInputType(InputType.TYPE_CLASS_NUMBER);
		}
		// In New mode the field starts empty whatever value was passed in.
		if(mode.equals("Edit")){
			et_attribute_input_value.setText(attributeValue);
		}

		ImageView iv_attribute_input_title = (ImageView)view.findViewById(R.id.iv_attribute_input_title);
		iv_attribute_input_title.setImageResource(ResourceRetriever.getImage_AttributeInputTitle(activity.language));

		ImageView iv_attribute_input_close_button = (ImageView)view.findViewById(R.id.iv_attribute_input_close_button);
		iv_attribute_input_close_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissAttributeInputFragment();
			}
		});
		ImageView iv_attribute_input_ok_button = (ImageView)view.findViewById(R.id.iv_attribute_input_ok_button);
		iv_attribute_input_ok_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String newValueText = et_attribute_input_value.getEditableText().toString();
				// Input that is only whitespace is rejected with a toast and the screen stays
				// open. Accepted text is stored untrimmed.
				if(!newValueText.trim().equals("")){
					if(attributeName.equals("Duration") || attributeName.equals("Hit Speed") || attributeName.equals("Deploy Time") || attributeName.equals("Lifetime") || attributeName.equals("Spawn Speed") || attributeName.equals("Freeze Duration") || attributeName.equals("Stun Duration")){
						newValueText = newValueText + "sec";
					}
					if(attributeName.equals("Boost") || attributeName.equals("Rage Effect")){
						newValueText = newValueText + "%";
					}

					// New mode appends without checking whether an attribute with the same name is
					// already in the list.
					if(mode.equals("New")){
						Attribute attribute = new Attribute(attributeName, newValueText, attributeIcon, inputType);
						activity.tempAttributeList.add(attribute);

						Toast toast = Toast.makeText(activity, TextRetriever.getString_NewAttributeHasBeenAdded(activity.language, activity.getMultiLanguageAttributeName(attribute.name)), Toast.LENGTH_SHORT);
						toast.show();
					}
					else if(mode.equals("Edit")){
						// Edit mode updates every entry whose name matches, not only the first
						// one. If none match, nothing changes, but the refresh and dismissal below
						// still run.
						for(int i=0;i<activity.tempAttributeList.size();i++){
							Attribute tempAttribute = (Attribute)activity.tempAttributeList.get(i);
							if(tempAttribute.name.equals(attributeName)){
								tempAttribute.value = newValueText;
							}
						}
					}

					// EditCardFragment is found by its tag. If it is absent, the list is still
					// changed but no views are redrawn.
					EditCardFragment editCardFragment = (EditCardFragment)getFragmentManager().findFragmentByTag("EditCardFragment");
					if (editCardFragment != null) {
						editCardFragment.updateAttributeViews(null);
						editCardFragment.editModified = true;
					}

					// Closes this screen first and then asks the activity to close the attribute
					// selection screen behind it.
					dismissAttributeInputFragment();
					activity.dismissAttributeSelectionFragment();
				}
				else{
					Toast toast = Toast.makeText(activity, TextRetriever.getString_AttributeValueCannotBeEmpty(activity.language), Toast.LENGTH_SHORT);
					toast.show();
				}
			}
		});

		// Global layout fires on every layout pass until the listener removes itself. The flag
		// keeps the entry animation to one run, after the view has been measured.
		ViewTreeObserver vto = view.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				if(!isFragmentAnimationShown){
					animateShowFragment();
					isFragmentAnimationShown = true;
					view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				}
			}
		});
		
		return view;
	}

	public void animateShowFragment(){
		View view = this.getView();
		// getView() is null if the view was destroyed before the first layout pass; then nothing
		// is animated and the keyboard is not shown.
		if(view != null){
			LinearLayout ll_attribute_input_content_horizontal_center = (LinearLayout)view.findViewById(R.id.ll_attribute_input_content_horizontal_center);
			LinearLayout ll_attribute_input_background = (LinearLayout)view.findViewById(R.id.ll_attribute_input_background);

			// The background fades from transparent to translucent black over 500 ms.
			// ArgbEvaluator blends each color channel separately; plain integer interpolation of
			// the packed color would give wrong colors in between.
			ObjectAnimator animator_background = ObjectAnimator.ofInt(ll_attribute_input_background, "backgroundColor", new int[]{0x00000000, 0x66000000});
			animator_background.setDuration(500);
			animator_background.setEvaluator(new ArgbEvaluator());
			// The content grows from 97% to 100% over 300 ms. The overshoot tension of 4 makes it
			// briefly pass full size before it settles.
			ObjectAnimator animator_scaleX = ObjectAnimator.ofFloat(ll_attribute_input_content_horizontal_center, View.SCALE_X, 0.97f, 1.00f);
			animator_scaleX.setDuration(300);
			animator_scaleX.setInterpolator(new OvershootInterpolator(4.0f));
			ObjectAnimator animator_scaleY = ObjectAnimator.ofFloat(ll_attribute_input_content_horizontal_center, View.SCALE_Y, 0.97f, 1.00f);
			animator_scaleY.setDuration(300);
			animator_scaleY.setInterpolator(new OvershootInterpolator(4.0f));

			AnimatorSet animatorSet = new AnimatorSet();
			animatorSet.playTogether(animator_background, animator_scaleX, animator_scaleY);
			animatorSet.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animation) {

				}

				@Override
				public void onAnimationEnd(Animator animation) {
					// The check covers the case where the animation ends after onDestroyView has
					// cleared the field.
					if(et_attribute_input_value != null){
						et_attribute_input_value.requestFocus();
						InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
						imm.showSoftInput(et_attribute_input_value, InputMethodManager.SHOW_IMPLICIT);
					}
				}

				@Override
				public void onAnimationCancel(Animator animation) {

				}

				@Override
				public void onAnimationRepeat(Animator animation) {

				}
			});
			animatorSet.start();
		}
	}

	public void dismissAttributeInputFragment(){
		// getFragmentManager() is null once the fragment is detached; then this method does
		// nothing.
		final FragmentManager fragmentManager = this.getFragmentManager();
		if(fragmentManager != null){
			if(activity != null && et_attribute_input_value != null){
				InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(et_attribute_input_value.getWindowToken(), 0);
			}
			// Pops every entry down to and including the one named "AttributeInputBackStack", so
			// the transaction that showed this fragment must use that back-stack name.
			fragmentManager.popBackStack("AttributeInputBackStack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
		}
	}

	@Override
	public void onDestroyView() {
		// Clears the button images and the content background before the view is torn down.
		ImageView iv_attribute_input_close_button = (ImageView)this.getView().findViewById(R.id.iv_attribute_input_close_button);
		iv_attribute_input_close_button.setImageDrawable(null);

		ImageView iv_attribute_input_ok_button = (ImageView)this.getView().findViewById(R.id.iv_attribute_input_ok_button);
		iv_attribute_input_ok_button.setImageDrawable(null);

		LinearLayout ll_attribute_input_content_horizontal_center = (LinearLayout)this.getView().findViewById(R.id.ll_attribute_input_content_horizontal_center);
		ll_attribute_input_content_horizontal_center.setBackground(null);

		super.onDestroyView();
		// After this both references are null. A later animation-end callback or dismiss call then
		// skips the focus and keyboard steps.
		et_attribute_input_value.clearFocus();
		et_attribute_input_value = null;
		activity = null;
	}
}

/*
 * Shows an overlay of app posters, letterboxed to a fixed width-to-height ratio inside the screen,
 * where each poster opens a store page through a market intent. onCreateView reads the "Mode"
 * argument and sizes spacer layouts from the host activity's screen size. It then wires the click
 * listeners and registers a layout listener that starts animateShowFragment once. When that
 * animation ends, the fragment tagged "MenuFragment" is asked to animate its own hide. Tapping the
 * background pops the "MoreAppsBackStack" entry, and activity is set in onCreate and onCreateView
 * and cleared in onDestroyView.
 */
package com.mellatia.crcardcreator.fragments;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.mellatia.crcardcreator.MainActivity;
import com.mellatia.crcardcreator.R;
import com.mellatia.crcardcreator.support.ResourceRetriever;

public class MoreAppsFragment extends Fragment
{
    /**
     * Host activity, cast to MainActivity; supplies screenWidth, screenHeight, language and the
     * Toast context, and is null between onDestroyView and the next onCreateView.
     */
    public MainActivity activity;
    /**
     * Overwritten from the arguments in onCreateView; animateShowFragment calls equals on it, so
     * it must be non-null, and it only adds animators for "Menu" and "Exit".
     */
    public String mode = "Menu";
    /**
     * Kept on the fragment instance rather than the view, so it outlives view recreation and stops
     * the show animation from replaying.
     */
    public boolean isFragmentAnimationShown = false;
    
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the host is not a MainActivity.
        activity = (MainActivity)getActivity();
    }
    
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
    {
    	// Taken again here because onDestroyView clears the field, and a back-stack return
    	// recreates the view without calling onCreate.
    	activity = (MainActivity)getActivity();
    	// Get mode from argument
    	mode = getArguments().getString("Mode");
    	
        // Load main screen
        View view = inflater.inflate(R.layout.more_apps_layout, container, false);
        
        float screenWidth = this.activity.screenWidth;
        float screenHeight = this.activity.screenHeight;
        // Target width-to-height ratio for the centered area; it is compared against the available
        // width divided by the available height.
        float displayRatio_PosterWidth = 0.6878981f;
        float displayRatio_RemainingScreenWidth = screenWidth;
        // Only 0.8426 of the screen height is treated as available for the poster area; the full
        // width is used.
        float displayRatio_RemainingScreenHeight = screenHeight * 0.8426f;
        float displayRatio_RemainingScreenRatio = displayRatio_RemainingScreenWidth / displayRatio_RemainingScreenHeight;
        
        float LeftSpacingWidth = 0.0f;
        float RightSpacingWidth = 0.0f;
        float CenterWidth = 0.0f;
        float UpperSpacingHeight = 0.0f;
        float BottomSpacingHeight = 0.0f;
        float CenterHeight = 0.0f;
        
        // After adding stuff, remaining screen width still too much
        if (displayRatio_RemainingScreenRatio > displayRatio_PosterWidth)
        {
            LeftSpacingWidth = (displayRatio_RemainingScreenWidth - displayRatio_RemainingScreenHeight * displayRatio_PosterWidth) / 2f;
            RightSpacingWidth = LeftSpacingWidth;
            CenterHeight = displayRatio_RemainingScreenHeight;
            CenterWidth = displayRatio_RemainingScreenWidth - LeftSpacingWidth - RightSpacingWidth;
        }
        // After adding stuff, remaining screen width still too little
        else if (displayRatio_RemainingScreenRatio < displayRatio_PosterWidth)
        {
            UpperSpacingHeight = (displayRatio_RemainingScreenHeight - displayRatio_RemainingScreenWidth / displayRatio_PosterWidth) / 2f;
            BottomSpacingHeight = UpperSpacingHeight;
            CenterHeight = displayRatio_RemainingScreenHeight - UpperSpacingHeight - BottomSpacingHeight;
            CenterWidth = displayRatio_RemainingScreenWidth;
        }
        else if (displayRatio_RemainingScreenRatio == displayRatio_PosterWidth)
        {
            CenterHeight = displayRatio_RemainingScreenHeight;
            CenterWidth = displayRatio_RemainingScreenWidth;
        }
    	
    	
        // Each size below is truncated to int on its own, so spacings plus center can fall a pixel
        // or two short of the screen dimension.
        LinearLayout ll_more_apps_left_spacing = (LinearLayout)view.findViewById(R.id.ll_more_apps_left_spacing);
        LinearLayout.LayoutParams lp_more_apps_left_spacing = (LinearLayout.LayoutParams)ll_more_apps_left_spacing.getLayoutParams(); 
        lp_more_apps_left_spacing.width = (int)LeftSpacingWidth;
        ll_more_apps_left_spacing.setLayoutParams(lp_more_apps_left_spacing);
        
        LinearLayout ll_more_apps_right_spacing = (LinearLayout)view.findViewById(R.id.ll_more_apps_right_spacing);
        LinearLayout.LayoutParams lp_more_apps_right_spacing = (LinearLayout.LayoutParams)ll_more_apps_right_spacing.getLayoutParams(); 
        lp_more_apps_right_spacing.width = (int)RightSpacingWidth;
        ll_more_apps_right_spacing.setLayoutParams(lp_more_apps_right_spacing);
        
        // The center width sits on a separate layout from the center height, so one pass sets
        // horizontal sizes and another sets vertical ones.
        LinearLayout ll_more_apps_horizontal_center = (LinearLayout)view.findViewById(R.id.ll_more_apps_horizontal_center);
        LinearLayout.LayoutParams lp_more_apps_horizontal_center = (LinearLayout.LayoutParams)ll_more_apps_horizontal_center.getLayoutParams(); 
        lp_more_apps_horizontal_center.width = (int)CenterWidth;
        ll_more_apps_horizontal_center.setLayoutParams(lp_more_apps_horizontal_center);

        LinearLayout ll_more_apps_top_spacing = (LinearLayout)view.findViewById(R.id.ll_more_apps_top_spacing);
        LinearLayout.LayoutParams lp_more_apps_top_spacing = (LinearLayout.LayoutParams)ll_more_apps_top_spacing.getLayoutParams(); 
        lp_more_apps_top_spacing.height = (int)UpperSpacingHeight;
        ll_more_apps_top_spacing.setLayoutParams(lp_more_apps_top_spacing);
        
        LinearLayout ll_more_apps_bottom_spacing = (LinearLayout)view.findViewById(R.id.ll_more_apps_bottom_spacing);
        LinearLayout.LayoutParams lp_more_apps_bottom_spacing = (LinearLayout.LayoutParams)ll_more_apps_bottom_spacing.getLayoutParams(); 
        lp_more_apps_bottom_spacing.height = (int)BottomSpacingHeight;
        ll_more_apps_bottom_spacing.setLayoutParams(lp_more_apps_bottom_spacing);
        
        LinearLayout ll_more_apps_vertical_center = (LinearLayout)view.findViewById(R.id.ll_more_apps_vertical_center);
        LinearLayout.LayoutParams lp_more_apps_vertical_center = (LinearLayout.LayoutParams)ll_more_apps_vertical_center.getLayoutParams(); 
        lp_more_apps_vertical_center.height = (int)CenterHeight;
        ll_more_apps_vertical_center.setLayoutParams(lp_more_apps_vertical_center);
        
        ImageView iv_more_apps_title = (ImageView)view.findViewById(R.id.iv_more_apps_title);
        // Title and poster overlays are picked per activity.language, so the activity must be set
        // before this point.
        iv_more_apps_title.setImageResource(ResourceRetriever.getImage_MoreAppsTitleOverlay(this.activity.language));
        
        ImageView iv_more_apps_for_lovers = (ImageView)view.findViewById(R.id.iv_more_apps_for_lovers);
        iv_more_apps_for_lovers.setImageResource(ResourceRetriever.getImage_MoreAppsForLovers(this.activity.language));
        
        // Tapping the dimmed background closes the overlay through the back stack instead of
        // removing the fragment directly.
        LinearLayout ll_more_apps_background = (LinearLayout)view.findViewById(R.id.ll_more_apps_background);
        ll_more_apps_background.setOnClickListener(new View.OnClickListener() 
        {
			@Override
			public void onClick(View v) 
			{
				dismissMoreAppsFragment();
			}
		});
        
        /////////////////////////////////////////////////////////////////////////////////////
        // Poster - Counter Deck Calculator
        ImageView iv_poster_counter_deck_calculator_button = (ImageView)view.findViewById(R.id.iv_poster_counter_deck_calculator_button);
        // Each poster listener below follows one pattern: a market-scheme ACTION_VIEW intent for
        // one package id. If no installed app handles it, the ActivityNotFoundException is caught
        // and a toast is shown.
        iv_poster_counter_deck_calculator_button.setOnClickListener(new View.OnClickListener() 
        {
			@Override
			public void onClick(View v) 
			{
		        // Only the package id after "id=" differs between the poster listeners.
		        Uri uri = Uri.parse("market://details?id=com.mellatia.crcounterdeckcalculator");
		        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		        
		        try 
		        {
		            startActivity(goToMarket);
		        } 
		        catch (ActivityNotFoundException e) 
		        {
		        	// If cannot open google play, just show some messages...
		        	Toast.makeText(activity, "Fail to open app market", Toast.LENGTH_LONG).show();
		        }
			}
		});
        
        /////////////////////////////////////////////////////////////////////////////////////
        // Poster - Deck Advisor
        ImageView iv_poster_deck_advisor_button = (ImageView)view.findViewById(R.id.iv_poster_deck_advisor_button);
        // Same pattern as above, for the deck advisor package id.
        iv_poster_deck_advisor_button.setOnClickListener(new View.OnClickListener() 
        {
			@Override
			public void onClick(View v) 
			{
		        Uri uri = Uri.parse("market://details?id=com.mellatia.crdeckadvisor");
		        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		        
		        try 
		        {
		            startActivity(goToMarket);
		        } 
		        catch (ActivityNotFoundException e) 
		        {
		        	// If cannot open google play, just show some messages...
		        	Toast.makeText(activity, "Fail to open app market", Toast.LENGTH_LONG).show();
		        }
			}
		});
        
        /////////////////////////////////////////////////////////////////////////////////////
        // Poster - Deck Analyzer
        ImageView iv_poster_deck_analyzer_button = (ImageView)view.findViewById(R.id.iv_poster_deck_analyzer_button);
        // Same pattern, for the deck analyzer package id.
        iv_poster_deck_analyzer_button.setOnClickListener(new View.OnClickListener() 
        {
			@Override
			public void onClick(View v) 
			{
		        Uri uri = Uri.parse("market://details?id=com.mellatia.crdeckanalyzer");
		        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		        
		        try 
		        {
		            startActivity(goToMarket);
		        } 
		        catch (ActivityNotFoundException e) 
		        {
		        	// If cannot open google play, just show some messages...
		        	Toast.makeText(activity, "Fail to open app market", Toast.LENGTH_LONG).show();
		        }
			}
		});


        /////////////////////////////////////////////////////////////////////////////////////
        // Poster - Battle Result Predictor
        ImageView iv_poster_battle_result_predictor_button = (ImageView)view.findViewById(R.id.iv_poster_battle_result_predictor_button);
        // Same pattern, for the battle result predictor package id.
        iv_poster_battle_result_predictor_button.setOnClickListener(new View.OnClickListener() 
        {
			@Override
			public void onClick(View v) 
			{
		        Uri uri = Uri.parse("market://details?id=com.mellatia.crbattleresultpredictor");
		        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		        
		        try 
		        {
		            startActivity(goToMarket);
		        } 
		        catch (ActivityNotFoundException e) 
		        {
		        	// If cannot open google play, just show some messages...
		        	Toast.makeText(activity, "Fail to open app market", Toast.LENGTH_LONG).show();
		        }
			}
		});


        
        /////////////////////////////////////////////////////////////////////////////////////
        // Poster - Chest Tracker
        ImageView iv_poster_chest_tracker_button = (ImageView)view.findViewById(R.id.iv_poster_chest_tracker_button);
        // Same pattern, for the chest tracker package id.
        iv_poster_chest_tracker_button.setOnClickListener(new View.OnClickListener() 
        {
			@Override
			public void onClick(View v) 
			{
		        Uri uri = Uri.parse("market://details?id=com.mellatia.crchesttracker");
		        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		        
		        try 
		        {
		            startActivity(goToMarket);
		        } 
		        catch (ActivityNotFoundException e) 
		        {
		        	// If cannot open google play, just show some messages...
		        	Toast.makeText(activity, "Fail to open app market", Toast.LENGTH_LONG).show();
		        }
			}
		});
        
        /////////////////////////////////////////////////////////////////////////////////////
        // Poster - Reminder
        ImageView iv_poster_reminder_button = (ImageView)view.findViewById(R.id.iv_poster_reminder_button);
        // Same pattern, for the reminder package id.
        iv_poster_reminder_button.setOnClickListener(new View.OnClickListener() 
        {
			@Override
			public void onClick(View v) 
			{
		        Uri uri = Uri.parse("market://details?id=com.mellatia.crreminder");
		        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		        
		        try 
		        {
		            startActivity(goToMarket);
		        } 
		        catch (ActivityNotFoundException e) 
		        {
		        	// If cannot open google play, just show some messages...
		        	Toast.makeText(activity, "Fail to open app market", Toast.LENGTH_LONG).show();
		        }
			}
		});
        
        /////////////////////////////////////////////////////////////////////////////////////
        // Poster - Card Creator
        ImageView iv_poster_card_creator_button = (ImageView)view.findViewById(R.id.iv_poster_card_creator_button);
        // This package id matches the package this fragment itself belongs to, so the poster links
        // to the running app's own store page.
        iv_poster_card_creator_button.setOnClickListener(new View.OnClickListener() 
        {
			@Override
			public void onClick(View v) 
			{
		        Uri uri = Uri.parse("market://details?id=com.mellatia.crcardcreator");
		        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		        
		        try 
		        {
		            startActivity(goToMarket);
		        } 
		        catch (ActivityNotFoundException e) 
		        {
		        	// If cannot open google play, just show some messages...
		        	Toast.makeText(activity, "Fail to open app market", Toast.LENGTH_LONG).show();
		        }
			}
		});
        
        
        // Get the view tree observer
		ViewTreeObserver vto = view.getViewTreeObserver();
		// The listener fires on layout passes until it removes itself. The flag limits the show
		// animation to the first pass. It is deferred to layout because getView() is only
		// available after onCreateView returns.
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() 
		{
			// Called after each layout pass of the tree, including those caused by the spacer size
			// changes above.
			@Override
			public void onGlobalLayout() 
			{
				// The layout has been laid out
				
				if (isFragmentAnimationShown == false)
				{
			        // Animate show fragment
					animateShowFragment();
					
					// Set after starting the animation. Clearing this public flag would replay the
					// animation when the view is created again.
					isFragmentAnimationShown = true;
					// Removes the listener through the view's current observer instead of the one
					// captured before attachment, which may no longer be alive once the view is
					// attached.
					view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				}
			}
		});
        
        // The view is returned before any animation runs; animateShowFragment reads it back
        // through getView on the first layout pass.
        return view;
    }
    
	/**
	 * Fades the background from alpha 0 to 1 and scales the center panel from 0.96 to 1.0 over 500
	 * ms. In "Menu" mode it also moves the background colour from fully transparent to black at
	 * alpha 0x77. After the set ends, it asks the menu fragment to hide.
	 */
	public void animateShowFragment()
    {
        // getView is null before onCreateView has returned or after the view is destroyed; in
        // those cases the method does nothing.
        View view = getView();
        
        if (view != null)
        {
	    	LinearLayout ll_more_apps_horizontal_center = (LinearLayout)view.findViewById(R.id.ll_more_apps_horizontal_center);
	    	LinearLayout ll_more_apps_background = (LinearLayout)view.findViewById(R.id.ll_more_apps_background);
	
	    	// ArgbEvaluator interpolates each colour channel separately; plain int interpolation
	    	// of the packed value would pass through unrelated colours.
	    	ObjectAnimator animator_background = ObjectAnimator.ofInt(ll_more_apps_background, "backgroundColor", 0x00000000, 0x77000000);  
	        animator_background.setDuration(500);  
	        animator_background.setEvaluator(new ArgbEvaluator());
	        
	        ObjectAnimator animator_alpha = ObjectAnimator.ofFloat(ll_more_apps_background, View.ALPHA, 0f, 1f); 
	        animator_alpha.setDuration(500);
	        animator_alpha.start();
	
	        ObjectAnimator animator_scaleX = ObjectAnimator.ofFloat(ll_more_apps_horizontal_center, View.SCALE_X, 0.96f, 1.00f);  
	        animator_scaleX.setDuration(500);
	        // With tension 4 the scale runs past 1.0 and settles back, so the panel briefly grows
	        // beyond its laid-out size.
	        animator_scaleX.setInterpolator( new OvershootInterpolator(4));
	        
	        ObjectAnimator animator_scaleY = ObjectAnimator.ofFloat(ll_more_apps_horizontal_center, View.SCALE_Y, 0.96f, 1.00f);  
	        animator_scaleY.setDuration(500);
	        animator_scaleY.setInterpolator( new OvershootInterpolator(4));
	        AnimatorSet animatorSet = new AnimatorSet();
	        
	        // Any mode other than "Menu" or "Exit" adds no animators to the set.
	        if (mode.equals("Menu"))
	        {
	        	animatorSet.playTogether(animator_background, animator_alpha, animator_scaleX, animator_scaleY); 
	        }
	        else if (mode.equals("Exit"))
	        {
	        	// Background colour is not animated in exit mode
	        	animatorSet.playTogether(animator_alpha, animator_scaleX, animator_scaleY); 
	        }
	        
	        // Only the end callback does work; the other three are required by the interface and
	        // left empty.
	        animatorSet.addListener(new Animator.AnimatorListener() 
	    	{
				@Override
				public void onAnimationStart(Animator animation) 
				{
				}
				
				@Override
				public void onAnimationRepeat(Animator animation) 
				{
				}
				
				@Override
				public void onAnimationEnd(Animator animation) 
				{
					// The fragment may already be detached when the animation ends, which leaves
					// the manager null; the menu lookup is then skipped.
					FragmentManager fm = getFragmentManager();
					if (fm != null)
					{
				        // Try to find if there are previous menu fragment
				        MenuFragment fragment = (MenuFragment)getFragmentManager().findFragmentByTag("MenuFragment");
				        
				        // Menufragment exists
				        if (fragment != null)
				        {
				            // Animate hide fragment
				            fragment.animateHideFragment();
				        }
					}
				}
				
				@Override
				public void onAnimationCancel(Animator animation) 
				{
				}
			});
	    	// The listener is attached before start so the end callback is not missed.
	    	animatorSet.start();
        }
    }
    
    /**
     * Pops back to and including the entry named "MoreAppsBackStack", so this fragment and
     * anything pushed after it are removed together; if no entry has that name, nothing is popped.
     */
    public void dismissMoreAppsFragment()
    {
		// Null when the fragment is not attached, in which case a tap does nothing.
		FragmentManager fm = getFragmentManager();
		
		if (fm != null)
		{
			// Pop all backstack with Tag "MoreAppsBackStack"
			fm.popBackStack("MoreAppsBackStack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
		}
    }
    
    
    @Override
    public void onDestroyView()
    {
    	super.onDestroyView();
    	
    	// Drops the activity reference while no view exists; onCreateView assigns it again before
    	// it is read.
    	activity = null;
    }
}

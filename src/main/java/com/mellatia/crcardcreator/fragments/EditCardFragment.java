/*
 * Shows the card editor. It sizes its layout from the activity's screen size, fills the name and
 * description fields and the rarity, type, elixir, icon and attribute views from the activity's
 * temp* fields, and sends each edit button to an activity method that opens another screen. Those
 * screens change the temp* fields, and updateMainInformation and updateAttributeViews redraw from
 * them while the view exists. The create button checks for a name, an icon and at least one
 * attribute, copies the temp* values into the create* fields, asks the fragment tagged
 * "CardCreatorFragment" to redraw and pops "EditCardBackStack". A "Mode" argument of "New" or
 * "Edit" must be set before the view is created.
 */
package com.mellatia.crcardcreator.fragments;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mellatia.crcardcreator.MainActivity;
import com.mellatia.crcardcreator.R;
import com.mellatia.crcardcreator.support.Attribute;
import com.mellatia.crcardcreator.support.ResourceRetriever;
import com.mellatia.crcardcreator.support.TextRetriever;

import java.util.ArrayList;

/**
 * All card data lives on the activity. The fragment keeps only layout sizes, the two text fields,
 * the mode and the values it needs to tell whether the user changed anything.
 */
public class EditCardFragment extends Fragment {

    /**
     * Set in onCreate and again in onCreateView, and cleared in onDestroyView. Every listener and
     * update method reads card state through it.
     */
    public MainActivity activity;

    /**
     * Replaced by the "Mode" argument in onCreateView. Only "New" and "Edit" are matched, so any
     * other value leaves the title and create-button overlay images unset.
     */
    public String mode = "New";
    /**
     * Set to true when an attribute is deleted, and by initiateDiscardConfirmation when the text
     * differs from what was loaded. Nothing in this class sets it back to false. It is public, so
     * other screens can mark the edit as changed too.
     */
    public boolean editModified = false;

    /**
     * Kept as fields because the create button, initiateDiscardConfirmation and hideAllKeyboard
     * read them after onCreateView returns. onDestroyView clears them, which is why
     * hideAllKeyboard and updateLanguage check them for null.
     */
    public EditText et_edit_card_name;
    public EditText et_edit_card_description;

    /**
     * Filled in by onCreateView. contentWidth is later the base for every text size, including the
     * attribute rows that updateAttributeViews builds.
     */
    public float contentWidth = 0.0f;
    public float contentHeight = 0.0f;

    /**
     * Makes sure the show animation runs at most once for this fragment instance, even though a
     * layout listener is registered on each created view.
     */
    public boolean isFragmentAnimationShown = false;

    /**
     * Filled only in "Edit" mode, and only when the stored value is not blank. Otherwise it stays
     * "", so any text typed into the field counts as a change when the editor is closed.
     */
    public String initialName = "";
    public String initialDescription = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Casts without a check, so the host activity must be a MainActivity.
        activity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fetched again because onDestroyView sets activity to null, and a view rebuilt later (for
        // example after coming back from the back stack) goes through onCreateView without a new
        // onCreate.
        activity = (MainActivity) getActivity();
        // Needs an arguments bundle that holds a "Mode" string. A missing bundle throws here, and
        // a missing key leaves mode null, which then throws at the first mode.equals call.
        mode = getArguments().getString("Mode");

        View view = inflater.inflate(R.layout.edit_card_layout, container, false);

        float screenWidth = activity.screenWidth;
        float screenHeight = activity.screenHeight;

        // Vertical shares of the screen for the top spacing and the content. These defaults are
        // kept as they are when an ad is shown.
        float topSpacingWeight = 0.0781f;
        float contentSpaceWeight = 0.8073f;

        // Without an ad, the content gets the height it needs at its design ratio, capped at 87.19
        // % of the screen. Whatever is left goes to the bottom spacing.
        if (!activity.isAdDisplay) {
            // Height the content would take at its design ratio of 1080 x 1550
            float idealContentHeight = 1550.0f * screenWidth / 1080.0f;
            // Because 0.0781 + 0.8719 = 0.95, the bottom spacing share never drops below 0.05.
            float availableHeight = 0.87189996f * screenHeight;
            float bottomSpacingWeight;
            // Example for 1080 x 2340: ideal is 1550 and available is 2040.25, so
            // contentSpaceWeight = 1550 / 2340 ≈ 0.6624 and the bottom share ≈ 0.2595. For 1440 x
            // 1920: ideal ≈ 2066.7 and available ≈ 1674, so the else branch gives 0.8719 and a
            // bottom share of 0.05.
            if (availableHeight > idealContentHeight) {
                contentSpaceWeight = 1550.0f * screenWidth / 1080.0f / screenHeight;
                bottomSpacingWeight = 1.0f - topSpacingWeight - contentSpaceWeight;
            } else {
                contentSpaceWeight = availableHeight / screenHeight;
                bottomSpacingWeight = 1.0f - topSpacingWeight - contentSpaceWeight;
            }

            LinearLayout ll_edit_card_main_top = view.findViewById(R.id.ll_edit_card_main_top);
            LinearLayout.LayoutParams lp_edit_card_main_top = (LinearLayout.LayoutParams) ll_edit_card_main_top.getLayoutParams();
            // Each row's weight is set to one minus its share. Since the three shares add up to 1,
            // the three weights always add up to 2.
            lp_edit_card_main_top.weight = 1.0f - topSpacingWeight;
            ll_edit_card_main_top.setLayoutParams(lp_edit_card_main_top);

            LinearLayout ll_edit_card_main_center = view.findViewById(R.id.ll_edit_card_main_center);
            LinearLayout.LayoutParams lp_edit_card_main_center = (LinearLayout.LayoutParams) ll_edit_card_main_center.getLayoutParams();
            lp_edit_card_main_center.weight = 1.0f - contentSpaceWeight;
            ll_edit_card_main_center.setLayoutParams(lp_edit_card_main_center);

            LinearLayout ll_edit_card_main_bottom = view.findViewById(R.id.ll_edit_card_main_bottom);
            LinearLayout.LayoutParams lp_edit_card_main_bottom = (LinearLayout.LayoutParams) ll_edit_card_main_bottom.getLayoutParams();
            lp_edit_card_main_bottom.weight = 1.0f - bottomSpacingWeight;
            ll_edit_card_main_bottom.setLayoutParams(lp_edit_card_main_bottom);
        }

        // Equal to 1080 / 1550, the same width-to-height design ratio used for idealContentHeight
        // above.
        float editLayoutContentRatio = 0.6967742f;

        // Content
        contentWidth = 0.0f;
        contentHeight = 0.0f;
        float leftSpacingWidth = 0.0f;
        float rightSpacingWidth = 0.0f;
        float widthCenterWidth = 0.0f;
        float topSpacingHeight = 0.0f;
        float bottomSpacingHeight = 0.0f;
        float heightCenterHeight = 0.0f;

        // From here on, screenHeight holds the content area's height. It is a local copy, so
        // activity.screenHeight is not changed.
        screenHeight = screenHeight * contentSpaceWeight;
        float expectedRatioContent = screenWidth / screenHeight;
        // When the content area is wider than the design ratio, the content fills the full height
        // and equal spacings on both sides make up the extra width. Example for 1440 x 1920 with
        // no ad: height ≈ 1674, ratio ≈ 0.860, content width ≈ 1166.4 and each side ≈ 136.8.
        if (expectedRatioContent > editLayoutContentRatio) {
            topSpacingHeight = 0.0f;
            bottomSpacingHeight = 0.0f;
            heightCenterHeight = screenHeight;
            leftSpacingWidth = (screenWidth - screenHeight * editLayoutContentRatio) / 2.0f;
            rightSpacingWidth = leftSpacingWidth;
            widthCenterWidth = screenWidth - leftSpacingWidth - rightSpacingWidth;
            contentWidth = widthCenterWidth;
            contentHeight = heightCenterHeight;
        }
        else if (expectedRatioContent < editLayoutContentRatio) {
            leftSpacingWidth = 0.0f;
            rightSpacingWidth = 0.0f;
            widthCenterWidth = screenWidth;
            topSpacingHeight = 0.0f;
            bottomSpacingHeight = screenHeight - screenWidth / editLayoutContentRatio;
            heightCenterHeight = screenHeight - bottomSpacingHeight;
            contentWidth = widthCenterWidth;
            contentHeight = heightCenterHeight;
        }
        else if (expectedRatioContent == editLayoutContentRatio) {
            leftSpacingWidth = 0.0f;
            rightSpacingWidth = 0.0f;
            widthCenterWidth = screenWidth;
            topSpacingHeight = 0.0f;
            bottomSpacingHeight = 0.0f;
            heightCenterHeight = screenHeight;
            contentWidth = widthCenterWidth;
            contentHeight = heightCenterHeight;
        }

        LinearLayout ll_edit_card_content_left_spacing = view.findViewById(R.id.ll_edit_card_content_left_spacing);
        LinearLayout.LayoutParams lp_edit_card_content_left_spacing = (LinearLayout.LayoutParams) ll_edit_card_content_left_spacing.getLayoutParams();
        // The (int) casts truncate, so the side widths and the center width can add up to a pixel
        // or so less than the screen width.
        lp_edit_card_content_left_spacing.width = (int) (leftSpacingWidth);
        ll_edit_card_content_left_spacing.setLayoutParams(lp_edit_card_content_left_spacing);

        LinearLayout ll_edit_card_content_right_spacing = view.findViewById(R.id.ll_edit_card_content_right_spacing);
        LinearLayout.LayoutParams lp_edit_card_content_right_spacing = (LinearLayout.LayoutParams) ll_edit_card_content_right_spacing.getLayoutParams();
        lp_edit_card_content_right_spacing.width = (int) (rightSpacingWidth);
        ll_edit_card_content_right_spacing.setLayoutParams(lp_edit_card_content_right_spacing);

        LinearLayout ll_edit_card_content_horizontal_center = view.findViewById(R.id.ll_edit_card_content_horizontal_center);
        LinearLayout.LayoutParams lp_edit_card_content_horizontal_center = (LinearLayout.LayoutParams) ll_edit_card_content_horizontal_center.getLayoutParams();
        lp_edit_card_content_horizontal_center.width = (int) (widthCenterWidth);
        ll_edit_card_content_horizontal_center.setLayoutParams(lp_edit_card_content_horizontal_center);

        LinearLayout ll_edit_card_content_top_spacing = view.findViewById(R.id.ll_edit_card_content_top_spacing);
        LinearLayout.LayoutParams lp_edit_card_content_top_spacing = (LinearLayout.LayoutParams) ll_edit_card_content_top_spacing.getLayoutParams();
        lp_edit_card_content_top_spacing.height = (int) (topSpacingHeight);
        ll_edit_card_content_top_spacing.setLayoutParams(lp_edit_card_content_top_spacing);

        LinearLayout ll_edit_card_content_bottom_spacing = view.findViewById(R.id.ll_edit_card_content_bottom_spacing);
        LinearLayout.LayoutParams lp_edit_card_content_bottom_spacing = (LinearLayout.LayoutParams) ll_edit_card_content_bottom_spacing.getLayoutParams();
        lp_edit_card_content_bottom_spacing.height = (int) (bottomSpacingHeight);
        ll_edit_card_content_bottom_spacing.setLayoutParams(lp_edit_card_content_bottom_spacing);

        LinearLayout ll_edit_card_content_vertical_center = view.findViewById(R.id.ll_edit_card_content_vertical_center);
        LinearLayout.LayoutParams lp_edit_card_content_vertical_center = (LinearLayout.LayoutParams) ll_edit_card_content_vertical_center.getLayoutParams();
        lp_edit_card_content_vertical_center.height = (int) (heightCenterHeight);
        ll_edit_card_content_vertical_center.setLayoutParams(lp_edit_card_content_vertical_center);

        // Main Information Layout
        int mainInformationLayoutWidth = (int) (contentWidth * 0.924f);
        int mainInformationLayoutHeight = mainInformationLayoutWidth * 1100 / 996;

        LinearLayout ll_main_information = view.findViewById(R.id.ll_main_information);
        LinearLayout.LayoutParams lp_main_information = (LinearLayout.LayoutParams) ll_main_information.getLayoutParams();
        lp_main_information.width = mainInformationLayoutWidth;
        lp_main_information.height = mainInformationLayoutHeight;
        ll_main_information.setLayoutParams(lp_main_information);
        ll_main_information.setBackgroundResource(ResourceRetriever.getImage_EditLayoutMainInformationBackground(activity.language));

        ImageView iv_card_attributes_title = view.findViewById(R.id.iv_card_attributes_title);
        iv_card_attributes_title.setImageResource(ResourceRetriever.getImage_CardAttributesTitle(activity.language));

        ImageView iv_edit_card_icon_change_button_overlay = view.findViewById(R.id.iv_edit_card_icon_change_button_overlay);
        iv_edit_card_icon_change_button_overlay.setImageResource(ResourceRetriever.getImage_EditLayoutChangeButtonOverlay(activity.language));

        // Title
        ImageView iv_edit_card_title = view.findViewById(R.id.iv_edit_card_title);
        // Picks the "create new" or "edit" title image. The create-button overlay and
        // updateLanguage make the same choice.
        if (mode.equals("New")) {
            iv_edit_card_title.setImageResource(ResourceRetriever.getImage_EditLayoutTitleCreateNewCard(activity.language));
        }
        else if (mode.equals("Edit")) {
            iv_edit_card_title.setImageResource(ResourceRetriever.getImage_EditLayoutTitleEditCard(activity.language));
        }

        // Edit Card Name
        {
            et_edit_card_name = view.findViewById(R.id.et_edit_card_name);
            et_edit_card_name.setHint(TextRetriever.getString_EnterCardNameHere(activity.language));
            // The base text size is 5 % of the content width, for example 54 px at 1080. The
            // listed languages then override it with a smaller factor, such as 48.6 px for French.
            // Any language not listed keeps the base.
            activity.setTextHeight(et_edit_card_name, contentWidth * 0.05f);
            if (activity.language.equals("French")) {
                activity.setTextHeight(et_edit_card_name, contentWidth * 0.045f);
            } else if (activity.language.equals("Italian") || activity.language.equals("Portuguese") || activity.language.equals("Japanese")) {
                activity.setTextHeight(et_edit_card_name, contentWidth * 0.0425f);
            } else if (activity.language.equals("German")) {
                activity.setTextHeight(et_edit_card_name, contentWidth * 0.04f);
            } else if (activity.language.equals("Spanish")) {
                activity.setTextHeight(et_edit_card_name, contentWidth * 0.0375f);
            }

            // Only "Edit" mode pre-fills the field, and only from a non-blank stored name. The
            // same value is saved as initialName so the discard check can compare against it.
            if (mode.equals("Edit")) {
                if (!activity.createName.trim().equals("")) {
                    initialName = activity.createName;
                    et_edit_card_name.setText(activity.createName);
                }
            }
        }

        // Edit Card Description
        {
            et_edit_card_description = view.findViewById(R.id.et_edit_card_description);
            et_edit_card_description.setHint(TextRetriever.getString_EnterDescriptionHere(activity.language));
            // The description uses a single text size for every language, unlike the name field.
            activity.setTextHeight(et_edit_card_description, contentWidth * 0.0425f);

            if (mode.equals("Edit")) {
                if (!activity.createDescription.trim().equals("")) {
                    initialDescription = activity.createDescription;
                    et_edit_card_description.setText(activity.createDescription);
                }
            }
        }

        // The new view is passed in directly because getView() still returns null until
        // onCreateView returns.
        updateMainInformation(view);
        updateAttributeViews(view);

        ImageView iv_edit_card_close_button = view.findViewById(R.id.iv_edit_card_close_button);
        iv_edit_card_close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initiateDiscardConfirmation();
            }
        });
        // When a brand-new card has never been saved with an icon, there is no close button. The
        // user leaves this screen through the create button or by other means outside this class.
        if (mode.equals("New") && activity.createIcon == null) {
            iv_edit_card_close_button.setVisibility(View.INVISIBLE);
        }

        FrameLayout fl_edit_card_icon_change_button = view.findViewById(R.id.fl_edit_card_icon_change_button);
        fl_edit_card_icon_change_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAllKeyboard();
                // The gallery or the camera; either result goes to the activity's onActivityResult.
                activity.showChangeIconModeSelectionFragment();
            }
        });

        ImageView iv_edit_card_icon_edit_button = view.findViewById(R.id.iv_edit_card_icon_edit_button);
        iv_edit_card_icon_edit_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAllKeyboard();
                // Re-editing the icon needs both the bitmap and its effective rectangle from an
                // earlier icon pick. Without them, a toast tells the user to add an image first.
                if (activity.tempIcon != null && activity.tempEffectiveRect != null) {
                    activity.showIconEditFragment("Edit");
                }
                else {
                    Toast.makeText(activity, TextRetriever.getString_PleaseClickPlusToAddTheImage(activity.language), Toast.LENGTH_LONG).show();
                }
            }
        });

        ImageView iv_edit_card_rarity_edit_button = view.findViewById(R.id.iv_edit_card_rarity_edit_button);
        iv_edit_card_rarity_edit_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAllKeyboard();
                activity.showRaritySelectionFragment();
            }
        });

        ImageView iv_edit_card_type_edit_button = view.findViewById(R.id.iv_edit_card_type_edit_button);
        iv_edit_card_type_edit_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAllKeyboard();
                activity.showTypeSelectionFragment();
            }
        });

        ImageView iv_edit_card_elixir_cost_edit_button = view.findViewById(R.id.iv_edit_card_elixir_cost_edit_button);
        iv_edit_card_elixir_cost_edit_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAllKeyboard();
                activity.showElixirCostSelectionFragment();
            }
        });

        FrameLayout fl_edit_card_add_attribute_button = view.findViewById(R.id.fl_edit_card_add_attribute_button);
        fl_edit_card_add_attribute_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAllKeyboard();
                // Caps the list at 12 attributes. updateAttributeViews uses the same limit to grey
                // out the add button.
                if (activity.tempAttributeList.size() < 12) {
                    activity.showAttributeSelectionFragment();
                }
                else {
                    Toast.makeText(activity, TextRetriever.getString_MaximumAttributeEntriesHasBeenReached(activity.language), Toast.LENGTH_LONG).show();
                }
            }
        });

        ImageView iv_edit_card_create_button_overlay = view.findViewById(R.id.iv_edit_card_create_button_overlay);
        if (mode.equals("New")) {
            iv_edit_card_create_button_overlay.setImageResource(ResourceRetriever.getImage_EditLayoutCreateButtonOverlay(activity.language));
        }
        else if (mode.equals("Edit")) {
            iv_edit_card_create_button_overlay.setImageResource(ResourceRetriever.getImage_EditLayoutUpdateButtonOverlay(activity.language));
        }

        FrameLayout fl_edit_card_create_button = view.findViewById(R.id.fl_edit_card_create_button);
        fl_edit_card_create_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the name first, then the icon, then that there is at least one attribute.
                // Only the first failing check is reported, by toast.
                String cardName = et_edit_card_name.getEditableText().toString();
                String cardDescription = et_edit_card_description.getEditableText().toString();
                if (!cardName.trim().equals("")
                        && activity.tempIcon != null
                        && activity.tempAttributeList.size() != 0) {

                    // A tempCardID of 0 means the card has no ID yet, so a new one is taken from
                    // the current time in milliseconds. An existing card keeps its ID.
                    if (activity.tempCardID == 0) {
                        activity.createCardID = System.currentTimeMillis();
                    }
                    else {
                        activity.createCardID = activity.tempCardID;
                    }

                    activity.cardModified = true;
                    // The name is stored exactly as typed, including any leading or trailing
                    // spaces. Trimming is only used for the empty check.
                    activity.createName = cardName;
                    activity.createDescription = cardDescription;
                    activity.createCardRarity = activity.tempCardRarity;
                    activity.createCardType = activity.tempCardType;
                    activity.createElixirCost = activity.tempElixirCost;
                    // These assignments copy references, not contents. After this, the create* and
                    // temp* fields share the same bitmap objects and the same attribute list, so
                    // later changes to tempAttributeList also show up in createAttributeList.
                    activity.createIcon = activity.tempIcon;
                    activity.createOriginalBitmap = activity.tempOriginalBitmap;
                    activity.createEffectiveRect = activity.tempEffectiveRect;
                    activity.createAttributeList = activity.tempAttributeList;

                    // The created-card count goes up only for new cards. Saving an edit does not
                    // change it.
                    if (mode.equals("New")) {
                        activity.increaseCardCreatedCount();
                    }

                    // If no fragment with this tag is found, the card is not redrawn and
                    // isCreateButtonClicked stays unchanged. The editor is still dismissed and the
                    // create* fields are still updated.
                    CardCreatorFragment cardCreatorFragment = (CardCreatorFragment) getFragmentManager().findFragmentByTag("CardCreatorFragment");
                    if (cardCreatorFragment != null) {
                        activity.isCreateButtonClicked = true;
                        cardCreatorFragment.updateCard(null);
                    }
                    dismissEditCardFragment();
                }
                else {
                    if (cardName.trim().equals("")) {
                        Toast.makeText(activity, TextRetriever.getString_CardNameCannotBeEmpty(activity.language), Toast.LENGTH_LONG).show();
                    }
                    else if (activity.tempIcon == null) {
                        Toast.makeText(activity, TextRetriever.getString_CardIconCannotBeEmpty(activity.language), Toast.LENGTH_LONG).show();
                    }
                    else if (activity.tempAttributeList.size() == 0) {
                        Toast.makeText(activity, TextRetriever.getString_ACardMustHaveAtLeastOneAttribute(activity.language), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // animateShowFragment needs getView(), which only exists after onCreateView returns, so
        // the animation waits for the first layout pass. The listener removes itself after that
        // pass; the flag keeps a recreated view from animating again.
        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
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
     * Redraws the rarity, type, elixir and icon views from the activity's temp* fields. Callers
     * pass the view during onCreateView, or null afterwards so getView() is used; with null it
     * must only be called while the view exists. A rarity or type string that matches none of the
     * cases leaves the previous images in place.
     */
    public void updateMainInformation(View myView) {
        View view = myView;
        if (view == null) {
            view = getView();
        }

        ImageView iv_edit_card_rarity_background = view.findViewById(R.id.iv_edit_card_rarity_background);
        ImageView iv_edit_card_rarity_text = view.findViewById(R.id.iv_edit_card_rarity_text);
        ImageView iv_edit_card_type_background = view.findViewById(R.id.iv_edit_card_type_background);
        ImageView iv_edit_card_type_text = view.findViewById(R.id.iv_edit_card_type_text);
        ImageView iv_edit_card_elixir_icon = view.findViewById(R.id.iv_edit_card_elixir_icon);

        // The type background uses the same rarity drawable as the rarity background, so changing
        // the rarity recolors both badges.
        if (activity.tempCardRarity.equals("Common")) {
            iv_edit_card_rarity_background.setImageResource(R.drawable.edit_rarity_background_common);
            iv_edit_card_type_background.setImageResource(R.drawable.edit_rarity_background_common);
            iv_edit_card_rarity_text.setImageResource(ResourceRetriever.getImage_EditLayoutRarityCommonBar(activity.language));
        }
        else if (activity.tempCardRarity.equals("Rare")) {
            iv_edit_card_rarity_background.setImageResource(R.drawable.edit_rarity_background_rare);
            iv_edit_card_type_background.setImageResource(R.drawable.edit_rarity_background_rare);
            iv_edit_card_rarity_text.setImageResource(ResourceRetriever.getImage_EditLayoutRarityRareBar(activity.language));
        }
        else if (activity.tempCardRarity.equals("Epic")) {
            iv_edit_card_rarity_background.setImageResource(R.drawable.edit_rarity_background_epic);
            iv_edit_card_type_background.setImageResource(R.drawable.edit_rarity_background_epic);
            iv_edit_card_rarity_text.setImageResource(ResourceRetriever.getImage_EditLayoutRarityEpicBar(activity.language));
        }
        else if (activity.tempCardRarity.equals("Legendary")) {
            iv_edit_card_rarity_background.setImageResource(R.drawable.edit_rarity_background_legendary);
            iv_edit_card_type_background.setImageResource(R.drawable.edit_rarity_background_legendary);
            iv_edit_card_rarity_text.setImageResource(ResourceRetriever.getImage_EditLayoutRarityLegendaryBar(activity.language));
        }

        if (activity.tempCardType.equals("Troop")) {
            iv_edit_card_type_text.setImageResource(ResourceRetriever.getImage_EditLayoutTypeTroopBar(activity.language));
        }
        else if (activity.tempCardType.equals("Building")) {
            iv_edit_card_type_text.setImageResource(ResourceRetriever.getImage_EditLayoutTypeBuildingBar(activity.language));
        }
        else if (activity.tempCardType.equals("Spell")) {
            iv_edit_card_type_text.setImageResource(ResourceRetriever.getImage_EditLayoutTypeSpellBar(activity.language));
        }

        iv_edit_card_elixir_icon.setImageResource(ResourceRetriever.getElixirCostIconResourceID(activity.tempElixirCost));

        ImageView iv_edit_card_icon_overlay = view.findViewById(R.id.iv_edit_card_icon_overlay);
        // Only "Legendary" gets its own icon frame. Every other rarity, including an unmatched
        // one, gets the normal frame.
        if (activity.tempCardRarity.equals("Legendary")) {
            iv_edit_card_icon_overlay.setImageResource(R.drawable.edit_card_icon_overlay_legendary);
        }
        else {
            iv_edit_card_icon_overlay.setImageResource(R.drawable.edit_card_icon_overlay_normal);
        }

        // A null tempIcon leaves whatever image the icon view already had, so clearing the icon
        // here does not clear it on screen.
        if (activity.tempIcon != null) {
            ImageView iv_edit_card_icon = view.findViewById(R.id.iv_edit_card_icon);
            iv_edit_card_icon.setImageBitmap(activity.tempIcon);
        }
    }

    /**
     * Rebuilds the attribute list from scratch: it removes every row, then inflates one row plus
     * one spacing image per attribute in tempAttributeList. Each row's buttons capture their own
     * Attribute object. It takes the view or null the same way as updateMainInformation, and it
     * runs again after every deletion and every language change.
     */
    public void updateAttributeViews(View myView) {
        View view = myView;
        if (view == null) {
            view = getView();
        }

        LinearLayout ll_edit_card_attribute_list_content = view.findViewById(R.id.ll_edit_card_attribute_list_content);
        ll_edit_card_attribute_list_content.removeAllViews();

        ArrayList<Attribute> attributeList;
        attributeList = activity.tempAttributeList;

        if (attributeList != null) {
            for (int i = 0; i < attributeList.size(); i++) {
                LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with no parent, so the row's layout params come from the addView call
                // below, not from the item layout's root.
                LinearLayout attributeItemView = (LinearLayout) layoutInflater.inflate(R.layout.attribute_item, null, false);

                // A fresh spacer is added after every row, including the last one.
                ImageView spacingView = new ImageView(activity);
                spacingView.setAdjustViewBounds(true);
                spacingView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                spacingView.setImageResource(R.drawable.scroll_spacing_40);

                Attribute attribute = attributeList.get(i);
                ImageView iv_attribute_item_icon = attributeItemView.findViewById(R.id.iv_attribute_item_icon);
                iv_attribute_item_icon.setImageResource(attribute.iconResource);

                String displayedAttributeName = attribute.name;
                String displayedAttributeValue = attribute.value;
                // Only attributes whose inputType is "Text" are shown exactly as entered. All
                // others have their name and value translated by the activity for the current
                // language.
                if (!attribute.inputType.equals("Text")) {
                    displayedAttributeName = activity.getMultiLanguageAttributeName(attribute.name);
                    displayedAttributeValue = activity.getMultiLanguageAttributeValue(attribute.name, attribute.value);
                }

                TextView tv_attribute_item_name = attributeItemView.findViewById(R.id.tv_attribute_item_name);
                // Sizes are taken from contentWidth, set in onCreateView, so rows built later keep
                // the same scale. Example: at 1080 the name is 37.8 px and the value 64.8 px.
                activity.setTextHeight(tv_attribute_item_name, contentWidth * 0.035f);
                tv_attribute_item_name.setText(displayedAttributeName);

                TextView tv_attribute_item_value = attributeItemView.findViewById(R.id.tv_attribute_item_value);
                activity.setTextHeight(tv_attribute_item_value, contentWidth * 0.06f);
                tv_attribute_item_value.setText(displayedAttributeValue);

                ImageView iv_attribute_item_edit_button = attributeItemView.findViewById(R.id.iv_attribute_item_edit_button);
                iv_attribute_item_edit_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideAllKeyboard();
                        // Free-text attributes open the custom input screen with this attribute.
                        // "Targets", "Speed" and "Range" open their own selection screens, which
                        // receive only the mode. Any other attribute opens the generic input
                        // screen with the attribute.
                        if (attribute.inputType.equals("Text")) {
                            activity.showAttributeCustomInputFragment("Edit", attribute);
                        }
                        else {
                            if (attribute.name.equals("Targets")) {
                                activity.showTargetsSelectionFragment("Edit");
                            }
                            else if (attribute.name.equals("Speed")) {
                                activity.showSpeedSelectionFragment("Edit");
                            }
                            else if (attribute.name.equals("Range")) {
                                activity.showRangeSelectionFragment("Edit");
                            }
                            else {
                                activity.showAttributeInputFragment("Edit", attribute);
                            }
                        }
                    }
                });

                ImageView iv_attribute_item_delete_button = attributeItemView.findViewById(R.id.iv_attribute_item_delete_button);
                iv_attribute_item_delete_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideAllKeyboard();
                        // Finds the entry by name, not by object, and on a match removes it from
                        // the shared tempAttributeList, rebuilds the rows and marks the edit as
                        // changed, so closing then asks for confirmation.
                        for (int i = 0; i < activity.tempAttributeList.size(); i++) {
                            if (activity.tempAttributeList.get(i).name.equals(attribute.name)) {
                                activity.tempAttributeList.remove(i);
                                updateAttributeViews(null);
                                editModified = true;
                            }
                        }
                    }
                });

                ll_edit_card_attribute_list_content.addView(attributeItemView, new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                ll_edit_card_attribute_list_content.addView(spacingView, new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }

        ImageView iv_edit_card_add_attribute_button = view.findViewById(R.id.iv_edit_card_add_attribute_button);
        // Swaps in the inactive image at 12 or more entries, the same limit the add button's click
        // handler enforces.
        if (activity.tempAttributeList.size() < 12) {
            iv_edit_card_add_attribute_button.setImageResource(R.drawable.edit_layout_add_attribute_button);
        }
        else {
            iv_edit_card_add_attribute_button.setImageResource(R.drawable.edit_layout_add_attribute_button_inactive);
        }

        ImageView iv_edit_card_add_attribute_button_overlay = view.findViewById(R.id.iv_edit_card_add_attribute_button_overlay);
        iv_edit_card_add_attribute_button_overlay.setImageResource(ResourceRetriever.getImage_EditLayoutAddAttributeButtonOverlay(activity.language));
    }

    /**
     * Re-applies every image and hint that depends on activity.language, and rebuilds the
     * attribute rows so their names and values are translated again. It does nothing if the view
     * is not created yet. The text sizes chosen per language in onCreateView are not recomputed,
     * and the rarity background images, which do not depend on language, are left alone.
     */
    public void updateLanguage() {
        View view = getView();
        if (view != null) {
            ImageView iv_edit_card_title = view.findViewById(R.id.iv_edit_card_title);
            if (mode.equals("New")) {
                iv_edit_card_title.setImageResource(ResourceRetriever.getImage_EditLayoutTitleCreateNewCard(activity.language));
            }
            else if (mode.equals("Edit")) {
                iv_edit_card_title.setImageResource(ResourceRetriever.getImage_EditLayoutTitleEditCard(activity.language));
            }

            LinearLayout ll_main_information = view.findViewById(R.id.ll_main_information);
            ll_main_information.setBackgroundResource(ResourceRetriever.getImage_EditLayoutMainInformationBackground(activity.language));

            // These fields are null after onDestroyView, but by then getView() is also null, so
            // the guards only matter if the order of teardown changes.
            if (et_edit_card_name != null) {
                et_edit_card_name.setHint(TextRetriever.getString_EnterCardNameHere(activity.language));
            }
            if (et_edit_card_description != null) {
                et_edit_card_description.setHint(TextRetriever.getString_EnterDescriptionHere(activity.language));
            }

            ImageView iv_edit_card_icon_change_button_overlay = view.findViewById(R.id.iv_edit_card_icon_change_button_overlay);
            iv_edit_card_icon_change_button_overlay.setImageResource(ResourceRetriever.getImage_EditLayoutChangeButtonOverlay(activity.language));

            ImageView iv_edit_card_rarity_text = view.findViewById(R.id.iv_edit_card_rarity_text);
            if (activity.tempCardRarity.equals("Common")) {
                iv_edit_card_rarity_text.setImageResource(ResourceRetriever.getImage_EditLayoutRarityCommonBar(activity.language));
            }
            else if (activity.tempCardRarity.equals("Rare")) {
                iv_edit_card_rarity_text.setImageResource(ResourceRetriever.getImage_EditLayoutRarityRareBar(activity.language));
            }
            else if (activity.tempCardRarity.equals("Epic")) {
                iv_edit_card_rarity_text.setImageResource(ResourceRetriever.getImage_EditLayoutRarityEpicBar(activity.language));
            }
            else if (activity.tempCardRarity.equals("Legendary")) {
                iv_edit_card_rarity_text.setImageResource(ResourceRetriever.getImage_EditLayoutRarityLegendaryBar(activity.language));
            }

            ImageView iv_edit_card_type_text = view.findViewById(R.id.iv_edit_card_type_text);
            if (activity.tempCardType.equals("Troop")) {
                iv_edit_card_type_text.setImageResource(ResourceRetriever.getImage_EditLayoutTypeTroopBar(activity.language));
            }
            else if (activity.tempCardType.equals("Building")) {
                iv_edit_card_type_text.setImageResource(ResourceRetriever.getImage_EditLayoutTypeBuildingBar(activity.language));
            }
            else if (activity.tempCardType.equals("Spell")) {
                iv_edit_card_type_text.setImageResource(ResourceRetriever.getImage_EditLayoutTypeSpellBar(activity.language));
            }

            ImageView iv_card_attributes_title = view.findViewById(R.id.iv_card_attributes_title);
            iv_card_attributes_title.setImageResource(ResourceRetriever.getImage_CardAttributesTitle(activity.language));

            updateAttributeViews(null);

            ImageView iv_edit_card_create_button_overlay = view.findViewById(R.id.iv_edit_card_create_button_overlay);
            if (mode.equals("New")) {
                iv_edit_card_create_button_overlay.setImageResource(ResourceRetriever.getImage_EditLayoutCreateButtonOverlay(activity.language));
            }
            else if (mode.equals("Edit")) {
                iv_edit_card_create_button_overlay.setImageResource(ResourceRetriever.getImage_EditLayoutUpdateButtonOverlay(activity.language));
            }
        }
    }

    /**
     * Closes the editor directly when nothing changed; otherwise it asks the activity to show the
     * discard dialog. Text changes are found by comparing with initialName and initialDescription,
     * for example "Knight" edited to "Knight2". Other changes are known only through the sticky
     * editModified flag. Because the flag is sticky, undoing a text change after a deletion still
     * asks for confirmation.
     */
    public void initiateDiscardConfirmation() {
        String cardName = et_edit_card_name.getEditableText().toString();
        if (!initialName.equals(cardName)) {
            editModified = true;
        }
        String cardDescription = et_edit_card_description.getEditableText().toString();
        if (!initialDescription.equals(cardDescription)) {
            editModified = true;
        }

        if (editModified) {
            activity.showDiscardChangesFragment();
        }
        else {
            dismissEditCardFragment();
        }
    }

    /**
     * Fades the dimmed backdrop in and gives the content a small bounce. The background goes from
     * fully transparent to black at alpha 0x88 (136 of 255) over 750 ms. At the same time, the
     * content scales from 97 % to 100 % over 425 ms with an overshoot tension of 4. It only runs
     * when the view exists.
     */
    public void animateShowFragment() {
        View view = getView();
        if (view != null) {
            LinearLayout ll_edit_card_content_horizontal_center = view.findViewById(R.id.ll_edit_card_content_horizontal_center);
            LinearLayout ll_edit_card_background = view.findViewById(R.id.ll_edit_card_background);

            ObjectAnimator animator_background = ObjectAnimator.ofInt(ll_edit_card_background, "backgroundColor", 0x00000000, 0x88000000);
            animator_background.setDuration(750);
            // ArgbEvaluator blends each color channel separately. Animating the packed int
            // directly would pass through unrelated colors.
            animator_background.setEvaluator(new ArgbEvaluator());

            ObjectAnimator animator_scaleX = ObjectAnimator.ofFloat(ll_edit_card_content_horizontal_center, View.SCALE_X, 0.97f, 1.0f);
            animator_scaleX.setDuration(425);
            animator_scaleX.setInterpolator(new OvershootInterpolator(4.0f));

            ObjectAnimator animator_scaleY = ObjectAnimator.ofFloat(ll_edit_card_content_horizontal_center, View.SCALE_Y, 0.97f, 1.0f);
            animator_scaleY.setDuration(425);
            animator_scaleY.setInterpolator(new OvershootInterpolator(4.0f));

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animator_background, animator_scaleX, animator_scaleY);

            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The activity field can already be null if the view was destroyed before the
                    // animation ended. The language picker is offered only when the device
                    // language was recognized but no app language has been chosen yet.
                    if (activity != null) {
                        if (!activity.phoneLanguage.equals("Unknown") && activity.language.equals("Unknown")) {
                            activity.showLanguageSelectionFragment();
                        }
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

    /**
     * Hides the soft keyboard using each text field's window token. The null checks skip fields
     * that onDestroyView has already cleared.
     */
    public void hideAllKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (et_edit_card_name != null) {
            imm.hideSoftInputFromWindow(et_edit_card_name.getWindowToken(), 0);
        }
        if (et_edit_card_description != null) {
            imm.hideSoftInputFromWindow(et_edit_card_description.getWindowToken(), 0);
        }
    }

    /**
     * Pops the back stack down to and including the entry named "EditCardBackStack", so any
     * screens added on top of the editor under that entry are removed with it. When the fragment
     * is detached, getFragmentManager() is null and nothing happens.
     */
    public void dismissEditCardFragment() {
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            hideAllKeyboard();
            fm.popBackStack("EditCardBackStack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * Drops drawables and generated rows before super.onDestroyView() while getView() still
     * returns the view. Afterwards it clears the text field and activity references. After this
     * runs, updateMainInformation and updateAttributeViews must not be called with null, because
     * getView() would be null.
     */
    @Override
    public void onDestroyView() {
        ImageView iv_edit_card_title = getView().findViewById(R.id.iv_edit_card_title);
        iv_edit_card_title.setImageDrawable(null);

        ImageView iv_edit_card_close_button = getView().findViewById(R.id.iv_edit_card_close_button);
        iv_edit_card_close_button.setImageDrawable(null);

        ImageView iv_edit_card_icon = getView().findViewById(R.id.iv_edit_card_icon);
        iv_edit_card_icon.setImageDrawable(null);

        ImageView iv_edit_card_icon_overlay = getView().findViewById(R.id.iv_edit_card_icon_overlay);
        iv_edit_card_icon_overlay.setImageDrawable(null);

        ImageView iv_edit_card_icon_change_button = getView().findViewById(R.id.iv_edit_card_icon_change_button);
        iv_edit_card_icon_change_button.setImageDrawable(null);

        ImageView iv_edit_card_icon_change_button_overlay = getView().findViewById(R.id.iv_edit_card_icon_change_button_overlay);
        iv_edit_card_icon_change_button_overlay.setImageDrawable(null);

        ImageView iv_edit_card_icon_edit_button = getView().findViewById(R.id.iv_edit_card_icon_edit_button);
        iv_edit_card_icon_edit_button.setImageDrawable(null);

        ImageView iv_edit_card_rarity_background = getView().findViewById(R.id.iv_edit_card_rarity_background);
        iv_edit_card_rarity_background.setImageDrawable(null);

        ImageView iv_edit_card_rarity_text = getView().findViewById(R.id.iv_edit_card_rarity_text);
        iv_edit_card_rarity_text.setImageDrawable(null);

        ImageView iv_edit_card_rarity_edit_button = getView().findViewById(R.id.iv_edit_card_rarity_edit_button);
        iv_edit_card_rarity_edit_button.setImageDrawable(null);

        ImageView iv_edit_card_type_background = getView().findViewById(R.id.iv_edit_card_type_background);
        iv_edit_card_type_background.setImageDrawable(null);

        ImageView iv_edit_card_type_text = getView().findViewById(R.id.iv_edit_card_type_text);
        iv_edit_card_type_text.setImageDrawable(null);

        ImageView iv_edit_card_type_edit_button = getView().findViewById(R.id.iv_edit_card_type_edit_button);
        iv_edit_card_type_edit_button.setImageDrawable(null);

        ImageView iv_edit_card_elixir_cost_background = getView().findViewById(R.id.iv_edit_card_elixir_cost_background);
        iv_edit_card_elixir_cost_background.setImageDrawable(null);

        ImageView iv_edit_card_elixir_icon = getView().findViewById(R.id.iv_edit_card_elixir_icon);
        iv_edit_card_elixir_icon.setImageDrawable(null);

        ImageView iv_edit_card_elixir_cost_edit_button = getView().findViewById(R.id.iv_edit_card_elixir_cost_edit_button);
        iv_edit_card_elixir_cost_edit_button.setImageDrawable(null);

        ImageView iv_card_attributes_title_background = getView().findViewById(R.id.iv_card_attributes_title_background);
        iv_card_attributes_title_background.setImageDrawable(null);

        ImageView iv_card_attributes_title = getView().findViewById(R.id.iv_card_attributes_title);
        iv_card_attributes_title.setImageDrawable(null);

        ImageView iv_edit_card_add_attribute_button_background = getView().findViewById(R.id.iv_edit_card_add_attribute_button_background);
        iv_edit_card_add_attribute_button_background.setImageDrawable(null);

        ImageView iv_edit_card_add_attribute_button = getView().findViewById(R.id.iv_edit_card_add_attribute_button);
        iv_edit_card_add_attribute_button.setImageDrawable(null);

        ImageView iv_edit_card_add_attribute_button_overlay = getView().findViewById(R.id.iv_edit_card_add_attribute_button_overlay);
        iv_edit_card_add_attribute_button_overlay.setImageDrawable(null);

        ImageView iv_edit_card_create_button_overlay = getView().findViewById(R.id.iv_edit_card_create_button_overlay);
        iv_edit_card_create_button_overlay.setImageDrawable(null);

        LinearLayout ll_edit_card_attribute_list_content = getView().findViewById(R.id.ll_edit_card_attribute_list_content);
        // Removes the rows built by updateAttributeViews, together with the click listeners that
        // hold their Attribute objects.
        ll_edit_card_attribute_list_content.removeAllViews();
        ll_edit_card_attribute_list_content.setBackground(null);

        LinearLayout ll_edit_card_content_horizontal_center = getView().findViewById(R.id.ll_edit_card_content_horizontal_center);
        ll_edit_card_content_horizontal_center.removeAllViews();
        ll_edit_card_content_horizontal_center.setBackground(null);

        // Must come after all the getView() lookups above and before the fields are cleared below.
        super.onDestroyView();

        // Focus is cleared before each field is dropped. Later calls to hideAllKeyboard and
        // updateLanguage rely on these nulls to skip the fields.
        et_edit_card_name.clearFocus();
        et_edit_card_name = null;
        et_edit_card_description.clearFocus();
        et_edit_card_description = null;
        // onCreateView fetches the activity again when the view is rebuilt, and the animation end
        // listener checks this for null.
        activity = null;
    }
}

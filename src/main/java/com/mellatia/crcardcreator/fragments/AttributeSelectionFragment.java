/*
 * Builds the pop-up that lists attributes the user can add. The content box keeps a 360:460 shape
 * and is fitted into the full screen width and 79.01% of the screen height. onCreateView sizes the
 * spacer views around that box and fills the scroll list with one custom-attribute row, then one
 * row per entry of PredefinedAttributeList. Each row's add button calls a MainActivity method that
 * opens the matching input screen, but rows whose name is already in activity.tempAttributeList
 * get an inactive button that only shows a toast. After the first layout, a global-layout listener
 * runs animateShowFragment, and the close button pops this fragment's named back stack entry.
 */
package com.mellatia.crcardcreator.fragments;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mellatia.crcardcreator.MainActivity;
import com.mellatia.crcardcreator.R;
import com.mellatia.crcardcreator.support.Attribute;
import com.mellatia.crcardcreator.support.PredefinedAttributeList;
import com.mellatia.crcardcreator.support.ResourceRetriever;
import com.mellatia.crcardcreator.support.TextRetriever;

import java.util.ArrayList;

//用于选择属性的fragment

public class AttributeSelectionFragment  extends Fragment {

    // 存放当前fragment所从属的mainActivity的对象
    public MainActivity activity;

    //如果为false则之后开始fragment出现时的动画；如果为true表示当前页面已经显示，无须添加动画效果
    public boolean isFragmentAnimationShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes the host activity is a MainActivity, and a different host would throw
        // ClassCastException here.
        activity = (MainActivity) this.getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read again here because onDestroyView sets the field to null, so a fragment whose view
        // is rebuilt gets the reference back before the listeners below use it.
        activity = (MainActivity) this.getActivity();

        // 将layout用作该fragment的View
        final View attributeSelectionLayout = inflater.inflate(R.layout.attribute_selection_layout,container,false);

        // 将内容框的大小变更
        final float ATTRIBUTE_CONTENT_WIDTH_TO_HEIHHT_RATIO = 360.0f / 460.0f;
        // Share of the screen height the content area may use, while the width is the full screen
        // width, so the 360:460 box is fitted inside that rectangle.
        final float ATTRIBUTE_CONTENT_HEIGHT_TO_SCREEN_HEIHHT_RATIO = 0.7901f;
        // In every branch below newWidth ends up equal to horizontalCenterWidth, and it is used
        // later only to scale the row text.
        float newWidth = 0;
        float newHeight = 0;

        float availableWidth = activity.screenWidth;
        // Example: a 1080x1920 screen gives 1920 * 0.7901 = 1516.99 available height.
        float availableHeight = activity.screenHeight * ATTRIBUTE_CONTENT_HEIGHT_TO_SCREEN_HEIHHT_RATIO;

        // 经过运算后，左边间隔的宽度leftSpacingWidth
        float leftSpacingWidth = 0;

        // 经过运算后，右边间隔的宽度rightSpacingWidth
        float rightSpacingWidth = 0;

        // 经过运算后，中间水平框架的宽度horizontalCenterWidth
        float horizontalCenterWidth = 0;

        // 经过运算后，上边的间隔的高度topSpacingHeight
        float topSpacingHeight = 0;

        // 经过运算后，下边的间隔的高度bottomSpacingHeight
        float bottomSpacingHeight = 0;


        // 经过运算后，中间垂直框架的高度verticalCenterHeight
        float verticalCenterHeight = 0;

        // Area wider than the box shape, so height is the limit and the width is centred. Example
        // 1920x1080: available height 853.31, box width 853.31 * 360/460 = 667.81, each side (1920
        // - 667.81)/2 = 626.10. In this branch the top and bottom spacings stay 0.
        if (availableWidth / availableHeight > ATTRIBUTE_CONTENT_WIDTH_TO_HEIHHT_RATIO) {
            //则计算水平间隔的宽度
            // 内容框的高度为边界的高度
            verticalCenterHeight = availableHeight;

            // 每一侧空出来的宽度 == （整个页面的宽度 - 内容框的宽度）/ 2
            leftSpacingWidth = (availableWidth - (availableHeight * ATTRIBUTE_CONTENT_WIDTH_TO_HEIHHT_RATIO)) / 2;

            // rightSpacingWidth等于第一侧的宽度;
            rightSpacingWidth = leftSpacingWidth;

            // 经过运算后，中间水平框架的宽度
            horizontalCenterWidth = availableWidth - leftSpacingWidth - rightSpacingWidth;

            // The centre width comes out as availableWidth minus both sides, which equals the box
            // width up to float rounding.
            newWidth = horizontalCenterWidth;

        } else if (availableWidth / availableHeight < ATTRIBUTE_CONTENT_WIDTH_TO_HEIHHT_RATIO) {
            //计算垂直间隔的高度

            // 内容框的宽度为边界的宽度
            horizontalCenterWidth = availableWidth;

            // 上下空出来的高度 == （整个页面的高度 - 内容框的高度）/ 2
            topSpacingHeight = (availableHeight - (availableWidth / ATTRIBUTE_CONTENT_WIDTH_TO_HEIHHT_RATIO)) / 2;

            // bottomSpacingHeight等于上侧的高度;
            bottomSpacingHeight = topSpacingHeight;

            // 经过运算后，中间垂直框架的高度
            verticalCenterHeight = availableHeight - topSpacingHeight - bottomSpacingHeight;

            // This branch handles an area taller than the box shape, so width is the limit and the
            // height is centred. Example 1080x1920: box height 1080 * 460/360 = 1380, top and
            // bottom (1516.99 - 1380)/2 = 68.50 each. The left and right spacings stay 0.
            newWidth = horizontalCenterWidth;

        } else if (availableWidth / availableHeight == ATTRIBUTE_CONTENT_WIDTH_TO_HEIHHT_RATIO) {

            // 比例相同时内容框占满整个可用区域
            horizontalCenterWidth = availableWidth;
            // Exact float equality rarely holds, and here the spacings all stay 0. If both
            // available sizes are 0 the ratio is NaN, no branch matches, and every size stays 0.
            verticalCenterHeight = availableHeight;
            newWidth = horizontalCenterWidth;
        }

        // 设置leftSpacingWidth给内容框的左间隔
        LinearLayout ll_attribute_selection_content_left_spacing = (LinearLayout)attributeSelectionLayout.findViewById(R.id.ll_attribute_selection_content_left_spacing);
        LinearLayout.LayoutParams lp_attribute_selection_content_left_spacing = (LinearLayout.LayoutParams)ll_attribute_selection_content_left_spacing.getLayoutParams();
        // The int casts truncate, so the three widths can sum to a pixel less than the screen. In
        // the landscape example that is 626 + 667 + 626 = 1919.
        lp_attribute_selection_content_left_spacing.width = (int)leftSpacingWidth;
        ll_attribute_selection_content_left_spacing.setLayoutParams(lp_attribute_selection_content_left_spacing);

        // 设置rightSpacingWidth给内容框的右间隔
        LinearLayout ll_attribute_selection_content_right_spacing = (LinearLayout)attributeSelectionLayout.findViewById(R.id.ll_attribute_selection_content_right_spacing);
        LinearLayout.LayoutParams lp_attribute_selection_content_right_spacing = (LinearLayout.LayoutParams)ll_attribute_selection_content_right_spacing.getLayoutParams();
        lp_attribute_selection_content_right_spacing.width = (int)rightSpacingWidth;
        ll_attribute_selection_content_right_spacing.setLayoutParams(lp_attribute_selection_content_right_spacing);

        // 设置horizontalCenterWidth给内容框的水平中间框架
        LinearLayout ll_attribute_selection_content_horizontal_center = (LinearLayout)attributeSelectionLayout.findViewById(R.id.ll_attribute_selection_content_horizontal_center);
        LinearLayout.LayoutParams lp_attribute_selection_content_horizontal_center = (LinearLayout.LayoutParams)ll_attribute_selection_content_horizontal_center.getLayoutParams();
        lp_attribute_selection_content_horizontal_center.width = (int)(horizontalCenterWidth);
        ll_attribute_selection_content_horizontal_center.setLayoutParams(lp_attribute_selection_content_horizontal_center);

        // 设置topSpacingHeight给内容框的上间隔
        LinearLayout ll_attribute_selection_content_top_spacing= (LinearLayout)attributeSelectionLayout.findViewById(R.id.ll_attribute_selection_content_top_spacing);
        LinearLayout.LayoutParams lp_attribute_selection_content_top_spacing = (LinearLayout.LayoutParams)ll_attribute_selection_content_top_spacing.getLayoutParams();
        // In the landscape case topSpacingHeight is still 0 here, so this spacer collapses.
        lp_attribute_selection_content_top_spacing.height = (int)topSpacingHeight;
        ll_attribute_selection_content_top_spacing.setLayoutParams(lp_attribute_selection_content_top_spacing);

        // 设置bottomSpacingHeight给内容框的下间隔
        LinearLayout ll_attribute_selection_content_bottom_spacing= (LinearLayout)attributeSelectionLayout.findViewById(R.id.ll_attribute_selection_content_bottom_spacing);
        LinearLayout.LayoutParams lp_attribute_selection_content_bottom_spacing = (LinearLayout.LayoutParams)ll_attribute_selection_content_bottom_spacing.getLayoutParams();
        lp_attribute_selection_content_bottom_spacing.height = (int)bottomSpacingHeight;
        ll_attribute_selection_content_bottom_spacing.setLayoutParams(lp_attribute_selection_content_bottom_spacing);

        // 设置verticalCenterHeight给内容框的垂直中间框架
        LinearLayout ll_attribute_selection_content_vertical_center = (LinearLayout)attributeSelectionLayout.findViewById(R.id.ll_attribute_selection_content_vertical_center);
        LinearLayout.LayoutParams lp_attribute_selection_content_vertical_center = (LinearLayout.LayoutParams)ll_attribute_selection_content_vertical_center.getLayoutParams();
        lp_attribute_selection_content_vertical_center.height = (int)(verticalCenterHeight);
        ll_attribute_selection_content_vertical_center.setLayoutParams(lp_attribute_selection_content_vertical_center);


        // 变更内容标题
        final ImageView iv_attribute_selection_title = (ImageView)attributeSelectionLayout.findViewById(R.id.iv_attribute_selection_title);
        // The title is an image rather than text, picked per activity.language by
        // ResourceRetriever.
        iv_attribute_selection_title.setImageResource(ResourceRetriever.getImage_AttributeSelectionTitle(activity.language));

        // 设置关闭按钮，并设置监听器
        final ImageView iv_attribute_selection_close_button = (ImageView)attributeSelectionLayout.findViewById(R.id.iv_attribute_selection_close_button);
        iv_attribute_selection_close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing goes through the same back stack pop as
                // dismissAttributeSelectionFragment, with no other cleanup here.
                dismissAttributeSelectionFragment();
            }
        });

        // 获取ScrollView中的线性布局对象
        LinearLayout ll_attribute_selection_attribute_list_content = (LinearLayout)attributeSelectionLayout.findViewById(R.id.ll_attribute_selection_attribute_list_content);

        // 添加清单项
        LayoutInflater layoutInflater = (LayoutInflater)this.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // 添加一个自定义属性选项
        LinearLayout ll_attribute_selection_custom_item = (LinearLayout)layoutInflater.inflate(R.layout.attribute_selection_custom_item,null,false);
        // Gap between rows. With adjustViewBounds and FIT_CENTER the image spans the row width and
        // its height follows the drawable's aspect ratio.
        ImageView iv_scroll_spacing_1 = new ImageView(activity);
        iv_scroll_spacing_1.setAdjustViewBounds(true);
        iv_scroll_spacing_1.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iv_scroll_spacing_1.setImageResource(R.drawable.scroll_spacing_20);
        ImageView iv_attribute_selection_custom_item_overlay = (ImageView)ll_attribute_selection_custom_item.findViewById(R.id.iv_attribute_selection_custom_item_overlay);
        // The overlay image for the custom row is also chosen by language.
        iv_attribute_selection_custom_item_overlay.setImageResource(ResourceRetriever.getImage_AttributeSelectionCustomItemOverlay(activity.language));
        ImageView iv_attribute_selection_custom_item_add_button = (ImageView)ll_attribute_selection_custom_item.findViewById(R.id.iv_attribute_selection_custom_item_add_button);
        iv_attribute_selection_custom_item_add_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A custom attribute has no predefined entry, so null is passed with the "New"
                // mode.
                activity.showAttributeCustomInputFragment("New",null);
            }
        });
        // The custom row and its spacer are added before the loop, so the custom option always
        // sits at the top of the list.
        ll_attribute_selection_attribute_list_content.addView(ll_attribute_selection_custom_item,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        ll_attribute_selection_attribute_list_content.addView(iv_scroll_spacing_1,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));


        // 添加一个一个的属性选项
        ArrayList<Attribute> attributeList = new PredefinedAttributeList();

        // Each pass inflates a fresh row and spacer, because a View can only be added to one
        // parent.
        for (int i = 0; i < attributeList.size(); i++) {
            LinearLayout ll_attribute_selection_item = (LinearLayout)layoutInflater.inflate(R.layout.attribute_selection_item,null,false);
            ImageView iv_scroll_spacing = new ImageView(activity);
            iv_scroll_spacing.setAdjustViewBounds(true);
            iv_scroll_spacing.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iv_scroll_spacing.setImageResource(R.drawable.scroll_spacing_20);
            // Declared final so the click listeners created in this pass can capture this pass's
            // attribute.
            final Attribute attribute = attributeList.get(i);

            // 检查是不是已经添加入临时的属性列表了
            boolean isAttributeAlreadyExist = false;
            // Matching is by exact name string with no early break, and one match is enough to set
            // the flag. An empty tempAttributeList leaves every row active.
            for (int j = 0; j < activity.tempAttributeList.size(); j++) {
                if (activity.tempAttributeList.get(j).name.equals(attribute.name)) {
                    isAttributeAlreadyExist = true;
                }
            }

            // 添加选项内一个Icononographic ImageView
            ImageView iv_attribute_selection_item_icon = (ImageView)ll_attribute_selection_item.findViewById(R.id.iv_attribute_selection_item_icon);
            iv_attribute_selection_item_icon.setImageResource(attribute.iconResource);

            // 得到当前属性名称
            String displayedAttributeName = "";
            // Maps the attribute's English name to localized text. A name not matched by any
            // branch keeps the empty string, so its row shows no label.
            if (attribute.name.equals("Hitpoints")) {

                displayedAttributeName = TextRetriever.getString_Attribute_Hitpoints(activity.language);

            } else if (attribute.name.equals("Shield Hitpoints")) {

                displayedAttributeName = TextRetriever.getString_Attribute_ShieldHitpoints(activity.language);

            } else if (attribute.name.equals("Damage per second")) {

                displayedAttributeName = TextRetriever.getString_Attribute_DamagePerSecond(activity.language);

            } else if (attribute.name.equals("Damage")) {

                displayedAttributeName = TextRetriever.getString_Attribute_Damage(activity.language);

            } else if (attribute.name.equals("Area Damage")) {

                displayedAttributeName = TextRetriever.getString_Attribute_AreaDamage(activity.language);

            } else if (attribute.name.equals("Death Damage")) {

                displayedAttributeName = TextRetriever.getString_Attribute_DeathDamage(activity.language);

            } else if (attribute.name.equals("Crown Tower Damage")) {

                displayedAttributeName = TextRetriever.getString_Attribute_CrownTowerDamage(activity.language);

            } else if (attribute.name.equals("Hit Speed")) {

                displayedAttributeName = TextRetriever.getString_Attribute_HitSpeed(activity.language);

            } else if (attribute.name.equals("Targets")) {

                displayedAttributeName = TextRetriever.getString_Attribute_Targets(activity.language);

            } else if (attribute.name.equals("Deploy Time")) {

                displayedAttributeName = TextRetriever.getString_Attribute_DeployTime(activity.language);

            } else if (attribute.name.equals("Speed")) {

                displayedAttributeName = TextRetriever.getString_Attribute_Speed(activity.language);

            } else if (attribute.name.equals("Range")) {

                displayedAttributeName = TextRetriever.getString_Attribute_Range(activity.language);

            } else if (attribute.name.equals("Duration")) {

                displayedAttributeName = TextRetriever.getString_Attribute_Duration(activity.language);

            } else if (attribute.name.equals("Radius")) {

                displayedAttributeName = TextRetriever.getString_Attribute_Radius(activity.language);

            } else if (attribute.name.equals("Lifetime")) {

                displayedAttributeName = TextRetriever.getString_Attribute_Lifetime(activity.language);

            } else if (attribute.name.equals("Stun Duration")) {

                displayedAttributeName = TextRetriever.getString_Attribute_StunDuration(activity.language);

            } else if (attribute.name.equals("Spawn Speed")) {

                displayedAttributeName = TextRetriever.getString_Attribute_SpawnSpeed(activity.language);

            } else if (attribute.name.equals("Count")) {

                displayedAttributeName = TextRetriever.getString_Attribute_Count(activity.language);

            } else if (attribute.name.equals("Boost")) {

                displayedAttributeName = TextRetriever.getString_Attribute_Boost(activity.language);

            } else if (attribute.name.equals("Rage Effect")) {

                displayedAttributeName = TextRetriever.getString_Attribute_RageEffect(activity.language);

            } else if (attribute.name.equals("Freeze Duration")) {

                displayedAttributeName = TextRetriever.getString_Attribute_FreezeDuration(activity.language);

            }

            // 填写属性名称
            TextView tv_attribute_selection_item_name = (TextView)ll_attribute_selection_item.findViewById(R.id.tv_attribute_selection_item_name);
            // Text height is 4% of the content box width. For example, a 1080-wide box gives 43.2.
            activity.setTextHeight(tv_attribute_selection_item_name,newWidth * 0.04f);
            tv_attribute_selection_item_name.setText(displayedAttributeName);

            // 添加选项内一个addButton
            ImageView iv_attribute_selection_item_add_button = (ImageView)ll_attribute_selection_item.findViewById(R.id.iv_attribute_selection_item_add_button);

            // 如果列表已经存在则addButton应该从点击addInputFragment变为点击toast“Attribute already exist”
            if (isAttributeAlreadyExist == false) {

                // 设置addButton图标
                iv_attribute_selection_item_add_button.setImageResource(R.drawable.attribute_selection_add_button);

                // 设置addButton监听器
                iv_attribute_selection_item_add_button.setOnClickListener(new View.OnClickListener() {
                    // The active or inactive state is decided once, while the view is built.
                    // Changes to tempAttributeList made later only show up after the view is
                    // created again.
                    @Override
                    public void onClick(View v) {
                        // Targets、Speed、Range属性各自弹出专用的选择界面，普通属性则弹出属性输入界面
                        if (attribute.name.equals("Targets")) {
                            // Targets, Speed and Range get their own selection screens instead of
                            // the generic input screen, and none of these receives the attribute
                            // object.
                            activity.showTargetsSelectionFragment("New");
                        } else if (attribute.name.equals("Speed")) {
                            activity.showSpeedSelectionFragment("New");
                        } else if (attribute.name.equals("Range")) {
                            activity.showRangeSelectionFragment("New");
                        } else {
                            //将此属性传递给属性输入界面
                            activity.showAttributeInputFragment("New",attribute);
                        }
                    }
                });

            } else {
                // 设置addButton图标
                iv_attribute_selection_item_add_button.setImageResource(R.drawable.attribute_selection_add_button_inactive);

                // 设置addButton监听器
                iv_attribute_selection_item_add_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The toast text is localized by activity.language, and tapping does
                        // nothing else.
                        Toast.makeText(activity,TextRetriever.getString_AttributeAlreadyExist(activity.language), Toast.LENGTH_SHORT).show();
                    }
                });
            }

            // Each row is followed by its spacer, so the list ends with a spacer after the last
            // row.
            ll_attribute_selection_attribute_list_content.addView(ll_attribute_selection_item,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
            ll_attribute_selection_attribute_list_content.addView(iv_scroll_spacing,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));

        }

        // 布局完成后播放一次出现动画，并用flag防止重复播放
        ViewTreeObserver vto = attributeSelectionLayout.getViewTreeObserver();
        // The listener fires after the views have real sizes, so the scale animation has something
        // to work on. Global layout can fire many times, so the flag and the removal limit the
        // animation to one run.
        vto.addOnGlobalLayoutListener (new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout () {
                // The flag belongs to the fragment instance, so a rebuilt view for the same
                // instance skips the animation and keeps this listener registered, where it does
                // nothing.
                if (isFragmentAnimationShown == false) {
                    animateShowFragment();
                    isFragmentAnimationShown = true;
                    // The observer is fetched again from the layout, because the one obtained
                    // earlier may no longer be alive when this callback runs.
                    attributeSelectionLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

            }
        });
        return attributeSelectionLayout;
    }

    // 添加弹出动画
    public void animateShowFragment() {

        // getView is null before onCreateView has returned or after the view is destroyed, and
        // then nothing is animated.
        View view = this.getView();
        if (view != null) {

            // 为了实现动画效果而抽出View
            LinearLayout ll_attribute_selection_content_horizontal_center = (LinearLayout)view.findViewById(R.id.ll_attribute_selection_content_horizontal_center);
            LinearLayout ll_attribute_selection_background = (LinearLayout)view.findViewById(R.id.ll_attribute_selection_background);

            // 让背景从透明变为半透明黑色
            ObjectAnimator animator_background = ObjectAnimator.ofInt(ll_attribute_selection_background,"backgroundColor", new int[]{0x00000000,0x66000000});
            animator_background.setDuration(500);
            animator_background.setEvaluator(new ArgbEvaluator());

            // 让fragment通过改变ScaleX、ScaleY特性动态弹出
            ObjectAnimator animator_scaleX = ObjectAnimator.ofFloat(ll_attribute_selection_content_horizontal_center,View.SCALE_X,0.975f,1.0f);
            animator_scaleX.setDuration(300);
            animator_scaleX.setInterpolator(new OvershootInterpolator(4));
            ObjectAnimator animator_scaleY = ObjectAnimator.ofFloat(ll_attribute_selection_content_horizontal_center,View.SCALE_Y,0.975f,1.0f);
            animator_scaleY.setDuration(300);
            animator_scaleY.setInterpolator(new OvershootInterpolator(4));

            // 绑定三种动画在一起一起执行
            AnimatorSet animatorSet = new AnimatorSet();
            // All three start at once, and the 500 ms background fade keeps going after the 300 ms
            // scale has finished.
            animatorSet.playTogether(animator_background,animator_scaleX,animator_scaleY);
            animatorSet.start();
        }
    }

    // 关闭本fragment
    public void dismissAttributeSelectionFragment() {

        // 在返回栈里面找到这个fragment，将它以及所有在它后面的fragment都弹出
        FragmentManager fm = AttributeSelectionFragment.this.getFragmentManager();
        // getFragmentManager is null when the fragment is not attached. Otherwise the entry named
        // "AttributeSelectionBackStack" is popped together with every entry added above it.
        if (fm != null) {
            // 第一个参数是返回栈的名称，第二个参数表示连同该条目一起弹出
            fm.popBackStack("AttributeSelectionBackStack",FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next onCreateView assigns activity again, so code running between destroy and
        // recreate sees null here.
        activity = null;
    }
}

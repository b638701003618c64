/*
 * Shows a progress screen while a card is generated for export or sharing. onCreateView reads the
 * export name and action from the arguments and fits the content box to a fixed ratio inside 60%
 * of the screen width and 75% of its height. It also starts an endlessly repeating arrow animation
 * and picks the label image for the action. onResume darkens the background and asks the fragment
 * tagged "CardCreatorFragment" to generate the card. dismissExportingFragment closes the screen by
 * popping "ExportingBackStack", and onDestroyView stops the arrow.
 */
package com.mellatia.crcardcreator.fragments;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mellatia.crcardcreator.MainActivity;
import com.mellatia.crcardcreator.R;
import com.mellatia.crcardcreator.support.ResourceRetriever;

public class ExportingFragment extends Fragment{

    public MainActivity activity;
    public String exportName = "";			// 导出名称
    /**
     * Compared with "Export" and "Share"; any other value keeps whatever label image the layout
     * sets.
     */
    public String action = "";				// 导出还是分享
    /**
     * Set when generation is requested in onResume, so a later resume does not request it again.
     */
    public boolean isExportStarted = false;
    /**
     * Kept as a field so onDestroyView can cancel the endless animation.
     */
    public ObjectAnimator animator_arrow_move;


    @Override
    public void onCreate(Bundle savedInstance){
        super.onCreate(savedInstance);

        activity = (MainActivity)getActivity();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance){

        // The arguments must be supplied with both "ExportName" and "Action" before the fragment
        // is shown.
        exportName = getArguments().getString("ExportName");
        action = getArguments().getString("Action");

        View v = inflater.inflate(R.layout.exporting_layout, container, false);

        { // 重新调整布局（更改content宽高和间隙的大小）

            final float contentWidth_contentHeight_ratio = 1.7372655f;
            // 界面可显示content宽高比例
            float availableWidth = (float)activity.screenWidth * 0.6f;
            float availableHeight = (float)activity.screenHeight * 0.75f;
            float available_width_height_ratio = availableWidth / availableHeight;
            // 计算后的宽高
            float l_spacing = 0.0f;
            float r_spacing = 0.0f;
            float h_center = 0.0f;
            float t_spacing = 0.0f;
            float b_spacing = 0.0f;
            float v_center = 0.0f;

            if(available_width_height_ratio > contentWidth_contentHeight_ratio){			// 可显示content的可用空间宽而矮，则在两侧设置间隙
                t_spacing = b_spacing = 0.0f;

                v_center = availableHeight;
                float contentWidth = availableHeight * contentWidth_contentHeight_ratio;
                l_spacing = r_spacing = (availableWidth - contentWidth) / 2.0f;
                h_center = availableWidth - l_spacing - r_spacing;
            }else if(available_width_height_ratio < contentWidth_contentHeight_ratio){		// 可显示content的可用空间窄而高，则在上下两侧设置间隙
                l_spacing = r_spacing = 0.0f;

                h_center = availableWidth;
                float contentHeight = availableWidth / contentWidth_contentHeight_ratio;
                t_spacing = b_spacing = (availableHeight - contentHeight) / 2.0f;
                v_center = availableHeight - t_spacing - b_spacing;
            }else if(available_width_height_ratio == contentWidth_contentHeight_ratio){
                l_spacing = r_spacing = 0.0f;
                t_spacing = b_spacing = 0.0f;

                h_center = availableWidth;
                v_center = availableHeight;
            }

            // 更改各个间隙以及content的宽高
            LinearLayout ll_exporting_content_left_spacing = (LinearLayout)v.findViewById(R.id.ll_exporting_content_left_spacing);
            LinearLayout.LayoutParams lp_exporting_content_left_spacing = (LinearLayout.LayoutParams)ll_exporting_content_left_spacing.getLayoutParams();
            lp_exporting_content_left_spacing.width = (int)l_spacing;
            ll_exporting_content_left_spacing.setLayoutParams(lp_exporting_content_left_spacing);

            LinearLayout ll_exporting_content_right_spacing = (LinearLayout)v.findViewById(R.id.ll_exporting_content_right_spacing);
            LinearLayout.LayoutParams lp_exporting_content_right_spacing = (LinearLayout.LayoutParams)ll_exporting_content_right_spacing.getLayoutParams();
            lp_exporting_content_right_spacing.width = (int)r_spacing;
            ll_exporting_content_right_spacing.setLayoutParams(lp_exporting_content_right_spacing);

            LinearLayout ll_exporting_content_horizontal_center = (LinearLayout)v.findViewById(R.id.ll_exporting_content_horizontal_center);
            LinearLayout.LayoutParams lp_exporting_content_horizontal_center = (LinearLayout.LayoutParams)ll_exporting_content_horizontal_center.getLayoutParams();
            lp_exporting_content_horizontal_center.width = (int)h_center;
            ll_exporting_content_horizontal_center.setLayoutParams(lp_exporting_content_horizontal_center);


            LinearLayout ll_exporting_content_top_spacing = (LinearLayout)v.findViewById(R.id.ll_exporting_content_top_spacing);
            LinearLayout.LayoutParams lp_exporting_content_top_spacing = (LinearLayout.LayoutParams)ll_exporting_content_top_spacing.getLayoutParams();
            lp_exporting_content_top_spacing.height = (int)t_spacing;
            ll_exporting_content_top_spacing.setLayoutParams(lp_exporting_content_top_spacing);

            LinearLayout ll_exporting_content_bottom_spacing = (LinearLayout)v.findViewById(R.id.ll_exporting_content_bottom_spacing);
            LinearLayout.LayoutParams lp_exporting_content_bottom_spacing = (LinearLayout.LayoutParams)ll_exporting_content_bottom_spacing.getLayoutParams();
            lp_exporting_content_bottom_spacing.height = (int)b_spacing;
            ll_exporting_content_bottom_spacing.setLayoutParams(lp_exporting_content_bottom_spacing);

            LinearLayout ll_exporting_content_vertical_center = (LinearLayout)v.findViewById(R.id.ll_exporting_content_vertical_center);
            LinearLayout.LayoutParams lp_exporting_content_vertical_center = (LinearLayout.LayoutParams)ll_exporting_content_vertical_center.getLayoutParams();
            lp_exporting_content_vertical_center.height = (int)v_center;
            ll_exporting_content_vertical_center.setLayoutParams(lp_exporting_content_vertical_center);
        }

        { // 初始化箭头移动动画
            ImageView iv_exporting_icon_arrow = (ImageView)v.findViewById(R.id.iv_exporting_icon_arrow);
            // The arrow slides right by 5.6% of the screen width; on a 1080-pixel-wide screen that
            // is about 60.5 pixels.
            animator_arrow_move = ObjectAnimator.ofFloat(iv_exporting_icon_arrow, View.TRANSLATION_X, 0.0f, (float)activity.screenWidth * 0.056f);
            animator_arrow_move.setDuration(1200);
            // With the default RESTART repeat mode, the arrow jumps back to its start every 1200
            // ms and slides again.
            animator_arrow_move.setRepeatCount(ValueAnimator.INFINITE);
            animator_arrow_move.start();
        }

        { // 根据不同的导出选项改变图片
            ImageView iv_exporting_label = (ImageView)v.findViewById(R.id.iv_exporting_label);
            if(action.equals("Export")){
                iv_exporting_label.setImageResource(ResourceRetriever.getImage_ExportingOverlay(activity.language));
            }else if(action.equals("Share")){
                iv_exporting_label.setImageResource(ResourceRetriever.getImage_PreparingOverlay(activity.language));
            }
        }
        return v;
    }

    /**
     * Runs on every resume, so the background fade starts again each time this fragment resumes;
     * the card is generated on the first resume only.
     */
    @Override
    public void onResume(){
        super.onResume();

        // 播放背景变暗动画
        animateBackground();

        FragmentManager fm = getFragmentManager();
        if(fm != null){
            CardCreatorFragment cardCreatorFragment = (CardCreatorFragment)fm.findFragmentByTag("CardCreatorFragment");
            // If the card creator fragment is not found on this resume, the flag stays false and a
            // later resume can still start generation.
            if(cardCreatorFragment != null && !isExportStarted){
                isExportStarted = true;
                // 生成要导出的卡
                cardCreatorFragment.generateExportCard(exportName, action);
            }
        }
    }

    // 背景变暗动画
    public void animateBackground(){
        View v = getView();
        if(v != null) {
            LinearLayout ll_exporting_background = (LinearLayout) v.findViewById(R.id.ll_exporting_background);
            // Fades to a lighter partial black (alpha 0x66) over 800 ms.
            ObjectAnimator animator_background = ObjectAnimator.ofInt(ll_exporting_background, "backgroundColor", 0x00000000, 0x66000000);
            animator_background.setDuration(800);
            animator_background.setEvaluator(new ArgbEvaluator());
            animator_background.start();
        }
    }

    // 收回该fragment
    public void dismissExportingFragment(){
        FragmentManager fm = getFragmentManager();
        if(fm != null){
            // POP_BACK_STACK_INCLUSIVE removes the "ExportingBackStack" entry itself along with
            // anything added on top of it.
            fm.popBackStack("ExportingBackStack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // The arrow repeats forever, so it is stopped together with its view.
        animator_arrow_move.cancel();
    }


}

/*
 * Shows a popup where the user names a card export, then passes that name to the exporting screen.
 * onCreateView fits the content box to a fixed width-to-height ratio inside the screen and fills
 * the name field's hint with a default built from a stored export count. It also wires the ok and
 * close buttons and plays an opening animation on the first layout pass. Pressing ok makes the
 * name unique against the files already in the export folder, ignoring ".png", and calls
 * MainActivity.showExportingFragment with it and the action "Export". Both buttons leave through
 * dismissExportPopupFragment, which hides the keyboard and pops the popup's back-stack entry.
 */
package com.mellatia.crcardcreator.fragments;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mellatia.crcardcreator.MainActivity;
import com.mellatia.crcardcreator.R;
import com.mellatia.crcardcreator.support.ResourceRetriever;

import java.io.File;

public class ExportPopupFragment extends Fragment{

    /**
     * Assigned in both onCreate and onCreateView, and set to null in onDestroyView, so it is only
     * usable while the view exists.
     */
    public MainActivity activity;									// 主activity
    public EditText et_export_file_name;

    public String from = "";										// 从何处调用该fragment
    /**
     * Built in onCreateView and used twice: as the field's hint and as the export name when the
     * field is left empty.
     */
    public String defaultExportName = "";
    /**
     * Read by the global-layout listener in onCreateView so the opening animation plays only once.
     */
    public boolean isFragmentAnimationShown = false;				// fragment动画是否已经播放

    public void onCreate(Bundle savedInstance){
        super.onCreate(savedInstance);

        activity = (MainActivity)getActivity();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        activity = (MainActivity)getActivity();

        View v = inflater.inflate(R.layout.export_popup_layout, container, false);

        { // 重新调整布局（更改content宽高和间隙的大小）

            // Width divided by height of the content box. The box is fitted to this ratio inside
            // the available area, and the leftover space goes to two equal spacers on the roomier
            // axis.
            final float contentWidth_contentHeight_ratio = 1.3027744f;
            // 界面可显示content宽高比例
            float availableWidth = (float)activity.screenWidth;
            // The popup may use the full screen width but only three quarters of the screen
            // height.
            float availableHeight = (float)activity.screenHeight * 0.75f;
            float available_width_height_ratio = availableWidth / availableHeight;
            // 计算后的宽高
            float l_spacing = 0.0f;
            float r_spacing = 0.0f;
            float h_center = 0.0f;
            float t_spacing = 0.0f;
            float b_spacing = 0.0f;
            float v_center = 0.0f;

            // On a 1920x1080 screen the area is 1920x810, a ratio of about 2.37. The content width
            // becomes 810 * 1.3027744 ≈ 1055.2, so each side spacer is (1920 - 1055.2) / 2 ≈
            // 432.4.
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
            LinearLayout ll_export_popup_content_left_spacing = (LinearLayout)v.findViewById(R.id.ll_export_popup_content_left_spacing);
            LinearLayout.LayoutParams lp_export_popup_content_left_spacing = (LinearLayout.LayoutParams)ll_export_popup_content_left_spacing.getLayoutParams();
            // The (int) casts truncate, so the spacers and content together can fall a pixel or
            // two short of the available size.
            lp_export_popup_content_left_spacing.width = (int)l_spacing;
            ll_export_popup_content_left_spacing.setLayoutParams(lp_export_popup_content_left_spacing);

            LinearLayout ll_export_popup_content_right_spacing = (LinearLayout)v.findViewById(R.id.ll_export_popup_content_right_spacing);
            LinearLayout.LayoutParams lp_export_popup_content_right_spacing = (LinearLayout.LayoutParams)ll_export_popup_content_right_spacing.getLayoutParams();
            lp_export_popup_content_right_spacing.width = (int)r_spacing;
            ll_export_popup_content_right_spacing.setLayoutParams(lp_export_popup_content_right_spacing);

            LinearLayout ll_export_popup_content_horizontal_center = (LinearLayout)v.findViewById(R.id.ll_export_popup_content_horizontal_center);
            LinearLayout.LayoutParams lp_export_popup_content_horizontal_center = (LinearLayout.LayoutParams)ll_export_popup_content_horizontal_center.getLayoutParams();
            lp_export_popup_content_horizontal_center.width = (int)h_center;
            ll_export_popup_content_horizontal_center.setLayoutParams(lp_export_popup_content_horizontal_center);


            LinearLayout ll_export_popup_content_top_spacing = (LinearLayout)v.findViewById(R.id.ll_export_popup_content_top_spacing);
            LinearLayout.LayoutParams lp_export_popup_content_top_spacing = (LinearLayout.LayoutParams)ll_export_popup_content_top_spacing.getLayoutParams();
            lp_export_popup_content_top_spacing.height = (int)t_spacing;
            ll_export_popup_content_top_spacing.setLayoutParams(lp_export_popup_content_top_spacing);

            LinearLayout ll_export_popup_content_bottom_spacing = (LinearLayout)v.findViewById(R.id.ll_export_popup_content_bottom_spacing);
            LinearLayout.LayoutParams lp_export_popup_content_bottom_spacing = (LinearLayout.LayoutParams)ll_export_popup_content_bottom_spacing.getLayoutParams();
            lp_export_popup_content_bottom_spacing.height = (int)b_spacing;
            ll_export_popup_content_bottom_spacing.setLayoutParams(lp_export_popup_content_bottom_spacing);

            LinearLayout ll_export_popup_content_vertical_center = (LinearLayout)v.findViewById(R.id.ll_export_popup_content_vertical_center);
            LinearLayout.LayoutParams lp_export_popup_content_vertical_center = (LinearLayout.LayoutParams)ll_export_popup_content_vertical_center.getLayoutParams();
            lp_export_popup_content_vertical_center.height = (int)v_center;
            ll_export_popup_content_vertical_center.setLayoutParams(lp_export_popup_content_vertical_center);
        }

        { // 设置背景图片
            LinearLayout ll_export_popup_overlay = (LinearLayout)v.findViewById(R.id.ll_export_popup_overlay);
            // The overlay image is picked by ResourceRetriever from the activity's current
            // language.
            ll_export_popup_overlay.setBackgroundResource(ResourceRetriever.getImage_ExportPopupOverlay(activity.language));
        }


        { // 初始化导出文件名编辑框
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
            // The stored count plus one gives the default name: a stored 4 gives "Card Export 5",
            // and a missing preference reads as 0 and gives "Card Export 1".
            defaultExportName = "Card Export " + (pref.getInt(MainActivity.EXPORT_COUNT_PREF, 0) + 1);
            et_export_file_name = (EditText)v.findViewById(R.id.et_export_file_name);
            // Text height is set to 5.5% of the screen width, so it scales with the device.
            activity.setTextHeight(et_export_file_name, (float) activity.screenWidth * 0.055f);
            et_export_file_name.setHint(defaultExportName);
        }

        { // 初始化ok按钮
            ImageView iv_export_popup_ok_button = (ImageView) v.findViewById(R.id.iv_export_popup_ok_button);
            iv_export_popup_ok_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // popBackStack only schedules the pop, so the view and et_export_file_name are
                    // still usable for the rest of this handler.
                    dismissExportPopupFragment();

                    // 确定导出名称，未输入时使用默认名称
                    String finalExportName = defaultExportName;
                    String editString = et_export_file_name.getEditableText().toString();
                    // An empty field falls back to the default name that was shown as the hint.
                    if (editString.equals("") || editString == null) {
                        finalExportName = defaultExportName;
                    } else {
                        finalExportName = editString;
                    }
                    // 如果文件名字重复则自动在文件后加数字
                    File sdcard = Environment.getExternalStorageDirectory();
                    // The export folder sits under DCIM on external storage. mkdirs creates any
                    // missing folders and has no effect when they already exist.
                    File dirFile = new File(sdcard.getAbsolutePath(), "/DCIM/Clash Royale Helper/Card Creator");
                    dirFile.mkdirs();
                    // The listing is taken once, before the name search. listFiles returns null
                    // when the path is not a readable directory, and in that case no exporting
                    // screen is shown.
                    File[] list = dirFile.listFiles();
                    if (list != null) {
                        boolean isFileNameExist = false;
                        int i = 0;
                        String tempExportName = finalExportName;
                        // Tries the name itself, then name-1, name-2 and so on. If "Card Export 3"
                        // and "Card Export 3-1" both exist, the first pass matches and sets i to
                        // 1, the second matches "-1" and sets i to 2, and the third finds no "Card
                        // Export 3-2", so that name is kept.
                        do {
                            if (i > 0) {
                                tempExportName = finalExportName + "-" + i;
                            }
                            isFileNameExist = false;
                            for (File f : list) {
                                // replace drops every ".png" in the file name, so names are
                                // compared without their extension.
                                String fileName = f.getName().replace(".png", "");
                                if (fileName.equals(tempExportName)) {
                                    isFileNameExist = true;
                                    ++i;
                                }
                            }
                        } while (isFileNameExist);
                        finalExportName = tempExportName;
                        FragmentManager fm = getFragmentManager();
                        if (fm != null) {
                            // The exporting screen is only shown while a fragment tagged
                            // "CardCreatorFragment" is attached, because that screen asks it to
                            // generate the card.
                            CardCreatorFragment cardCreatorFragment = (CardCreatorFragment) fm.findFragmentByTag("CardCreatorFragment");
                            if (cardCreatorFragment != null) {
                                // 显示正在导出fragment
                                activity.showExportingFragment(finalExportName, "Export");
                            }
                        }
                    }
                }
            });
        }

        { // 初始化关闭按钮
            ImageView iv_export_popup_close_button = (ImageView)v.findViewById(R.id.iv_export_popup_close_button);
            iv_export_popup_close_button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v){
                    dismissExportPopupFragment();
                }
            });
        }


        { // 界面初始化视图树
            // The listener is registered here because the popup's views have no size until the
            // first layout pass.
            ViewTreeObserver vto = v.getViewTreeObserver();
            // This fires on every layout pass until it removes itself. The flag limits the opening
            // animation to the first pass, when the view exists and has been measured.
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){
                @Override
                public void onGlobalLayout(){
                    if(!isFragmentAnimationShown){
                        animateShowFragment();  //播放fragment动画
                        isFragmentAnimationShown = true;
                        v.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        }


        return v;
    }

    // fragment打开动画
    public void animateShowFragment(){
        View v = getView();
        if(v != null) {
            LinearLayout ll_export_popup_content_horizontal_center = (LinearLayout) v.findViewById(R.id.ll_export_popup_content_horizontal_center);
            LinearLayout ll_export_popup_background = (LinearLayout) v.findViewById(R.id.ll_export_popup_background);

            // ArgbEvaluator blends each colour channel separately; without it ofInt would
            // interpolate the packed integer and produce wrong intermediate colours. The alpha
            // rises from none to partial.
            ObjectAnimator animator_background = ObjectAnimator.ofInt(ll_export_popup_background, "backgroundColor", 0x00000000, 0x77000000);
            animator_background.setDuration(500);
            animator_background.setEvaluator(new ArgbEvaluator());

            // The content grows from 96% to full size in 180 ms. The overshoot tension of 7 makes
            // it spring slightly past full size before settling.
            ObjectAnimator animator_scaleX = ObjectAnimator.ofFloat(ll_export_popup_content_horizontal_center, View.SCALE_X, 0.96f, 1.0f);
            animator_scaleX.setDuration(180);
            animator_scaleX.setInterpolator(new OvershootInterpolator(7.0f));

            ObjectAnimator animator_scaleY = ObjectAnimator.ofFloat(ll_export_popup_content_horizontal_center, View.SCALE_Y, 0.96f, 1.0f);
            animator_scaleY.setDuration(180);
            animator_scaleY.setInterpolator(new OvershootInterpolator(7.0f));

            AnimatorSet animatorSet = new AnimatorSet();
            // All three animators start together, and the 500 ms background fade outlasts the 180
            // ms scale.
            animatorSet.playTogether(animator_scaleX, animator_scaleY, animator_background);

            animatorSet.start();
        }
    }

    // 收回该fragment
    public void dismissExportPopupFragment(){
        FragmentManager fm = getFragmentManager();
        if(fm != null){
            // Acts only while a fragment tagged "ExportPopupFragment" is still registered, so a
            // call after the popup is gone does nothing.
            ExportPopupFragment exportPopupFragment = (ExportPopupFragment)fm.findFragmentByTag("ExportPopupFragment");
            if(exportPopupFragment != null){
                MainActivity activity = (MainActivity)getActivity();
                if(activity != null){
                    EditText et_export_file_name = (EditText)getView().findViewById(R.id.et_export_file_name);
                    // The keyboard is hidden using the name field's window token; this only
                    // happens while the activity is attached.
                    InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);		// 隐藏软件盘
                    imm.hideSoftInputFromWindow(et_export_file_name.getWindowToken(), 0);
                }

                // POP_BACK_STACK_INCLUSIVE removes the "ExportPopupBackStack" entry itself along
                // with anything added on top of it.
                fm.popBackStack("ExportPopupBackStack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }
    }

    // 结束时清除变量
    public void onDestroyView(){

        // The image and background drawables are released before super.onDestroyView(), while
        // getView() still returns this fragment's view.
        ImageView iv_export_popup_close_button = (ImageView)getView().findViewById(R.id.iv_export_popup_close_button);
        iv_export_popup_close_button.setImageDrawable(null);

        ImageView iv_export_popup_file_location = (ImageView)getView().findViewById(R.id.iv_export_popup_file_location);
        iv_export_popup_file_location.setImageDrawable(null);

        ImageView iv_export_popup_edittext_background = (ImageView)getView().findViewById(R.id.iv_export_popup_edittext_background);
        iv_export_popup_edittext_background.setImageDrawable(null);

        ImageView iv_export_popup_ok_button = (ImageView)getView().findViewById(R.id.iv_export_popup_ok_button);
        iv_export_popup_ok_button.setImageDrawable(null);

        LinearLayout ll_export_popup_overlay = (LinearLayout)getView().findViewById(R.id.ll_export_popup_overlay);
        ll_export_popup_overlay.setBackground(null);

        LinearLayout ll_export_popup_content_horizontal_center = (LinearLayout)getView().findViewById(R.id.ll_export_popup_content_horizontal_center);
        ll_export_popup_content_horizontal_center.setBackground(null);


        super.onDestroyView();

        // Focus is cleared before the reference is dropped; afterwards both fields are null until
        // onCreate and onCreateView run again.
        et_export_file_name.clearFocus();
        et_export_file_name = null;

        activity = null;
    }
}

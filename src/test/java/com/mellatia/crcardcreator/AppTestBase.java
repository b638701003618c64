package com.mellatia.crcardcreator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as its launcher does and drives its screens by their views.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {

    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    /** Starts as a returning player who picked English, so no first-start screen covers the editor. */
    protected MainActivity start() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(MainActivity.LANGUAGE_PREF, "English").putInt(MainActivity.VERSION_CODE_PREF, 6).commit();
        return launch();
    }

    protected MainActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.mellatia.crcardcreator");
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The player leaves the app at once (the state is saved while animations still run) and comes back. */
    protected void leaveAndComeBack() {
        controller.pause().stop().saveInstanceState(new Bundle());
        idle();
        controller.start().resume();
        idle();
    }

    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T fragment(String tag) {
        return (T) activity.getFragmentManager().findFragmentByTag(tag);
    }

    protected <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment f : activity.getFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    protected void click(int id) {
        click(activity.findViewById(id));
    }

    protected void click(View view) {
        view.performClick();
        idle();
    }

    /** A finger put down at the view's centre through the window, moved dy pixels, then lifted. */
    protected void touch(View view, float dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = activity.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        if (dy != 0) window.dispatchTouchEvent(MotionEvent.obtain(now, now + 25, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y + dy, 0));
        idle();
    }

    protected void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A solid PNG picture on external storage. */
    protected File picture(String name) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The editor's change button, the gallery choice, and the picker's answer. */
    protected void pickPicture(File file) {
        click(R.id.fl_edit_card_icon_change_button);
        click(R.id.fl_change_icon_mode_selection_gallery_button);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    /** A built-in stat from the selection list (its place in PredefinedAttributeList). */
    protected void openStat(int index) {
        click(R.id.fl_edit_card_add_attribute_button);
        ViewGroup list = activity.findViewById(R.id.ll_attribute_selection_attribute_list_content);
        click(list.getChildAt(2 + 2 * index).findViewById(R.id.iv_attribute_selection_item_add_button));
    }

    protected void addNumberStat(int index, String value) {
        openStat(index);
        type(R.id.et_attribute_input_value, value);
        click(R.id.iv_attribute_input_ok_button);
    }

    /** A whole new card in the editor: name, picture, one stat. */
    protected void fillCard(String name, String stat) throws Exception {
        type(R.id.et_edit_card_name, name);
        pickPicture(picture(name + ".png"));
        click(R.id.iv_icon_edit_ok_button);
        addNumberStat(0, stat);
    }

    /** A whole new card: name, picture, one stat, Create. */
    protected void createCard(String name, String stat) throws Exception {
        fillCard(name, stat);
        click(R.id.fl_edit_card_create_button);
    }
}

/*
 * Assigns colors to subjects and exposes the app's theme colors through one lazily built shared
 * instance. Each new subject name is appended to a list saved as JSON in preferences. Its position
 * in that list, wrapped to the 15-entry palette, picks matching entries from three parallel arrays
 * (light colors, dark colors and styles) that are loaded once at construction. findColor first
 * uses a color already stored on a matching database session and otherwise falls back to that
 * palette slot. Static helpers read school colors from preferences with resource defaults and use
 * reflection to reach the scroll edge effects of web and recycler views.
 */
package com.ixlavio.scolarit.coba.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.view.View;
import android.widget.EdgeEffect;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pixplicity.easyprefs.library.Prefs;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.base.BaseApplication;
import com.ixlavio.scolarit.coba.database.DatabaseManager;
import com.ixlavio.scolarit.coba.model.Session;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ColorManager {

    /**
     * Size of each of the three parallel arrays. Palette indexes wrap modulo this value, so every
     * index that findColorIndex returns lies in 0..14.
     */
    private static final int COLOR_COUNT = 15;
    private static final String TAG = "com.ixlavio.scolarit.coba.utils.ColorManager";

    /**
     * Subject names in the order they were first seen. A name's list position decides its palette
     * slot, so reordering or removing entries would change the colors of existing subjects.
     */
    private List<String> mColorGroup;
    private int[] mColors;
    private int[] mDarkColors;
    private int[] mThemes;

    private ColorManager() {
        init();
    }

    /**
     * Restoring the saved list must come before any lookup, so that subjects keep the slots they
     * had in earlier runs. The empty list assigned first is replaced by restoreFromPrefs.
     */
    private void init() {
        mColorGroup = new ArrayList<>();
        restoreFromPrefs();
        loadColors();
        loadDarkColors();
        loadThemes();
    }

    /**
     * From API 23 the Context overload is used; older devices fall back to the Resources variant,
     * which has no theme argument.
     */
    public int getResourceColor(int id){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        return BaseApplication.getAppContext().getColor(id);
        else return BaseApplication.getAppContext().getResources().getColor(id);
    }

    public static int getAccentColor(){
        int defaultColor;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            defaultColor = BaseApplication.getAppContext().getColor(R.color.colorAccent);
        else defaultColor = BaseApplication.getAppContext().getResources().getColor(R.color.colorAccent);

        // The resource color is returned only when no school color has been saved under this key.
        return Prefs.getInt("EXTRA_SELECTED_SCHOOL_COLOR_PRIMARY_DARK", defaultColor);
    }

    public static int getPrimaryColor(){
        int defaultColor;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            defaultColor = BaseApplication.getAppContext().getColor(R.color.colorPrimary);
        }else{defaultColor = BaseApplication.getAppContext().getResources().getColor(R.color.colorPrimary);}

        return Prefs.getInt("EXTRA_SELECTED_SCHOOL_COLOR_PRIMARY", defaultColor);
    }

    public static int getPrimaryFakeColor(){
        int defaultColor;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            defaultColor = BaseApplication.getAppContext().getColor(R.color.colorPrimaryFake);
        }else {defaultColor = BaseApplication.getAppContext().getResources().getColor(R.color.colorPrimaryFake); }

        // Shares the stored primary key with getPrimaryColor and differs only in the fallback used
        // when nothing is stored.
        return Prefs.getInt("EXTRA_SELECTED_SCHOOL_COLOR_PRIMARY", defaultColor);
    }

    public static int getPrimaryDarkColor(){
        int defaultColor;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            defaultColor = BaseApplication.getAppContext().getColor(R.color.colorPrimaryDark);
        }else defaultColor = BaseApplication.getAppContext().getResources().getColor(R.color.colorPrimaryDark);

        return Prefs.getInt("EXTRA_SELECTED_SCHOOL_COLOR_PRIMARY_DARK", defaultColor);
    }

    /**
     * StateListDrawable returns the first state set that matches. The empty set matches every
     * state, so it must be added after the pressed entry or the pressed color would never show.
     */
    public StateListDrawable makeTouchSelector(int defaultColor, int pressedColor){
        StateListDrawable stateList = new StateListDrawable();
        stateList.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(pressedColor));
        stateList.addState(new int[]{}, new ColorDrawable(defaultColor));
        return stateList;
    }

    public StateListDrawable getPrimarySelector(){
        // Both states use the stored primary dark color, read once for each argument.
        return makeTouchSelector(getPrimaryDarkColor(), getPrimaryDarkColor());
    }

    public static int parseColor(String couleur){
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse, and this
        // method does not catch it.
        return Color.parseColor(couleur);
    }

    private void restoreFromPrefs() {
        // When the key is missing, the empty default makes Gson return null, which the check below
        // replaces with an empty list.
        String restoredText = Prefs.getString("PREF_COLOR_SET", "");
        Gson gson = new Gson();
        mColorGroup = gson.fromJson(restoredText, new TypeToken<List<String>>() {
        }.getType());

        if (mColorGroup == null)
            mColorGroup = new ArrayList<>();
    }

    private void saveIntoPrefs() {
        Gson gson = new Gson();
        String json = gson.toJson(mColorGroup);

        Prefs.putString("PREF_COLOR_SET", json);
    }

    private void loadColors() {
        // Slot n in this array pairs with slot n in mDarkColors and mThemes, so all three loaders
        // must keep the same order and length.
        mColors = new int[COLOR_COUNT];
        final Context context = BaseApplication.getAppContext();
        mColors[0] = context.getResources().getColor(R.color.event_color_00);
        mColors[1] = context.getResources().getColor(R.color.event_color_01);
        mColors[2] = context.getResources().getColor(R.color.event_color_02);
        mColors[3] = context.getResources().getColor(R.color.event_color_03);
        mColors[4] = context.getResources().getColor(R.color.event_color_04);
        mColors[5] = context.getResources().getColor(R.color.event_color_05);
        mColors[6] = context.getResources().getColor(R.color.event_color_06);
        mColors[7] = context.getResources().getColor(R.color.event_color_07);
        mColors[8] = context.getResources().getColor(R.color.event_color_08);
        mColors[9] = context.getResources().getColor(R.color.event_color_09);
        mColors[10] = context.getResources().getColor(R.color.event_color_10);
        mColors[11] = context.getResources().getColor(R.color.event_color_11);
        mColors[12] = context.getResources().getColor(R.color.event_color_12);
        mColors[13] = context.getResources().getColor(R.color.event_color_13);
        mColors[14] = context.getResources().getColor(R.color.event_color_14);
    }

    private void loadDarkColors() {
        mDarkColors = new int[COLOR_COUNT];
        final Context context = BaseApplication.getAppContext();
        mDarkColors[0] = context.getResources().getColor(R.color.event_color_00_dark);
        mDarkColors[1] = context.getResources().getColor(R.color.event_color_01_dark);
        mDarkColors[2] = context.getResources().getColor(R.color.event_color_02_dark);
        mDarkColors[3] = context.getResources().getColor(R.color.event_color_03_dark);
        mDarkColors[4] = context.getResources().getColor(R.color.event_color_04_dark);
        mDarkColors[5] = context.getResources().getColor(R.color.event_color_05_dark);
        mDarkColors[6] = context.getResources().getColor(R.color.event_color_06_dark);
        mDarkColors[7] = context.getResources().getColor(R.color.event_color_07_dark);
        mDarkColors[8] = context.getResources().getColor(R.color.event_color_08_dark);
        mDarkColors[9] = context.getResources().getColor(R.color.event_color_09_dark);
        mDarkColors[10] = context.getResources().getColor(R.color.event_color_10_dark);
        mDarkColors[11] = context.getResources().getColor(R.color.event_color_11_dark);
        mDarkColors[12] = context.getResources().getColor(R.color.event_color_12_dark);
        mDarkColors[13] = context.getResources().getColor(R.color.event_color_13_dark);
        mDarkColors[14] = context.getResources().getColor(R.color.event_color_14_dark);
    }

    private void loadThemes() {
        // These entries are style resource ids, not color values.
        mThemes = new int[COLOR_COUNT];
        mThemes[0] = R.style.eventTheme00;
        mThemes[1] = R.style.eventTheme01;
        mThemes[2] = R.style.eventTheme02;
        mThemes[3] = R.style.eventTheme03;
        mThemes[4] = R.style.eventTheme04;
        mThemes[5] = R.style.eventTheme05;
        mThemes[6] = R.style.eventTheme06;
        mThemes[7] = R.style.eventTheme07;
        mThemes[8] = R.style.eventTheme08;
        mThemes[9] = R.style.eventTheme09;
        mThemes[10] = R.style.eventTheme10;
        mThemes[11] = R.style.eventTheme11;
        mThemes[12] = R.style.eventTheme12;
        mThemes[13] = R.style.eventTheme13;
        mThemes[14] = R.style.eventTheme14;
    }

    /**
     * Appends an unknown subject so it gets the next position. Known subjects keep their first
     * index, so duplicate names never take a new slot.
     */
    private int findColorIndex(String subject) {
        int result = mColorGroup.indexOf(subject);
        if (result == -1) {
            mColorGroup.add(subject);
            result = mColorGroup.size() - 1;
        }

        // This is index modulo COLOR_COUNT written with integer division. For example, position 17
        // gives 17 - 17 / 15 * 15 = 17 - 15 = 2, so the 18th subject shares a color with the 3rd.
        result = result > COLOR_COUNT - 1 ? result - result / COLOR_COUNT * COLOR_COUNT : result;

        // The list is written back on every call, including when nothing was added.
        saveIntoPrefs();
        return result;
    }

    public int findColor(String name) {
        // The name JOURSSCOLAIRE always gets a fixed resource color and never takes a palette
        // slot.
        if (name.equals("JOURSSCOLAIRE")){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                return BaseApplication.getAppContext().getColor(R.color.colorFullDayAgenda);
            else return BaseApplication.getAppContext().getResources().getColor(R.color.colorFullDayAgenda);
        }else {
            // A color stored on the session has priority. Only when there is none does the name
            // get added to the color group.
            int colorRes = lookForExistingSessionColor(name);
            if (colorRes != -1)
                return colorRes;

            return getColor(findColorIndex(name));
        }
    }

    /**
     * Returns -1 as the sentinel for no usable color. A stored value of 0 or -1 is treated as
     * unset.
     */
    private int lookForExistingSessionColor(String subject) {
        Session session = DatabaseManager.getInstance().getSession(subject);
        if (session != null && session.getColor() != 0 && session.getColor() != -1) {
            return (session.getColor());
        }
        return -1;
    }

    public int adjustAlpha(int color, float factor) {
        // Only the alpha channel is scaled and rounded. For example, alpha 255 with factor 0.5
        // gives Math.round(127.5) = 128, while red, green and blue pass through unchanged.
        int alpha = Math.round(Color.alpha(color) * factor);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * There is no bounds check, so callers must pass 0..COLOR_COUNT-1, as findColorIndex does. The
     * same rule applies to getDarkColor and getTheme.
     */
    public int getColor(int index) { return mColors[index]; }

    public int getDarkColor(int index) {
        return mDarkColors[index];
    }

    public int getTheme(int index) {
        return mThemes[index];
    }

    /**
     * Saves an empty list first so that init, which reads preferences again, starts with no
     * subjects and rebuilds the arrays.
     */
    public void reset() {
        mColorGroup = new ArrayList<>();
        saveIntoPrefs();
        init();
    }

    /**
     * The JVM initializes the holder class on first access and does so thread-safely, so the
     * instance is created only when getInstance is first called.
     */
    private static class SingletonHolder {
        private static final ColorManager INSTANCE = new ColorManager();
    }

    public static ColorManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static void themeWebView(View webView){
        // These are fields looked up by name through reflection. If a name is not found, no
        // exception escapes and that edge is left alone.
        String[] edgeGlowFieldNames = {"mEdgeGlowTop", "mEdgeGlowBottom", "mEdgeGlowLeft", "mEdgeGlowRight"};
        for (String fieldName : edgeGlowFieldNames) {
            Class<?> selClass = webView.getClass();
            // The search walks up from the runtime class because the field may be declared on a
            // superclass. Any failure, including a missing field or a null value, moves the search
            // one class up, and it stops when the superclass is null.
            while (selClass != null)
                try {
                    Field selField = selClass.getDeclaredField(fieldName);
                    selField.setAccessible(true);
                    ((EdgeEffect) selField.get(webView)).setColor(getPrimaryColor());
                    // Leaves only the inner while loop, so the for loop continues with the next
                    // field name.
                    break;
                } catch (Exception ignore) {
                    selClass = selClass.getSuperclass();
                }
        }
    }

    @SuppressLint("PrivateApi")
    public static void themeRecyclerView(RecyclerView rv){
        int color = getPrimaryColor();
        try {
            Method ensureMethod;
            String[] edgeNamesMethod = {"ensureTopGlow", "ensureBottomGlow", "ensureLeftGlow", "ensureRightGlow"};
            for (String methodName : edgeNamesMethod) {
                // The ensure methods make the recycler view create its glow objects. Without this
                // step the fields read below can still be null.
                ensureMethod = RecyclerView.class.getDeclaredMethod(methodName);
                ensureMethod.setAccessible(true);
                // The first exception or NoClassDefFoundError abandons every remaining edge
                // silently, because one try block covers both loops.
                ensureMethod.invoke(rv);
            }

            @SuppressLint("SoonBlockedPrivateApi") String[] edgeNamesField = {"mTopGlow", "mBottomGlow", "mRightGlow", "mLeftGlow"};
            for (String fieldName : edgeNamesField) {
                Field glowField = RecyclerView.class.getDeclaredField(fieldName);
                glowField.setAccessible(true);
                Object glowObject = glowField.get(rv);
                // mEdgeEffect is looked up on each glow object's own runtime class, not on its
                // superclasses.
                Field edgeEffectField = glowObject.getClass().getDeclaredField("mEdgeEffect");
                edgeEffectField.setAccessible(true);
                EdgeEffect edgeEffect = (EdgeEffect) edgeEffectField.get(glowObject);
                setEdgeEffectColor(edgeEffect, color);
            }
        } catch (Exception ignored) {
        } catch (NoClassDefFoundError ignored) {}
    }

    private static void setEdgeEffectColor(EdgeEffect edgeEffect, int color) {
    }
}

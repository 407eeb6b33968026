/*
 * Helpers that resolve color resource ids through a view's context and install generated
 * GradientDrawable backgrounds: flat fills, stroked rectangles, linear gradients, rounded and pill
 * shapes, and a bottom underline built from an inset layer. Solid-shape helpers funnel into
 * applyShape, and each color lookup goes through resolveColor and getColorCompat, which picks the
 * getColor overload for the running API level. It also sets text colors and the status bar color
 * from resource ids.
 */
package app.ui.style;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Px;
import androidx.annotation.ColorRes;

import app.util.AppUtils;

public class ViewBackgrounds {

    public static final String TAG = ViewBackgrounds.class.getSimpleName();

    /**
     * Builds one rectangle with fill, stroke and per-corner radii and replaces the view's
     * background; cornerRadii must hold eight floats, an x and y radius for each corner in
     * top-left, top-right, bottom-right, bottom-left order.
     */
    private static void applyShape(View view, @ColorRes int  bgColorRes, float[] cornerRadii, @Px int strokeWidth, @ColorRes int  strokeColorRes) {
    GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(resolveColor(view, bgColorRes));
        gradientDrawable.setStroke(strokeWidth, resolveColor(view, strokeColorRes));
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadii(cornerRadii);
        view.setBackground(gradientDrawable);
}

    public static void setBackgroundColorRes(View view, @ColorRes int colorRes) {
    view.setBackgroundColor(resolveColor(view, colorRes));
}

    public static void applyStrokedRect(View view, @ColorRes int bgColorRes, @Px int strokeWidth, @ColorRes int strokeColorRes) {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // All eight radii are zero, so the shape keeps square corners with only fill and stroke.
        float[] cornerRadii = {0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f};
        applyShape(view, bgColorRes, cornerRadii, strokeWidth, strokeColorRes);
}

public static void setGradientBackground(View view, @ColorRes int startColorRes, @ColorRes int centerColorRes, @ColorRes int endColorRes, GradientDrawable.Orientation orientation) {
    // Colors blend in start, center, end order along the given orientation.
    GradientDrawable gradientDrawable = new GradientDrawable(orientation, new int[]{resolveColor(view, startColorRes), resolveColor(view, centerColorRes), resolveColor(view, endColorRes)});
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        view.setBackground(gradientDrawable);
}

public static void setLinearGradient(View view, @ColorRes int startColorRes, @ColorRes int endColorRes, GradientDrawable.Orientation orientation) {
    GradientDrawable gradientDrawable = new GradientDrawable(orientation, new int[]{resolveColor(view, startColorRes), resolveColor(view, endColorRes)});
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        view.setBackground(gradientDrawable);
}

public static void setCircleBackground(View view, @ColorRes int color) {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
    // The radius is half the measured height, so the short ends round fully: a view measured at 48
    // px gets radius 24, giving a pill, or a circle when width equals height. UNSPECIFIED
    // measuring yields the view's natural size, not its laid-out size.
    int cornerRadius = view.getMeasuredHeight() / 2;
        float[] cornerRadii = {cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius};
        // A stroke width of 0, with the fill color reused as the stroke color, leaves no visible
        // border.
        applyShape(view, color, cornerRadii, 0, color);
}

public static void setCircleStrokedBackground(View view, @ColorRes int color, @Px int strokeWidth, @ColorRes int strokeColorRes) {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
    int cornerRadius = view.getMeasuredHeight() / 2;
        float[] cornerRadii = {cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius};
        // Same pill radius, but with a separate stroke width and color drawn around it.
        applyShape(view, color, cornerRadii, strokeWidth, strokeColorRes);
}

public static void setRoundedCorners(View view, @ColorRes int color, float[] cornerRadii) {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        applyShape(view, color, cornerRadii, 0, color);
}

    public static void applyShapeCorners(View view, @ColorRes int bgColorRes, float[] cornerRadii, @Px int strokeWidth, @ColorRes int strokeColorRes) {
        applyShape(view, bgColorRes, cornerRadii, strokeWidth, strokeColorRes);
}

/**
 * Combines a two-color gradient with a stroke and custom corner radii in one drawable.
 */
public static void setStrokedGradientBackground(View view, @ColorRes int startColorRes, @ColorRes int endColorRes, GradientDrawable.Orientation orientation, float[] cornerRadii, @Px int strokeWidth, @ColorRes int strokeColorRes) {
    GradientDrawable gradientDrawable = new GradientDrawable(orientation, new int[]{resolveColor(view, startColorRes), resolveColor(view, endColorRes)});
        gradientDrawable.setStroke(strokeWidth, resolveColor(view, strokeColorRes));
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setCornerRadii(cornerRadii);
        view.setBackground(gradientDrawable);
}

public static void setUnderlineBackground(TextView textView, @ColorRes int underlineColor) {
    GradientDrawable gradientDrawable = new GradientDrawable();
        // The layer keeps a reference to the same drawable, so setting its color and shape after
        // wrapping still changes what is drawn.
        LayerDrawable layerDrawable = new LayerDrawable(new GradientDrawable[]{gradientDrawable});
        gradientDrawable.setColor(resolveColor(textView, underlineColor));
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);

    // Inset the fill from the top so only a line at the bottom stays visible
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
    // The top inset is the measured height minus one dp, which leaves a 1 dp strip at the bottom:
    // at a height of 40 px with 1 dp equal to 2 px, the inset is 38 px and 2 px of fill show.
    int layerInset = textView.getMeasuredHeight() - AppUtils.dpToPx(textView.getContext(), 1.0f);
        layerDrawable.setLayerInset(0, 0, layerInset, 0, 0);
        textView.setBackground(layerDrawable);
}

public static int getColorCompat(Context context, @ColorRes int colorRes) {
    int sdkVersion = Build.VERSION.SDK_INT;
    Resources resources = context.getResources();
        // getColor(int, Theme) exists only from API 23; below that the single-argument form is
        // used, and null passes no theme.
        return sdkVersion < 23 ? resources.getColor(colorRes) : resources.getColor(colorRes, null);
}

public static int resolveColor(View view, @ColorRes int colorRes) {
        return getColorCompat(view.getContext(), colorRes);
}

/**
 * Clearing translucent status and enabling system bar background drawing lets the set color show;
 * the color argument is looked up as a color resource id. Below Lollipop nothing changes.
 */
@SuppressWarnings("deprecation") // Hides deprecation warnings
public static void setStatusBarColor(Window window, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getColorCompat(window.getContext(), color));
        }
}

public static void setTextColorRes(TextView textView, @ColorRes int colorRes) {
        textView.setTextColor(resolveColor(textView, colorRes));
}
}

package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;

/**
 * ViewPager 페이지 표시를 위한 Indicator
 */
public class PageIndicator
        implements ViewPager.OnPageChangeListener {

    private Context context;                // Context
    private LinearLayout container;         // 하위 view들을 담고 있을 LinearLayout
    private ViewPager viewPager;            // 페이지 변경을 감지할 ViewPager
    private int indicatorDrawable;          // 페이지 표시에 사용할 indicator로 사용할 drawable
    private int selectedPosition = 0;       // 선택된 페이지
    private int count;                      // 페이지 개수
    private int sizeResId;                  // indicator로 사용할 drawable의 크기 (dimen 리소스)
    private int sizeDp = 12;                // sizeResId를 지정하지 않았을 때 기본 사이즈 (dp)
    private int marginResId;                // indicator로 사용할 drawable의 첫번째가 아닌 View에 대한 left 마진 (dimen 리소스)
    private int marginDp = 12;

    public PageIndicator(@NonNull Context context, @NonNull LinearLayout container,
                         @NonNull ViewPager viewPager, @DrawableRes int indicatorDrawable) {
        this.context = context;
        this.container = container;
        this.indicatorDrawable = indicatorDrawable;
        this.viewPager = viewPager;
    }

    /**
     * Takes effect on the next refresh.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Takes effect on the next refresh, which rebuilds all indicators.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public void setIndicatorDrawable(@DrawableRes int drawable) {
        this.indicatorDrawable = drawable;
    }

    public void setSizeResId(@DimenRes int settingSizeResId) {
        this.sizeResId = settingSizeResId;
    }

    public void setMarginResId(@DimenRes int resId) {
        this.marginResId = resId;
    }

    /**
     * 페이지 표시용 Indicator를 생성한다.
     */
    private void buildIndicators() {
        // Nothing is built or changed for a missing container or when the page count is zero or
        // less.
        if (container == null || count <= 0)
            return;

        viewPager.addOnPageChangeListener(this);
        Resources resources = context.getResources();

        // Old indicators are removed first, so refresh can run again after the count changes.
        container.removeAllViews();
        for (int i = 0; i < count; i++) {
            View indicator = new View(context);

            // The density is multiplied before casting to int. At density 2.75 the default gives
            // 2.75 * 12 = 33 px.
            int size = sizeResId != 0 ? resources.getDimensionPixelSize(sizeResId)
                    : (int) (resources.getDisplayMetrics().density * sizeDp);

            // Defaults to 0, not marginDp. It is applied on the left of every indicator except the
            // first.
            int margin = marginResId != 0 ? resources.getDimensionPixelSize(marginResId)
                    : 0;

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(i == 0 ? 0 : margin, 0, 0, 0);

            indicator.setLayoutParams(params);
            indicator.setBackgroundResource(indicatorDrawable);
            // The first indicator starts selected. refresh then moves the selection to
            // selectedPosition.
            indicator.setSelected(i == 0);
            container.addView(indicator);
        }
    }

    /**
     * 페이지가 바뀌었을 때 indicator 상태를 변경하는 함수
     * @param selectedPosition  페이지
     */
    private void updateSelection(int selectedPosition) {
        if (container == null)
            return;

        for (int i = 0; i < container.getChildCount(); i++) {
            // A position outside the child range leaves no indicator selected.
            container.getChildAt(i).setSelected(i == selectedPosition);
        }
    }

    public void refresh() {
        buildIndicators();
        updateSelection(selectedPosition);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Wraps the page into 0..count-1, e.g. page 7 with 5 indicators selects 2. count must not
        // be zero here, or the modulo throws.
        selectedPosition = position % count;
        updateSelection(selectedPosition);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void release() {
        viewPager.removeOnPageChangeListener(this);
    }

}

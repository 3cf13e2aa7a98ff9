package com.kt360.safe.anew.ui.adapter.broadAdapter;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;

import com.kt360.safe.R;

/**
 * Page transformer for the day cards: the card in the middle is drawn a little larger and raised
 * up to the adapter's maximum elevation, its neighbours shrink back and sink to the base elevation
 * as they move away.
 */
public class ShadowTransformer implements ViewPager.PageTransformer {

    /**
     * How much larger the centred card is drawn than its neighbours.
     */
    private static final float SCALE_GAIN = 0.1f;

    private final ViewPager mViewPager;
    private final CardAdapter mAdapter;

    public ShadowTransformer(ViewPager viewPager, CardAdapter adapter) {
        mViewPager = viewPager;
        mAdapter = adapter;
    }

    @Override
    public void transformPage(View page, float position) {
        CardView cardView = page instanceof CardView ? (CardView) page : (CardView) page.findViewById(R.id.cardView);
        // Pages without a CardView are left untouched.
        if (cardView == null) {
            return;
        }
        // With side padding the centred page does not start at position 0, so the offset of the
        // padding is taken off first.
        int clientWidth = mViewPager.getMeasuredWidth() - mViewPager.getPaddingLeft() - mViewPager.getPaddingRight();
        // This guards the division before the pager is measured, while its width is still 0.
        if (clientWidth > 0) {
            // For example, width 1080 with 60 padding on each side gives a clientWidth of 960 and
            // a shift of 60/960 = 0.0625.
            position -= (float) mViewPager.getPaddingLeft() / clientWidth;
        }
        // 1 for the centred card, falling to 0 one page away and beyond.
        float closeness = 1f - Math.min(1f, Math.abs(position));
        // The scale runs from 1.1 at the centre down to 1.0 one page away.
        float scale = 1f + SCALE_GAIN * closeness;
        cardView.setScaleX(scale);
        cardView.setScaleY(scale);
        float baseElevation = mAdapter.getBaseElevation();
        // At closeness 1 this is base × MAX_ELEVATION_FACTOR, at 0 just base. With base 4 and a
        // factor of 3, halfway gives 4 + 4×2×0.5 = 8.
        cardView.setCardElevation(baseElevation + baseElevation * (CardAdapter.MAX_ELEVATION_FACTOR - 1) * closeness);
    }
}

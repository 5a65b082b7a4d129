// Small working stand-in for EasyFlipView (com.wajahatkarim3, not served here): a card whose
// first child is the back side and second child the front side. A flip swaps the visible side
// at once and reports the end of the flip after the current event (view.post).
package com.wajahatkarim3.easyflipview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class EasyFlipView extends FrameLayout {
    public enum FlipState { FRONT_SIDE, BACK_SIDE }

    public interface OnFlipAnimationListener {
        void onViewFlipCompleted(EasyFlipView flipView, FlipState newCurrentSide);
    }

    private FlipState state = FlipState.FRONT_SIDE;
    private boolean flipEnabled = true;
    private OnFlipAnimationListener listener;

    public EasyFlipView(Context context) {
        super(context);
    }

    public EasyFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showSide();
    }

    private void showSide() {
        getChildAt(0).setVisibility(state == FlipState.BACK_SIDE ? VISIBLE : GONE);
        getChildAt(1).setVisibility(state == FlipState.FRONT_SIDE ? VISIBLE : GONE);
    }

    public void flipTheView() {
        if (!flipEnabled) return;
        state = state == FlipState.FRONT_SIDE ? FlipState.BACK_SIDE : FlipState.FRONT_SIDE;
        showSide();
        FlipState side = state;
        post(() -> {
            if (listener != null) listener.onViewFlipCompleted(this, side);
        });
    }

    public boolean isFlipEnabled() {
        return flipEnabled;
    }

    public void setFlipEnabled(boolean flipEnabled) {
        this.flipEnabled = flipEnabled;
    }

    public void setOnFlipListener(OnFlipAnimationListener listener) {
        this.listener = listener;
    }
}

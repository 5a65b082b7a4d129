// Small working stand-in for themed-toggle-button-group (nl.bryanderidder, not served here): a
// row of ThemedButtons with a single selection. A user's click selects a button and tells the
// listener; selectButton(id) selects without telling it.
package nl.bryanderidder.themedtogglebuttongroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ThemedToggleButtonGroup extends LinearLayout {
    public interface OnSelectListener {
        void onSelect(ThemedButton button);
    }

    private OnSelectListener listener;

    public ThemedToggleButtonGroup(Context context) {
        super(context);
    }

    public ThemedToggleButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof ThemedButton) {
            child.setOnClickListener(v -> {
                selectButton(v.getId());
                if (listener != null) listener.onSelect((ThemedButton) v);
            });
        }
    }

    public void selectButton(int id) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ThemedButton) child.setSelected(child.getId() == id);
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }
}

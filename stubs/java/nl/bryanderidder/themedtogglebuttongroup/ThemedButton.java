// Small working stand-in for themed-toggle-button-group (nl.bryanderidder, not served here): a
// button of the group; selected it is filled with the accent colour and white text, otherwise
// light with dark text.
package nl.bryanderidder.themedtogglebuttongroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class ThemedButton extends AppCompatTextView {
    public ThemedButton(Context context) {
        this(context, null);
    }

    public ThemedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setClickable(true);
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setBackgroundColor(selected ? 0xFF3F51B5 : 0xFFE8E8E8);
        setTextColor(selected ? 0xFFFFFFFF : 0xFF212121);
    }
}

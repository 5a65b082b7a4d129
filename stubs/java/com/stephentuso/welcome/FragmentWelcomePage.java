// Small working stand-in for com.stephentuso:welcome (not served here): a welcome page that
// shows the fragment it builds.
package com.stephentuso.welcome;

import androidx.fragment.app.Fragment;

public abstract class FragmentWelcomePage {
    protected abstract Fragment fragment();
}

// Small working stand-in for com.stephentuso:welcome (not served here): the pages of a welcome
// screen, in the order they were added.
package com.stephentuso.welcome;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class WelcomeConfiguration {
    final List<FragmentWelcomePage> pages;
    final boolean customDoneButton;

    private WelcomeConfiguration(Builder builder) {
        pages = builder.pages;
        customDoneButton = builder.customDoneButton;
    }

    public static class Builder {
        private final List<FragmentWelcomePage> pages = new ArrayList<>();
        private boolean customDoneButton;

        public Builder(Context context) {
        }

        public Builder page(FragmentWelcomePage page) {
            pages.add(page);
            return this;
        }

        /** True when the pages bring their own done button, so "Gotowe" is not shown. */
        public Builder useCustomDoneButton(boolean use) {
            customDoneButton = use;
            return this;
        }

        public WelcomeConfiguration build() {
            return new WelcomeConfiguration(this);
        }
    }
}

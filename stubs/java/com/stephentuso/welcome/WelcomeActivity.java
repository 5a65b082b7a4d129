// Small working stand-in for com.stephentuso:welcome (not served here): shows the configured
// pages one at a time with "Pomiń", "Dalej" and, on the last page, "Gotowe". Done calls
// completeWelcomeScreen(); skip, or back on the first page, calls cancelWelcomeScreen().
package com.stephentuso.welcome;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

public abstract class WelcomeActivity extends AppCompatActivity {
    private WelcomeConfiguration config;
    private int containerId;
    private int page;
    private Button next;
    private Button done;

    protected abstract WelcomeConfiguration configuration();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = configuration();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout container = new FrameLayout(this);
        // The same container id and page after a recreate, where the page fragment is restored.
        containerId = savedInstanceState == null ? View.generateViewId() : savedInstanceState.getInt("container");
        page = savedInstanceState == null ? 0 : savedInstanceState.getInt("page");
        container.setId(containerId);
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout bar = new LinearLayout(this);
        Button skip = addButton(bar, "Pomiń");
        next = addButton(bar, "Dalej");
        done = addButton(bar, "Gotowe");
        root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        skip.setOnClickListener(v -> cancelWelcomeScreen());
        next.setOnClickListener(v -> showPage(page + 1));
        done.setOnClickListener(v -> completeWelcomeScreen());
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (page == 0) cancelWelcomeScreen();
                else showPage(page - 1);
            }
        });
        showPage(page);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("container", containerId);
        outState.putInt("page", page);
    }

    private Button addButton(LinearLayout bar, String text) {
        Button button = new Button(this);
        button.setText(text);
        bar.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return button;
    }

    private void showPage(int index) {
        page = index;
        boolean last = index == config.pages.size() - 1;
        next.setVisibility(last ? View.GONE : View.VISIBLE);
        done.setVisibility(last && !config.customDoneButton ? View.VISIBLE : View.GONE);
        getSupportFragmentManager().beginTransaction()
                .replace(containerId, config.pages.get(index).fragment())
                .commit();
    }

    /**
     * This is empty here, so the screen stays open. The real method records the welcome screen as
     * completed, sets RESULT_OK and finishes the activity.
     */
    protected void completeWelcomeScreen() {
    }

    /**
     * This is empty here, where the real method sets RESULT_CANCELED and finishes the activity.
     */
    protected void cancelWelcomeScreen() {
    }
}

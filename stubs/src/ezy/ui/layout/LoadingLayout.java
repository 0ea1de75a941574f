// Stand-in for ezy LoadingLayout (a content/empty-state switcher layout): shows either its content
// child or an empty view (image above text) built in code.
package ezy.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LoadingLayout extends FrameLayout {
    private View content;
    private final LinearLayout empty;
    private final ImageView emptyImage;
    private final TextView emptyText;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        empty = new LinearLayout(context);
        empty.setOrientation(LinearLayout.VERTICAL);
        empty.setGravity(Gravity.CENTER);
        emptyImage = new ImageView(context);
        emptyText = new TextView(context);
        emptyText.setGravity(Gravity.CENTER);
        empty.addView(emptyImage);
        empty.addView(emptyText);
        empty.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // ezy's LoadingLayout switches to its loading view once inflated. This stub has no loading
        // view and leaves the content showing.
        content = getChildAt(0);
        addView(empty, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public LoadingLayout setEmptyText(String text) {
        emptyText.setText(text);
        return this;
    }

    public LoadingLayout setEmptyImage(int resId) {
        emptyImage.setImageResource(resId);
        return this;
    }

    public void showContent() {
        show(false);
    }

    public void showEmpty() {
        show(true);
    }

    private void show(boolean isEmpty) {
        if (content != null) content.setVisibility(isEmpty ? GONE : VISIBLE);
        empty.setVisibility(isEmpty ? VISIBLE : GONE);
    }
}

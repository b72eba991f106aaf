// Replacement for rorbin's badgeview QBadgeView (not served by Maven), written from this app's callers.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

/**
 * A small red count drawn in the top right corner of the target. bindTarget adds the badge to the
 * target as a child covering it, so the target must be a ViewGroup that lets children overlap
 * (FrameLayout, RelativeLayout). A count above 99 shows "99+"; 0 or less hides the badge.
 */
public class QBadgeView extends View implements Badge {
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int number;

    public QBadgeView(Context context) {
        super(context);
        float dp = getResources().getDisplayMetrics().density;
        fill.setColor(Color.parseColor("#E84E40"));
        text.setColor(Color.WHITE);
        text.setTextSize(11 * dp);
        text.setTextAlign(Paint.Align.CENTER);
        setVisibility(GONE);
    }

    public Badge bindTarget(View target) {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ((ViewGroup) target).addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    @Override
    public Badge setBadgeNumber(int number) {
        this.number = number;
        setVisibility(number > 0 ? VISIBLE : GONE);
        invalidate();
        return this;
    }

    @Override
    public int getBadgeNumber() {
        return number;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (number <= 0) {
            return;
        }
        float dp = getResources().getDisplayMetrics().density;
        String label = number > 99 ? "99+" : String.valueOf(number);
        float height = 16 * dp;
        float width = Math.max(height, text.measureText(label) + 8 * dp);
        float right = getWidth() - 1 * dp;
        float top = 1 * dp;
        rect.set(right - width, top, right, top + height);
        canvas.drawRoundRect(rect, height / 2, height / 2, fill);
        Paint.FontMetrics fm = text.getFontMetrics();
        canvas.drawText(label, rect.centerX(), rect.centerY() - (fm.ascent + fm.descent) / 2, text);
    }
}

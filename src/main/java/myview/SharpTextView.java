/*
 * A TextView whose background is a GradientDrawable owned by its inner RenderProxy. The
 * constructor installs that drawable, and later proxy calls change its stroke or fill on the same
 * object, so the view shows the change. Corner radius and stroke width scale with screen density.
 */
package myview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView drawn on a rounded shape whose border and fill colours are set through its render
 * proxy.
 */
public class SharpTextView extends TextView {
    /**
     * Created before the constructor body runs, so the shape already exists when setBackground is
     * called.
     */
    private final RenderProxy renderProxy = new RenderProxy();

    public SharpTextView(Context context) {
        this(context, null);
    }

    public SharpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(renderProxy.shape);
    }

    public RenderProxy getRenderProxy() {
        return renderProxy;
    }

    public class RenderProxy {
        private final GradientDrawable shape = new GradientDrawable();
        /**
         * One dp expressed in pixels and rounded. For example, density 2.75 gives 3, so the corner
         * radius becomes 12px.
         */
        private final int borderWidth = Math.round(getResources().getDisplayMetrics().density);

        RenderProxy() {
            shape.setCornerRadius(4 * borderWidth);
            shape.setStroke(borderWidth, 0xFFCCCCCC);
        }

        public void setBorderColor(int color) {
            // Passes the stored width again, because setStroke takes the width and colour
            // together.
            shape.setStroke(borderWidth, color);
        }

        public void setBackgroundColor(int color) {
            shape.setColor(color);
        }
    }
}

/*
 * Abstract binding for the splash layout that keeps only the root ConstraintLayout as a field. The
 * start button, spinner and icon arrive as constructor arguments but are not stored, so callers
 * can reach only rootLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;

public abstract class BaseSplashBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public BaseSplashBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout buttonStart, SpinKitView spinKit, ImageView splashIcon, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
}

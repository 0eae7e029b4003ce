package hidely.anim;

import android.view.View;

/**
 * The animation core of the app's HidelyImageView: the view it animates, its hide interpolator
 * and the callback, all kept in the library's core class d.f.a.c_2.
 */
public class ImageAnimationHelper extends d.f.a.c_2 {
    public ImageAnimationHelper(View view) {
        super(view);
    }
}

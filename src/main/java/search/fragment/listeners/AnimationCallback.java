/*
 * Keeps a reference to the search fragment and declares no methods of its own.
 */
package search.fragment.listeners;

public class AnimationCallback implements hidely.anim.AnimationCallback {

    public AnimationCallback(SearchFragment fragment) {
        this.fragment = fragment;
    }

    public final SearchFragment fragment;
}

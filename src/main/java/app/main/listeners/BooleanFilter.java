/*
 * Rx predicate that lets only true values through. Unboxing a null Boolean here would throw.
 */
package app.main.listeners;

import io.reactivex.functions.Predicate;

public final class BooleanFilter implements Predicate<Boolean> {

    public static final BooleanFilter instance = new BooleanFilter();

    @Override
    public final boolean test(Boolean isOn) {
        return isOn;
    }

}

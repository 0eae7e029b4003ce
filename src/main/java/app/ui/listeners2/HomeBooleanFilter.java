/*
 * RxJava predicate that lets an element through only when it is Boolean true, by unboxing the
 * element and using it as the result.
 */
package app.ui.listeners2;

import io.reactivex.functions.Predicate;

/**
 * Предикат, пропускающий значение true.
 */
public final class HomeBooleanFilter implements Predicate {

    /**
     * Экземпляр класа.
     */
    public static final HomeBooleanFilter INSTANCE = new HomeBooleanFilter();

    @Override
    public boolean test(final Object o) {
        Boolean b = (Boolean) o;
        return b;
    }

}

package app.ui.listeners2;

/**
 * Предикат, пропускающий значение true.
 */
public final class HomeBooleanFilter implements e.c.c0.e_2 {

    /**
     * Экземпляр класа.
     */
    public static final HomeBooleanFilter INSTANCE = new HomeBooleanFilter();

    @Override
    public boolean a(final Object o) {
        // A null value throws on unboxing, and a non-Boolean throws ClassCastException.
        Boolean b = (Boolean) o;
        return b;
    }

}

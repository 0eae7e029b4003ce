package d.h.a.c;

/** Stand-in for Play Core / Guava internals (not served here): the cached app update component and two precondition checks. */
public final class a {
    /** The app update component, made once. */
    public static d.h.a.d.a.a.v a_4;

    private a() { }

    /** checkBuilderRequirement: a module that must be set. */
    public static void K(Object requirement, Class<?> type) {
        if (requirement == null) throw new IllegalStateException(type.getCanonicalName() + " must be set");
    }

    /** checkNotNull */
    public static <T> T o(T reference, Object errorMessage) {
        if (reference == null) throw new NullPointerException(String.valueOf(errorMessage));
        return reference;
    }
}

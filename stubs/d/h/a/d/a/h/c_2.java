package d.h.a.d.a.h;

/** Stand-in for Play Core (not served here): a listener type that the update checker declares; nothing calls a member of it. */
public interface c_2 {
}

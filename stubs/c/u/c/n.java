/* Stand-in for androidx.recyclerview:recyclerview (not served here): DiffUtil, only its ItemCallback. */
package c.u.c;

public class n {
    /** DiffUtil.ItemCallback: a = areItemsTheSame, b = areContentsTheSame. */
    public abstract static class d_2<T> {
        public abstract boolean a(T oldItem, T newItem);

        public abstract boolean b(T oldItem, T newItem);
    }
}

/* Stand-in for androidx.recyclerview:recyclerview (not served here): DiffUtil, only its ItemCallback. */
package androidx.recyclerview.widget;

public class DiffUtil {
    /**
     * This has no getChangePayload, unlike the library's ItemCallback, so changed rows carry no
     * payloads here.
     */
    public abstract static class ItemCallback<T> {
        public abstract boolean areItemsTheSame(T oldItem, T newItem);

        public abstract boolean areContentsTheSame(T oldItem, T newItem);
    }
}

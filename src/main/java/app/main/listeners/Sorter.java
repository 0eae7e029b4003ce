/*
 * Value type that pairs a column name with ASC or DESC. It also declares a Comparison interface
 * for comparators that take the order as a third argument.
 */
package app.main.listeners;

/** A sort: the name of a column and its order. */
public class Sorter {
    public final String column;
    public final Order order;

    public Sorter(String column, Order order) {
        this.column = column;
        this.order = order;
    }

    public enum Order {
        ASC,
        DESC
    }

    public interface Comparison<T> {
        int compare(T first, T second, Order order);
    }
}

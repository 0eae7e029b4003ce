package app.ui.listeners;

/**
 * Источник элементов.
 *
 * @param <T> тип элементов
 */
public interface ItemSource<T> {

    /**
     * Возвращает элемент по позиции.
     *
     * @param pos позиция
     * @return элемент
     */
    T getItem(int pos);

    /**
     * Возвращает позицию объекта.
     *
     * @param item объект
     * @return позиция
     */
    int positionOf(T item);

}

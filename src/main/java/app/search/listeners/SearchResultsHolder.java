/*
 * Type with no fields; SearchFragment serializes a new instance with Gson before opening the
 * results screen.
 */
package app.search.listeners;

public class SearchResultsHolder {
}

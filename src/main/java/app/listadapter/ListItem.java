/*
 * Contract for list rows: a string id for diffing, plus a view type.
 */
package app.listadapter;

public interface ListItem {
    String getId();

    int getType();
}

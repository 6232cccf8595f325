package app.di;

/**
 * A JSON parser handed to the network interceptors; value is the parser itself.
 */
public class JsonConverter<T> {
    public final T value;

    public JsonConverter(T value) {
        this.value = value;
    }
}

package messages;

/**
 * Shared steps of the generated hashCode methods of the list items: each adds one field's hash to
 * the running result and multiplies by the factor, so the last field is added by the caller.
 */
public final class MessageBuilder {

    private MessageBuilder() {
    }

    public static int hashString(String value, int result, int factor) {
        return (result + (value == null ? 0 : value.hashCode())) * factor;
    }

    public static int hashInt(int value, int result, int factor) {
        return (result + Integer.hashCode(value)) * factor;
    }

    /**
     * Last step of the generated toString methods: the final int field and the closing text.
     */
    public static String appendIntAndClose(StringBuilder builder, int value, String close) {
        return builder.append(value).append(close).toString();
    }
}

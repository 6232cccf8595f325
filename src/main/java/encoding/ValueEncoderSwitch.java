/*
 * A ValueEncoder whose kind picks the handler: 0 passes a String to JsonDataEncoderBuilder.b, and
 * every other kind passes a Boolean to JsonDataEncoderBuilder.c.
 */
package encoding;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public final class ValueEncoderSwitch implements ValueEncoder {
    public final int kind;

    public ValueEncoderSwitch(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        // A value of the wrong type for the kind fails the cast with a ClassCastException.
        switch (kind) {
            case 0:
                JsonDataEncoderBuilder.b((String) value, (ValueEncoderContext) encoderContext);
                return;
            default:
                JsonDataEncoderBuilder.c((Boolean) value, (ValueEncoderContext) encoderContext);
                return;
        }
    }
}

/*
 * One ObjectEncoder whose kind, fixed at construction, picks among three encodings. 0 delegates to
 * JsonDataEncoderBuilder.a, 1 writes a map entry's key and value as two fields, and any other
 * value delegates to ProtobufEncoder.Builder.a.
 */
package encoding;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import com.google.firebase.encoders.proto.ProtobufEncoder;
import com.google.firebase.encoders.proto.c_2;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

public final class ObjectEncoderSwitch implements ObjectEncoder {
    public final int kind;

    public ObjectEncoderSwitch(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        int kind = this.kind;
        if (kind == 0) {
            JsonDataEncoderBuilder.a(value, (ObjectEncoderContext) encoderContext);
        } else if (kind == 1) {
            // Kind 1 requires a Map.Entry; any other value fails here with a ClassCastException.
            Map.Entry entry = (Map.Entry) value;
            ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
            Charset charset = c_2.f;
            // Key first, then value, each added under its own descriptor from c_2.
            context.add(c_2.g, entry.getKey());
            context.add(c_2.h, entry.getValue());
        } else {
            ProtobufEncoder.Builder.a(value, (ObjectEncoderContext) encoderContext);
        }
    }
}

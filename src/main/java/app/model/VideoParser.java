/*
 * Reads a video source description from JSON in two stages. The constructor pulls four raw
 * template fields (bitrate, mime_type, resolution, url) out of the JSON object. Each field goes
 * through a type-specific helper with its own converter, validator or field type, and each helper
 * also gets the environment's ErrorLogger. resolve() then turns the stored templates into values
 * against a second raw-data object and builds a VideoSource from them.
 */
package app.model;

import org.json.JSONObject;

import app.expressions.Expression;
import app.fields.TemplateField;
import app.json.ErrorLogger;
import app.json.JsonModel;
import app.json.JsonTemplate;
import app.json.ParsingEnvironment;
import app.parsing.Converters;
import app.parsing.DefaultValidators;
import app.parsing.FieldTypes;
import app.parsing.ParsingHelpers;
import app.util.KotlinIntrinsics;

public final class VideoParser implements JsonModel, JsonTemplate {
    public static final Descriptor TYPE_INFO = new Descriptor(10, 0);
    public final TemplateField bitrate;
    public final TemplateField mimeType;
    public final TemplateField resolution;
    public final TemplateField url;

    public VideoParser(ParsingEnvironment env, JSONObject json) {
        KotlinIntrinsics.checkParameter(env, "env");
        KotlinIntrinsics.checkParameter(json, "json");
        ErrorLogger environment = env.logger();
        this.bitrate = ParsingHelpers.readNumberField(json, "bitrate", false, null, Converters.TO_LONG, DefaultValidators.ANY, environment, FieldTypes.INTEGER);
        this.mimeType = ParsingHelpers.readStringField(json, "mime_type", false, null, environment, FieldTypes.STRING);
        // The nested resolution object is parsed by a creator from ResolutionTemplate's factory.
        // It receives the whole environment, not only its logger.
        this.resolution = ParsingHelpers.readObjectField(json, "resolution", false, null, ResolutionTemplate.FACTORY.creator(), environment, env);
        this.url = ParsingHelpers.readUriField(json, "url", false, null, Converters.TO_URI, DefaultValidators.ANY, environment, FieldTypes.URI);
    }

    @Override
    public final JsonModel resolve(ParsingEnvironment env, JSONObject rawData) {
        Resolution resultNode;
        KotlinIntrinsics.checkParameter(env, "env");
        KotlinIntrinsics.checkParameter(rawData, "rawData");
        Object typeInfo = VideoSource.TYPE_INFO;
        // bitrate and resolution go through optional resolve helpers, while mime_type and url use
        // the plain one. Each call gets the stored template, the JSON key and a FieldReaders entry
        // for reading rawData.
        Expression bitrateValue = (Expression) KotlinIntrinsics.resolveOptional(bitrate, env, "bitrate", rawData, FieldReaders.BITRATE);
        Expression mimeTypeValue = (Expression) KotlinIntrinsics.resolve(mimeType, env, "mime_type", rawData, FieldReaders.MIME_TYPE);
        resultNode = (Resolution) KotlinIntrinsics.resolveOptionalTemplate(resolution, env, "resolution", rawData, FieldReaders.RESOLUTION);
        Expression urlValue = (Expression) KotlinIntrinsics.resolve(url, env, "url", rawData, FieldReaders.URL);
        return new VideoSource(bitrateValue, mimeTypeValue, resultNode, urlValue);
    }
}

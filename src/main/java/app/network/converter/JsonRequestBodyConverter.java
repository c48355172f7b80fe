/*
 * Sends the value's toString() text as a UTF-8 JSON request body, so callers must pass objects
 * whose text form is already JSON.
 */
package app.network.converter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

import java.io.IOException;

public class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType jsonMediaType = MediaType.parse("application/json; charset=UTF-8");
    
    @Override
    public RequestBody convert(T value) throws IOException {
        return RequestBody.create(jsonMediaType, value.toString());
    }
}

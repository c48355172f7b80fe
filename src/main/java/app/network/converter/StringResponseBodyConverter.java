package app.network.converter;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import java.io.IOException;

public class StringResponseBodyConverter<T> implements Converter<ResponseBody, String> {

    @Override
    public String convert(ResponseBody value) throws IOException {
        String result = null;
        try {
            // string() reads the whole body into memory and closes it.
            result =  value.string();
        } catch (IOException e) {
            throw e;
        }
        // When reading fails, the exception is rethrown to the caller.
        return result;
    }
}

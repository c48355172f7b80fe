/*
 * Picks which of two Retrofit converter factories builds a body converter, based on marker
 * annotations. The outer class only holds the nested factory, which is built with a default and a
 * qualified factory and registered with Retrofit in their place. For each body it scans the
 * annotations in order. The first PlainBody sends the call to the default factory, the first
 * QualifiedBody sends it to the qualified one, and with neither it falls back to the default.
 */
package app.network.converter;

import androidx.annotation.Nullable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public class AnnotationConverterFactory {

    /**
     *  根据注解 PlainBody、QualifiedBody 把请求交给不同的 Factory 处理
     */
    public static class QualifierDispatchFactory extends Converter.Factory {
        private final Converter.Factory defaultFactory;
        private final Converter.Factory qualifiedFactory;

        public QualifierDispatchFactory(Converter.Factory defaultFactory,
                                        Converter.Factory qualifiedFactory){
            this.defaultFactory = defaultFactory;
            this.qualifiedFactory = qualifiedFactory;
        }

        @Nullable
        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
            // Only parameter annotations are scanned for requests, so a marker placed on the
            // method doesn't change the route. A null result from the chosen factory tells
            // Retrofit to try later factories.
            for(Annotation annotation : parameterAnnotations){
                if(annotation instanceof PlainBody){
                    return defaultFactory.requestBodyConverter(type,parameterAnnotations,methodAnnotations,retrofit);
                }else if(annotation instanceof QualifiedBody){
                    return qualifiedFactory.requestBodyConverter(type, parameterAnnotations,methodAnnotations, retrofit);
                }
            }
            return defaultFactory.requestBodyConverter(type, parameterAnnotations,methodAnnotations, retrofit);
        }

        @Nullable
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // These are the annotations Retrofit passes for the service method, so the marker goes
            // on the method for responses.
            for(Annotation annotation : annotations){
                if(annotation instanceof PlainBody){
                    return defaultFactory.responseBodyConverter(type, annotations,retrofit);
                }else if(annotation instanceof QualifiedBody){
                    return qualifiedFactory.responseBodyConverter(type, annotations,retrofit);
                }
            }
            return defaultFactory.responseBodyConverter(type, annotations,retrofit);
        }
    }
}

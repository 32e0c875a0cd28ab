/*
 * Wraps the injected Jackson ObjectMapper to write any object as JSON bytes and to read JSON text
 * into a plain class or a generic type. Both public parse overloads turn their type argument into
 * a JavaType and share one private parse, so the null check and the error handling live in one
 * place. Jackson's checked JsonProcessingException is rethrown as UncheckedIOException, so callers
 * need no throws clause.
 */
package uml.tech.bigdata.vehicledistribution.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.UncheckedIOException;

import org.springframework.stereotype.Component;

/**
 * JSON序列化与反序列化，空文本解析为null
 */
@Component
public class JsonUtil {
    private final ObjectMapper objectMapper;

    public JsonUtil(ObjectMapper objectMapper) {
        this.objectMapper = objectMapper;
    }

    public byte[] toJsonBytes(Object value) {
        try {
            return objectMapper.writeValueAsBytes(value);
        } catch (JsonProcessingException e) {
            throw new UncheckedIOException(e);
        }
    }

    public <T> T parse(String text, Class<T> clz) {
        return parse(text, objectMapper.constructType(clz));
    }

    /**
     * A TypeReference keeps generic arguments, such as List<DictionaryResult>, that a Class cannot
     * express.
     */
    public <T> T parse(String text, TypeReference<T> typeReference) {
        return parse(text, objectMapper.constructType(typeReference));
    }

    private <T> T parse(String text, JavaType type) {
        if (text == null) {
            return null;
        }
        try {
            return objectMapper.readValue(text, type);
        } catch (JsonProcessingException e) {
            throw new UncheckedIOException(e);
        }
    }
}
